// Stand-in for B4A's Dialogs library (see README): a modal dialog that asks for a line of text.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
    private String input = "";
    private int response = Common.DialogResponse.CANCEL;

    public void setInput(String input) { this.input = input; }

    public String getInput() { return input; }

    public int getResponse() { return response; }

    /** Waits until a button closes the dialog; an empty label leaves that button out. Returns the DialogResponse. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) throws Exception {
        final EditText text = new EditText(ba.context);
        text.setText(input);
        response = Common.DialogResponse.CANCEL;
        DialogInterface.OnClickListener answer = (d, which) -> response = which;
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(text);
        if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        if (!positive.isEmpty()) b.setPositiveButton(positive, answer);
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, answer);
        if (!negative.isEmpty()) b.setNegativeButton(negative, answer);
        Msgbox.showModal(b.create());
        input = text.getText().toString();
        return response;
    }
}
