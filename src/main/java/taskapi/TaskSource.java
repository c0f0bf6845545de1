/*
 * The writer's handle on its task: setResult or setException completes it, and the first call
 * wins.
 */
package taskapi;

/** The producer side of a PendingTask, which it completes once with a result or an exception. */
public final class TaskSource {
	public final PendingTask task = new PendingTask();

	public void setResult(Object result) {
		task.complete(result, null);
	}

	public void setException(Exception exception) {
		task.complete(null, exception);
	}
}
