/*
 * Activity base for screens using view binding. onCreate has ViewBindingUtils call a static
 * inflate(LayoutInflater) with this activity's inflater and sets the binding's root as content. It
 * then calls initView, initData and addListener in that order, so subclasses see their views in
 * place before loading data or wiring listeners.
 */
package com.zennedor.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zennedor.library.utils.ViewBindingUtils;

/** Base activity: inflates the subclass's ViewBinding, then runs initView, initData and addListener. */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    private T viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ViewBindingUtils.invoke(this, "inflate",
                new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initView();
        initData();
        addListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void addListener();

    /**
     * Null until onCreate has run.
     */
    public T getViewBinding() {
        return viewBinding;
    }

    public void setImmerseLayout(boolean dark) {
        setImmerseLayout(null, dark);
    }

    public void setImmerseLayout(View view, boolean dark) {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, dark);
        if (view != null) {
            // Pushes the view's content below the now transparent status bar; each call adds the
            // height again, so calling twice on one view doubles the gap.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + BarUtils.getStatusBarHeight(),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public void mystartActivity(Class<?> cls) {
        mystartActivity(cls, null);
    }

    public void mystartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void mystartActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Ends both a refresh and a load-more, so one call suits either gesture; a null layout is
     * ignored.
     */
    public void closeRefresh(RefreshLayout layout) {
        if (layout == null) return;
        layout.finishRefresh();
        layout.finishLoadMore();
    }
}
