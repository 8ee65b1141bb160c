// Stand-in for the MultiStatePage library, written for this project.
package com.zy.multistatepage.state;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

public class EmptyState extends MultiState {
    @Override
    public View onCreateView(Context context, MultiStateContainer container) {
        // Fixed grey text only; the library's EmptyState inflates a layout with an icon and a
        // message that can be changed.
        TextView view = new TextView(context);
        view.setText("暂无数据");
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
