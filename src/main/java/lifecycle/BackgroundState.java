/*
 * One shared instance tracks whether the app's UI is in the background. CoreApp.initialize
 * registers it with an application for both activity and memory callbacks. The flag is atomic, so
 * a read from any thread sees the latest set. Only the trim and resume callbacks act; the rest are
 * empty to satisfy the two interfaces.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the app's UI is in the background: set when the UI is hidden, cleared when an activity resumes. */
public final class BackgroundState implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks {
	public static final BackgroundState INSTANCE = new BackgroundState();

	public final AtomicBoolean inBackground = new AtomicBoolean(false);

	@Override
	public void onTrimMemory(int level) {
		// Only the exact TRIM_MEMORY_UI_HIDDEN level sets the flag; a call at any other level
		// leaves it as it was.
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			inBackground.set(true);
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		inBackground.set(false);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onLowMemory() {
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
