// Stand-in for B4A's runtime (see README): the activity's own panel (BA.vg).
package anywheresoftware.b4a.objects;

import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /** There is no shell mode here. */
    public void reinitializeForShell(BA ba, String name) { }

    public void LoadLayout(String name, BA ba) throws Exception { LayoutBuilder.LoadLayout(name, ba); }

    public int getNumberOfViews() { return getObject().getChildCount(); }

    public ViewWrapper<View> GetView(int index) {
        ViewWrapper<View> v = new ViewWrapper<>();
        v.setObject(getObject().getChildAt(index));
        return v;
    }

    public void Finish() { ba.activity.finish(); }
}
