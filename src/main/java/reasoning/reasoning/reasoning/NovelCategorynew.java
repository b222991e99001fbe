/*
 * Shows a fixed catalogue of 28 titles as a list of cover rows and routes a tap to one of two list
 * screens. Rows 0–5 open MainListviewNovel with the row position as a chapter query key; later
 * rows open MainListViewNovelNew with the matching entry of novelIds. The titles, authors and
 * novelIds arrays are parallel, so index i of each belongs to row i. An interstitial is requested
 * at start and shown on every fourth tap, beginning with the third.
 */
package reasoning.reasoning.reasoning;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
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

import helper.CoverAdapter;
import helper.CoverItem;

import java.util.ArrayList;

public class NovelCategorynew extends AppCompatActivity {
	private ListView listView;
	private CoverAdapter adapter;
	private int clickCount;
	private String adUnitId;
	private InterstitialAd interstitialAd;
	/**
	 * Filled once by the static initializer when the class is first loaded. It is public and
	 * static so it can be read without an instance.
	 */
	public static String[] ratings;



	static {

		 ratings = new String[]{

				"4.8",
				"4.9",
				"4.5",
				"4.8",
				"4.5",
				"4.6",
				"4.4",
				"4.6",
				"4.4",
				"4.8",
				"4.2",
				"4.5",
				"4.8",
				"4.6",
				"4.8",
				"4.5",
				"4.3",
				"4.6",
				"4.8",
				"4.9",
				"4.4",
				"4.8",
				"4.1",
				"4.0",
				"4.1",
				"4.1",
				"4.6",
				"4.8",
				"4.5",
				"4.3",
				"4.6",
				"4.8",
				"4.9",
				"4.4",
				"4.8",
				"4.1",
				"4.0",
				"4.1",
				"4.1",
				"4.6","4.8","4.5","4.3","4.6","4.8","4.9","4.4","4.8","4.1","4.0","4.1","4.1"};
	}

	 /**
	  * Row text in display order; its length sets how many rows buildCoverItems creates.
	  */
	 String[] titles = {
			 "Carmilla",
			 "Curious, If True: Strange Tales",
			 "Frankenstein",
			 "Strange Case of Dr Jekyll and Mr Hyde",
			 "The House of the Vampire",
			 "The Three Strangers",
			 "Urban Legends Stories",
			 "The Abbot's Ghost",
			 "The Legend of Sleepy Hollow",
			 "Carnacki, the Ghost Finder",
			 "The Canterville Ghost",
			 "Some Chinese Ghosts",
			 "Lord Arthur Savile's Crime",
			 "Bedtime Ghost Stories",
			 "Ultor De Lacy: A Legend of Cappercullen",
			 "The Colour Out of Space",
			 "Blinded The Eyes That See No More",
			 "Engaged to a Vampire Will They Fall in Love",
			 "Dark Beginnings",
			 "The Heads of Apex",
			 "The Mysterious Lodger",
			 "The Sword of Welleran and Other Stories",
			 "Ghost I Have Met And Some Others",
			 "On a Hill",
			 "Slenderman",
			 "The Masters of Horror",
			 "Astounding Stories",
			 "Spooky Stories",
	 };
	 /**
	  * Public and static, with one entry per title at the same index.
	  */
	 public static String[] authors = {
			 "Sheridan Le Fanu",
			 "Elizabeth Gaskell",
			 "Mary Shelley",
			 "Robert Louis Stevenson",
			 "George Sylvester Viereck",
			 "Thomas Hardy",
			 "Varios",
			 "A.M. Barnard",
			 "Washington Irving",
			 "William Hope Hodgson",
			 "Oscar Wilde",
			 "Lafcadio Hearn",
			 "Oscar Wilde",
			 "Varios",
			 "J. Sheridan Le Fanu",
			 "H.P. Lovecraft",
			 "Varios",
			 "Varios",
			 "Misty Cogburn",
			 "George Henry Weiss",
			 "J. Sheridan Le Fanu",
			 "Lord Dunsany",
			 "John Kendrick Bangs",
			 "Varios",
			 "Varios",
			 "Varios",
			 "Varios",
			 "Lafcadio Hearn",
	 };
	 /**
	  * One id per title at the same index, passed as the "Novel" extra. The first six entries are
	  * never read, because those rows take the position branch.
	  */
	 private static String[] novelIds = {"1","1","1","1","1","1","2","3","4","6","7","8","12","15","17","18","19","20","22","23","25","26","27","28","29","30","41","44"};

	/**
	 * Creates one CoverItem per title, each with a freshly decoded copy of the same bookcover
	 * drawable, so 28 rows mean 28 decodes.
	 */
	private ArrayList<CoverItem> buildCoverItems() {
		ArrayList<CoverItem> coverItems = new ArrayList<CoverItem>();

		TypedArray imageResources = getResources().obtainTypedArray(R.array.grid_image);
		for (int i=0; i<titles.length; i++) {
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bookcover);

			coverItems.add(new CoverItem(bmp, titles[i]));

		}
		imageResources.recycle();
		return coverItems;
	}


	/**
	 * Asynchronous request: interstitialAd stays null until onAdLoaded runs, and a failed load
	 * clears it and requests again at once.
	 */
	public void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(NovelCategorynew.this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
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
				interstitialAd = ad;
				Log.i("MainPageActivity", "onAdLoaded");
				ad.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// A shown interstitial cannot be shown again, so the field is cleared
						// before the next one is requested.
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
	 * A tap that finds no ad ready shows nothing and only starts a new request.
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
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.novel_categories);
		getSupportActionBar().setTitle("Horror Novels");
		listView = findViewById(R.id.listviewcat);





		// The adapter is built synchronously from the in-memory arrays, so the rows exist before
		// any tap.
		adapter = new CoverAdapter(NovelCategorynew.this,R.layout.playtype_item, buildCoverItems());
		listView.setAdapter(adapter);

		SharedPreferences prefs = getSharedPreferences(
				"PREFERENCE", MODE_PRIVATE);
		boolean isFirstRun = prefs.getBoolean("isFirstRun", true);
		// Starting at 2 means taps 3, 7, 11 and so on give clickCount%4 == 0.
		clickCount=2;
		adUnitId=getResources().getString(R.string.interstitial_ad_unit_id);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		loadInterstitial();

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View view, int position,
                                    long id) {

				// the first six entries are read by category position, the rest by novel id
				if(position <=5)
				{
					// position (0–5) is sent as an int and becomes the chapter query key in
					// MainListviewNovel.
					Intent intent = new Intent(NovelCategorynew.this, MainListviewNovel.class);
					intent.putExtra("position", position);
					intent.putExtra("title", titles[position]);

					startActivity(intent);
					if(clickCount%4==0)
						showInterstitial();
				}
				else
				{
					// For example, position 7 sends novelIds[7], the string "3", and
					// MainListViewNovelNew queries stories by that id.
					Intent intent = new Intent(NovelCategorynew.this, MainListViewNovelNew.class);
					intent.putExtra("Novel", novelIds[position]);
					intent.putExtra("title", titles[position]);
					startActivity(intent);

					if(clickCount%4==0)
						showInterstitial();
				}

				// Incremented in both branches, so the ad schedule counts every tap whichever
				// screen it opens.
				clickCount++;
			}
		});


	}


}
