/*
 * An immutable long position; the controller orders offsets by index key, not by this value.
 */
package segments;

/** Where a segment starts. */
public final class SegmentOffset {
	public final long position;

	public SegmentOffset(long position) {
		this.position = position;
	}
}
