/*
 * Bundles a backend registry and an event store with one class-wide logger; it only keeps the
 * references it is given and starts no work itself.
 */
package scheduling;

import backends.BackendRegistry;

import eventstore.EventStore;

import java.util.logging.Logger;

/** Schedules events through their backends into the event store. */
public final class EventScheduler {
	public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

	public final BackendRegistry backendRegistry;

	public final EventStore guard;

	public EventScheduler(BackendRegistry backendRegistry, EventStore guard) {
		this.backendRegistry = backendRegistry;
		this.guard = guard;
	}
}
