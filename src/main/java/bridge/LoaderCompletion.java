/*
 * Runs on a worker thread to finish engine loader initialization, then hands the callback to the
 * handler's thread.
 */
package bridge;

import android.content.Context;
import android.os.Handler;

import loader.EngineLoader;

/** Completes the loader's initialization, then posts the runnable on the handler. */
public final class LoaderCompletion implements Runnable {
	public final EngineLoader loader;

	public final Context context;

	public final Handler handler;

	public final Runnable callback;

	public LoaderCompletion(EngineLoader loader, Context context, Handler handler, Runnable callback) {
		this.loader = loader;
		this.context = context;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public void run() {
		loader.ensureInitializationComplete(context);
		// Posting only after ensureInitializationComplete returns means the callback always runs
		// on the handler's thread with the loader already marked initialized.
		handler.post(callback);
	}
}
