/*
 * Reads the device's SDK level once, when the class is loaded.
 */
package platform;

import android.os.Build;

public final class DeviceInfo {
	public static final int SDK_LEVEL = Build.VERSION.SDK_INT;
}
