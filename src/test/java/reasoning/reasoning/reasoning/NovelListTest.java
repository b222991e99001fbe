/*
 * Checks the top novel list. Every row shows title, author and rating. A tap starts
 * MainListviewNovel with an int position for rows 0 to 5, and MainListViewNovelNew with a string
 * Novel id for later rows.
 */
package reasoning.reasoning.reasoning;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NovelListTest {

	@Test
	public void listsEveryTitleWithItsAuthorAndRating() throws Exception {
		NovelCategorynew screen = Screen.start(NovelCategorynew.class, new Intent());
		assertEquals("Horror Novels", Screen.title(screen));
		ListView list = Screen.list(screen);
		// With 28 rows, the last one, index 27, must still find its author and rating in the
		// parallel arrays.
		assertEquals(28, list.getAdapter().getCount());
		assertEquals("Carmilla | Sheridan Le Fanu | 4.8", Screen.row(list, 0));
		assertEquals("Spooky Stories | Lafcadio Hearn | 4.8", Screen.row(list, 27));
	}

	@Test
	public void firstSixOpenByPositionTheRestByNovelIdAndTheThirdTapShowsTheAd() throws Exception {
		ListView list = Screen.list(Screen.start(NovelCategorynew.class, new Intent()));

		Intent first = Screen.tap(list, 0);
		assertEquals(MainListviewNovel.class.getName(), first.getComponent().getClassName());
		assertEquals(0, first.getIntExtra("position", -1));
		assertEquals("Carmilla", first.getStringExtra("title"));
		// Two taps so far and no ad yet; the third tap, at row 6, brings the first one.
		assertEquals(5, Screen.tap(list, 5).getIntExtra("position", -1));
		assertEquals(0, Screen.adsShown());

		Intent seventh = Screen.tap(list, 6);
		assertEquals(MainListViewNovelNew.class.getName(), seventh.getComponent().getClassName());
		assertEquals("2", seventh.getStringExtra("Novel"));
		assertEquals("Urban Legends Stories", seventh.getStringExtra("title"));
		assertEquals(1, Screen.adsShown());
	}
}
