/*
 * Holds typed references to one row of item_order_list: two buttons, a cover image and four text
 * fields. inflate creates the row and passes its root to bind. bind finds the seven children in a
 * fixed order and returns a binding only when all are present. Otherwise it throws, naming the
 * first id it could not find. The fields are final and set once, so a binding stays tied to the
 * single row view it was built from.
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

/** View binding for item_order_list; bind throws if a view below is missing. */
public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Private, and exposed only as LinearLayout through getRoot, which a list adapter can use as the
   * row's item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnInfo;

  @NonNull
  public final QMUIButton btnReplenish;

  @NonNull
  public final QMUIRadiusImageView2 imgCover;

  @NonNull
  public final TextView tvBottomInfo;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvMiddenInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Four of the parameters are TextViews in a row, so their order here must match the order of the
   * arguments in bind.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnInfo,
      @NonNull QMUIButton btnReplenish, @NonNull QMUIRadiusImageView2 imgCover,
      @NonNull TextView tvBottomInfo, @NonNull TextView tvBusinessName,
      @NonNull TextView tvMiddenInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnReplenish = btnReplenish;
    this.imgCover = imgCover;
    this.tvBottomInfo = tvBottomInfo;
    this.tvBusinessName = tvBusinessName;
    this.tvMiddenInfo = tvMiddenInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row's own layout attributes are not applied against any container. A
    // list adapter usually wants the three-argument form with its parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params, unless
    // attachToParent triggers the addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block and leaves id at the failing lookup. For example,
    // if tvBusinessName is missing, the lookups stop after the fifth one and the message names
    // tvBusinessName.
    missingId: {
      id = R.id.btnInfo;
      QMUIButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnReplenish;
      QMUIButton btnReplenish = ViewBindings.findChildViewById(rootView, id);
      if (btnReplenish == null) {
        break missingId;
      }

      id = R.id.imgCover;
      QMUIRadiusImageView2 imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvBottomInfo;
      TextView tvBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomInfo == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvMiddenInfo;
      TextView tvMiddenInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddenInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; the root is cast to LinearLayout
      // without a check.
      return new ItemOrderListBinding((LinearLayout) rootView, btnInfo, btnReplenish, imgCover,
          tvBottomInfo, tvBusinessName, tvMiddenInfo, tvName);
    }
    // getResourceName yields the qualified name of the id, so the message identifies the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
