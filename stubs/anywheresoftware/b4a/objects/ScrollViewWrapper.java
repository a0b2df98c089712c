// Stand-in for B4A's runtime (see README): a vertical ScrollView around a panel of the given height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView create(Context context) { return new ScrollView(context); }

    public void Initialize(BA ba, int innerHeight) {
        Initialize(ba, "");
        getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
    }

    public PanelWrapper getPanel() { return PanelWrapper.of((BALayout) getObject().getChildAt(0)); }
}
