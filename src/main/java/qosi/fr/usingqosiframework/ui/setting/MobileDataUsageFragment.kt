/*
 * Shows and edits a mobile data allowance: a monthly limit chosen from radio buttons, a
 * restriction switch, a reset day and usage totals. onViewCreated restores the restriction switch
 * and installs the listeners. onActivityCreated gets the ViewModel, registers this fragment as its
 * DataUsageCallback and requests the stored usage, which is applied in onDataUsageReceived. User
 * choices go through updateDataLimit, which writes the limit to SharedPreferences and to the
 * ViewModel. The isUpdating flag is shared by the listeners so that values applied from
 * onDataUsageReceived are not taken as user edits.
 */
package qosi.fr.usingqosiframework.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.databinding.FragmentMobileDataUsageBinding
import qosi.fr.usingqosiframework.home.BottomHomeActivity
import qosi.fr.usingqosiframework.model.DataUsage
import qosi.fr.usingqosiframework.ui.component.ProgressBarUtil
import qosi.fr.usingqosiframework.util.DismissListener
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import qosi.fr.usingqosiframework.util.showMessageDialog

class MobileDataUsageFragment : Fragment(), DataUsageCallback {

    companion object {
        fun newInstance() = MobileDataUsageFragment()
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView; binding exposes it as
     * nullable, so callbacks that arrive after the view is gone do nothing.
     */
    private var _binding: FragmentMobileDataUsageBinding? = null
    private val binding get() = _binding
    private lateinit var viewModel: MobileDataUsageViewModel
    /**
     * True only while onDataUsageReceived applies received values; the radio group and switch
     * listeners check it so those programmatic changes are not handled as user input.
     */
    private var isUpdating = false
    /**
     * Whether the limit radio group is expanded; the title, value and icon clicks flip it, and
     * updateMonthlyData applies it.
     */
    private var isMonthlyDataLimitVisible = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as BottomHomeActivity).changeToolbarItems(true, getString(R.string.mobile_data_usage))

        // Overwrites the go_to_mobile_data_usage preference each time the view is created.
        SharedPreferencesUtil.saveString(
            context,
            "go_to_mobile_data_usage",
            ""
        )

        _binding = FragmentMobileDataUsageBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the restriction switch from preferences, on by default. This runs before
        // initControl attaches the switch listener, so turning it on here does not change the data
        // limit.
        if (SharedPreferencesUtil.getBoolean(
                context,
                "switchRestriction",
                true
            )
        ) {

            binding?.switchRestriction?.let {
                if (!it.isChecked) {
                    binding?.switchRestriction?.toggle()

                }
            }

        }

        // Each check made outside isUpdating installs a click listener on the checked button, so
        // that later clicks on it go through updateDataLimit.
        binding?.llMdl?.setOnCheckedChangeListener { radioGroup, id ->
            if (isUpdating) return@setOnCheckedChangeListener
            val radioButton = view.findViewById<RadioButton>(id)
            radioButton.setOnClickListener {
                updateDataLimit(radioButton)
            }
        }

        initControl(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel is lateinit and assigned only here, after onViewCreated has installed
        // listeners that call it, so those listeners must not fire before this point.
        viewModel = ViewModelProvider(this).get(MobileDataUsageViewModel::class.java)
        // Registered before the request so that its results can reach onDataUsageReceived.
        viewModel.setDataUsageCallback(this)
        viewModel.getDataUsage()
        updateMonthlyData()
    }

    private fun updateMonthlyData() {
        binding?.llMdl?.visibility = if (isMonthlyDataLimitVisible) View.VISIBLE else View.GONE
    }

    private fun updateDataLimit(radioButton: RadioButton) {
        binding?.tvDataLimit?.text = radioButton.text
        binding?.tvMdlValue?.text = radioButton.text

        // Maps the button to the stored limit string: one_gb gives "1", and any unmatched id,
        // including unlimited, gives "0".
        val viewValue = when (radioButton.id) {
            R.id.zero_point_gb -> halfMbData
            R.id.one_gb -> oneMbData
            R.id.two_gb -> twoMbData
            R.id.three_gb -> threeMbData
            else -> unlimitedMbData
        }
        // Hides the rlMrd section only when the button label matches the unlimited string.
        if (radioButton.text.toString() == getString(R.string.unlimited)) {
            binding?.rlMrd?.visibility = View.GONE
        } else {
            binding?.rlMrd?.visibility = View.VISIBLE
        }
        // The same value is persisted and passed to the ViewModel, so both hold the same limit.
        SharedPreferencesUtil.saveString(
            context,
            "user_data_usage",
            viewValue
        )

        viewModel.setDataUsage(viewValue)
    }

    private fun initControl(view: View) {
        // Fires on both on and off; outside isUpdating it shows the detail panel and copies the
        // checked button's label into both limit text views.
        binding?.switchConfigurationDataUsage?.setOnCheckedChangeListener { _, _ ->
            if (!isUpdating) {
                binding?.rlConfigureDataUsageDetail?.visibility = View.VISIBLE
                val checkedId = binding?.llMdl?.checkedRadioButtonId
                val checkedButton = checkedId?.let { view.findViewById<RadioButton>(it) }
                binding?.tvDataLimit?.text = checkedButton?.text
                binding?.tvMdlValue?.text = checkedButton?.text
            }
        }

        binding?.switchRestriction?.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferencesUtil.saveBoolean(context, "switchRestriction", isChecked)
            if (isUpdating) {
                // Changes made while server data is being applied are kept as received
            } else if (!isChecked) {
                // Turning restriction off forces the unlimited limit "0" and unchecks the
                // configuration switch; turning it on defaults to one_gb, "1".
                binding?.switchConfigurationDataUsage?.isChecked = false
                binding?.switchConfigurationDataUsage?.isSelected = false
                val unlimitedButton = view.findViewById<RadioButton>(R.id.unlimited)
                // Called directly because the radio group listener only installs click handlers
                // and does not itself update the limit.
                updateDataLimit(unlimitedButton)
                binding?.llMdl?.check(R.id.unlimited)
                binding?.rlMrd?.visibility = View.GONE
            } else {
                val oneGbButton = view.findViewById<RadioButton>(R.id.one_gb)
                updateDataLimit(oneGbButton)
                binding?.llMdl?.check(R.id.one_gb)
                binding?.rlMrd?.visibility = View.VISIBLE
            }
        }

