/*
 * Prints main's view tree, one line per view, indented two spaces per level below the layout. Each
 * line gives the view's text or row count, its position in the window and its size, and whether it
 * is disabled, hidden or drawn with a bitmap background.
 */
package syrovia.tts;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start command (README): runs main under Robolectric, the speech engine ready, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The app's log lines go to standard output alongside the tree.
        ShadowLog.stream = System.out;
        AppRun app = new AppRun().start().engine(true);
        for (View v : app.views()) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int depth = 0;
            // Counts parents up to the layout; views() returns only views under it, so the walk
            // always ends there.
            for (View p = v; p != app.activity.layout; p = (View) p.getParent()) depth++;
            System.out.printf("%s%s%s at %d,%d %dx%d%s%s%s%n", "  ".repeat(depth), v.getClass().getSimpleName(),
                    v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : v instanceof ListView ? " of " + ((ListView) v).getCount() + " rows" : "", at[0], at[1], v.getWidth(), v.getHeight(),
                    v.isEnabled() ? "" : " disabled", v.isShown() ? "" : " hidden", v.getBackground() instanceof BitmapDrawable ? ", an icon" : "");
        }
    }
}
