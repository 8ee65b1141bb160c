/*
 * Fragment base for screens using view binding. onCreateView has ViewBindingUtils call a static
 * inflate(LayoutInflater, ViewGroup, boolean) and returns the binding's root. onViewCreated then
 * runs initView, initData and addListener in that order.
 */
package com.zennedor.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zennedor.library.utils.ViewBindingUtils;

/** Base fragment: inflates the subclass's ViewBinding, then runs initView, initData and addListener. */
public abstract class BaseFrament<T extends ViewBinding> extends Fragment {

    private T viewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment manager adds the returned view to the container
        // itself; attaching here as well would fail when it does.
        viewBinding = ViewBindingUtils.invoke(this, "inflate",
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        addListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void addListener();

    /**
     * Null until onCreateView has run.
     */
    public T getViewBinding() {
        return viewBinding;
    }

    /**
     * Finishes refresh and load-more together; a null layout is a no-op.
     */
    public void closeRefresh(RefreshLayout layout) {
        if (layout == null) return;
        layout.finishRefresh();
        layout.finishLoadMore();
    }
}
