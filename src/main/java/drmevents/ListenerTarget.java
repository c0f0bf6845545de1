/*
 * Adds no state to PeriodEvent; it passes the window index and period id straight to the parent
 * constructor.
 */
package drmevents;

import periods.PeriodEvent;

import source.PeriodId;

/** The window and period that a DRM listener hears about. */
public final class ListenerTarget extends PeriodEvent {
	public ListenerTarget(int windowIndex, PeriodId periodId) {
		super(windowIndex, periodId);
	}
}
