/*
 * Opens a novel from the top list as a person would, by tapping its row. It checks that
 * MainListviewNovel lists that novel's chapters and that tapping one opens NovelReceipes on it.
 */
package reasoning.reasoning.reasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

	@Test
	public void aNovelListsItsChaptersAndTheReaderShowsOne() throws Exception {
		// Row 0 is Carmilla, whose chapters are stored under novel 0.
		MainListviewNovel novel = Screen.openNovel(MainListviewNovel.class, 0);
		assertEquals("Carmilla", Screen.title(novel));
		ListView chapters = Screen.list(novel);
		assertEquals(3, chapters.getAdapter().getCount());
		assertTrue(Screen.row(chapters, 1).startsWith("Chapter 2: The Guest | "));

		NovelReceipes reader = Screen.start(NovelReceipes.class, Screen.tap(chapters, 1));
		assertEquals("Chapter 2: The Guest", Screen.title(reader));
		assertTrue(Screen.page(reader).contains("a pale young lady is left in the care"));
	}

	@Test
	public void eachNovelListsItsOwnChapters() throws Exception {
		// Row 3 is still among the first six, so it opens this screen too, with novel 3's
		// chapters.
		ListView chapters = Screen.list(Screen.openNovel(MainListviewNovel.class, 3));
		assertEquals(2, chapters.getAdapter().getCount());
		assertTrue(Screen.row(chapters, 0).startsWith("Story of the Door | "));
	}
}
