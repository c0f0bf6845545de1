/*
 * Owns the single OffsetTable that SegmentController copies from on refresh.
 */
package segments;

public final class SegmentRegistry {
	public final OffsetTable offsets = new OffsetTable();
}
