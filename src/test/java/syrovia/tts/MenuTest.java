/*
 * Checks main's sliding menu: how keys and an edge swipe open and close it, what each list row
 * starts, and how the menu is drawn. Rows are found by their item value rather than their
 * position. Each click reports the next activity the app started, so a row that starts nothing
 * yields null. Package manager entries added before a click decide whether a row opens an
 * installed app, a store page or a browser page.
 */
package syrovia.tts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void key(AppRun run, int code) {
        // Calls the activity's key handler directly, then drains the looper so any work the
        // handler posts runs before the test looks.
        run.activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        AppRun.idle();
    }

    private static void swipe(AppRun run, float fromX) {
        long t = SystemClock.uptimeMillis();
        // A down at fromX, then a move 80 pixels to the right 50 ms later at the same height; the
        // test shows that a start at x 20 opens the menu while a start at x 150 does not.
        run.activity.layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        run.activity.layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, fromX + 80, 200, 0));
    }

    @Test
    public void keysAndTheEdgeSwipeShowAndHideTheMenu() throws Exception {
        AppRun run = new AppRun().start().engine(true);
        swipe(run, 150);
        assertFalse(run.activity._sm.getVisible());
        swipe(run, 20);
        assertTrue(run.activity._sm.getVisible());
        key(run, KeyEvent.KEYCODE_MENU);
        assertFalse(run.activity._sm.getVisible());
        key(run, KeyEvent.KEYCODE_MENU);
        assertTrue(run.activity._sm.getVisible());
        run.activity._sm.HideMenus();
        // With the menu hidden, back opens it instead of leaving; only a second back, with the
        // menu shown, finishes the activity.
        key(run, KeyEvent.KEYCODE_BACK);
        assertTrue(run.activity._sm.getVisible());
        assertFalse(run.activity.isFinishing());
        key(run, KeyEvent.KEYCODE_BACK);
        assertTrue(run.activity.isFinishing());
    }

    private Intent click(AppRun run, int value) {
        ListView rows = run.activity._lv1.getObject();
        // Each item is compared with the int boxed as an Integer, so a value no row holds, such as
        // 200, clicks nothing and the method returns null.
        for (int i = 0; i < rows.getCount(); i++)
            if (rows.getItemAtPosition(i).equals(value)) rows.performItemClick(null, i, i);
        AppRun.idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appRowsStartTheAppWhenInstalledElseItsStorePage() throws Exception {
        ComponentName zombie = new ComponentName("syrovia.zombie", "syrovia.zombie.main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(zombie);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher filter makes this package look installed, so its row starts it rather than
        // its store page.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(zombie, launcher);
        AppRun run = new AppRun().start().engine(true);
        run.activity._sm.ShowMenu();
        assertEquals(zombie, click(run, 10).getComponent());
        // Starting an installed app leaves the menu open, while the store fallback below hides it.
        assertTrue(run.activity._sm.getVisible());
        assertEquals("market://details?id=stickers.pinwi", click(run, 19).getDataString());
        assertFalse(run.activity._sm.getVisible());
        assertNull(click(run, 200));
    }

    @Test
    public void socialRowsOpenTheirPagesAndFallBackToTheBrowser() throws Exception {
        AppRun run = new AppRun().start().engine(true);
        ShadowApplication shadowApp = shadowOf(app);
        // From here on an intent that no activity handles fails, so each fallback needs a handler
        // registered for its scheme.
        shadowApp.checkActivities(true);
        AppRun.handler("browser", "https");
        AppRun.handler("browser", "http");
        AppRun.handler("store", "market");
        assertEquals("https://www.facebook.com/sampledev/", click(run, 12).getDataString());
        assertEquals("https://twitter.com/User/sampledev", click(run, 13).getDataString());
        // Once these handlers exist the same rows switch to the app links: row 12 to its fb scheme
        // and row 14 to an intent bound to the app's package.
        AppRun.handler("com.facebook.katana", "fb");
        AppRun.handler("com.instagram.android", "http");
        assertTrue(click(run, 12).getDataString().startsWith("fb://facewebmodal/"));
        assertEquals("com.instagram.android", click(run, 14).getPackage());
        assertEquals("http://social.sampledev.example/s/habla/", click(run, 15).getDataString());
        assertEquals("market://details?id=syrovia.tts", click(run, 16).getDataString());
        // The share row starts a chooser, which has no registered handler, so the check is turned
        // off for it.
        shadowApp.checkActivities(false);
        Intent share = click(run, 17);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        assertEquals("https://play.google.com/store/apps/details?id=syrovia.tts", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://sampledev.example", click(run, 18).getDataString());
    }

    @Test
    public void theMenuShowsTheHeaderAndTwoLineRowsOnDarkBlue() throws Exception {
        AppRun run = new AppRun().start().engine(true);
        run.activity._sm.ShowMenu();
        AppRun.idle();
        ImageView header = run.activity._headerimage.getObject();
        // The header is pinned to the top of the menu and is 86 dip high.
        assertEquals(0, header.getTop());
        assertEquals(Common.DipToCurrent(86), header.getHeight());
        assertTrue(header.getDrawable() instanceof BitmapDrawable);
        ListView rows = run.activity._lv1.getObject();
        assertEquals(20, rows.getCount());
        assertEquals(Common.DipToCurrent(1), rows.getDividerHeight());
        assertEquals(Color.rgb(1, 61, 120), ((GradientDrawable) rows.getDivider()).getColor().getDefaultColor());
        // Child 1 is the second row laid out; each row holds a white title, a grey subtitle and an
        // icon.
        ViewGroup row = (ViewGroup) rows.getChildAt(1);
        assertEquals(Color.rgb(1, 66, 130), ((GradientDrawable) row.getBackground()).getColor().getDefaultColor());
        assertEquals("Dilo con Stickers", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals(Color.WHITE, ((TextView) row.getChildAt(0)).getCurrentTextColor());
        assertEquals("Expresate con bellos stickers", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals(Color.GRAY, ((TextView) row.getChildAt(1)).getCurrentTextColor());
        assertNotNull(((BitmapDrawable) ((ImageView) row.getChildAt(2)).getDrawable()).getBitmap());
    }
}
