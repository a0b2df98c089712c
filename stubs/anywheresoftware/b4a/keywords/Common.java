// Stand-in for B4A's keywords (see README): written from the app's calls, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static float Density = 1;

    public static boolean Not(boolean b) { return !b; }

    public static char Chr(int code) { return (char) code; }

    public static int DipToCurrent(int dip) { return (int) (dip * Density); }

    public static int PerXToCurrent(float percent, BA ba) { return (int) (ba.vg.getWidth() * percent / 100); }

    public static int PerYToCurrent(float percent, BA ba) { return (int) (ba.vg.getHeight() * percent / 100); }

    /** Through the current activity, else the application in a new task. */
    public static void StartActivity(BA ba, Object intentOrClass) {
        Intent i = intentOrClass instanceof Intent ? (Intent) intentOrClass : new Intent(BA.applicationContext, (Class<?>) intentOrClass);
        BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        if (current != null && current.activity != null) current.activity.startActivity(i);
        else BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Posts the call of the module's sub; an activity that is not running is started first and called once it has resumed. */
    public static void CallSubDelayed(BA ba, Object component, String sub) {
        final Class<?> c = (Class<?>) component;
        Runnable call = () -> {
            try {
                c.getMethod("_" + sub.toLowerCase(BA.cul)).invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        // Only an activity is started and waited for in this stub; B4A also starts a service
        // module that is not running before calling its sub.
        if (Activity.class.isAssignableFrom(c) && !BA.resumedActivities.contains(c.getName())) {
            BA.delayedCalls.computeIfAbsent(c.getName(), k -> new ArrayList<>()).add(call);
            StartActivity(ba, c);
        } else BA.handler.post(call);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        // The sender is ignored in this stub, so the next event of that name from any object
        // resumes the sub; in B4A, Wait For with a sender waits only for that object's event.
        ba.sharedProcessBA.waiting.put(event.toLowerCase(BA.cul), rsub);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        // Returns at once in this stub and leaves the box open; B4A's Msgbox is modal and waits
        // until the user closes it.
        Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).create());
    }

    public static void LogImpl(String id, String text, int color) { Log.i("B4A", text); }

    public static Exception LastException(BA ba) { return ba.sharedProcessBA.lastException; }

    /** From the assets when dir is File.getDirAssets(), else from a file. */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws Exception {
        try (InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name))) {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.setObject(BitmapFactory.decodeStream(in));
            return b;
        }
    }

    public static class File {
        public static String getDirAssets() { return "AssetsDir"; }

        public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().toString(); }

        public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

        public static void MakeDir(String parent, String dir) { new java.io.File(parent, dir).mkdirs(); }

        public static String Combine(String dir, String name) { return new java.io.File(dir, name).toString(); }

        public static boolean Exists(String dir, String name) { return new java.io.File(dir, name).exists(); }
    }

    public static class Colors {
        public static final int White = android.graphics.Color.WHITE, Gray = android.graphics.Color.GRAY;

        public static int RGB(int r, int g, int b) { return android.graphics.Color.rgb(r, g, b); }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static class KeyCodes {
        public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK, KEYCODE_MENU = android.view.KeyEvent.KEYCODE_MENU;
    }

    public static class DialogResponse {
        public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE, CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL,
                NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
    }
}
