// Stand-in for B4A's runtime (see README): an Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public final String ACTION_SEND = Intent.ACTION_SEND;

    public void Initialize(String action, String uri) { setObject(new Intent(action, uri.isEmpty() ? null : Uri.parse(uri))); }

    public void PutExtra(String name, Object value) { getObject().putExtra(name, (Serializable) value); }

    /** Keeps the data that Initialize set. */
    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }

    public void WrapAsIntentChooser(String title) { setObject(Intent.createChooser(getObject(), title)); }
}
