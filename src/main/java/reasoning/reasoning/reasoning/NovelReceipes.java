/*
 * Displays one story or chapter. The "title" extra, stripped of its JSON-style wrapping, becomes
 * the action bar title, and the "receipe" extra is rendered as HTML in a WebView with JavaScript
 * enabled.
 */
package reasoning.reasoning.reasoning;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.tuneonn.horror.R;

@SuppressLint("NewApi")
public class NovelReceipes extends AppCompatActivity {

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.novelreceipe);

		String title = getIntent().getExtras().getString("title");
		Log.e("title", title);
		String story = getIntent().getExtras().getString("receipe");
		Log.e("story", story);



		// For example, {"title":"Night", "name":" "} becomes Night, while a plain title passes
		// through unchanged.
		getSupportActionBar().setTitle(title.replace("{\"title\":\"", "").replace("\", \"name\":\" \"}", "").replace("{\"title\":\"",""));

		WebView webView = findViewById(R.id.webview);
		webView.getSettings().setDisplayZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		// With a null base URL the page loads as about:blank, so relative links in the story HTML
		// have no base to resolve against.
		webView.loadDataWithBaseURL(null,story,"text/html", "UTF-8", null);
	}

}
