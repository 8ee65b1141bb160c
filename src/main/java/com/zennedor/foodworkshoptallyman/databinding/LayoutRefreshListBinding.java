/*
 * Wraps layout_refresh_list, whose root is a SmartRefreshLayout holding a MultiStateContainer and
 * a MyRecyclerView list. bind looks up the two children by id and takes the refresh layout from
 * the root itself. As a result, refreshLayout and getRoot() return the same object.
 */
package com.zennedor.foodworkshoptallyman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshoptallyman.R;
import com.zennedor.library.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

/** View binding for layout_refresh_list; bind throws if a view below is missing. */
public final class LayoutRefreshListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutRefreshListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MyRecyclerView list, @NonNull MultiStateContainer multiStateContainer,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.multiStateContainer = multiStateContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is set, the root is added afterwards, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshListBinding bind(@NonNull View rootView) {
    int id;
    // Only list and multiStateContainer can fail; a miss leaves id on that view and jumps past the
    // return to the exception.
    missingId: {
      id = R.id.list;
      MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.multiStateContainer;
      MultiStateContainer multiStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiStateContainer == null) {
        break missingId;
      }

      // refreshLayout is the root itself, not a child, and findChildViewById searches only below
      // the root, so it is cast rather than looked up; the two fields then point to the same view.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // A root that is not a SmartRefreshLayout throws ClassCastException at these casts.
      return new LayoutRefreshListBinding((SmartRefreshLayout) rootView, list, multiStateContainer,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
