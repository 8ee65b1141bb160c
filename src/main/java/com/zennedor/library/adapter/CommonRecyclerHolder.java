package com.zennedor.library.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Holder keeping the row's binding and its position at the last bind. */
public class CommonRecyclerHolder extends RecyclerView.ViewHolder {

    public int listPosition;
    private final ViewBinding binding;

    public CommonRecyclerHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewBinding getBinding() {
        return binding;
    }
}
