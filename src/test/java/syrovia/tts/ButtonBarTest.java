/*
 * Checks main's bottom button bar. It covers paste and clear on the text box, the TTS settings
 * button, recording the text to a WAV file under habla-tts in external storage along with the
 * permission paths, and the long click that opens that folder. Each test starts a fresh process
 * through AppRun. Recording needs the engine ready and answers the app's modal name dialog from
 * another thread.
 */
package syrovia.tts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ButtonBarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pasteReplacesTheTextWithTheClipboardsAndClearEmptiesIt() throws Exception {
        AppRun run = new AppRun().start().engine(true);
        run.activity._edittext1.setText("antes");
        // The clipboard is still empty here, so paste leaves the text unchanged.
        run.activity._pastebutton.getObject().performClick();
        assertEquals("antes", run.activity._edittext1.getText());
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "pegado"));
        run.activity._pastebutton.getObject().performClick();
        assertEquals("pegado", run.activity._edittext1.getText());
        run.activity._clrbutton.getObject().performClick();
        assertEquals("", run.activity._edittext1.getText());
    }

    @Test
    public void ttsSettingsStartsTheSettingsActivity() throws Exception {
        AppRun run = new AppRun().start();
        run.activity._ttsconfigbutton.getObject().performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    /** Clicks record and, from another thread through the main looper, answers the dialog while Show waits. */
    private AlertDialog record(AppRun run, String name) throws Exception {
        run.activity._edittext1.setText("hola");
        run.activity._recordbutton.getObject().performClick();
        final AlertDialog[] shown = new AlertDialog[1];
        // The answer arrives as a message posted to the main looper from another thread, so it can
        // run while Show is still waiting there rather than after Show returns.
        Thread user = new Thread(() -> new Handler(Looper.getMainLooper()).post(() -> {
            shown[0] = ShadowAlertDialog.getLatestAlertDialog();
            EditText input = (EditText) shadowOf(shown[0]).getView();
            // tts-save is the name the dialog offers before anything is typed.
            assertEquals("tts-save", input.getText().toString());
            input.setText(name);
            // A null name presses the neutral button instead of the positive one, and the test
            // then checks that no file was written under the default name.
            shown[0].getButton(name == null ? AlertDialog.BUTTON_NEUTRAL : AlertDialog.BUTTON_POSITIVE).performClick();
        }));
        user.start();
        AppRun.idle();
        // join waits for the helper thread to end before shown[0] is returned.
        user.join();
        return shown[0];
    }

    @Test
    public void recordSavesTheSpeechAsAWavFileWhenGranted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun run = new AppRun().start().engine(true);
        AlertDialog dialog = record(run, "prueba");
        assertEquals("Guardar a WAV", shadowOf(dialog).getTitle().toString());
        File wav = new File(Environment.getExternalStorageDirectory(), "habla-tts/prueba.wav");
        assertTrue(wav.exists());
        // The toast waits for the engine's onDone for the utterance id save, so nothing is shown
        // while the file is only requested.
        assertNull("nothing is said before the engine has written the file", ShadowToast.getTextOfLatestToast());
        run.tts().getUtteranceProgressListener().onDone("save");
        AppRun.idle();
        // The path follows "Guardado en" with no space between them.
        assertEquals("Guardado en" + wav, ShadowToast.getTextOfLatestToast());
        assertEquals("hola", run.tts().getLastSynthesizeToFileText());
        record(run, null);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "habla-tts/tts-save.wav").exists());
    }

    @Test
    public void recordAsksForTheStoragePermissionWhenDenied() throws Exception {
        AppRun run = new AppRun().start().engine(true);
        // The text box is still empty here, and recording then shows no dialog.
        run.activity._recordbutton.getObject().performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        run.activity._edittext1.setText("hola");
        run.activity._recordbutton.getObject().performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(run.activity).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is fed back with request code 1, as the system would deliver it, and it
        // produces a toast instead of the name dialog.
        run.activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        AppRun.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Se necesita Permiso de almacenamiento"));
    }

    @Test
    public void recordLongClickOpensTheFolderOrSaysThatNothingCan() throws Exception {
        AppRun run = new AppRun().start();
        run.activity._recordbutton.getObject().performLongClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals("file://" + Environment.getExternalStorageDirectory() + "/habla-tts/", view.getDataString());
        assertEquals("resource/folder", view.getType());
        // From here on startActivity fails when nothing handles the intent, which is the path that
        // shows the no-file-explorer message.
        shadowOf(app).checkActivities(true);
        run.activity._recordbutton.getObject().performLongClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("No hay explorador de archivos"));
    }
}
