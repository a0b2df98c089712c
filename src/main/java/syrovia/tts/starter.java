/*
 * Service that only logs its lifecycle and raises service_create, service_start and
 * service_destroy on its own BA; creating it also makes sure main's process globals have been set
 * up.
 */
package syrovia.tts;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service{
    static starter mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Created once per process and kept when the service is destroyed and created again.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "syrovia.tts", "syrovia.tts.starter");
            processBA.loadHtSubs(this.getClass());
        }
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        // The real starting intent is dropped: service_start always receives an empty
        // IntentWrapper.
        processBA.raiseEvent(null, "service_start", new anywheresoftware.b4a.objects.IntentWrapper());
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public syrovia.tts.main _main = null;
public static String  _process_globals() throws Exception{
// process globals live in main; the starter holds none of its own
return "";
}
}
