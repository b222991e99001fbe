/*
 * Checks the three DatabaseHelper lookups against the rows built from the bundled SQL asset. Each
 * key returns its own titles in stored order, and keys with no rows return empty lists.
 * Robolectric supplies the application context, so the database is created on the first query.
 */
package helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private final DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());

	private static List<String> titles(ArrayList<Story> rows) {
		return rows.stream().map(Story::getTitle).collect(Collectors.toList());
	}

	@Test
	public void eachQueryGivesTheRowsOfItsKeyInStoredOrder() {
		assertEquals(List.of("Chapter 1: A Fright in the Nursery", "Chapter 2: The Guest", "Chapter 3: Comparing Notes"),
				titles(database.getNovelChapters(0)));
		assertEquals(List.of("Mirror Tales", "Crossroads"), titles(database.getItemsByCategory(1)));
		assertEquals(List.of("The Snow Woman", "The Faceless Pedlar"), titles(database.getStoriesByNovel("44")));
	}

	@Test
	public void anUnknownKeyGivesNoRows() {
		assertTrue(database.getNovelChapters(6).isEmpty());
		assertTrue(database.getItemsByCategory(2).isEmpty());
		assertTrue(database.getStoriesByNovel("999").isEmpty());
		// The key is bound as an argument, so this quoted text is compared literally as a novel id
		// and matches nothing.
		assertTrue(database.getStoriesByNovel("2' OR '1'='1").isEmpty());
	}
}
