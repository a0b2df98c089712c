// Stand-in for B4A's runtime (see README): a ViewGroup that places each child at its LayoutParams' left, top, width and height.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {
    /** Sees each touch before the children do: the side menu's swipe from the edge. */
    public View.OnTouchListener interceptor;

    public BALayout(Context context) { super(context); }

    public static void setDeviceScale(float scale) { Common.Density = scale; }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }

    private static int size(int spec, int wanted) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED && wanted >= 0 ? wanted : MeasureSpec.getSize(spec);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        ViewGroup.LayoutParams own = getLayoutParams();
        int w = size(widthSpec, own == null ? 0 : own.width), h = size(heightSpec, own == null ? 0 : own.height);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(lp.width < 0 ? w - lp.left : lp.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height < 0 ? h - lp.top : lp.height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }

    /** The interceptor takes the gesture from the children when it answers true; with one, the layout keeps each gesture. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (interceptor != null && interceptor.onTouch(this, ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev) || interceptor != null;
    }
}
