/*
 * Gathers small UI and session helpers: a login check on the stored token, span styling of parts
 * of a TextView's text, an input rule for number fields, clipboard copy with a toast, and a
 * double-click guard. The only state is curTime, which isMultiClick reads and writes on each call,
 * so every caller shares one throttle window.
 */
package com.zennedor.foodworkshoptallyman.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils

object AppUtils {

    //是否登录
    fun isLogin(): Boolean {
        // Logged in means a non-empty saved token. A null value counts as logged out.
        val token = SharedPreferencesUtils.getParam("token", "")
        return !TextUtils.isEmpty(token?.toString())
    }

    //设置TextView字体颜色、大小
    fun setTextFont(
        textView: TextView?,
        color: Int,
        size: Float,
        start: Int,
        end: Int,
        content: String
    ) {
        // start and end are char indexes into content, with end exclusive, and indexes outside it
        // make setSpan throw. size is in sp and is converted to px.
        val styledText = SpannableString(content)// 初始化样式文本类
        styledText.setSpan(
            // 更改字体大小
            AbsoluteSizeSpan(SizeUtils.sp2px(size)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        styledText.setSpan(
            // 更改字体颜色
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView?.text = styledText // tv为要载入的载体
    }

    fun setPartColor(
        context: Context,
        tv: TextView?,
        size: Float,
        color: Int,
        content: String,
        vararg partContent: String,
    ) {
        // Passes an empty fontContent, so the size-only span is skipped, and reuses size for
        // fontSize.
        setPartColor(context, tv, size, color, content, "", size, partContent)
    }

    /**
     * color is a color resource id here, unlike setTextFont, which takes a color value. Only the
     * first match of each part is styled; empty parts and parts not in content are skipped.
     */
    fun setPartColor(
        context: Context,
        tv: TextView?,
        size: Float,
        color: Int,
        content: String,
        fontContent: String,
        fontSize: Float,
        partContent: Array<out String>,
    ) {
        // Empty content returns early and leaves the TextView's current text unchanged.
        if (TextUtils.isEmpty(content)) return
        val styledText = SpannableString(content)// 初始化样式文本类
        for (part in partContent) {
            if (TextUtils.isEmpty(part) || !content.contains(part)) continue
            // indexOf gives the first match only. For example, part "5" in "5 of 15" styles
            // indexes 0 to 1, not the 5 inside 15.
            val i = content.indexOf(part)
            styledText.setSpan(
                // 更改字体大小
                AbsoluteSizeSpan(SizeUtils.sp2px(size)),
                i,
                i + part.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            styledText.setSpan(
                // 更改字体颜色
                ForegroundColorSpan(ContextCompat.getColor(context, color)),
                i,
                i + part.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // fontContent gets only a size span, with no color, at its first match, if it has one.
        if (!TextUtils.isEmpty(fontContent) && content.contains(fontContent)) {
            val i = content.indexOf(fontContent)
            styledText.setSpan(
                // 更改字体大小
                AbsoluteSizeSpan(SizeUtils.sp2px(fontSize)),
                i,
                i + fontContent.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tv?.text = styledText // tv为要载入的载体
    }

    //限制输入长度，单独输入0时改为1
    fun setFilterMaxNum2(editText: EditText?, num: Int) {
        // Replaces any filters already set on the field with this single length limit.
        val filter = InputFilter.LengthFilter(num)
        editText?.filters = arrayOf(filter)
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val textStr = s.toString()
                    // Only a lone 0 is replaced; "05" or "10" pass. setText fires this watcher
                    // again with "1", which does not match, so the change stops there.
                    if (textStr.length <= 1 && textStr == "0") {
                        // 只输入了0时改为1
                        editText.setText("1")
                        editText.setSelection(1)
                        return
                    }
                }
            }
        })
    }

    fun copy(context: Context, content: String) {
        ToastUtils.showShort("\u5df2\u590d\u5236\u5230\u526a\u5207\u677f")
        // 得到剪贴板管理器
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText("data", content)
        // The toast shows before the copy. If no clipboard service comes back, nothing is copied.
        cmb?.setPrimaryClip(mClipData)
    }

    private var curTime: Long = 0

    /**
     * A call is accepted, returning false and restarting the window, only when more than ms
     * milliseconds have passed since the last accepted call; rejected calls do not move the
     * window. For example, with ms 500, calls at t, t+300 and t+700 return false, true, false.
     */
    fun isMultiClick(ms: Long): Boolean {
        if (System.currentTimeMillis() - curTime > ms) {
            curTime = System.currentTimeMillis()
            return false
        }
        return true
    }
}
