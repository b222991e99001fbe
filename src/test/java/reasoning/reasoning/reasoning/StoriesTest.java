/*
 * Checks MainListViewNovelNew, reached by tapping a novel row past the first six. It lists the
 * stories stored under that novel's id, and the reader is given a story's text exactly as stored,
 * with no title added around it.
 */
package reasoning.reasoning.reasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

	@Test
	public void aNovelListsItsStoriesAndTheReaderShowsOneWithoutTheTitleWrapper() throws Exception {
		// Row 6 carries novel id "2", so these are the stories stored under that id.
		MainListViewNovelNew novel = Screen.openNovel(MainListViewNovelNew.class, 6);
		assertEquals("Urban Legends Stories", Screen.title(novel));
		ListView stories = Screen.list(novel);
		assertEquals(3, stories.getAdapter().getCount());

		NovelReceipes reader = Screen.start(NovelReceipes.class, Screen.tap(stories, 1));
		assertEquals("The Vanishing Hitchhiker", Screen.title(reader));
		assertEquals("<p>The coat she borrowed is found the next day, folded on a gravestone.</p>", Screen.page(reader));
	}

	@Test
	public void eachNovelIdListsItsOwnStoriesAndAnUnknownOneNone() throws Exception {
		// Row 27 is the last novel, whose stories are stored under id "44".
		ListView stories = Screen.list(Screen.openNovel(MainListViewNovelNew.class, 27));
		assertEquals(2, stories.getAdapter().getCount());
		assertTrue(Screen.row(stories, 0).startsWith("The Snow Woman | "));

		// Started directly rather than by a tap, so any id can be given; one with no stored rows
		// yields an empty list.
		Intent unknown = new Intent().putExtra("Novel", "999").putExtra("title", "Missing");
		assertEquals(0, Screen.list(Screen.start(MainListViewNovelNew.class, unknown)).getAdapter().getCount());
	}
}
