/*
 * Shows a fixed list of fragments as ViewPager pages, using each fragment's root view as the page
 * key. A fragment is committed once without a container, and its view is then attached to or
 * detached from the pager by hand.
 */
package com.zennedor.foodworkshoptallyman.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

class MyFragmentPagerAdapter(val fm: FragmentManager,val fragments: List<Fragment>) :
    PagerAdapter() {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Returns the fragment's view rather than the fragment, so isViewFromObject can match the two
     * by identity.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment= fragments[position]
        // The fragment is added without a container, and the pending transaction is run at once so
        // that requireView below finds a created view.
        if (!fragment.isAdded) {
            val fragmentTransaction: FragmentTransaction =fm.beginTransaction()
            fragmentTransaction.add(fragment, fragment.javaClass.name)
            fragmentTransaction.commitAllowingStateLoss()
            fm.executePendingTransactions()
        }
        if (fragment.view?.parent == null) {
            container.addView(fragment.view)
        }

        return fragment.requireView()
    }

    /**
     * Only the view is detached and the fragment stays added, so the next instantiateItem skips
     * the transaction and re-attaches the same view.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(fragments.get(position).view)
    }

}
