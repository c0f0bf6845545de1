/*
 * Bundles a format change's time, the new format and the decoder reuse evaluation into one object
 * whose fields are set once by the constructor.
 */
package analytics;

import mediaformat.MediaFormat;

import playback.ReuseEvaluation;

/** A renderer's input format changed. */
public class FormatChangeEvent {
	public final EventTime eventTime;

	public final MediaFormat format;

	public final ReuseEvaluation reuseEvaluation;

	public FormatChangeEvent(EventTime eventTime, MediaFormat format, ReuseEvaluation reuseEvaluation) {
		this.eventTime = eventTime;
		this.format = format;
		this.reuseEvaluation = reuseEvaluation;
	}
}
