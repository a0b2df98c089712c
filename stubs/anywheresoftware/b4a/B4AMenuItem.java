// Stand-in for B4A's runtime (see README): an options menu item.
package anywheresoftware.b4a;

public class B4AMenuItem {
    public String title, eventName;
    public android.graphics.drawable.Drawable drawable;
    public boolean addToBar;
}
