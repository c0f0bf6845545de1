/*
 * Hears a DRM session error together with its window index and period.
 */
package drmevents;

import source.PeriodId;

public interface DrmListener {
	void onSessionError(int windowIndex, PeriodId periodId, Exception error);
}
