/*
 * Gives typed access to the ten required child views of the activity_order_info layout, whose root
 * is a ConstraintLayout. inflate reads the layout and passes its root to bind. bind looks up every
 * ID, throws on the first one absent, and otherwise builds the binding through the private
 * constructor. Because of that order, each public field of a returned instance refers to a view
 * found under the root.
 */
package com.zennedor.foodworkshoptallyman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshoptallyman.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityOrderInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton btnNowReplenish;

  @NonNull
  public final QMUIRadiusImageView2 imgCover;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Private, so a binding can only come from bind once all ten lookups have succeeded.
   */
  private ActivityOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton btnNowReplenish, @NonNull QMUIRadiusImageView2 imgCover,
      @NonNull MyRecyclerView rvList, @NonNull BaseTitleBar titleBar, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayTime, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.btnNowReplenish = btnNowReplenish;
    this.imgCover = imgCover;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvOrderNo = tvOrderNo;
    this.tvPayTime = tvPayTime;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and attachToParent false. The root
   * then has no parent and no layout parameters from one.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout, not parent. Passing parent still lets
    // the inflater set layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnNowReplenish to tvTotalNum in the order below, and the first null ends the
   * block, so later IDs are never checked. With imgCover and tvNo both absent, the exception names
   * imgCover.
   */
  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnNowReplenish;
      QMUIButton btnNowReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnNowReplenish == null) {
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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Only reached when all ten views were found; a root that is not a ConstraintLayout fails
      // this cast with a ClassCastException.
      return new ActivityOrderInfoBinding((ConstraintLayout) rootView, btnNowReplenish, imgCover,
          rvList, titleBar, tvInfo, tvName, tvNo, tvOrderNo, tvPayTime, tvTotalNum);
    }
    // getResourceName gives the full package:type/entry name for the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
