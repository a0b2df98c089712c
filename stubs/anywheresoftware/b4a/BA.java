// Stand-in for B4A's runtime core (see README): written from the app's calls, on Android's own classes.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    /** CallSubDelayed's calls that wait for an activity (by class name) to resume, and the resumed ones. */
    public static final HashMap<String, ArrayList<Runnable>> delayedCalls = new HashMap<>();
    public static final HashSet<String> resumedActivities = new HashSet<>();
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final SharedProcessBA sharedProcessBA;
    public final String packageName, className;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> subs = new HashMap<>();
        public final HashMap<String, ResumableSub> waiting = new HashMap<>();
        boolean paused;
        public Exception lastException;
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.packageName = packageName;
        this.className = className;
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (applicationContext == null) applicationContext = context.getApplicationContext();
    }

    public void loadHtSubs(Class<?> c) {
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) sharedProcessBA.subs.put(m.getName().toLowerCase(cul), m);
    }

    public boolean subExists(String sub) { return sharedProcessBA.subs.containsKey("_" + sub.toLowerCase(cul)); }

    public Object raiseEvent(Object sender, String event, Object... params) { return raiseEvent2(sender, false, event, false, params); }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        try {
            ResumableSub waiting = sharedProcessBA.waiting.remove(event);
            if (waiting != null) {
                waiting.resume(this, params);
                return null;
            }
            if (sharedProcessBA.paused && !allowDuringPause) return null;
            Method m = sharedProcessBA.subs.get("_" + event);
            if (m == null) {
                if (throwErrorIfMissing) throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
    }

    /** Also runs the CallSubDelayed calls that waited for this activity to resume. */
    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
        if (paused) resumedActivities.remove(className); else resumedActivities.add(className);
        ArrayList<Runnable> calls = paused ? null : delayedCalls.remove(className);
        if (calls != null) for (Runnable r : calls) handler.post(r);
    }

    public void setLastException(Exception e) { sharedProcessBA.lastException = e; }

    /** No library here registers a hook. */
    public boolean runHook(String name, Object target, Object[] args) { return false; }

    /**
     * Always false in this stub; B4A answers true when the app runs in its debug shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    /** Nothing here starts an activity for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public static void LogInfo(String s) { Log.i("B4A", s); }

    public static String ObjectToString(Object o) { return String.valueOf(o); }

    public static CharSequence ObjectToCharSequence(Object o) { return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o); }

    public static String NumberToString(int n) { return Integer.toString(n); }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) { return Enum.valueOf(c, name); }
}
