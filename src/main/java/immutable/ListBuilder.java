package immutable;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects items in order; build copies them, so later adds leave an already built list unchanged.
 */
public final class ListBuilder {
	private final List<Object> items = new ArrayList<>();

	public ListBuilder add(Object item) {
		items.add(item);
		return this;
	}

	public FrozenList build() {
		return new FrozenList(items.toArray());
	}
}
