/*
 * Shows the history screen with four radio buttons in place of a tab strip: each button moves a
 * pager of history pages to its own page. The flow matches the first history screen: a
 * shared-preference flag picks the host activity and toolbar title, and the layout is then
 * inflated. onViewCreated gets the view model, binds the buttons and pager, and builds a list
 * adapter whose item click opens the result screen for that entry's cycle. onTestClick and
 * setCheckedFalse keep the buttons' checked state in step with the page shown.
 */
package qosi.fr.usingqosiframework.history

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import java.io.Serializable
import qosi.fr.qosiui.History.QSHistoryEntry
import qosi.fr.qosiui.History.QSHistoryViewModel
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.history.list.HistoryFragmentPagerAdapter
import qosi.fr.usingqosiframework.history.list.HistoryTabAdapterV2
import qosi.fr.usingqosiframework.home.BottomHomeActivity
import qosi.fr.usingqosiframework.home.Navigator
import qosi.fr.usingqosiframework.test.result.FccTestResultActivity
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil

class FCCHomeTabHistoryFragmentV2: Fragment(){
    /**
     * Set on an item click and cleared on the main thread 500 ms later, so the result screen
     * cannot be opened twice in a row.
     */
    protected var itemHasBeenClicked: Boolean = false

    var adapter: HistoryTabAdapterV2? = null

    /**
     * Kept across view recreation; the null check below fetches it only once, scoped to this
     * fragment.
     */
    private var qsHistoryViewModel: QSHistoryViewModel? = null

    private var viewPager:ViewPager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fromTestResultActivity = SharedPreferencesUtil.getString(context, "go_to_mobile_data_usage", "");
        if (fromTestResultActivity.equals("1")) {
            (activity as FccTestResultActivity).changeToolbarItems(true, getString(R.string.mobile_data_usage))
        } else {
            (activity as BottomHomeActivity).changeToolbarItems(true,
                getString(R.string.home_tab_history),false)
        }

        return inflater.inflate(R.layout.fragment_base_simple_top_tabhost, container, false)

    }

    /**
     * Button-to-page mapping set by the listeners below: crowdSource 0, challenge 1,
     * backgroundTest 2, quickCheck 3.
     */
    var challenge: RadioButton? = null
    var crowdSource:RadioButton? = null
    var quickCheck:RadioButton? = null
    var backgroundTest:RadioButton? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (qsHistoryViewModel == null) {
            qsHistoryViewModel = ViewModelProviders.of(this).get(QSHistoryViewModel::class.java)
        }

        val v = this
        challenge = view.findViewById<View>(R.id.challenge) as RadioButton
        // Challenge starts checked to match the pager's opening page 1, set further down.
        challenge?.setChecked(true)
        crowdSource = view.findViewById<View>(R.id.crowdsource) as RadioButton
        quickCheck = view.findViewById<View>(R.id.quick_check) as RadioButton
        backgroundTest = view.findViewById<View>(R.id.bg_test) as RadioButton
        viewPager = view.findViewById<ViewPager>(R.id.viewpager)

        // Set up the ViewPager with the sections adapter.
        val viewPagerAdapter = HistoryFragmentPagerAdapter(requireContext(), childFragmentManager)
        viewPager?.adapter = viewPagerAdapter

        // On a click with none pending, the callback copies the entry's cycle fields into a Bundle
        // under the extra_ and param_ keys and hands it to Navigator.startResultProcess.
        adapter = HistoryTabAdapterV2(requireActivity()) { item: QSHistoryEntry ->
            if (!itemHasBeenClicked) {
                itemHasBeenClicked = true
                var bundle = Bundle()
                bundle.putSerializable("extra_qscycle_id", item.cycle.id as Serializable)
                bundle.putSerializable(
                        "extra_qscycle_sync_id",
                        item.cycle.syncId as Serializable
                )
                bundle.putSerializable("extra_qscycle_date", item.cycle.scriptDate as Serializable)
                bundle.putSerializable(
                        "extra_qscycle_userLocationType",
                        item.cycle.userLocationType as Serializable
                )
                bundle.putSerializable("extra_server_id", item.cycle.serverId as Serializable)
                bundle.putSerializable("extra_from_history_bundle", true as Serializable)
                // This field is cast to a nullable Serializable, so it may be null; the non-null
                // casts above fail on a null value.
                bundle.putSerializable("param_scenario_type", item.cycle.submissionCategory as Serializable?)
                bundle.putSerializable("extra_from_history_bundle", true as Serializable)

                Navigator.startResultProcess(activity as AppCompatActivity?, bundle)

                // prevent request next screen by click continually
                Handler(Looper.getMainLooper()).postDelayed(
                        {
                            itemHasBeenClicked = false
                        }, 500
                )
            }
        }


        // Page 1 is the challenge page, matching the button checked above.
        viewPager?.currentItem = 1

        // Each listener first updates the checked buttons and then moves the pager to that
        // button's page.
        challenge?.setOnClickListener { view ->
            challenge?.let { v.onTestClick(it) }
            viewPager?.currentItem = 1
        }
        crowdSource?.setOnClickListener {
            crowdSource?.let { v.onTestClick(it) }
            viewPager?.currentItem = 0

        }
        quickCheck?.setOnClickListener {
            quickCheck?.let { v.onTestClick(it) }
            viewPager?.currentItem =3
        }
        backgroundTest?.setOnClickListener {
            backgroundTest?.let { v.onTestClick(it) }
            viewPager?.currentItem = 2
        }


    }
    /**
     * All four buttons are cleared first, so afterwards only v is checked, provided v is one of
     * them.
     */
    fun onTestClick(v: RadioButton){
        setCheckedFalse()
        v.isChecked = true
    }
    /**
     * The safe calls skip buttons not yet bound, so this does nothing harmful before
     * onViewCreated.
     */
    fun setCheckedFalse(){
        challenge?.setChecked(false)
        crowdSource?.setChecked(false)
        quickCheck?.setChecked(false)
        backgroundTest?.setChecked(false)
    }



}