        // Reset day of the month, from 1 to 28
        val days = (1..28).map { "$it " }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, days)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.monthlyResetDay?.adapter = adapter
        binding?.monthlyResetDay?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (view as? TextView)?.setTextColor(resources.getColor(R.color.main_color))
                // Labels 1 to 28 sit at positions 0 to 27, so position 14 sends reset day 15.
                viewModel.resetDay(position + 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The title, value and icon all flip the same flag, so a click on any of them expands or
        // collapses the limit choices.
        binding?.tvMdlTitle?.setOnClickListener {
            isMonthlyDataLimitVisible = !isMonthlyDataLimitVisible
            updateMonthlyData()
        }
        binding?.tvMdlValue?.setOnClickListener {
            isMonthlyDataLimitVisible = !isMonthlyDataLimitVisible
            updateMonthlyData()
        }
        binding?.ivMdl?.setOnClickListener {
            isMonthlyDataLimitVisible = !isMonthlyDataLimitVisible
            updateMonthlyData()
        }
    }

    override fun onDataUsageReceived(dataUsage: DataUsage) {
        // Set first so that the switch and radio changes below are not taken as user edits; it is
        // cleared again before the usage warning.
        isUpdating = true
        SharedPreferencesUtil.saveString(
            context,
            "user_data_usage",
            dataUsage.dataLimit
        )

        SharedPreferencesUtil.saveString(
            context,
            "monthly_data_usage",
            dataUsage.usageCurrentMonth
        )

        val day: String? = dataUsage.resetDay

        // A null or non-numeric reset day falls back to 1 (position 0); "15" selects position 14;
        // a number outside 1 to 28 leaves the spinner unchanged.
        day?.toIntOrNull().let {
            if ((it ?: 1) in 1..28) binding?.monthlyResetDay?.setSelection((it ?: 1) - 1)
        }

        dataUsage.restrictUsage

        // Limits are matched as exact strings, so "2" selects two_gb, while "2.0" or any other
        // unknown text falls to unlimited; null or empty also shows unlimited.
        when (val limit = dataUsage.dataLimit) {
            null, "" -> {
                binding?.tvDataLimit?.setText(R.string.unlimited)
                binding?.llMdl?.check(R.id.unlimited)
                binding?.rlMrd?.visibility = View.GONE
            }

            else -> {
                val checkId = limit.let {
                    when (it) {
                        halfMbData -> R.id.zero_point_gb
                        oneMbData -> R.id.one_gb
                        twoMbData -> R.id.two_gb
                        threeMbData -> R.id.three_gb
                        else -> R.id.unlimited
                    }
                }

                if (checkId == R.id.unlimited) binding?.rlMrd?.visibility = View.GONE else binding?.rlMrd?.visibility =
                    View.VISIBLE

                binding?.llMdl?.check(checkId)
                // The label is read from the checked button, so both text views match the radio
                // text.
                val textToSet = binding?.root?.findViewById<RadioButton>(checkId)?.text
                binding?.tvDataLimit?.setText(textToSet)
                binding?.tvMdlValue?.setText(textToSet)
            }
        }

        // Both switches are forced on; their listeners skip the user-side branches because
        // isUpdating is still true.
        binding?.switchRestriction?.setChecked(true)
        binding?.switchConfigurationDataUsage?.isChecked = true

        val limitGB = dataUsage.dataLimit?.toDoubleOrNull()
        // Usage values are divided by 1,000,000 and shown with grouping and three decimals, so
        // "2500000" shows as 2.500.
        val usedGB =  dataUsage.usageCurrentMonth?.toDouble()?.div(1000000)
        val formattedUsed = String.format("%,.3f", usedGB)
        val totalUse = String.format("%,.3f", (dataUsage.totalUsage?.toDouble()?.div(1000000)))
        binding?.tvDataUsedThisMonth?.text =  getString(R.string.usage_bytes_mb, formattedUsed)
        binding?.tvTotalDataUsage?.text =  getString(R.string.usage_bytes_mb, totalUse)
        isUpdating = false

        // Warns when the divided usage exceeds the limit times 1000: limit "1" gives 1000, so
        // usage of 1,200,000,000 (1200 after division) shows the dialog. Limit "0" never warns.
        if (usedGB != null && limitGB != null) {
            if(limitGB > 0.0) {
                val limitMB = limitGB * 1000
                if (usedGB > limitMB) {
                    context?.showMessageDialog(getString(R.string.data_usage_warning_msg), object : DismissListener {
                        override fun onDismiss() {}
                    })
                }
            }
        }
    }

    /**
     * The callback's loading hooks show and dismiss a progress dialog through ProgressBarUtil.
     */
    override fun showLoading() {
        ProgressBarUtil.showProgressDialog(requireContext())
    }

    override fun stopLoading() {
        ProgressBarUtil.dismissProgressDialog()
    }
}
