/*
 * Has three modes around a TaskSource. Mode 0 hands it to the plugin registry, and mode 1
 * completes it with null at once. Any other mode runs a token deletion on a fresh single-thread
 * executor, waits for it, and then completes with null or with the failure.
 */
package firebase.tasks;

import com.google.firebase.messaging.FirebaseMessaging;

import dispatch.TokenDeletion;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import taskapi.PendingTask;
import taskapi.TaskSource;

import taskutil.TaskUtils;

import threads.LabeledThreadFactory;

public final class MessagingTokenTask implements Runnable {
	public final int mode;

	public final TaskSource completion;

	public MessagingTokenTask(TaskSource completion, int mode) {
		this.mode = mode;
		this.completion = completion;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				FlutterFirebasePluginRegistry.a(this.completion);
				break;

			case 1:
				this.completion.setResult(null);
				break;

			default: {
				final TaskSource result = this.completion;

				try {
					FirebaseMessaging messaging = FirebaseMessaging.getInstance();
					PendingTask tokenTask;
					// When f() returns null, an already completed task is awaited instead, so no
					// executor is created and the wait returns at once.
					if (messaging.f() == null) {
						tokenTask = TaskUtils.completed(null);
					} else {
						final TaskSource tokenResult = new TaskSource();
						final PendingTask tokenTaskPending = tokenResult.task;
						// Each call starts a new single-thread executor, shut down once its task ends.
						// This thread blocks until deletion ends, and a failure becomes the result's exception.
						ExecutorService deletionExecutor = Executors.newSingleThreadExecutor(new LabeledThreadFactory("Firebase-Messaging-Network-Io"));
						deletionExecutor.execute(new TokenDeletion(messaging, tokenResult, 1));
						// shutdown lets the queued deletion run to its end and then stops the
						// thread; it returns without waiting.
						deletionExecutor.shutdown();
						tokenTask = tokenTaskPending;
					}
					TaskUtils.await(tokenTask);

					result.setResult(null);
				} catch (Exception ex) {
					result.setException(ex);
				}
				break;
			}
		}
	}
}
