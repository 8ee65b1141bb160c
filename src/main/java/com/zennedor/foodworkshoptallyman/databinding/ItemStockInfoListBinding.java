/*
 * Wraps the item_stock_info_list row: a FrameLayout root around a LinearLayout btnRoot, a CheckBox
 * cbStatus and the tvEndTime and tvNo text views. The inflate overloads create the tree and call
 * bind. bind finds all four children by id, stopping at the first one it cannot find, and passes
 * them with the cast root to the private constructor.
 */
package com.zennedor.foodworkshoptallyman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshoptallyman.R;

/** View binding for item_stock_info_list; bind throws if a view below is missing. */
public final class ItemStockInfoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnRoot;

  @NonNull
  public final CheckBox cbStatus;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNo;

  private ItemStockInfoListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnRoot,
      @NonNull CheckBox cbStatus, @NonNull TextView tvEndTime, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.btnRoot = btnRoot;
    this.cbStatus = cbStatus;
    this.tvEndTime = tvEndTime;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation; the view is added
    // by hand below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockInfoListBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the block is left early, and id is whichever of btnRoot, cbStatus, tvEndTime or
    // tvNo was being looked up, checked in that order.
    missingId: {
      id = R.id.btnRoot;
      LinearLayout btnRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnRoot == null) {
        break missingId;
      }

      id = R.id.cbStatus;
      CheckBox cbStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbStatus == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a FrameLayout.
      return new ItemStockInfoListBinding((FrameLayout) rootView, btnRoot, cbStatus, tvEndTime,
          tvNo);
    }
    // The message names that id as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
