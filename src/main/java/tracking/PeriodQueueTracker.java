/*
 * Tracks the player's period queue and its playing, reading and current periods, and maps each of
 * them to a timeline that contains its uid. resolveCurrent picks which queued period the player is
 * in now, and update rebuilds the whole timeline map from these fields each time a timeline
 * arrives.
 */
package tracking;

import immutable.FrozenCollection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mediaformat.PeriodInfo;
import mediaformat.PlayerApi;

import source.PeriodId;

/** The player's queue of media periods, which of them plays, is read and is current, and their timelines. */
public final class PeriodQueueTracker {
	public FrozenCollection queue;

	public PeriodId playingPeriod;

	public PeriodId readingPeriod;

	public PeriodId currentPeriod;

	public final PeriodInfo periodInfo = new PeriodInfo();

	/** The timeline of each tracked period that it holds. */
	public Map<PeriodId, List<Object>> timelines = new HashMap<>();

	/** The queued period that the player plays now; with nothing queued, the playing period if it is that one. */
	public static PeriodId resolveCurrent(PlayerApi player, FrozenCollection queue, PeriodId playing, PeriodInfo periodInfo) {
		// Writes the player's current uid into the shared periodInfo as a side effect before
		// matching; the first queued period with an equal uid wins.
		periodInfo.uid = player.currentPeriodUid();
		for (Object item : queue) {
			PeriodId period = (PeriodId) item;
			if (period.uid.equals(periodInfo.uid)) {
				return period;
			}
		}
		// The playing period is a fallback only when the queue is empty; a non-empty queue with no
		// match gives null.
		if (queue.isEmpty() && playing != null && playing.uid.equals(periodInfo.uid)) {
			return playing;
		}
		return null;
	}

	public void update(List<Object> timeline) {
		// A fresh map swapped in at the end, so periods missing from the new timeline drop out.
		// Keys compare by identity: playing first, reading and current second, and queue [first,
		// second] give two entries.
		Map<PeriodId, List<Object>> mapped = new HashMap<>();
		track(mapped, timeline, playingPeriod);
		track(mapped, timeline, readingPeriod);
		track(mapped, timeline, currentPeriod);
		// queue must be set before update is called, since a null queue makes this loop throw
		// NullPointerException.
		for (Object period : queue) {
			track(mapped, timeline, (PeriodId) period);
		}
		timelines = mapped;
	}

	private static void track(Map<PeriodId, List<Object>> mapped, List<Object> timeline, PeriodId period) {
		if (period != null && timeline.contains(period.uid)) {
			mapped.put(period, timeline);
		}
	}
}
