/*
 * Lists the chapters of one of the collections that the category screen opens by position, and
 * opens a tapped chapter in NovelReceipes. LoadChaptersTask fetches the chapters when it is
 * constructed, builds row maps in the background and installs a ListItemAdapter in onPostExecute.
 * No ads are shown here.
 */
package reasoning.reasoning.reasoning;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tuneonn.horror.R;

import helper.DatabaseHelper;
import helper.ListItemAdapter;
import helper.Story;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public class MainListviewNovel extends AppCompatActivity {

	private ListView listView;
	private ListItemAdapter adapter;
	DatabaseHelper database;
	/**
	 * Taken from the int "position" extra (0 if absent). It serves both as the chapter query key
	 * and as cat_pos for the reader.
	 */
	public int categoryIndex;
	String title;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainone);


		database = new DatabaseHelper(this);
		categoryIndex = getIntent().getExtras().getInt("position");
		title = getIntent().getExtras().getString("title");

		getSupportActionBar().setTitle(title);

		listView = findViewById(R.id.list);
		// Rows appear only after onPostExecute sets adapter, so the click handler never sees it
		// null.
		new LoadChaptersTask().execute();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View view, int position,
                                    long id) {

				Intent intent = new Intent(MainListviewNovel.this, NovelReceipes.class);
				intent.putExtra("title", adapter.getTitle(position));
				intent.putExtra("receipe", adapter.getContent(position));
				intent.putExtra("cat_pos", categoryIndex);
				startActivity(intent);

			}
		});
	}


	@Override
	public void onResume() {
		super.onResume();

	}

	class LoadChaptersTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {

		ProgressDialog dialog;
		ArrayList<Story> chapters = new ArrayList<Story>();

		LoadChaptersTask() {
			super();
			dialog = new ProgressDialog( MainListviewNovel.this);
			// The database read happens here, on the main thread during onCreate; doInBackground
			// only copies the results.
			chapters = database.getNovelChapters(categoryIndex);
			
		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage("LOADING...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.show();

			
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {

			
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

			for (int i = 0; i < chapters.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", String.valueOf(i));
				map.put("name", chapters.get(i).getTitle());
				// The description is stored as returned, with no HTML stripping.
				map.put("desc", chapters.get(i).getDescription());
				list.add(map);
			}

			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
			dialog.dismiss();
			adapter = new ListItemAdapter(MainListviewNovel.this, list);
			listView.setAdapter(adapter);

		}
	}


}
