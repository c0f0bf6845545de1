// Stand-in for the FlutterFire core library's plugin interface, which the Flutter host supplies.
package io.flutter.plugins.firebase.core;

import firebasecore.CoreApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import taskapi.PendingTask;

public interface FlutterFirebasePlugin {
	ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

	PendingTask getPluginConstantsForFirebaseApp(CoreApp app);

	PendingTask didReinitializeFirebaseCore();
}
