/*
 * Adds no state to FormatChangeEvent and differs from it only by type, which the playback tests
 * cast to.
 */
package video;

import analytics.EventTime;
import analytics.FormatChangeEvent;

import mediaformat.MediaFormat;

import playback.ReuseEvaluation;

/** The video renderer's input format changed. */
public final class FormatUpdateEvent extends FormatChangeEvent {
	public FormatUpdateEvent(EventTime eventTime, MediaFormat format, ReuseEvaluation reuseEvaluation) {
		super(eventTime, format, reuseEvaluation);
	}
}
