/*
 * Callbacks for load data that changed or was dropped, each given a window index and a period.
 */
package source;

import loaddata.LoadData;

/** Hears about the media data that a source loads. */
public interface SourceListener {
	void onLoadDataChanged(int windowIndex, PeriodId periodId, LoadData loadData);

	void onLoadDataDropped(int windowIndex, PeriodId periodId, LoadData loadData);
}
