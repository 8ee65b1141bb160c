/*
 * Binds fragment_order_list, whose FrameLayout root holds a single included layout. That included
 * layout is wrapped in its own LayoutRefreshListBinding rather than exposed as bare views. inflate
 * and bind follow the same lookup-or-throw pattern as the other bindings.
 */
package com.zennedor.foodworkshoptallyman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.foodworkshoptallyman.R;

/** View binding for fragment_order_list; bind throws if a view below is missing. */
public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Callers reach the included layout's views through this nested binding, not through fields on
   * this class.
   */
  @NonNull
  public final LayoutRefreshListBinding included;

  private FragmentOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutRefreshListBinding included) {
    this.rootView = rootView;
    this.included = included;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included;
      // The include is found by its own id, R.id.included, and typed as plain View, because
      // LayoutRefreshListBinding does the typed lookups.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Only the absence of the include itself is reported by this method; the lookups inside the
      // included layout happen in LayoutRefreshListBinding.bind.
      LayoutRefreshListBinding binding_included = LayoutRefreshListBinding.bind(included);

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentOrderListBinding((FrameLayout) rootView, binding_included);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
