/*
 * Either passes its app and TaskSource to the plugin registry in mode 0, or builds a map of
 * messaging state for the app and completes the TaskSource with it.
 */
package firebase.tasks;

import com.google.firebase.messaging.FirebaseMessaging;

import firebasecore.CoreApp;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.HashMap;

import taskapi.TaskSource;

public final class MessagingStateTask implements Runnable {
	public final int mode;

	public final CoreApp app;

	public final TaskSource completion;

	public MessagingStateTask(CoreApp app, TaskSource completion, int mode) {
		this.mode = mode;
		this.app = app;
		this.completion = completion;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				FlutterFirebasePluginRegistry.b(this.app, this.completion);
				break;

			default: {
				final CoreApp app = this.app;
				final TaskSource result = this.completion;
				try {
					HashMap<String, Object> coreState = new HashMap<>();

					app.checkNotDeleted();
					// Only the app named "[DEFAULT]" gets AUTO_INIT_ENABLED; for any other app the
					// result is an empty map, not null, and a failure on the way becomes the
					// task's exception.
					if (app.name.equals("[DEFAULT]")) {
						coreState.put("AUTO_INIT_ENABLED", FirebaseMessaging.getInstance().isAutoInitEnabled());
					}
					result.setResult(coreState);
				} catch (Exception ex) {
					result.setException(ex);
				}
				break;
			}
		}
	}
}
