/*
 * Computes the engine's three storage paths on a named background thread and exposes the result
 * through initFuture.
 */
package loader;

import android.content.Context;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** Finds the engine's paths on a background thread, then is marked initialized. */
public final class EngineLoader {
	public Future<InitResult> initFuture;

	public volatile boolean initialized;

	public void startInitialization(Context context) {
		Context appContext = context.getApplicationContext();
		FutureTask<InitResult> task = new FutureTask<>(() -> new InitResult(appContext.getFilesDir().getPath(),
				appContext.getCodeCacheDir().getPath(), appContext.getDir("flutter", Context.MODE_PRIVATE).getPath()));
		// initFuture is set before the thread starts, so a caller can wait on it with get() as
		// soon as this returns.
		initFuture = task;
		new Thread(task, "EngineLoader").start();
	}

	public void ensureInitializationComplete(Context context) {
		// The field is volatile, so other threads see the flag once it is set.
		initialized = true;
	}
}
