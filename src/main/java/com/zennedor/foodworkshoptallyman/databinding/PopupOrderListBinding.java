/*
 * Wraps popup_order_list, a QMUILinearLayout root holding a close TextView and a MyRecyclerView.
 * bind finds btnClose, takes linRoot from the root view, then finds rvList. linRoot and getRoot()
 * are the same object.
 */
package com.zennedor.foodworkshoptallyman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshoptallyman.R;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/** View binding for popup_order_list; bind throws if a view below is missing. */
public final class PopupOrderListBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final QMUILinearLayout linRoot;

  @NonNull
  public final MyRecyclerView rvList;

  private PopupOrderListBinding(@NonNull QMUILinearLayout rootView, @NonNull TextView btnClose,
      @NonNull QMUILinearLayout linRoot, @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.linRoot = linRoot;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; adding to the parent happens only when attachToParent is true, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.popup_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id on btnClose or rvList, whichever was missing
    // first.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // linRoot is the root view itself rather than a child, so it is cast, not searched; a root
      // of another type throws ClassCastException here, before rvList is checked.
      QMUILinearLayout linRoot = (QMUILinearLayout) rootView;

      id = R.id.rvList;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new PopupOrderListBinding((QMUILinearLayout) rootView, btnClose, linRoot, rvList);
    }
    // getResourceName turns the missing id into package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
