/*
 * Exposes the seven required child views of the activity_order_under_detail layout, whose root is
 * a LinearLayout, as final fields. Callers get an instance from inflate, which reads the layout
 * and passes its root on, or from bind with a view they already hold. bind checks every ID before
 * the private constructor runs, so no field of a returned binding is null.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityOrderUnderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayTime;

  /**
   * Stores the references as given; bind is the only caller and has already rejected nulls.
   */
  private ActivityOrderUnderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 imgCover, @NonNull MyRecyclerView rvList,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvPayTime = tvPayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderUnderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to place getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderUnderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own LinearLayout, which bind
    // casts; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_order_under_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing ID. Lookups go imgCover, rvList,
   * titleBar, tvInfo, tvName, tvOrderNo, tvPayTime, so if tvName and tvPayTime are both missing,
   * only tvName is reported.
   */
  @NonNull
  public static ActivityOrderUnderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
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

      // The cast needs the bound view to be a LinearLayout; any other root type throws a
      // ClassCastException here even after all lookups succeed.
      return new ActivityOrderUnderDetailBinding((LinearLayout) rootView, imgCover, rvList,
          titleBar, tvInfo, tvName, tvOrderNo, tvPayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
