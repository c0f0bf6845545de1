/*
 * Finds a view by id in a view tree. Because the cast is unchecked, a wrong T fails only where the
 * caller uses the result.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
	/** The first view with that id below rootView, searched depth first; rootView itself is not a match. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View rootView, int id) {
		if (rootView instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) rootView;
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				// A matching child is returned before its subtree is searched; leaf views end the
				// recursion with null.
				View found = child.getId() == id ? child : findView(child, id);
				if (found != null) {
					return (T) found;
				}
			}
		}
		return null;
	}
}
