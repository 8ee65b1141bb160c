/*
 * Holds typed references to the activity_replenish_now layout: two buttons, a cover image, a list,
 * a title bar and three text fields. inflate creates the layout and passes its root to bind. bind
 * finds the eight children one by one, in a fixed order, and builds an instance only when none is
 * missing. The private constructor and final fields keep each instance tied to the single tree it
 * was bound from.
 */
package com.zennedor.foodworkshoptallyman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshoptallyman.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/** View binding for activity_replenish_now; bind throws if a view below is missing. */
public final class ActivityReplenishNowBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it as LinearLayout for the activity to set as
   * its content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnComplete;

  @NonNull
  public final QMUIButton btnScan;

  @NonNull
  public final QMUIRadiusImageView2 imgCover;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Argument order must match the call in bind; two adjacent parameters of the same type could be
   * swapped without a compile error, for example tvName and tvNo.
   */
  private ActivityReplenishNowBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnComplete, @NonNull QMUIButton btnScan,
      @NonNull QMUIRadiusImageView2 imgCover, @NonNull MyRecyclerView rvList,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnScan = btnScan;
    this.imgCover = imgCover;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplenishNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplenishNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the addView below is the only attaching step. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_replenish_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplenishNowBinding bind(@NonNull View rootView) {
    // Records the current lookup, so the exception names the first absent view. For example, with
    // only btnScan missing, id stays at R.id.btnScan.
    int id;
    // Every null check breaks out of this block, so code after it runs only on failure.
    missingId: {
      id = R.id.btnComplete;
      QMUIButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnScan;
      QMUIButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.imgCover;
      QMUIRadiusImageView2 imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.rvList;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityReplenishNowBinding((LinearLayout) rootView, btnComplete, btnScan,
          imgCover, rvList, titleBar, tvName, tvNo, tvStatus);
    }
    // The message carries the resource name, not the numeric id, so it can be read directly in a
    // crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
