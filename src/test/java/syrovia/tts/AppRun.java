/*
 * Test helper that boots main under Robolectric and drives what the device would. start clears
 * every static the app keeps between launches, and relaunch builds the launcher activity through
 * create, start and resume and then drains the main looper. engine answers the speech engine's
 * init callback, so tests call it after the activity exists and again after each relaunch or
 * resume creates a new engine.
 */
package syrovia.tts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/** Starts main as Android would, through the manifest's launcher intent, with the process's statics new as in a new process. */
class AppRun {
    ActivityController<main> controller;
    main activity;

    AppRun start() throws Exception {
        // With processGlobalsRun false main sets up its process globals again, and isFirst true
        // makes it act as on a first start, so one test's state never leaks into the next.
        ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
        main.processBA = null;
        main.isFirst = true;
        main.previousOne = null;
        firebasemessaging.processBA = null;
        BA.applicationContext = null;
        // Delayed calls left over from an earlier test would otherwise run in this one.
        BA.delayedCalls.clear();
        BA.resumedActivities.clear();
        return relaunch();
    }

    /** Starts main again in the same process, as after the user left it. */
    @SuppressWarnings("unchecked")
    AppRun relaunch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("syrovia.tts");
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        controller = Robolectric.buildActivity((Class<main>) c, launch).setup();
        activity = controller.get();
        idle();
        return this;
    }

    /**
     * Lets messages posted to the main looper that fall due within 50 ms run before the test
     * looks.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); }

    /** The speech engine's init listener answers. */
    AppRun engine(boolean ready) {
        // Only the most recently created engine is answered, which is the one from the latest
        // launch or resume.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(ready ? TextToSpeech.SUCCESS : TextToSpeech.ERROR);
        idle();
        return this;
    }

    ShadowTextToSpeech tts() { return shadowOf(main._tts.getObject()); }

    /** Every view on the screen, depth first. */
    List<View> views() {
        List<View> all = new ArrayList<>();
        collect(activity.layout, all);
        return all;
    }

    private static void collect(View v, List<View> all) {
        all.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), all);
    }

    /** An app that handles VIEW intents of this scheme. */
    static void handler(String pkg, String scheme) throws Exception {
        ComponentName c = new ComponentName(pkg, "viewer.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        // Without the DEFAULT category, an implicit startActivity would not resolve to this
        // activity.
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, f);
    }
}
