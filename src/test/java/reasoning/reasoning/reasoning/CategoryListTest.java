/*
 * Drives the category screen MainListview, started with a position and a title extra. It checks
 * the title, that rows show plain text, that tapping a row yields an Intent that opens
 * NovelReceipes on that item, and on which tap the ad appears.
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
public class CategoryListTest {

	private static MainListview open(int position, String title) {
		return Screen.start(MainListview.class, new Intent().putExtra("position", position).putExtra("title", title));
	}

	@Test
	public void listsTheCategoryAsPlainTextOpensAnItemAndShowsTheAdOnTheThirdTap() throws Exception {
		MainListview screen = open(0, "Night Lore");
		assertEquals("Night Lore", Screen.title(screen));
		ListView items = Screen.list(screen);
		assertEquals(2, items.getAdapter().getCount());
		// Screen.row joins the row's text views with " | ", so this is the title followed by the
		// description.
		assertEquals("Candle Lore | Candles that gutter for no reason.", Screen.row(items, 1).trim());

		NovelReceipes reader = Screen.start(NovelReceipes.class, Screen.tap(items, 1));
		assertEquals("Candle Lore", Screen.title(reader));
		assertTrue(Screen.page(reader).startsWith("Candles that gutter for no reason."));

		// The tap above was the first, so these are the second and third; only the third logs the
		// ad.
		Screen.tap(items, 0);
		assertEquals(0, Screen.adsShown());
		Screen.tap(items, 0);
		assertEquals(1, Screen.adsShown());
	}

	@Test
	public void eachCategoryListsItsOwnItems() throws Exception {
		// Position 1 selects category 1, whose first stored item is Mirror Tales.
		ListView items = Screen.list(open(1, "Superstitions"));
		assertTrue(Screen.row(items, 0).startsWith("Mirror Tales | "));
	}
}
