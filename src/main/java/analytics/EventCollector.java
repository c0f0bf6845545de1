/*
 * Passes a player's DRM and source callbacks on to every registered listener. Each event goes with
 * an int flag and an EventTime stamped from SystemClock.elapsedRealtime when it is reported, not
 * when it happened. The overrides build that time from the window and period they are given and
 * then call report. currentEventTime instead uses window 0 and the tracker's reading period.
 */
package analytics;

import android.os.SystemClock;

import drmevents.DrmListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import loaddata.LoadData;

import mediaformat.PlayerApi;

import source.PeriodId;
import source.SourceListener;

import tracking.PeriodQueueTracker;

/** Collects a player's analytics events and reports each to its listeners. */
public final class EventCollector implements DrmListener, SourceListener {
	public final PlayerApi player;

	public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();

	/**
	 * The list is copy-on-write, so a listener may add or remove listeners during report without a
	 * ConcurrentModificationException. That pass still runs over the list as it was when it began.
	 */
	public final List<Listener> listeners = new CopyOnWriteArrayList<>();

	public interface Listener {
		void onEvent(EventTime eventTime, int flag, Object event);
	}

	public EventCollector(PlayerApi player) {
		this.player = player;
	}

	private static EventTime eventTime(int windowIndex, PeriodId periodId) {
		return new EventTime(SystemClock.elapsedRealtime(), windowIndex, periodId);
	}

	/** Now, in window 0, for the period being read. */
	public EventTime currentEventTime() {
		return eventTime(0, queueTracker.readingPeriod);
	}

	public void report(EventTime eventTime, int flag, Object event) {
		for (Listener listener : listeners) {
			listener.onEvent(eventTime, flag, event);
		}
	}

	public void reportSessionError(Integer windowIndex, PeriodId periodId, Exception error) {
		// windowIndex is an Integer that is unboxed here, so a null value throws
		// NullPointerException.
		report(eventTime(windowIndex, periodId), 1024, error);
	}

	@Override
	public void onSessionError(int windowIndex, PeriodId periodId, Exception error) {
		reportSessionError(windowIndex, periodId, error);
	}

	@Override
	public void onLoadDataChanged(int windowIndex, PeriodId periodId, LoadData loadData) {
		report(eventTime(windowIndex, periodId), 1004, loadData);
	}

	@Override
	public void onLoadDataDropped(int windowIndex, PeriodId periodId, LoadData loadData) {
		report(eventTime(windowIndex, periodId), 1005, loadData);
	}
}
