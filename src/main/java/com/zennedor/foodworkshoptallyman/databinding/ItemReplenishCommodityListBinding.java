/*
 * Wraps the item_replenish_commodity_list row: a LinearLayout root holding an info button, a
 * rounded cover image and four text views for name, port, replenish number and stock. inflate
 * builds the tree and hands it to bind. bind resolves the six children by id in a fixed order and
 * builds the binding only when all six were found, so callers can use every field without null
 * checks.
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
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/** View binding for item_replenish_commodity_list; bind throws if a view below is missing. */
public final class ItemReplenishCommodityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnInfo;

  @NonNull
  public final QMUIRadiusImageView2 imgCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvReplenishNum;

  @NonNull
  public final TextView tvStock;

  private ItemReplenishCommodityListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnInfo, @NonNull QMUIRadiusImageView2 imgCover, @NonNull TextView tvName,
      @NonNull TextView tvPort, @NonNull TextView tvReplenishNum, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.imgCover = imgCover;
    this.tvName = tvName;
    this.tvPort = tvPort;
    this.tvReplenishNum = tvReplenishNum;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplenishCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplenishCommodityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so a given parent only lends its layout params; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_replenish_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplenishCommodityListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so checks run in
    // field order and the first missing view is reported: with tvName and tvStock both absent, the
    // message names tvName.
    missingId: {
      id = R.id.btnInfo;
      QMUIButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.imgCover;
      QMUIRadiusImageView2 imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPort;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tvReplenishNum;
      TextView tvReplenishNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenishNum == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemReplenishCommodityListBinding((LinearLayout) rootView, btnInfo, imgCover,
          tvName, tvPort, tvReplenishNum, tvStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in the form
    // package:id/tvPort.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
