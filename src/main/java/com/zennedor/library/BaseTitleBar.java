/*
 * Builds a title bar in code with a minimum height of 44dp: a back "‹" pinned to the start edge
 * and a single-line title centred in the bar, both dark grey. The title comes from the tbTitle XML
 * attribute and can be replaced with setTitle. The back label does nothing until
 * setLeftLayoutClickListener gives it a listener.
 */
package com.zennedor.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Title bar built in code: back "‹" at the left (child 0) and a centred title (child 1, text from app:tbTitle). */
public class BaseTitleBar extends RelativeLayout {

    private final TextView tvBack;
    private final TextView tvTitle;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px: at density 3.0, 44dp gives 132 px, and the cast truncates fractions.
        setMinimumHeight((int) (44 * density));

        tvBack = new TextView(context);
        tvBack.setText("‹");
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        tvBack.setTextColor(Color.parseColor("#333333"));
        tvBack.setGravity(Gravity.CENTER);
        tvBack.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backLp.addRule(ALIGN_PARENT_START);
        backLp.addRule(CENTER_VERTICAL);
        addView(tvBack, backLp);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, not on the space beside the back label, so it
        // stays centred whatever the back label's width.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleLp);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar);
        tvTitle.setText(a.getString(R.styleable.BaseTitleBar_tbTitle));
        // The TypedArray must be recycled after reading; a missing attribute gives null, which
        // leaves the title empty.
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }
}
