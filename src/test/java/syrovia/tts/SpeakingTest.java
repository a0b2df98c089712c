/*
 * Checks how main drives the speech engine. Views stay disabled until the engine reports success,
 * the greeting is spoken only on the first start in a process, and speak flushes the queue with
 * the text. The bars set pitch and rate, the language spinner applies only once the engine is
 * ready, and pause releases the engine. Views are reached by index in the activity, with 1 and 2
 * the pitch and rate bars and 3 the language spinner.
 */
package syrovia.tts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.Spinner;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpeakingTest {
    @Test
    public void engineReadyEnablesEveryViewAndGreetsOnTheFirstStartOnly() throws Exception {
        AppRun app = new AppRun().start();
        assertFalse(app.activity._btnspeak.getEnabled());
        app.engine(true);
        for (int i = 0; i < app.activity._activity.getNumberOfViews(); i++) assertTrue(app.activity._activity.GetView(i).getEnabled());
        assertEquals(Arrays.asList("Hola!, puedes hacerme hablar.", "también puedes pegar Texto para leerlo."), app.tts().getSpokenTextList());
        assertEquals(TextToSpeech.QUEUE_ADD, app.tts().getQueueMode());
        app.controller.pause();
        // relaunch keeps the statics, so isFirst stays false and the new engine speaks nothing.
        app.relaunch().engine(true);
        assertTrue(app.tts().getSpokenTextList().isEmpty());
    }

    @Test
    public void engineFailedAsksForAnEngineAndLeavesTheViews() throws Exception {
        AppRun app = new AppRun().start().engine(false);
        assertEquals("Error en el Motor TTS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(app.activity._btnspeak.getEnabled());
    }

    @Test
    public void speakFlushesTheQueueWithTheTextAndSelectsIt() throws Exception {
        AppRun app = new AppRun().start().engine(true);
        // The greeting is cleared so the first click, made with an empty text, can be seen to say
        // nothing.
        app.tts().clearLastSpokenText();
        app.activity._btnspeak.getObject().performClick();
        assertNull(app.tts().getLastSpokenText());
        app.activity._edittext1.setText("uno dos");
        app.activity._btnspeak.getObject().performClick();
        assertEquals("uno dos", app.tts().getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, app.tts().getQueueMode());
        // "uno dos" has seven characters, so after speaking the whole text is selected.
        assertEquals(7, app.activity._edittext1.getObject().getSelectionEnd() - app.activity._edittext1.getObject().getSelectionStart());
    }

    @Test
    public void barsMovedByTheUserSetPitchAndRate() throws Exception {
        AppRun app = new AppRun().start().engine(true);
        SeekBar pitch = (SeekBar) app.activity._activity.GetView(1).getObject(), rate = (SeekBar) app.activity._activity.GetView(2).getObject();
        Bundle params = ReflectionHelpers.getField(main._tts.getObject(), "mParams");
        // A change made in code leaves the engine untouched; only a change flagged as coming from
        // the user sets it.
        pitch.setProgress(5);
        assertFalse(params.containsKey("pitch"));
        shadowOf(pitch).getOnSeekBarChangeListener().onProgressChanged(pitch, 15, true);
        shadowOf(rate).getOnSeekBarChangeListener().onProgressChanged(rate, 5, true);
        // Progress is ten times the engine value: 15 becomes a pitch of 1.5, kept as 150 in the
        // engine's parameter bundle, and 5 becomes a rate of 0.5, kept as 50.
        assertEquals(150, params.getInt("pitch"));
        assertEquals(50, params.getInt("rate"));
    }

    @Test
    public void pickingALanguageSetsItOnlyOnceTheEngineIsReady() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fr"));
        AppRun app = new AppRun().start();
        Spinner languages = (Spinner) app.activity._activity.GetView(3).getObject();
        languages.setSelection(2);
        AppRun.idle();
        // Before the engine is ready, the choice is not applied.
        assertNull(app.tts().getCurrentLanguage());
        app.engine(true);
        languages.setSelection(1);
        AppRun.idle();
        // Index 1 names a language the shadow engine was not told is available, so the app reports
        // missing data.
        assertEquals("Language data not found.", ShadowToast.getTextOfLatestToast());
        languages.setSelection(2);
        AppRun.idle();
        assertEquals(new Locale("fr"), app.tts().getCurrentLanguage());
    }

    @Test
    public void pauseReleasesTheEngineAndResumeStartsItAgain() throws Exception {
        AppRun app = new AppRun().start().engine(true);
        TextToSpeech first = main._tts.getObject();
        app.controller.pause();
        assertTrue(shadowOf(first).isShutdown());
        // pause shuts the engine down and leaves _tts uninitialized; resume builds a new engine,
        // which needs its own init answer before speak is enabled again.
        assertFalse(main._tts.IsInitialized());
        app.controller.resume();
        AppRun.idle();
        assertNotSame(first, main._tts.getObject());
        app.engine(true);
        assertTrue(app.activity._btnspeak.getEnabled());
    }
}
