/*
 * Shows the stories of one novel, chosen by the "Novel" id and "title" extras, in a list and opens
 * a tapped story in NovelReceipes. onCreate stores the extras in static fields and starts
 * LoadStoriesTask, whose background step queries the database by that id and whose main-thread
 * step installs the adapter that the click handler reads from. Alongside this, an interstitial ad
 * is requested at start, kept in a field, and shown on every fourth tap beginning with the third.
 * Each dismissal or failed load starts the next request.
 */
package reasoning.reasoning.reasoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tuneonn.horror.R;

import helper.DatabaseHelper;
import helper.NovelStoryAdapter;
import helper.Story;

import java.util.ArrayList;
import java.util.HashMap;

public class MainListViewNovelNew extends AppCompatActivity {

	ListView listView;
	NovelStoryAdapter adapter;
	DatabaseHelper database;
	public int catPos;
	/**
	 * Set to 1 in onCreate and raised by one on each onResume.
	 */
	int resumeCount;
	/**
	 * Tap counter that starts at 2, so clickCount%4 is 0 on the third tap (count 4), then on the
	 * 7th (8), the 11th (12), and so on.
	 */
	private int clickCount;
	private String adUnitId;
	/**
	 * Null whenever no loaded ad is waiting. onAdLoaded sets it, and dismissal, a failed show or a
	 * failed load clears it.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Static, so LoadStoriesTask can read novelId on its background thread. Each new launch of
	 * this activity overwrites both values.
	 */
	public static String title;
	public static String novelId;
	/**
	 * Requests one interstitial, and the result arrives later through the callback, so the field
	 * stays null until then. A failed load clears the field and requests again at once.
	 */
	public void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(MainListViewNovelNew.this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.i("MainPageActivity", loadAdError.getMessage());
				interstitialAd = null;
				loadInterstitial();
				String error =
						String.format(
								"domain: %s, code: %d, message: %s",
								loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

			}

			@Override
			public void onAdLoaded(InterstitialAd ad) {
				// Kept until shown. Dismissal clears it and loads the next; a failed show clears it,
				// and the next load then starts from showInterstitial.
				interstitialAd = ad;
				Log.i("MainPageActivity", "onAdLoaded");
				ad.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						interstitialAd = null;
						Log.d("TAG", "The ad was dismissed.");
						if (interstitialAd == null) {
							loadInterstitial();
						}
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						interstitialAd = null;
						Log.d("TAG", "The ad failed to show.");
					}

					@Override
					public void onAdShowedFullScreenContent() {
						Log.d("TAG", "The ad was shown.");
					}

				});
			}

		});
	}
	/**
	 * Shows the waiting ad if one has loaded. Otherwise the current tap gets no ad and a new
	 * request starts for a later tap.
	 */
	public void showInterstitial() {

			if (interstitialAd != null) {

				interstitialAd.show(this);
			} else {
				loadInterstitial();
				Log.d("TAG", "The interstitial ad wasn't ready yet.");

		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main_list_view);

		resumeCount=1;
		// getExtras() must return a bundle here; NovelCategorynew supplies both the "title" and
		// "Novel" strings.
		title = getIntent().getExtras().getString("title");
		novelId = getIntent().getExtras().getString("Novel");
		database = new DatabaseHelper(this);


		// listView is looked up only below, but onPostExecute runs later on the main thread, after
		// onCreate has returned, so listView is set by then.
		new LoadStoriesTask().execute();
		getSupportActionBar().setTitle(title);

		listView = findViewById(R.id.listView);
		clickCount=2;
		adUnitId=getResources().getString(R.string.interstitial_ad_unit_id);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		// Starts the first request early so an ad may be ready by the third tap.
		loadInterstitial();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View view, int position,
									long id) {

				// The list has rows only after onPostExecute sets the adapter, so adapter is
				// non-null whenever a tap arrives.
				Intent intent = new Intent(MainListViewNovelNew.this, NovelReceipes.class);
				intent.putExtra("title", adapter.getTitle(position));
				intent.putExtra("receipe", adapter.getContent(position));
				intent.putExtra("cat_pos", catPos);

				startActivity(intent);
				// Tested against the count before the increment below; see clickCount for which
				// taps match.
				if(clickCount%4==0)
					showInterstitial();

				clickCount++;
			}
		});


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.action_settings:

				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}



	@Override
	public void onResume() {
		super.onResume();

		int res=resumeCount%2;
		resumeCount++;

	}

	/**
	 * Loads this novel's stories off the main thread and turns each into a row map for
	 * NovelStoryAdapter, with a progress dialog shown meanwhile.
	 */
	class LoadStoriesTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {

		ProgressDialog dialog;
		ArrayList<Story> stories = new ArrayList<Story>();

		LoadStoriesTask() {
			super();
			dialog = new ProgressDialog( MainListViewNovelNew.this);
		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage("LOADING...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.show();
			// The dialog is shown non-cancelable and then made cancelable, so once it is visible
			// the user can dismiss it before loading ends.
			dialog.setCancelable(true);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {

			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			// The query uses the static novelId set in onCreate.
			ArrayList<Story> stories = database.getStoriesByNovel(novelId);

			for (int i = 0; i < stories.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				// story_id is the row index as text, not a database key: the third story gets "2".
				map.put("story_id", String.valueOf(i));
				map.put("story_title", stories.get(i).getTitle());
				map.put("story_des", stories.get(i).getDescription());
				list.add(map);
			}

			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
			// Closes the dialog and installs a new adapter; an empty query result gives an empty
			// list.
			dialog.dismiss();
			adapter = new NovelStoryAdapter(MainListViewNovelNew.this, list);
			listView.setAdapter(adapter);

		}
	}
}
