/*
 * Builds view animations. Tween translations and rotations are returned ready to start. An endless
 * rotation ObjectAnimator is started, resumed or paused by updateAnimStatus. Height animators grow
 * or shrink a view by rewriting its layout height on each frame. Tween animations only move where
 * a view is drawn, while the height animators change its layout, so sibling views reflow.
 */
package com.zennedor.foodworkshoptallyman.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

object AnimUtils {

    //竖直平移动画（相对父布局）
    fun getTranslateVerticalAnimation(
        start: Float, end: Float, durationMillis: Long
    ): Animation {
        // All four values are fractions of the parent, and the x delta is 0, so only y moves. For
        // example, start 1 and end 0 slide the view from one parent height below into place, which
        // is PopupOrderList's show animation.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            start,
            Animation.RELATIVE_TO_PARENT,
            end
        )
        translateAnimation.duration = durationMillis
        return translateAnimation
    }

    fun bottomToTop(): Animation {
        val bottomToTop = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1.0f
        )
        bottomToTop.duration = 450
        // With fillAfter the view stays shifted up by its own full height after 450 ms instead of
        // snapping back.
        bottomToTop.fillAfter = true// 设置保持动画最后的状态
        return bottomToTop
    }

    fun topToBottom(): Animation {
        // Starts one own height above and ends in the normal position, so no fill setting is
        // needed.
        val topToBottom = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, -1.0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        topToBottom.duration = 450
        return topToBottom
    }

    fun initAnim(view: View?): ObjectAnimator? {
        if (view == null) return null
        // Ending at 359 means the last frame and the restarted first frame differ by one degree
        // rather than both being 0. One turn takes 20 s at constant speed.
        val coverAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f)
        coverAnimator.duration = 20000
        coverAnimator.repeatCount = Animation.INFINITE
        coverAnimator.repeatMode = ObjectAnimator.RESTART
        coverAnimator.interpolator = LinearInterpolator()
        return coverAnimator
    }

    fun updateAnimStatus(isPlaying: Boolean, coverAnimator: ObjectAnimator?) {
        if (isPlaying) {
            if (coverAnimator != null) {
                // isStarted stays true while paused, so a paused animator resumes from its current
                // angle instead of starting over.
                if (coverAnimator.isStarted) {
                    coverAnimator.resume()
                } else {
                    coverAnimator.start()
                }
            }
        } else {
            if (coverAnimator != null) {
                coverAnimator.pause()
            }
        }
    }

    /**
     * 展开收缩动画
     */
    fun expandAnim(imageView: ImageView?, fromDeg: Float, toDeg: Float) {
        // Clearing first drops any rotation still held by fillAfter from an earlier call, and the
        // pivot is the image centre. For example, 0 to 180 flips an arrow in 250 ms and keeps it
        // flipped.
        imageView?.clearAnimation()
        val rotateAnim =
            RotateAnimation(
                fromDeg,
                toDeg,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        rotateAnim.fillAfter = true
        rotateAnim.duration = 250
        rotateAnim.repeatCount = 0
        rotateAnim.interpolator = LinearInterpolator() //不停顿
        imageView?.startAnimation(rotateAnim)
    }

    /**
     * 平移动画
     */
    fun transAnimation(fromY: Float, toY: Float): TranslateAnimation {
        val translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            fromY,
            Animation.ABSOLUTE,
            toY
        )
        translateAnimation.duration = 1000
        // Offsets are in absolute pixels, and both fill flags keep the view at toY after the 1 s
        // move.
        translateAnimation.isFillEnabled = true
        translateAnimation.fillAfter = true
        return translateAnimation
    }

    /**
     * 展开视图
     * @param view View
     */
    fun visibleAnimator(view: View?) {
        view?.let { vView ->
            val curHeight = vView.height
            // A view that is not laid out yet, or is already at height 0, is measured with no size
            // limits to find the height it wants.
            val realHeight = if (curHeight != 0) {
                curHeight
            } else {
                vView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                vView.measuredHeight
            }
            val anim = ValueAnimator.ofInt(0, realHeight)
            // Each frame writes the animated value into layoutParams.height and reassigns the
            // params, which requests a new layout. The view ends at a fixed pixel height, not
            // wrap_content.
            anim.addUpdateListener { valueAnimator ->
                val layoutParams = vView.layoutParams
                layoutParams.height =
                    valueAnimator.animatedValue?.toString()?.toInt() ?: 0
                vView.layoutParams = layoutParams
            }
            anim.start()
        }
    }

    /**
     * 隐藏视图
     * @param view View
     */
    fun invisibleAnimator(view: View?) {
        view?.let { vView ->
            val curHeight = vView.height
            // Same height lookup as visibleAnimator. The view ends at height 0, but its visibility
            // is not changed.
            val realHeight = if (curHeight != 0) {
                curHeight
            } else {
                vView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                vView.measuredHeight
            }
            val anim = ValueAnimator.ofInt(realHeight, 0)
            anim.addUpdateListener { valueAnimator ->
                val layoutParams = vView.layoutParams
                layoutParams.height =
                    valueAnimator.animatedValue?.toString()?.toInt() ?: 0
                vView.layoutParams = layoutParams
            }
            anim.start()
        }
    }

}
