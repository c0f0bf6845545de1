/*
 * Checks that a DispatchTask with code 1 stores the event under its EventContext when the context
 * names a registered backend. The stored copy must keep the payload and the caller's metadata, and
 * gain sdk-version and model entries. When the backend name is not registered, nothing must be
 * stored.
 */
package firebase.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backendimpl.DefaultBackend;

import backends.BackendRegistry;

import eventstore.EventStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.EventScheduler;

import transport.EventContext;
import transport.EventRecord;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {
	/**
	 * JUnit builds a new instance for each test, so every test starts with an empty store and an
	 * empty backend registry.
	 */
	private final EventStore store = new EventStore();

	private final EventScheduler scheduler = new EventScheduler(new BackendRegistry(), store);

	private final EventRecord event = new EventRecord("payload", Map.of("source", "app"));

	@Test
	public void persistsTheDecoratedEvent() {
		// The key registered here must equal the name given to EventContext below; the other test
		// relies on "missing" having no entry.
		scheduler.backendRegistry.backends.put("cct", new DefaultBackend());
		EventContext context = new EventContext("cct");
		new DispatchTask(scheduler, context, null, event, 1).run();

		// The store is keyed by the context, and the lookup uses the same instance that was handed
		// to the task.
		List<EventRecord> stored = store.events.get(context);
		assertEquals(1, stored.size());
		assertEquals("payload", stored.get(0).payload);
		assertEquals("app", stored.get(0).metadata.get("source"));
		// Robolectric supplies SDK_INT and MODEL, so the expected values are read from the same
		// Build fields rather than written as fixed strings.
		assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), stored.get(0).metadata.get("sdk-version"));
		assertEquals(android.os.Build.MODEL, stored.get(0).metadata.get("model"));
	}

	@Test
	public void unregisteredBackendStoresNothing() {
		new DispatchTask(scheduler, new EventContext("missing"), null, event, 1).run();
		assertTrue(store.events.isEmpty());
	}
}
