/*
 * Holds one event's elapsed-realtime stamp in milliseconds, with its window index and period id,
 * all fixed at construction.
 */
package analytics;

import source.PeriodId;

/** When and where an analytics event happened. */
public final class EventTime {
	public final long realtimeMs;

	public final int windowIndex;

	public final PeriodId periodId;

	public EventTime(long realtimeMs, int windowIndex, PeriodId periodId) {
		this.realtimeMs = realtimeMs;
		this.windowIndex = windowIndex;
		this.periodId = periodId;
	}
}
