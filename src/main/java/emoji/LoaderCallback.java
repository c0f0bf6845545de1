/*
 * Wraps a LoadCallback so that the executor that did the load is shut down after either outcome.
 */
package emoji;

import callbacks.LoadCallback;

import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

/** Passes the load's outcome on, then shuts the loading executor down. */
public final class LoaderCallback {
	public final LoadCallback callback;

	public final ThreadPoolExecutor executor;

	public LoaderCallback(LoadCallback callback, ThreadPoolExecutor executor) {
		this.callback = callback;
		this.executor = executor;
	}

	public void onLoaded(ByteBuffer font) {
		try {
			callback.onLoaded(font);
		} finally {
			// finally shuts the executor down even when the callback throws. Shutdown lets queued
			// tasks finish but refuses new ones, so the executor takes no further load.
			executor.shutdown();
		}
	}

	public void onFailed(Throwable error) {
		try {
			callback.onFailed(error);
		} finally {
			executor.shutdown();
		}
	}
}
