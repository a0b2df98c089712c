// Stand-in for B4A's runtime (see README): the icon fonts, from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
    public static Typeface getMATERIALICONS() { return Typeface.createFromAsset(BA.applicationContext.getAssets(), "materialicons.ttf"); }

    public static Typeface getFONTAWESOME() { return Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf"); }
}
