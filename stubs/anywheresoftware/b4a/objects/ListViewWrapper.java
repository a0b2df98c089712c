// Stand-in for B4A's runtime (see README): a ListView whose rows copy the position, size and colours of two prototype layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Object[]> items = new ArrayList<>();
    private SingleLineLayout singleLine;
    private TwoLinesAndBitmapLayout twoLines;

    public static class SingleLineLayout {
        public Drawable Background;
        public LabelWrapper Label;
        int itemHeight;

        public void setItemHeight(int height) { itemHeight = height; }
    }

    public static class TwoLinesAndBitmapLayout extends SingleLineLayout {
        public LabelWrapper SecondLabel;
        public ImageViewWrapper ImageView;
    }

    @Override
    protected ListView create(Context context) { return new ListView(context); }

    private static <W extends ViewWrapper<?>> W prototype(W w, BA ba, int left, int top, int height) {
        w.Initialize(ba, "");
        w.getObject().setLayoutParams(new BALayout.LayoutParams(left, top, ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (w.getObject() instanceof TextView) ((TextView) w.getObject()).setTextColor(Color.WHITE);
        return w;
    }

    @Override
    public void Initialize(final BA ba, String eventName) {
        super.Initialize(ba, eventName);
        singleLine = new SingleLineLayout();
        singleLine.Label = prototype(new LabelWrapper(), ba, 0, 0, Common.DipToCurrent(50));
        singleLine.Label.getObject().setGravity(android.view.Gravity.CENTER_VERTICAL);
        singleLine.itemHeight = Common.DipToCurrent(50);
        twoLines = new TwoLinesAndBitmapLayout();
        twoLines.ImageView = prototype(new ImageViewWrapper(), ba, Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50));
        twoLines.ImageView.setWidth(Common.DipToCurrent(50));
        twoLines.ImageView.getObject().setScaleType(ImageView.ScaleType.FIT_XY);
        twoLines.Label = prototype(new LabelWrapper(), ba, Common.DipToCurrent(60), Common.DipToCurrent(5), Common.DipToCurrent(30));
        twoLines.SecondLabel = prototype(new LabelWrapper(), ba, Common.DipToCurrent(60), Common.DipToCurrent(35), Common.DipToCurrent(25));
        twoLines.itemHeight = Common.DipToCurrent(60);
        final String event = eventName.toLowerCase(BA.cul);
        // Only a click on a row raises an event here, event_itemclick with the position and the
        // row's value; B4A's ListView also raises event_itemlongclick on a long click, which this
        // stub never does.
        getObject().setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(getObject(), event + "_itemclick", position, items.get(position)[3]));
        getObject().setAdapter(new BaseAdapter() {
            public int getCount() { return items.size(); }

            public Object getItem(int position) { return items.get(position)[3]; }

            public long getItemId(int position) { return position; }

            public View getView(int position, View convertView, ViewGroup parent) { return row(parent.getContext(), items.get(position)); }
        });
    }

    public SingleLineLayout getSingleLineLayout() { return singleLine; }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() { return twoLines; }

    public void AddSingleLine2(CharSequence text, Object value) { add(new Object[] {text, null, null, value}); }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) { add(new Object[] {text1, text2, bitmap, value}); }

    private void add(Object[] item) {
        items.add(item);
        ((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
    }

    private static void copy(View proto, View v, BALayout row) {
        BALayout.LayoutParams p = (BALayout.LayoutParams) proto.getLayoutParams();
        row.addView(v, new BALayout.LayoutParams(p.left, p.top, p.width, p.height));
    }

    private static void label(Context c, LabelWrapper proto, CharSequence text, BALayout row) {
        TextView t = new TextView(c), p = proto.getObject();
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, p.getTextSize());
        t.setTextColor(p.getTextColors());
        t.setTypeface(p.getTypeface());
        t.setGravity(p.getGravity());
        copy(p, t, row);
    }

    private View row(Context c, Object[] item) {
        boolean single = item[1] == null;
        SingleLineLayout proto = single ? singleLine : twoLines;
        BALayout row = new BALayout(c);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, proto.itemHeight));
        if (proto.Background != null) row.setBackground(proto.Background.getConstantState().newDrawable());
        label(c, proto.Label, (CharSequence) item[0], row);
        if (!single) {
            label(c, twoLines.SecondLabel, (CharSequence) item[1], row);
            ImageView image = new ImageView(c), p = twoLines.ImageView.getObject();
            image.setImageBitmap((Bitmap) item[2]);
            image.setScaleType(p.getScaleType());
            copy(p, image, row);
        }
        return row;
    }
}
