/*
 * Holds typed references to one row of item_order_info_list: a rounded cover image, a name and a
 * number text. inflate builds a row and passes its root to bind. bind looks up the three children
 * and throws as soon as one is absent. The private constructor keeps every instance fully
 * populated.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/** View binding for item_order_info_list; bind throws if a view below is missing. */
public final class ItemOrderInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Called only from bind, after all three lookups have returned non-null views.
   */
  private ItemOrderInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 imgCover, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching. When attachToParent is true, addView below attaches
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_order_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imgCover, tvName, tvNum; the first one not found stops the rest and decides
    // which id is reported.
    missingId: {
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

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemOrderInfoListBinding((LinearLayout) rootView, imgCover, tvName, tvNum);
    }
    // The failing id is turned into its resource name for the message. A missing tvNum reads as
    // the package's id/tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
