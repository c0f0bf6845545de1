// Stand-in for the view-binding library's obfuscated interface: a binding hands out its root view.
package D3;

import android.view.View;

public interface a_2 {
	View c();
}
