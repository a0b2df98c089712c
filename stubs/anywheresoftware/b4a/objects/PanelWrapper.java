// Stand-in for B4A's runtime (see README): a panel, a BALayout that places the views added to it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import anywheresoftware.b4a.BALayout;

/**
 * Unlike B4A's Panel, which also raises event_touch, this stub keeps ViewWrapper.Initialize, so
 * only event_click and event_longclick are wired.
 */
public class PanelWrapper extends ViewWrapper<BALayout> {
    @Override
    protected BALayout create(Context context) { return new BALayout(context); }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    static PanelWrapper of(BALayout layout) {
        PanelWrapper p = new PanelWrapper();
        p.setObject(layout);
        return p;
    }
}
