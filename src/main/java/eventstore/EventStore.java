/*
 * Keeps queued events as one list per context, with every write done under the store's monitor.
 */
package eventstore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import transport.EventContext;
import transport.EventRecord;

/** The events waiting to be sent, per context. */
public final class EventStore {
	public final Map<EventContext, List<EventRecord>> events = new HashMap<>();

	public synchronized void runCriticalSection(Runnable section) {
		// The section runs while holding the same monitor as persist, so no event is added while
		// it runs. A context's list is created on its first event, and contexts are matched by
		// their equals and hashCode.
		section.run();
	}

	public synchronized void persist(EventContext context, EventRecord event) {
		events.computeIfAbsent(context, key -> new ArrayList<>()).add(event);
	}
}
