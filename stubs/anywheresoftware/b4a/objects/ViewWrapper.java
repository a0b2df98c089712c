// Stand-in for B4A's runtime (see README): the base of the view wrappers; position and size live in BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Creates the view; a click and a long click raise event_click and event_longclick when those subs exist. */
    public void Initialize(final BA ba, String eventName) {
        final T v = create(ba.context);
        setObject(v);
        v.setId(++lastId);
        final String event = eventName.toLowerCase(BA.cul);
        if (ba.subExists(event + "_click")) v.setOnClickListener(x -> ba.raiseEvent(v, event + "_click"));
        if (ba.subExists(event + "_longclick")) v.setOnLongClickListener(x -> {
            ba.raiseEvent(v, event + "_longclick");
            return true;
        });
    }

    /** The view that Initialize wraps; each kind of wrapper makes its own. */
    protected T create(Context context) { throw new UnsupportedOperationException(); }

    private BALayout.LayoutParams layoutParams() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (!(lp instanceof BALayout.LayoutParams))
            lp = lp == null ? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
        return (BALayout.LayoutParams) lp;
    }

    private void set(BALayout.LayoutParams lp) { getObject().setLayoutParams(lp); }

    public void setLeft(int left) { BALayout.LayoutParams lp = layoutParams(); lp.left = left; set(lp); }

    public void setTop(int top) { BALayout.LayoutParams lp = layoutParams(); lp.top = top; set(lp); }

    public void setWidth(int width) { BALayout.LayoutParams lp = layoutParams(); lp.width = width; set(lp); }

    public void setHeight(int height) { BALayout.LayoutParams lp = layoutParams(); lp.height = height; set(lp); }

    public int getWidth() { return getObject().getLayoutParams().width; }

    public int getHeight() { return getObject().getLayoutParams().height; }

    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }

    public boolean getEnabled() { return getObject().isEnabled(); }

    public void setColor(int color) { getObject().setBackgroundColor(color); }

    public void SetBackgroundImageNew(Bitmap bitmap) { getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap)); }

    public void setElevation(float elevation) { getObject().setElevation(elevation); }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
}
