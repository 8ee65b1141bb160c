// Stand-in for the MultiStatePage library, written for this project.
package com.zy.multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.zy.multistatepage.state.SuccessState

class MultiStateContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val stateViews = HashMap<Class<out MultiState>, View>()

    inline fun <reified T : MultiState> show() {
        show(T::class.java)
    }

    fun show(stateClass: Class<out MultiState>) {
        stateViews.values.forEach { removeView(it) }
        // Only the original children remain now.
        val success = SuccessState::class.java.isAssignableFrom(stateClass)
        for (i in 0 until childCount) getChildAt(i).visibility = if (success) View.VISIBLE else View.GONE
        if (success) return
        val view = stateViews.getOrPut(stateClass) {
            stateClass.getDeclaredConstructor().newInstance().onCreateView(context, this)
        }
        if (view.parent == null) addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }
}
