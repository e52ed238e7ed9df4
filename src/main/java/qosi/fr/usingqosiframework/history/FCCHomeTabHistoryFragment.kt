/*
 * Shows a history screen whose tab strip is bound to a pager of history pages, inside whichever
 * activity opened it. onCreateView reads a shared-preference flag to choose the host type and set
 * its toolbar title before inflating the layout, and onViewCreated then gives the pager its
 * adapter and links the tabs to it.
 */
package qosi.fr.usingqosiframework.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.history.list.HistoryFragmentPagerAdapter
import qosi.fr.usingqosiframework.home.BottomHomeActivity
import qosi.fr.usingqosiframework.test.result.FccTestResultActivity
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil

class FCCHomeTabHistoryFragment: Fragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With the "" default, a missing key fails the check below and takes the home-activity
        // branch, like any value other than "1".
        val fromTestResultActivity = SharedPreferencesUtil.getString(context, "go_to_mobile_data_usage", "");
        if (fromTestResultActivity.equals("1")) {
            (activity as FccTestResultActivity).changeToolbarItems(true, getString(R.string.mobile_data_usage))
        } else {
            (activity as BottomHomeActivity).changeToolbarItems(true,
                    getString(R.string.home_tab_history),false)
        }

        return inflater.inflate(R.layout.fragment_base_simple_top_tabhost_new, container, false)

    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the ViewPager with the sections adapter.
        val viewPager = view.findViewById<ViewPager>(R.id.viewpager)
        // The child fragment manager is used because the pager's pages are fragments nested inside
        // this one.
        viewPager.adapter = HistoryFragmentPagerAdapter(requireContext(), childFragmentManager)


        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        // The tabs are built from the adapter's page titles, so the adapter must be set first.
        tabs.setupWithViewPager(viewPager)
    }

}
