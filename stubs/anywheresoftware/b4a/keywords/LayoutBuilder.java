// Stand-in for B4A's designer runtime (see README). A layout is assets/<name>.bal, a JSON text of this stand-in's own
// form: {"views": [{"type": "EditText|Button|SeekBar|Spinner", "name", "left", "top", "width", "height" (dip),
// "text", "enabled", "max", "value", "items"}]}.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONObject;

public class LayoutBuilder {
    private static double scaleRate;
    private static int width, height;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> view;

        ViewWrapperAndAnchor(ViewWrapper<?> view) { this.view = view; }
    }

    public static void LoadLayout(String name, final BA ba) throws Exception {
        String text;
        try (InputStream in = ba.context.getAssets().open(name + ".bal"); Scanner s = new Scanner(in, "UTF-8")) {
            text = s.useDelimiter("\\A").next();
        }
        JSONArray list = new JSONObject(text).getJSONArray("views");
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            final String event = o.getString("name").toLowerCase(BA.cul);
            ViewWrapper<View> w = new ViewWrapper<>();
            switch (o.getString("type")) {
                case "EditText": case "Button": // the activity's field of that name holds an empty wrapper of the kind
                    TextViewWrapper<?> t = (TextViewWrapper<?>) ba.activity.getClass().getField("_" + event).get(ba.activity);
                    t.Initialize(ba, event);
                    t.setText(o.optString("text"));
                    w.setObject(t.getObject());
                    break;
                case "SeekBar":
                    SeekBar bar = new SeekBar(ba.context);
                    bar.setMax(o.getInt("max"));
                    bar.setProgress(o.getInt("value"));
                    bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        public void onProgressChanged(SeekBar b, int value, boolean fromUser) { ba.raiseEvent(b, event + "_valuechanged", value, fromUser); }

                        public void onStartTrackingTouch(SeekBar b) { }

                        public void onStopTrackingTouch(SeekBar b) { }
                    });
                    w.setObject(bar);
                    break;
                case "Spinner":
                    final Spinner spinner = new Spinner(ba.context, Spinner.MODE_DROPDOWN);
                    JSONArray names = o.getJSONArray("items");
                    ArrayList<String> items = new ArrayList<>();
                    for (int j = 0; j < names.length(); j++) items.add(names.getString(j));
                    spinner.setAdapter(new ArrayAdapter<>(ba.context, android.R.layout.simple_spinner_item, items));
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        int shown = 0;

                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position != shown) ba.raiseEvent(spinner, event + "_itemclick", position, parent.getItemAtPosition(position));
                            shown = position;
                        }

                        public void onNothingSelected(AdapterView<?> parent) { }
                    });
                    w.setObject(spinner);
                    break;
                default:
                    // Any other type throws here, unlike B4A, whose designer layouts can also hold
                    // labels, panels, image views and its other view kinds.
                    throw new IllegalArgumentException("Unknown view type: " + o.getString("type"));
            }
            w.getObject().setEnabled(o.optBoolean("enabled", true));
            ba.vg.addView(w.getObject(), new BALayout.LayoutParams(Common.DipToCurrent(o.getInt("left")), Common.DipToCurrent(o.getInt("top")),
                    Common.DipToCurrent(o.getInt("width")), Common.DipToCurrent(o.getInt("height"))));
            views.put(event, new ViewWrapperAndAnchor(w));
        }
        width = ba.vg.getWidth();
        height = ba.vg.getHeight();
        Class.forName(ba.packageName + ".designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
    }

    public static void setScaleRate(double rate) { scaleRate = rate; }

    /** Scales each view by 1 + rate x how much the screen's diagonal in dip differs from a 320 x 480 dip one. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * (Math.hypot(width, height) / Common.Density / Math.hypot(320, 480) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            View view = v.view.getObject();
            BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getLayoutParams();
            lp.left = (int) (lp.left * f);
            lp.top = (int) (lp.top * f);
            lp.width = (int) (lp.width * f);
            lp.height = (int) (lp.height * f);
            view.setLayoutParams(lp);
            if (view instanceof TextView) ((TextView) view).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) view).getTextSize() * f));
        }
    }
}
