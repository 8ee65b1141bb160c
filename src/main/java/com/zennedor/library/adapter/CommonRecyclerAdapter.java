/*
 * Adapter base: each new row inflates layoutId, and ViewBindingUtils calls a static bind(View) on
 * it. onBindViewHolder casts the held binding to VB and hands it, with the row's item, to convert.
 */
package com.zennedor.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennedor.library.utils.ViewBindingUtils;

import java.util.List;

/** List adapter whose rows are bound through the VB class named in the subclass's type arguments. */
public abstract class CommonRecyclerAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<CommonRecyclerHolder> {

    protected Context mContext;
    private final List<T> data;
    private final int layoutId;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public CommonRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layoutId must be the layout the VB binding describes, or bind fails on a missing id or a
        // root cast.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        ViewBinding binding = ViewBindingUtils.invoke(this, "bind", new Class<?>[]{View.class}, view);
        return new CommonRecyclerHolder(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull CommonRecyclerHolder holder, int position) {
        // Recorded at bind time, so it goes stale if rows move without being rebound.
        holder.listPosition = position;
        convert(holder, (VB) holder.getBinding(), data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; the list is kept by reference, not copied.
        return data == null ? 0 : data.size();
    }

    public abstract void convert(CommonRecyclerHolder holder, VB binding, T t);
}
