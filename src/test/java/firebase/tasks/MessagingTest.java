/*
 * Robolectric tests of the messaging plugin: the constants it reports for the default app and for
 * a secondary app, deleting the stored token, setting auto-init and reading it back, and handling
 * a messaging intent even when the handler throws. The run and failure helpers come from
 * FirebaseCoreTest, so each job completes a TaskSource that the test then awaits.
 */
package firebase.tasks;

import static firebase.tasks.FirebaseCoreTest.failure;
import static firebase.tasks.FirebaseCoreTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import firebasecore.CoreApp;
import firebasecore.CoreOptions;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taskapi.TaskSource;

import taskutil.TaskUtils;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
	private static final String CHANNEL = "plugins.flutter.io/firebase_messaging";

	private final FirebaseMessaging messaging = FirebaseMessaging.getInstance();

	/**
	 * Initializes a throwaway app under the given name and reads this channel's entry from the
	 * registry's constants. The app is deleted in finally, so the name is free again even when
	 * await throws.
	 */
	private static Object constantsFor(String appName) throws Exception {
		CoreApp app = CoreApp.initialize(RuntimeEnvironment.getApplication(), appName, new CoreOptions("1:1:android:1", "key", null, null, null, null, "p"));
		try {
			return ((Map<?, ?>) TaskUtils.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app))).get(CHANNEL);
		} finally {
			app.delete();
		}
	}

	@Test
	public void onlyTheDefaultAppGetsAutoInit() throws Exception {
		FlutterFirebasePluginRegistry.registerPlugin(CHANNEL, new MessagingPlugin());
		messaging.setAutoInitEnabled(true);
		// Only the default app gets AUTO_INIT_ENABLED; a secondary app gets an empty map.
		assertEquals(Map.of("AUTO_INIT_ENABLED", true), constantsFor("[DEFAULT]"));
		assertEquals(Collections.emptyMap(), constantsFor("secondary"));
		// reinitialization completes once every registered plugin has
		assertNull(run(s -> new MessagingTokenTask(s, 0)));
	}

	@Test
	public void deletesTheStoredToken() throws Exception {
		// The token field is set directly so the delete job has something to remove; a second run
		// with nothing stored still completes with null.
		messaging.token = "stored";
		run(s -> new MessagingTokenTask(s, 2));
		assertNull(messaging.f());

		assertNull(run(s -> new MessagingTokenTask(s, 2)));
	}

	@Test
	public void setsAutoInitAndReadsItBack() throws Exception {
		// With enabled false the job returns the new state under isAutoInitEnabled; a map without
		// enabled fails with NullPointerException as the cause.
		assertEquals(Map.of("isAutoInitEnabled", false), run(s -> new ForwardTask(null, Map.of("enabled", false), s, 1)));
		messaging.setAutoInitEnabled(true);

		// Comparing the class with assertSame rejects subclasses.
		assertSame(NullPointerException.class, failure(s -> new ForwardTask(null, Map.of(), s, 1)).getClass());
	}

	@Test
	public void completesIntentHandlingEvenWhenTheHandlerThrows() throws Exception {
		Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
		Intent[] handled = new Intent[1];
		TaskSource source = new TaskSource();
		ForwardTask task = new ForwardTask((dispatch.IntentHandler) received -> {
			handled[0] = received;
			throw new IllegalStateException("handler failed");
		}, intent, source, 3);
		// The handler's exception escapes run, yet the source still ends up completed with null,
		// so the await below does not block.
		assertThrows(IllegalStateException.class, task::run);
		assertSame(intent, handled[0]);
		assertNull(TaskUtils.await(source.task));
	}
}
