/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without their own ID lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated view to bind directly. bind
 * resolves all seventeen child IDs and throws if any is absent. Only then does it call the private
 * constructor, so every instance has all its fields set. The fields are final and public, and the
 * root stays reachable through getRoot.
 */
package com.zennedor.foodworkshoptallyman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshoptallyman.R;
import com.zennedor.library.view.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's outermost view. It is kept private and returned by getRoot, which narrows the
   * interface's View return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final RelativeLayout btnLogout;

  @NonNull
  public final QMUIFrameLayout btnScan;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final QMUIRadiusImageView2 imgHead;

  @NonNull
  public final LinearLayout linPSNum;

  @NonNull
  public final LinearLayout linXHNum;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCommodityNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTotalNum;

  @NonNull
  public final TextView tvTel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * arguments without checking them again.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView btnAgree, @NonNull RelativeLayout btnLogout,
      @NonNull QMUIFrameLayout btnScan, @NonNull ConstraintLayout clTitle,
      @NonNull CollapsingToolbarLayout collLayout, @NonNull QMUIRadiusImageView2 imgHead,
      @NonNull LinearLayout linPSNum, @NonNull LinearLayout linXHNum,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MyRecyclerView rvList, @NonNull TextView tv1,
      @NonNull TextView tvCommodityNum, @NonNull TextView tvNickname, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderTotalNum, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAgree = btnAgree;
    this.btnLogout = btnLogout;
    this.btnScan = btnScan;
    this.clTitle = clTitle;
    this.collLayout = collLayout;
    this.imgHead = imgHead;
    this.linPSNum = linPSNum;
    this.linXHNum = linXHNum;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tv1 = tv1;
    this.tvCommodityNum = tvCommodityNum;
    this.tvNickname = tvNickname;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTotalNum = tvOrderTotalNum;
    this.tvTel = tvTel;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, whether or not it has been added to a
   * parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly
   * below.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself; with
    // true the inflater would return parent instead. A given parent still supplies the layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout's own view, which bind needs to search
      // its children and to cast.
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks each ID up under rootView in a fixed order and returns a binding only if all are found.
   * Otherwise it throws a NullPointerException naming the first missing ID. rootView must be a
   * FrameLayout or the final cast fails.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      RelativeLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // Example of the ordering: if both btnScan and tvTel are absent, the block breaks at
      // btnScan, so only that ID is reported and tvTel is never looked up.
      id = R.id.btnScan;
      QMUIFrameLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.imgHead;
      QMUIRadiusImageView2 imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.linPSNum;
      LinearLayout linPSNum = ViewBindings.findChildViewById(rootView, id);
      if (linPSNum == null) {
        break missingId;
      }

      id = R.id.linXHNum;
      LinearLayout linXHNum = ViewBindings.findChildViewById(rootView, id);
      if (linXHNum == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvCommodityNum;
      TextView tvCommodityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityNum == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalNum;
      TextView tvOrderTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalNum == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which is what lets the
      // constructor's @NonNull parameters hold.
      return new ActivityMainBinding((FrameLayout) rootView, appbar, btnAgree, btnLogout, btnScan,
          clTitle, collLayout, imgHead, linPSNum, linXHNum, refreshLayout, rvList, tv1,
          tvCommodityNum, tvNickname, tvOrderNum, tvOrderTotalNum, tvTel);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // view's ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it reaches whoever called bind, including callers of
    // either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
