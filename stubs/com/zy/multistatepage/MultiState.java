// Stand-in for the MultiStatePage library, written for this project.
package com.zy.multistatepage;

import android.content.Context;
import android.view.View;

/** A page state; subclasses need a no-arg constructor. */
public abstract class MultiState {
    public abstract View onCreateView(Context context, MultiStateContainer container);
}
