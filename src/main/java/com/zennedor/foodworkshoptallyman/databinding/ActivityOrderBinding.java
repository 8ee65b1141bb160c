/*
 * Binds the activity_order layout, whose LinearLayout root holds a title bar, an indicator and a
 * pager, to three final fields. Both inflate overloads end in bind, which looks up all three IDs
 * and throws if one is absent, so a returned instance never has a null field.
 */
package com.zennedor.foodworkshoptallyman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennedor.foodworkshoptallyman.R;
import com.zennedor.library.BaseTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ViewPager vPager;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magicView,
      @NonNull BaseTitleBar titleBar, @NonNull ViewPager vPager) {
    this.rootView = rootView;
    this.magicView = magicView;
    this.titleBar = titleBar;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent;
    // attaching, if asked, happens by hand on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks magicView, then titleBar, then vPager. If, say, titleBar and vPager are both missing,
   * only titleBar is named in the exception.
   */
  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.magicView;
      MagicIndicator magicView = ViewBindings.findChildViewById(rootView, id);
      if (magicView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, as getRoot's return type promises.
      return new ActivityOrderBinding((LinearLayout) rootView, magicView, titleBar, vPager);
    }
    // id still holds the ID whose lookup failed, since a break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
