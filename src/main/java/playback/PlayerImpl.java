/*
 * Gives the current period's uid from a plain list and index, and owns the EventCollector created
 * with it.
 */
package playback;

import analytics.EventCollector;

import java.util.ArrayList;
import java.util.List;

import mediaformat.MediaFormat;
import mediaformat.PlayerApi;

/** A player's state as its analytics see it: its periods, the current one and the format playing. */
public final class PlayerImpl implements PlayerApi {
	public MediaFormat currentFormat;

	public final EventCollector analytics = new EventCollector(this);

	/** The uids of the timeline's periods, in order. */
	public final List<Object> periodUids = new ArrayList<>();

	public int currentPeriodIndex;

	@Override
	public Object currentPeriodUid() {
		// With uids [a, b] and index 1 this returns b; an index outside the list throws
		// IndexOutOfBoundsException.
		return periodUids.isEmpty() ? null : periodUids.get(currentPeriodIndex);
	}

	public List<Object> timeline() {
		// Returns the live list, not a copy, so a caller's changes alter the player's timeline.
		return periodUids;
	}
}
