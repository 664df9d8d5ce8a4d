/*
 * Reads screen facts: the status bar height in pixels from the platform dimen, and whether an
 * activity's window has a display cutout.
 */
package g.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowInsets;

public class ScreenUtils {
    public static float getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, which gives a height of 0.
        return id > 0 ? res.getDimension(id) : 0;
    }

    /** Whether the activity's window has a display cutout. */
    public static boolean isConcaveScreen(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        // Root insets are null until the decor view is attached, and that case yields false.
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
