/*
 * Shows one tab of paged test history, picked by an integer "position" argument that sets the
 * category tag, the empty-state text and the launch button label. onViewCreated builds the view
 * model, adapter and views, then calls updateData. updateData streams pages into the adapter, and
 * a load-state listener switches between the list and the empty view. Each resume uploads pending
 * cycles when the network is up and no send is already running. Tapping an entry opens its result
 * through Navigator. The launch button checks stored data-usage preferences and then opens a
 * data-limit dialog, the contact screen or the test process.
 */
package qosi.fr.usingqosiframework.history

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extention.ChallengeIndoorTestDismissListener
import extention.showExceededSetDataLimitDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import qosi.fr.qosiui.History.QSHistoryEntry
import qosi.fr.qosiui.History.QSHistoryViewModel
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.data.Constants
import qosi.fr.usingqosiframework.history.list.HistoryTabAdapterV2
import qosi.fr.usingqosiframework.home.BaseBottomHomeActivity
import qosi.fr.usingqosiframework.home.Navigator
import qosi.fr.usingqosiframework.ui.setting.SettingFragment
import qosi.fr.usingqosiframework.util.FragmentUtil
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import melnenix.Collector.QSDataCollector
import melnenix.SystemMetrics.Interfaces.IProgressResult
import melnenix.Utils.NetworkUtil
import timber.log.Timber

