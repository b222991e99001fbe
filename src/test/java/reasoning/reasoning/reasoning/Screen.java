package reasoning.reasoning.reasoning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tuneonn.horror.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts screens and reads what they show, as a person would: the title, the list's rows. */
final class Screen {

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps row `row` of the novel list and starts the screen that the tap asked for. */
	static <T extends Activity> T openNovel(Class<T> type, int row) throws InterruptedException {
		return start(type, tap(list(start(NovelCategorynew.class, new Intent())), row));
	}

	static String title(Activity activity) {
		return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
	}

	/** What the reader's WebView was given to show. */
	static String page(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
	}

	/** How many times the interstitial stand-in was shown, as the activities log it. */
	static long adsShown() {
		return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The ad was shown.")).count();
	}

	/** The screen's list, once its rows are loaded (list tasks load off the main thread). */
	static ListView list(Activity activity) throws InterruptedException {
		ListView list = find(activity.getWindow().getDecorView());
		for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	/** The texts of row i, joined by " | ". */
	static String row(ListView list, int i) {
		StringBuilder text = new StringBuilder();
		collect(list.getAdapter().getView(i, null, list), text);
		return text.toString();
	}

	/** Taps row i and returns the Intent that the tap started, if any. */
	static Intent tap(ListView list, int i) {
		list.performItemClick(null, i, i);
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	private static ListView find(View view) {
		if (view instanceof ListView)
			return (ListView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView list = find(((ViewGroup) view).getChildAt(i));
				if (list != null)
					return list;
			}
		return null;
	}

	private static void collect(View view, StringBuilder text) {
		if (view instanceof TextView)
			text.append(text.length() > 0 ? " | " : "").append(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), text);
	}
}
