/*
 * Binds the activity_order_under_reason layout, a ConstraintLayout root with a title bar and a
 * list, to two final fields. inflate reads the layout and passes its root to bind, which finds
 * both children or throws, so a returned binding never holds null.
 */
package com.zennedor.foodworkshoptallyman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshoptallyman.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;

public final class ActivityOrderUnderReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyRecyclerView rvPic;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityOrderUnderReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRecyclerView rvPic, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.rvPic = rvPic;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderUnderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderUnderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout itself. When attachToParent is true, the next
    // lines add it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_order_under_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rvPic is looked up before titleBar, so if both are missing the exception names rvPic.
   */
  @NonNull
  public static ActivityOrderUnderReasonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rvPic;
      MyRecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityOrderUnderReasonBinding((ConstraintLayout) rootView, rvPic, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
