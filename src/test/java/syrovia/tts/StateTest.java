/*
 * Checks that main's views come back if the user leaves without closing and returns within an
 * hour, and that they start from their defaults otherwise. leave sets all four views, optionally
 * finishes, pauses and stops, moves the clock on and relaunches in the same process.
 */
package syrovia.tts;

import static org.junit.Assert.*;

import android.widget.SeekBar;
import android.widget.Spinner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** syrovia.tts is instrumented so that its clock is Robolectric's. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "syrovia.tts")
public class StateTest {
    private static AppRun leave(boolean close, Duration away) throws Exception {
        AppRun run = new AppRun().start().engine(true);
        run.activity._edittext1.setText("guardado");
        ((SeekBar) run.activity._activity.GetView(1).getObject()).setProgress(3);
        ((SeekBar) run.activity._activity.GetView(2).getObject()).setProgress(17);
        ((Spinner) run.activity._activity.GetView(3).getObject()).setSelection(2);
        // finish marks the activity as closed, and the test shows this drops the saved state even
        // after only one minute.
        if (close) run.activity.finish();
        run.controller.pause().stop();
        // The restore compares System.currentTimeMillis with the saved time, so this sets how old
        // the state looks.
        ShadowSystemClock.advanceBy(away);
        return run.relaunch();
    }

    private static void assertState(AppRun run, String text, int pitch, int rate, int language) {
        assertEquals(text, run.activity._edittext1.getText());
        assertEquals(pitch, ((SeekBar) run.activity._activity.GetView(1).getObject()).getProgress());
        assertEquals(rate, ((SeekBar) run.activity._activity.GetView(2).getObject()).getProgress());
        assertEquals(language, ((Spinner) run.activity._activity.GetView(3).getObject()).getSelectedItemPosition());
    }

    @Test
    public void leavingWithoutClosingBringsTheViewsBackWithinAnHour() throws Exception {
        assertState(leave(false, Duration.ofMinutes(59)), "guardado", 3, 17, 2);
    }

    @Test
    public void closingOrAnHourAwayStartsFresh() throws Exception {
        // Fresh views: empty text, both bars at 10 and the first language.
        assertState(leave(true, Duration.ofMinutes(1)), "", 10, 10, 0);
        assertState(leave(false, Duration.ofMinutes(61)), "", 10, 10, 0);
    }
}
