package reasoning.reasoning.reasoning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): opens the app as Android does, from the manifest's launcher activity, and
 * prints what its screen shows. Left out of the test run; run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity screen = Screen.start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
		System.out.println("== " + Screen.title(screen) + " ==");
		ListView list = Screen.list(screen);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			System.out.println(i + ": " + Screen.row(list, i));
	}
}
