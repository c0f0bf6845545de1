/*
 * A one-shot result slot: a TaskSource calls complete, and readers block in await on a one-count
 * latch until that happens, then get the result or the wrapped exception.
 */
package taskapi;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** The outcome of one TaskSource: its result or its exception, once the source completes it. */
public final class PendingTask {
	private final CountDownLatch completed = new CountDownLatch(1);
	private Object result;
	private Exception exception;

	/** Only the first completion counts; later ones are ignored. */
	synchronized void complete(Object result, Exception exception) {
		// The count check runs under the monitor, so two racing completions cannot both write; the
		// later one's values are dropped.
		if (completed.getCount() > 0) {
			this.result = result;
			this.exception = exception;
			completed.countDown();
		}
	}

	/** Blocks until the task completes, then returns its result or throws its exception as the cause. */
	public Object await() throws ExecutionException, InterruptedException {
		// The wait happens outside the lock so complete can still take it; the synchronized read
		// then sees the fields written before countDown.
		completed.await();
		synchronized (this) {
			if (exception != null) {
				throw new ExecutionException(exception);
			}
			return result;
		}
	}
}
