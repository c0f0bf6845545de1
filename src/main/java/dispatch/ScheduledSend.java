/*
 * A Runnable that, when run, stores one event under its context through the scheduler's guard, so
 * the write happens on whatever thread runs it. The constructor takes mode last but keeps it as
 * given.
 */
package dispatch;

import scheduling.EventScheduler;

import transport.EventContext;
import transport.EventRecord;

/** Persists one scheduled event in the scheduler's store. */
public final class ScheduledSend implements Runnable {
	public final int mode;

	public final EventScheduler scheduler;

	public final EventContext context;

	public final EventRecord event;

	public ScheduledSend(EventScheduler scheduler, EventContext context, EventRecord event, int mode) {
		this.mode = mode;
		this.scheduler = scheduler;
		this.context = context;
		this.event = event;
	}

	@Override
	public void run() {
		scheduler.guard.persist(context, event);
	}
}
