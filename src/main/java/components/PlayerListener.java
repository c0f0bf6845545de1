/*
 * Holds one final PlaybackSession, which gives access to its player and its analytics collector.
 */
package components;

import playback.PlaybackSession;

/** Listens to the renderers of one playback session. */
public final class PlayerListener {
	public final PlaybackSession component;

	public PlayerListener(PlaybackSession component) {
		this.component = component;
	}
}
