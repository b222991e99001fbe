/*
 * Lists the items of one category, chosen by the integer "position" extra, and opens a tapped item
 * in NovelReceipes. The query runs when LoadItemsTask is constructed in onCreate, so it runs on
 * the main thread. The task's background step only converts each description from HTML to plain
 * text and builds the row maps that ListItemAdapter shows. An interstitial is requested at start,
 * kept until it is shown on every fourth tap from the third, and each dismissal or failed load
 * requests another.
 */
package reasoning.reasoning.reasoning;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import helper.ListItemAdapter;
import helper.Story;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public class MainListview extends AppCompatActivity {

	private ListView listView;
	private ListItemAdapter adapter;
	DatabaseHelper database;
	/**
	 * Read from the "position" extra with getInt, which yields 0 when the key is absent. It is
	 * also forwarded to NovelReceipes as cat_pos.
	 */
	public int categoryIndex;
	String title;
	/**
	 * Starts at 2, so taps 3, 7, 11 and so on reach a multiple of four and try to show an ad.
	 */
	private int clickCount;
	private String adUnitId;
	private InterstitialAd interstitialAd;

	/**
	 * Asynchronous: the field is filled only in onAdLoaded. On a failed load it is cleared and a
	 * new request is sent straight away.
	 */
	public void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(MainListview.this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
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
				// Held until shown. Dismissal clears it and loads the next; a failed show clears it,
				// and showInterstitial starts the next load.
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
	 * If no ad has loaded, the tap goes without one and a fresh request begins.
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
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cat_item_list);

		database = new DatabaseHelper(this);
		categoryIndex = getIntent().getExtras().getInt("position");
		title = getIntent().getExtras().getString("title");
		clickCount=2;
		adUnitId=getResources().getString(R.string.interstitial_ad_unit_id);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		loadInterstitial();
		getSupportActionBar().setTitle(title);

		// The adapter is attached later in onPostExecute, after onCreate returns, so taps reach
		// the listener only once rows exist and adapter is set.
		listView = findViewById(R.id.msg_list);
		new LoadItemsTask().execute();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View view, int position,
									long id) {

				// Sends the adapter's title and content for the tapped row; NovelReceipes renders
				// that content as HTML.
				Intent intent = new Intent(MainListview.this, NovelReceipes.class);
				intent.putExtra("title", adapter.getTitle(position));
				intent.putExtra("receipe", adapter.getContent(position));
				intent.putExtra("cat_pos", categoryIndex);
				startActivity(intent);

				if(clickCount%4==0)
					showInterstitial();

				clickCount++;

			}
		});
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The database read in the constructor and the dialog setup happen on the main thread; only
	 * the row-building loop runs in the background.
	 */
	class LoadItemsTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {

		ProgressDialog dialog;
		ArrayList<Story> items = new ArrayList<Story>();

		LoadItemsTask() {
			super();
			dialog = new ProgressDialog( MainListview.this);
			// Runs as the task is constructed in onCreate, before execute, so the items are ready
			// when doInBackground starts.
			items = database.getItemsByCategory(categoryIndex);
			
		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage("LOADING...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			// The dialog stays non-cancelable until onPostExecute dismisses it.
			dialog.show();

			
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {

			
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

			for (int i = 0; i < items.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				// id is the row index as text: the first item gets "0".
				map.put("id", String.valueOf(i));
				map.put("name", items.get(i).getTitle());
				String styledText = items.get(i).getDescription();
			
				// Html.fromHtml drops the markup so the row shows plain text; for example,
				// "<b>Night</b>" becomes "Night".
				map.put("desc", Html.fromHtml(styledText).toString());

				list.add(map);
			}

			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
			dialog.dismiss();
			adapter = new ListItemAdapter(MainListview.this, list);
			listView.setAdapter(adapter);

		}
	}

}
