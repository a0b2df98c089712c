// Plain stand-in for the push server (see README): a message arrives as the extras of the Intent that starts the service.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.HashMap;

public class FirebaseMessagingWrapper {
    private BA ba;
    private String event;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        event = eventName.toLowerCase(BA.cul);
    }

    /** Raises event_messagearrived with the message's data (the extras as a map); false when the Intent holds none. */
    public boolean HandleIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) return false;
        HashMap<String, Object> data = new HashMap<>();
        for (String key : intent.getExtras().keySet()) data.put(key, intent.getExtras().get(key));
        // The event gets a map here, unlike B4A, where MessageArrived gets a RemoteMessage.
        ba.raiseEvent(this, event + "_messagearrived", data);
        return true;
    }
}
