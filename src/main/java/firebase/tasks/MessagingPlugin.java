/*
 * Answers the core registry's plugin calls through tasks. Each call hands a new TaskSource to a
 * runnable executed on cachedThreadPool, then returns that source's task.
 */
package firebase.tasks;

import firebasecore.CoreApp;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import taskapi.PendingTask;
import taskapi.TaskSource;

/** The messaging plugin as the core registry sees it, registered under plugins.flutter.io/firebase_messaging. */
public final class MessagingPlugin implements FlutterFirebasePlugin {
	@Override
	public PendingTask getPluginConstantsForFirebaseApp(CoreApp app) {
		TaskSource source = new TaskSource();
		cachedThreadPool.execute(new MessagingStateTask(app, source, 1));
		return source.task;
	}

	@Override
	public PendingTask didReinitializeFirebaseCore() {
		TaskSource source = new TaskSource();
		// Unlike the constants lookup, this work is given no app.
		cachedThreadPool.execute(new MessagingTokenTask(source, 1));
		return source.task;
	}
}
