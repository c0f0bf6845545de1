// Stand-in for the view-binding library's interface: a binding hands out its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
	View getRoot();
}
