/*
 * The session's collector is the player's own analytics instance, so both report to one set of
 * listeners.
 */
package playback;

import analytics.EventCollector;

/** A player and the collector of its analytics. */
public final class PlaybackSession {
	public final EventCollector collector;

	public final PlayerImpl player;

	public PlaybackSession(PlayerImpl player) {
		this.player = player;
		this.collector = player.analytics;
	}
}