class HomeHistoryFragment : Fragment() {
    /**
     * Stays 0 when no arguments are given. 0 is crowdsourced, 1 challenge, 2 background, and any
     * other value is treated as quick check throughout.
     */
    private var position = 0
    private var qsHistoryViewModel: QSHistoryViewModel? = null
    private var adapter: HistoryTabAdapterV2? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    private var testButton: AppCompatButton? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt("position")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field lives as long as the fragment, not its view, so a recreated view reuses the
        // view model already fetched.
        if (qsHistoryViewModel == null) qsHistoryViewModel = ViewModelProviders.of(this).get(QSHistoryViewModel::class.java)
        // A new adapter is made for every new view, with onItemClicked as its click callback.
        adapter = HistoryTabAdapterV2(requireActivity() as Context, ::onItemClicked)
        recyclerView = view.findViewById(R.id.recycler_view)
        emptyView = view.findViewById(R.id.text_empty)
        testButton = view.findViewById(R.id.test_btn)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        updateData()
    }
	
	override fun onResume() {
		super.onResume()

		// Submit pending tests every time the user open the History tab
		if (NetworkUtil.isNetworkAvailable( ) && !QSDataCollector.getSendingCycle( )) {
			// All three callbacks only log, so an upload result never changes this screen.
			QSDataCollector.sendCyclesToServer(true, object : IProgressResult<Int> {
				override fun didUploadResults(data: Int) {
					Timber.d( "cycle didUploadResults " + data )
				}
				
				override fun didFinished() {
					Timber.d( "cycle didFinished" )
				}
				
				override fun didFinishedWithError(aMsg: String) {
					Timber.d( "cycle didFinishedWithError" + aMsg )
				}
			})
		}
		
		Timber.d( "HomeHistoryFragment onResume :-->" +" " )
	}
	
	// Ignores further clicks until the delayed reset has run
    protected var itemHasBeenClicked = false
    /**
     * Copies the cycle's fields into the bundle that the result screen reads.
     */
    private fun onItemClicked(historyEntry: QSHistoryEntry) {
        if (!itemHasBeenClicked) {
            itemHasBeenClicked = true
            val bundle = Bundle()
            bundle.putSerializable("extra_qscycle_id", historyEntry.cycle.id)
            bundle.putSerializable("extra_qscycle_sync_id", historyEntry.cycle.syncId)
            bundle.putSerializable("extra_qscycle_date", historyEntry.cycle.scriptDate)
            bundle.putSerializable("extra_qscycle_userLocationType", historyEntry.cycle.userLocationType)
            bundle.putSerializable("extra_server_id", historyEntry.cycle.serverId)
            bundle.putSerializable("extra_from_history_bundle", true)
            bundle.putSerializable("param_scenario_type", historyEntry.cycle.submissionCategory)
            bundle.putSerializable("extra_from_history_bundle", true)
            Navigator.startResultProcess(activity as AppCompatActivity?, bundle)
            // The flag is cleared 500 ms later on the main looper, so a second tap within half a
            // second is ignored instead of opening a second result screen.
            Handler(Looper.getMainLooper()).postDelayed({ itemHasBeenClicked = false }, 500)
        }
    }

    private fun updateData() {
        // The collection is bound to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest drops an unfinished submitData when a newer paging snapshot arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            val categoryTag = when (position) {
                0 -> "Consumer Crowdsourced"
                1 -> "Consumer Challenge"
                2 -> "Consumer Background"
                else -> "Consumer QuickCheck"
            }
            var books = qsHistoryViewModel?.getHistoryViaPage(categoryTag)
            books?.collectLatest { adapter?.submitData(it) }
        }

        // The button starts hidden and is shown only by the load-state listener, once the list
        // turns out empty.
        testButton?.visibility = View.GONE
        when (position) {
            0 -> {
                emptyView?.text = "You haven't completed any Crowdsource test yet"
                testButton?.text = "Start Crowdsource Test"
            }
            1 -> {
                emptyView?.text = "You haven't completed any Challenge test yet"
                testButton?.text = "Start Challenge Test"
            }
            2 -> {
                emptyView?.text = "You haven't completed any Background test yet"
            }
            else -> {
                emptyView?.text = "You haven't completed any Quick test yet"
                testButton?.text = "Start Quick Test"
            }
        }

        // Example: refresh not loading, end of pagination reached and itemCount 0 gives the empty
        // view, with the button for every tab except background. Any other state, including a load
        // still running, shows the list.
        adapter?.addLoadStateListener { loadState ->
            val adapterHistory: HistoryTabAdapterV2? = adapter
            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                adapterHistory != null && adapterHistory.itemCount == 0
            ) {
                recyclerView?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
                if (position != 2) testButton?.visibility = View.VISIBLE
            } else {
                recyclerView?.visibility = View.VISIBLE
                emptyView?.visibility = View.GONE
                testButton?.visibility = View.GONE
            }
        }

        // FIXME Maybe we need to remove this
        if (position == 2) testButton?.visibility = View.GONE
        // Registered on every view creation, so the listener always points at the current view's
        // button.
        testButton?.setOnClickListener { onLaunchTestClick() }
    }

    /**
     * Example: monthly_data_usage "5000000" gives dataUsage 5.0, and user_data_usage "2" gives a
     * limit of 2000.0. A missing or unparsable value becomes 0.0. A limit of 0 skips the check,
     * and only usage strictly above the limit shows the dialog.
     */
    private fun onLaunchTestClick() {
        val monthlyDataUsage = SharedPreferencesUtil.getString(context, "monthly_data_usage", "")
        val dataUsageInBytes = SharedPreferencesUtil.getString(context, "user_data_usage", "")
        var isMobileDataSet = 0.0
        var dataUsage = 0.0
        if (!monthlyDataUsage.isNullOrEmpty()) dataUsage = try {
            monthlyDataUsage.toDouble()/1000000L
        } catch (e: NumberFormatException) {
            0.0
        }
        if (!dataUsageInBytes.isNullOrEmpty()) isMobileDataSet = try {
            dataUsageInBytes.toDouble() * 1000
        } catch (e: Exception) {
            0.0
        }
        if (isMobileDataSet == 0.0) {
            openContactActivity()
        } else if (dataUsage > isMobileDataSet) {
            val context = requireContext()
            // Only the mobile-data choice acts. Contact and dismiss do nothing, so the test is not
            // started from this path.
            showExceededSetDataLimitDialog(context, object : ChallengeIndoorTestDismissListener {
                override fun goToMobileDataUsage() {
                    mobileDataUsage()
                }

                override fun goToContactScreen() {}
                override fun onDismiss() {}
            })
        } else {
            openContactActivity()
        }
    }

    private fun openContactActivity() {
        // Position 2 would also map to "Quick Test", but the button is never shown on that tab.
        val scenarioType: String = when (position) {
            0 -> "Crowdsource Test"
            1 -> "Challenge Test"
            else -> "Quick Test"
        }

        val bundle = Bundle()
        bundle.putString("param_scenario_type", scenarioType)
        bundle.putString("param_drive_scenario_type", null)
        bundle.putSerializable("param_drive_test", null)
        val currentDate = System.currentTimeMillis()
        val diff = currentDate - BaseBottomHomeActivity.ContactInfoSavedTime

        // Branch order matters. A quick test always starts directly. A challenge without the
        // challenge flag asks for contact details. With no saved contact time, contact details are
        // asked for again. When the saved time is older than Constants._4Hours, contact details
        // are asked for and the challenge flag is cleared. Only a recent save starts the test
        // directly.
        when {
            scenarioType.contains("Quick Test") -> Navigator.startTestProcess(requireContext(), bundle)

            scenarioType.contains("Challenge Test") && !BaseBottomHomeActivity.challenge -> Navigator.startContactScreen(requireContext(), bundle)

            BaseBottomHomeActivity.ContactInfoSavedTime == null || BaseBottomHomeActivity.ContactInfoSavedTime == 0L -> Navigator.startContactScreen(requireContext(), bundle)

            diff > Constants._4Hours -> {
                Navigator.startContactScreen(requireContext(), bundle)
                BaseBottomHomeActivity.challenge = false
            }

            else -> Navigator.startTestProcess(requireContext(), bundle)
        }
    }

    private fun mobileDataUsage() {
		// The preference is written before SettingFragment replaces this screen in the nav
		// container.
		SharedPreferencesUtil.saveString(context, "go_to_mobile_data_usage", "1" )
        FragmentUtil.replaceNavFragment((requireActivity() as AppCompatActivity).supportFragmentManager, SettingFragment(), "BaseHomeTabTestFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so it is detached from the old RecyclerView here
        // and not left attached until onDestroy.
        recyclerView?.let { adapter?.onDetachedFromRecyclerView(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is released only when the fragment itself is destroyed. A new one is built
        // on the next onViewCreated anyway.
        adapter = null
    }

}
