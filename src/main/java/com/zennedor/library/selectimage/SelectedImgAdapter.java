package com.zennedor.library.selectimage;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** 3-column grid of picked pictures with a trailing "+" cell (while under maxCount) that opens the system picker. */
public class SelectedImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final int maxCount;
    private final List<Uri> images = new ArrayList<>();
    private final ActivityResultLauncher<String> picker;

    public SelectedImgAdapter(Context context, RecyclerView recyclerView, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        if (recyclerView != null) recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The context must be a ComponentActivity, and registration must happen before that
        // activity is started, so the adapter has to be built during its creation.
        picker = ((ComponentActivity) context).registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    // A null URI means the user backed out without choosing, so nothing is added.
                    if (uri != null) {
                        images.add(uri);
                        notifyDataSetChanged();
                    }
                });
    }

    public List<Uri> getLocalImageData() {
        // This returns the internal list itself, not a copy; changing it without notifying leaves
        // the grid out of step.
        return images;
    }

    @Override
    public int getItemCount() {
        // With maxCount 3, two images give 3 items (two pictures and "+"), while three images give
        // 3 pictures and no "+".
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the images is the "+" cell, which can only be the last one.
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SquareCell cell = new SquareCell(context);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        View content;
        if (viewType == TYPE_IMAGE) {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            content = iv;
        } else {
            TextView tv = new TextView(context);
            tv.setText("+");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            tv.setTextColor(Color.GRAY);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Each add cell launches the picker directly; the result comes back through the
            // callback registered in the constructor.
            tv.setOnClickListener(v -> picker.launch("image/*"));
            content = tv;
        }
        cell.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cell.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            // The image is the cell's only child, at index 0, since onCreateViewHolder added
            // exactly one view.
            ImageView iv = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
            Glide.with(context).load(images.get(position)).into(iv);
        }
    }

    /** Cell whose height follows its width. */
    private static class SquareCell extends FrameLayout {
        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height too makes each cell as tall as its column is
            // wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
