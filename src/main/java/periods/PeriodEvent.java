/*
 * A base type holding a window index and a period id, both final and set once.
 */
package periods;

import source.PeriodId;

/** The window and period that an event belongs to. */
public class PeriodEvent {
	public final int windowIndex;

	public final PeriodId periodId;

	public PeriodEvent(int windowIndex, PeriodId periodId) {
		this.windowIndex = windowIndex;
		this.periodId = periodId;
	}
}
