/*
 * Checks the first screen at 480 × 800 dip before the engine answers: layout 1 scaled to that
 * size, the four-button bar along the bottom, and the menu built but hidden, with its header image
 * and 20 rows.
 */
package syrovia.tts;

import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartTest {
    @Test
    public void startShowsLayoutOneScaledTheButtonBarAndTheHiddenMenu() throws Exception {
        AppRun run = new AppRun().start();
        // 480 x 800 dip has a diagonal 1.6186 times 320 x 480's: LS_1's rate 0.3 scales by 1.1856
        View text = run.activity._edittext1.getObject();
        assertEquals(355, text.getWidth());
        assertEquals(11, text.getLeft());
        assertEquals(5 + 2, run.activity._activity.getNumberOfViews()); // layout 1's views, the menu and the bar
        HorizontalScrollView bar = run.activity._buttonbar.getObject();
        // At Robolectric's default density a dip is one pixel, so a top of 740 leaves 60 pixels of
        // the 800-high screen below the bar's top.
        assertEquals(800 - 60, bar.getTop());
        for (Button b : new Button[] {run.activity._pastebutton.getObject(), run.activity._clrbutton.getObject(),
                run.activity._recordbutton.getObject(), run.activity._ttsconfigbutton.getObject()}) {
            assertTrue(b.isShown());
            assertTrue(b.getBackground() instanceof BitmapDrawable);
        }
        assertFalse(run.activity._sm.getVisible());
        assertTrue(run.activity._headerimage.getObject().getDrawable() instanceof BitmapDrawable);
        assertEquals(20, run.activity._lv1.getObject().getCount());
        // The start also logs a line with this prefix under the B4A tag.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("Error iAD: ")));
    }
}
