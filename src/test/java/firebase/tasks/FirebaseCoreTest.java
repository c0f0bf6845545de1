/*
 * Robolectric tests of the core plugin's jobs: initializing named apps, reading options from
 * resources, describing live apps, listing apps on core initialization, and setting data
 * collection and resource management. Each job is given a TaskSource and runs on the test thread;
 * run then awaits the source's task, and failure returns the cause of the ExecutionException.
 * CoreApp instances live in a static map, so deleteApps removes them after every test so that the
 * next test can reuse the names.
 */
package firebase.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import firebasecore.CoreApp;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import lifecycle.BackgroundState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taskapi.PendingTask;
import taskapi.TaskSource;

import taskutil.TaskUtils;

@RunWith(RobolectricTestRunner.class)
public class FirebaseCoreTest {
	private final CorePlugin plugin = new CorePlugin(RuntimeEnvironment.getApplication());

	@After
	public void deleteApps() {
		// Copies the values under the lock so the loop does not walk the live map while apps are
		// deleted.
		synchronized (CoreApp.LOCK) {
			new ArrayList<>(CoreApp.INSTANCES.values()).forEach(CoreApp::delete);
		}
	}

	/** Runs the job as the app does, and awaits the task of the source it was handed. */
	static Object run(Function<TaskSource, Runnable> job) throws Exception {
		TaskSource source = new TaskSource();
		// The job must complete the source, since await has no timeout and a job that never
		// completes it blocks the test forever.
		job.apply(source).run();
		return TaskUtils.await(source.task);
	}

	static Throwable failure(Function<TaskSource, Runnable> job) {
		// assertThrows fails the test if the job succeeds; getCause is the exception the job set.
		return assertThrows(ExecutionException.class, () -> run(job)).getCause();
	}

	/**
	 * Only the api key varies, so the empty-key case can be built from the same fixed app id,
	 * project and path name.
	 */
	static OptionsMessage options(String apiKey) {
		OptionsMessage options = new OptionsMessage();
		options.apiKey = apiKey;
		options.appId = "1:1:android:1";
		options.projectId = "p";
		options.pathName = "path";
		return options;
	}

	AppMessage initialize(String name) throws Exception {
		// The zero-mode DispatchTask is the initialization job, and its task yields the new app's
		// AppMessage.
		return (AppMessage) run(s -> new DispatchTask(plugin, options("key"), name, s, 0));
	}

	@Test
	public void readsOptionsFromResources() throws Exception {
		OptionsMessage options = (OptionsMessage) run(s -> new CoreInitTask(plugin, s, 0));
		// These values come from the test resources, not from options.
		assertEquals("1:123456789012:android:0123456789abcdef", options.appId);
		assertEquals("student-app", options.projectId);
	}

	@Test
	public void initializesAnAppOnce() throws Exception {
		AppMessage app = initialize("first");
		assertEquals("first", app.name);
		assertEquals("key", app.options.apiKey);
		assertNotNull(app.pluginConstants);
		// Initialization also records the path name under the app name in the static
		// CorePlugin.pathNames.
		assertEquals("path", CorePlugin.pathNames.get("first"));

		// Initializing a name that is still live fails with IllegalStateException; an empty api
		// key fails with its own message.
		assertTrue(failure(s -> new DispatchTask(plugin, options("key"), "first", s, 0)) instanceof IllegalStateException);
		assertEquals("ApiKey must be set.", failure(s -> new DispatchTask(plugin, options(""), "nokey", s, 0)).getMessage());
	}

	@Test
	public void describesLiveAppsOnly() throws Exception {
		initialize("described");
		CoreApp app = CoreApp.getInstance("described");
		// While the app is live the job returns its AppMessage; after delete the same job fails.
		assertEquals("described", ((AppMessage) run(s -> new ForwardTask(plugin, app, s, 0))).name);

		app.delete();
		assertTrue(failure(s -> new ForwardTask(plugin, app, s, 0)) instanceof IllegalStateException);
	}

	@Test
	public void initializesCoreListingAppsInOrder() throws Exception {
		AtomicInteger reinitialized = new AtomicInteger();
		// Registers a plugin on a test channel that counts reinitialization calls and reports
		// empty constants.
		FlutterFirebasePluginRegistry.registerPlugin("test/counting", new FlutterFirebasePlugin() {
			@Override
			public PendingTask getPluginConstantsForFirebaseApp(CoreApp app) {
				return TaskUtils.completed(Collections.emptyMap());
			}

			@Override
			public PendingTask didReinitializeFirebaseCore() {
				reinitialized.incrementAndGet();
				return TaskUtils.completed(null);
			}
		});
		initialize("one");
		initialize("two");
		List<?> apps = (List<?>) run(s -> new CoreInitTask(plugin, s, 1));
		assertEquals("one", ((AppMessage) apps.get(0)).name);
		assertEquals("two", ((AppMessage) apps.get(1)).name);
		// The first core initialization lists apps in creation order without calling
		// didReinitializeFirebaseCore; only the second call does.
		assertEquals(0, reinitialized.get());

		run(s -> new CoreInitTask(plugin, s, 1));
		assertEquals(1, reinitialized.get());
	}

	@Test
	public void setsDataCollectionOfKnownAppsOnly() throws Exception {
		initialize("collecting");
		// Turns data collection off for a live app; an unknown name fails with
		// IllegalStateException.
		run(s -> new DataCollectionTask("collecting", false, s, 0));
		assertFalse(CoreApp.getInstance("collecting").isDataCollectionEnabled());

		assertTrue(failure(s -> new DataCollectionTask("unknown", true, s, 0)) instanceof IllegalStateException);
	}

	@Test
	public void resourceManagementIsHeardOnlyInBackground() throws Exception {
		initialize("managed");
		CoreApp app = CoreApp.getInstance("managed");
		List<Boolean> heard = new ArrayList<>();
		app.addBackgroundListener(heard::add);

		// The UI_HIDDEN trim level puts the app in the background before resource management is
		// turned on.
		RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		run(s -> new DataCollectionTask("managed", true, s, 1));
		run(s -> new DataCollectionTask("managed", true, s, 1));
		assertTrue(app.resourceManagementEnabled.get());
		// Enabling twice tells the listener once, so heard holds a single true.
		assertEquals(List.of(true), heard);

		// Starting an activity brings the app to the foreground, which BackgroundState then shows.
		Robolectric.buildActivity(Activity.class).setup();
		assertFalse(BackgroundState.INSTANCE.inBackground.get());
		run(s -> new DataCollectionTask("managed", false, s, 1));
		assertFalse(app.resourceManagementEnabled.get());
		// Disabling in the foreground clears the flag but adds nothing to heard.
		assertEquals(List.of(true), heard);
	}
}
