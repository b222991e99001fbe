/*
 * Builds the app's SQLite database on first open by running each statement of a bundled SQL asset.
 * It then answers three lookups, each returning the matching rows' title and text as Story objects
 * in insertion order. All three go through one private query method that binds its key as a query
 * argument.
 */
package helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's local database. It is created from the schema and rows in assets/horror.sql, one
 * statement per line.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;

	public DatabaseHelper(Context context) {
		// Version 1 with an empty onUpgrade, so onCreate runs only when the database file does not
		// exist yet.
		super(context, "horror.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try (InputStream in = context.getAssets().open("horror.sql")) {
			// Splitting on a semicolon plus newline means each statement must end its line with
			// ';' and hold no such pair inside, for example in a text value. Blank pieces, such as
			// the tail after the last ';', are skipped.
			for (String statement : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";\n")) {
				if (!statement.trim().isEmpty())
					db.execSQL(statement);
			}
		} catch (IOException e) {
			throw new IllegalStateException("assets/horror.sql could not be read", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The chapters of one of the first six novels, by its position in the novel list. */
	public ArrayList<Story> getNovelChapters(int position) {
		return query("SELECT title, content FROM chapters WHERE novel = ? ORDER BY rowid", String.valueOf(position));
	}

	public ArrayList<Story> getItemsByCategory(int category) {
		return query("SELECT title, description FROM items WHERE category = ? ORDER BY rowid", String.valueOf(category));
	}

	public ArrayList<Story> getStoriesByNovel(String novelId) {
		return query("SELECT title, description FROM stories WHERE novel_id = ? ORDER BY rowid", novelId);
	}

	private ArrayList<Story> query(String sql, String key) {
		ArrayList<Story> rows = new ArrayList<Story>();
		try (Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{key})) {
			// Column 0 becomes the title and column 1 the text, whatever the SQL names them; no
			// match gives an empty list.
			while (cursor.moveToNext())
				rows.add(new Story(cursor.getString(0), cursor.getString(1)));
		}
		return rows;
	}
}
