/*
 * Loads a URL or drawable resource into an ImageView with Glide, skipping the call when the view
 * is null or the context cannot host a load.
 */
package com.zennedor.library.imageload;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Glide image loading that ignores missing views and dead activities. */
public class ImageLoadUtils {

    public static void showImageViewNomer(Context context, String url, ImageView iv) {
        if (iv == null || !canLoad(context)) return;
        Glide.with(context).load(url).into(iv);
    }

    public static void showImageViewNomer(Context context, int resId, ImageView iv) {
        if (iv == null || !canLoad(context)) return;
        Glide.with(context).load(resId).into(iv);
    }

    private static boolean canLoad(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with refuses a destroyed activity, so finishing or destroyed ones are skipped;
            // non-activity contexts always pass.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
