package com.zennedor.library.callback;

import android.view.View;

/** Click listener whose clicks arrive in onClickView. */
public interface IClickListener extends View.OnClickListener {

    void onClickView(View view);

    @Override
    default void onClick(View v) {
        onClickView(v);
    }
}
