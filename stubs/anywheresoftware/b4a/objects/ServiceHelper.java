// Stand-in for B4A's runtime (see README): starting the app's starter service.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** Starts the starter service; the activity then waits for its first layout itself. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean b) {
            activity.startService(new Intent().setClassName(activity, ba.packageName + ".starter"));
            return true;
        }
    }
}
