/*
 * A mutable, unordered map from segment index to offset, read and written through SegmentRegistry.
 */
package segments;

import java.util.HashMap;
import java.util.Map;

/** The segments' offsets by index. */
public final class OffsetTable {
	public final Map<Integer, SegmentOffset> entries = new HashMap<>();
}
