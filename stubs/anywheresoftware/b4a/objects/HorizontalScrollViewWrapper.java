// Stand-in for B4A's runtime (see README): a HorizontalScrollView around a panel of the given width.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    @Override
    protected HorizontalScrollView create(Context context) { return new HorizontalScrollView(context); }

    /**
     * Unlike B4A's HorizontalScrollView, this stub raises no ScrollChanged event for eventName.
     */
    public void Initialize(BA ba, int innerWidth, String eventName) {
        Initialize(ba, eventName);
        getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(innerWidth, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public PanelWrapper getPanel() { return PanelWrapper.of((BALayout) getObject().getChildAt(0)); }
}
