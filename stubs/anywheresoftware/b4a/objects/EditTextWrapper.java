// Stand-in for B4A's runtime (see README): an EditText.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText create(Context context) { return new EditText(context); }

    public void SelectAll() { getObject().selectAll(); }
}
