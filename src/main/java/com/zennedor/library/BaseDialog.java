/*
 * Creates a plain Dialog with no title and the given layout, on a transparent window placed by
 * gravity such as Gravity.BOTTOM; callers show it.
 */
package com.zennedor.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/** Builds an untitled dialog on a transparent window showing the given layout. */
public class BaseDialog {

    public static Dialog creatDialog(Context context, int layoutId, int gravity) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
        }
        return dialog;
    }
}
