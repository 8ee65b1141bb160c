// Stand-in for the MultiStatePage library, written for this project.
package com.zy.multistatepage.state;

import android.content.Context;
import android.view.View;

import com.zy.multistatepage.MultiState;
import com.zy.multistatepage.MultiStateContainer;

/** Shows the container's own children; the container never asks it for a view. */
public class SuccessState extends MultiState {
    @Override
    public View onCreateView(Context context, MultiStateContainer container) {
        return new View(context);
    }
}
