/*
 * Pairs a decoder name with an int result code, both fixed at construction.
 */
package playback;

/** Whether a decoder could be reused for a new format: the decoder's name and the result. */
public final class ReuseEvaluation {
	public final String decoderName;

	public final int result;

	public ReuseEvaluation(String decoderName, int result) {
		this.decoderName = decoderName;
		this.result = result;
	}
}
