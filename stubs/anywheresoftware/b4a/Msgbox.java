// Stand-in for B4A's runtime (see README): the open message box or dialog, and the modal wait of InputDialog.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    static Dialog open;

    public static void show(Dialog dialog) {
        open = dialog;
        dialog.show();
    }

    /** Shows the dialog and dispatches the main looper's messages until it is closed. */
    public static void showModal(Dialog dialog) throws Exception {
        final boolean[] closed = {false};
        dialog.setOnDismissListener(d -> closed[0] = true);
        show(dialog);
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        MessageQueue queue = Looper.myQueue();
        while (!closed[0]) {
            Message m = (Message) next.invoke(queue);
            m.getTarget().dispatchMessage(m);
        }
    }

    public static void dismiss(boolean alsoModal) {
        if (open != null && open.isShowing()) open.dismiss();
        open = null;
    }
}
