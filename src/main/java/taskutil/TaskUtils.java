/*
 * Static helpers over PendingTask: await forwards to the task, and completed builds a task that
 * already holds its result.
 */
package taskutil;

import java.util.concurrent.ExecutionException;

import taskapi.PendingTask;
import taskapi.TaskSource;

public final class TaskUtils {
	/** Blocks until the task completes. Its exception comes back as the cause of an ExecutionException. */
	public static Object await(PendingTask task) throws ExecutionException, InterruptedException {
		return task.await();
	}

	/**
	 * The task is complete before it is returned, so awaiting it never blocks.
	 */
	public static PendingTask completed(Object result) {
		TaskSource source = new TaskSource();
		source.setResult(result);
		return source.task;
	}
}
