// Stand-in for B4A's sliding menu library (see README): a side menu over the activity's content, opened by a swipe from the left edge.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class SlidingMenuWrapper extends AbsObjectWrapper<SlidingMenuWrapper.Menu> {
    public static final int LEFT = 0;
    private BA ba;

    /** The menu itself; a swipe to the right that starts within the threshold from the left edge opens it. */
    public static class Menu extends BALayout implements View.OnTouchListener {
        private int threshold;
        private float startX = -1;

        public Menu(Context context) { super(context); }

        public void setTouchmodeMarginThreshold(int pixels) { threshold = pixels; }

        @Override
        public boolean onTouch(View content, MotionEvent e) {
            if (getVisibility() == VISIBLE) return false;
            if (e.getAction() == MotionEvent.ACTION_DOWN) startX = e.getX() <= threshold ? e.getX() : -1;
            else if (e.getAction() == MotionEvent.ACTION_MOVE && startX >= 0 && e.getX() - startX > Common.DipToCurrent(20)) {
                startX = -1;
                show();
                return true;
            }
            return false;
        }

        void show() {
            setVisibility(VISIBLE);
            bringToFront();
        }
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        Menu menu = new Menu(ba.context);
        menu.setVisibility(View.GONE);
        ba.vg.addView(menu, new BALayout.LayoutParams(0, 0, ba.vg.getWidth(), ba.vg.getHeight()));
        ba.vg.interceptor = menu;
        setObject(menu);
    }

    /** The part of the content that stays in sight beside the open menu. */
    public void setBehindOffset(int offset) { getMenu().setWidth(ba.vg.getWidth() - offset); }

    /** The menu is on the left, the one mode that this stand-in has. */
    public void setMode(int mode) { }

    public PanelWrapper getMenu() { return PanelWrapper.of(getObject()); }

    public void ShowMenu() { getObject().show(); }

    public void HideMenus() { getObject().setVisibility(View.GONE); }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
}
