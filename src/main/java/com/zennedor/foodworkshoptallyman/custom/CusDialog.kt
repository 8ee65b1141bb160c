/*
 * Builds and shows a centered alert from the dialog_alert layout and returns the dialog already
 * visible, so the caller can dismiss it later. The title appears only when non-empty. Cancel just
 * closes the dialog. Submit sends "1" to the callback and then closes it.
 */
package com.zennedor.foodworkshoptallyman.custom

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.foodworkshoptallyman.R
import com.zennedor.library.BaseDialog
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback

object CusDialog {

    fun showAlert(context: Context, content: String, onCallback: OnCallback<String>?): Dialog {
        // Passes an empty title, so the title view is hidden.
        return showAlert(context, "", content, onCallback)
    }

    fun showAlert(
        context: Context,
        title: String,
        content: String,
        onCallback: OnCallback<String>?
    ): Dialog {
        val dialog = BaseDialog.creatDialog(context, R.layout.dialog_alert, Gravity.CENTER)
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        if (lp != null) {
            // The width leaves a 96dp margin in total. For example, on a 1080px-wide screen at 3x
            // density: 1080 - 288 = 792px.
            lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
        }
        dialogWindow?.attributes = lp
        // ui
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val linContent = dialog.findViewById<LinearLayout>(R.id.linContent)
        // 数据
        if (!TextUtils.isEmpty(title)) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        } else {
            tvTitle.visibility = View.GONE
        }
        // With empty content, linContent keeps whatever visibility the layout gives it, because no
        // else branch exists.
        if (!TextUtils.isEmpty(content)) {
            linContent.visibility = View.VISIBLE
            tvContent.text = content
        }
        dialog.show()
        // ui事件
        if (btnCancel != null) {
            btnCancel.setOnClickListener { dialog.dismiss() }
        }
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // The callback runs before dismiss. If onCallback is null, the dialog still
                    // closes.
                    onCallback?.callback("1")
                    dialog.dismiss()
                }
            })
        }
        return dialog
    }
}
