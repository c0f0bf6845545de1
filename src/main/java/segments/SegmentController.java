/*
 * Caches the registry's offsets as a list in ascending index order, rebuilt only while dirty is
 * set.
 */
package segments;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** Keeps the segments' offsets in index order, rebuilt from the registry when marked dirty. */
public final class SegmentController {
	public final SegmentRegistry registry;

	/**
	 * Nothing here sets this to true, so refresh does nothing until a caller does.
	 */
	public boolean dirty;

	public final List<SegmentOffset> offsets = new ArrayList<>();

	public SegmentController(SegmentRegistry registry) {
		this.registry = registry;
	}

	/**
	 * A TreeMap copy makes values come out by ascending index; entries {2: late, 1: early} become
	 * [early, late]. Clearing dirty afterwards means any later registry change needs dirty set
	 * again.
	 */
	public void refresh() {
		if (dirty) {
			offsets.clear();
			offsets.addAll(new TreeMap<>(registry.offsets.entries).values());
			dirty = false;
		}
	}
}
