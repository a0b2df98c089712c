/*
 * Receives push messages as an Android service and hands the link they carry to main. Creation
 * sets up the service's BA once, runs main's process globals and raises service_create, which
 * initializes _fm under the event prefix fm. Each start passes its intent to _fm. A message that
 * arrives comes back as _fm_messagearrived, which stores linktype and linkvalue in main's statics
 * and queues main's OpenSocialLink.
 */
package syrovia.tts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class firebasemessaging extends android.app.Service{
    static firebasemessaging mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA outlives the service instance within one process, so the sub table is loaded
        // only on the first creation and later creations reuse it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "syrovia.tts", "syrovia.tts.firebasemessaging");
            processBA.loadHtSubs(this.getClass());
        }
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (firebasemessaging) Create **");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (firebasemessaging) Start **");
        anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
        iw.setObject(intent);
        processBA.raiseEvent(null, "service_start", iw);
		// Not sticky: a killed service is not restarted with a null intent, so every start carries
		// a delivered message.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseMessagingWrapper _fm = null;
public syrovia.tts.main _main = null;
public static String  _fm_messagearrived(java.util.Map<String,Object> _data) throws Exception{
// A missing key yields an empty string rather than null, so main always sees a value; PushTest
// shows that a message without linktype opens nothing.
main._linktype = BA.ObjectToString(_data.getOrDefault("linktype",(Object)("")));
main._linkvalue = BA.ObjectToString(_data.getOrDefault("linkvalue",(Object)("")));
Common.CallSubDelayed(processBA,(Object)(main.getObject()),"OpenSocialLink");
return "";
}
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseMessagingWrapper();
return "";
}
public static String  _service_create() throws Exception{
_fm.Initialize(processBA,"fm");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_fm.HandleIntent(_startingintent.getObject());
return "";
}
}
