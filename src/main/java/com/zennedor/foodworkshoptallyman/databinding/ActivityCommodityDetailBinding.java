/*
 * Holds typed references to the views of the activity_commodity_detail layout, so callers reach
 * them without findViewById. Both inflate overloads end in bind. bind looks up eight children by
 * id and builds an instance only when every one is found. The fields are final and set once in the
 * private constructor, so an instance stays tied to the single view tree it was built from.
 * getRoot returns that tree's top LinearLayout.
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

/** View binding for activity_commodity_detail; bind throws if a view below is missing. */
public final class ActivityCommodityDetailBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout so getRoot can return the narrower type; the cast in bind is
   * where that type is enforced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnManager;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final QMUIRadiusImageView2 imgCover;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ActivityCommodityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnManager, @NonNull QMUIButton btnSubmit,
      @NonNull QMUIRadiusImageView2 imgCover, @NonNull MyRecyclerView rvList,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnManager = btnManager;
    this.btnSubmit = btnSubmit;
    this.imgCover = imgCover;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against a
    // container; the caller must supply layout params if it adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build matching
    // layout params, and the addView below does the attaching. With attachToParent true, parent
    // must be non-null despite @Nullable, or addView throws.
    View root = inflater.inflate(R.layout.activity_commodity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityDetailBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id of the lookup that failed, which the error message
    // below reports.
    int id;
    // Each lookup leaves this labelled block at the first missing view; reaching the return inside
    // means all eight were found.
    missingId: {
      id = R.id.btnManager;
      TextView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      // The cast means a layout whose root is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view error.
      return new ActivityCommodityDetailBinding((LinearLayout) rootView, btnManager, btnSubmit,
          imgCover, rvList, titleBar, tv1, tvInfo, tvName);
    }
    // For example, a missing tvInfo gives a message ending in the qualified name of that id, of
    // the form package:id/tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
