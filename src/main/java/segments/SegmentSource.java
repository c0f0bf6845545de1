/*
 * Pairs a fixed index with an offset that may be null; the tests use a null offset for a segment
 * with none.
 */
package segments;

/** A segment's index and its offset, or null when it has none. */
public final class SegmentSource {
	private final int index;

	private final SegmentOffset offset;

	public SegmentSource(int index, SegmentOffset offset) {
		this.index = index;
		this.offset = offset;
	}

	public int index() {
		return index;
	}

	public SegmentOffset offset() {
		return offset;
	}
}
