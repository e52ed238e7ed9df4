/*
 * Supplies a tab pager with four pages, one per entry in tabTitles, each a new HomeHistoryFragment
 * that receives its tab index through its arguments.
 */
package qosi.fr.usingqosiframework.history.list

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.history.HomeHistoryFragment

class HistoryFragmentPagerAdapter(private val context: Context, fragmentManager: FragmentManager):
    FragmentPagerAdapter(fragmentManager) {

    private val tabTitles = arrayOf(context.getString(R.string.crowd_source), context.getString(
        R.string.challenge_test), context.getString(R.string.background_test), context.getString(R.string.quick_check))

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = HomeHistoryFragment()
        val bundle = Bundle()
        // The index is stored under the key "position", so the fragment must read that same key.
        // Page count and titles both come from tabTitles, so adding a title adds a page.
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }
}
