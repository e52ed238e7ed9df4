/*
 * Builds a data-export request, sends it as one message over an OkHttp WebSocket, and opens the
 * download URL from the reply with an ACTION_VIEW intent. The request covers either the whole
 * history, a picked start and end date, or a preset range from the radio group. The request is
 * serialized with Gson. The fields lastSentJson, shouldRetryExport, pendingDownloadUrl and
 * exportCompleted link the export click, the socket callbacks and onResume. A reply that arrives
 * while the fragment is not resumed is kept for onResume, and a failure in that state is flagged
 * so onResume sends the request again. The picked start date is stored in SharedPreferences, and
 * the end-date picker reads it back to set its minimum.
 */
package qosi.fr.usingqosiframework.ui.setting

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.databinding.FragmentDataExportBinding
import qosi.fr.usingqosiframework.home.BottomHomeActivity
import qosi.fr.usingqosiframework.ui.component.ProgressBarUtil
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import qosi.fr.usingqosiframework.util.UiUtil
import melnenix.QOSI
import melnenix.SystemMetrics.Job.QSDeviceData
import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.Utils.KeyFetcher
import melnenix.Utils.MyUtils
import melnenix.Utils.NetworkUtil
import timber.log.Timber

class DataExportFragment : Fragment(), DataExportCallback {
    /**
     * The binding is only valid between onCreateView and onDestroyView; the getter's !! throws
     * outside that window.
     */
    private var _binding: FragmentDataExportBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: DataExportViewModel
    /**
     * Evaluated once when the fragment is constructed. When QOSI.applicationContext is null, both
     * this and qsDeviceData are null. Each device field sent later then becomes the text "null",
     * because toString() on a null receiver returns "null".
     */
    val qsSystemMetricsManager: QSSystemMetricsManager? = QOSI.applicationContext?.let {
        QSSystemMetricsManager.getInstance(it)
    }

    val qsDeviceData: QSDeviceData? = qsSystemMetricsManager?.getQsDeviceData()

    /**
     * Null means no date is picked. Choosing a preset range resets both calendars through
     * startEndDateValidation.
     */
    private var startDateCalender: Calendar? = null
    private var endDateCalender: Calendar? = null
    private var isSelectedList = true
    private var isEmailSelected = false
    /**
     * Set by the date click listeners just before the picker opens. openDateTimePickerDialog and
     * updateDateText read it to tell the start picker from the end picker.
     */
    private var dateType = ""
    /**
     * Replaced on every send. The listener callbacks compare their socket against this field by
     * identity, so they can tell a superseded socket from the current one.
     */
    private var webSocket: WebSocket? = null
    private val client = OkHttpClient()

    /**
     * JSON of the last request. It is kept so onResume can resend it or re-show the loader. It is
     * set to null when the device is offline or when a failure is reported while resumed.
     */
    private  var lastSentJson: String? = null
    /**
     * Set only when the socket fails while the fragment is not resumed and no reply has been
     * handled.
     */
    private var shouldRetryExport = false
    /**
     * Download URL that arrived while the fragment was not resumed; onResume opens it.
     */
    private var pendingDownloadUrl: String? = null
    /**
     * True once a reply has been handled, with or without a URL. While it is true, onResume
     * neither retries nor shows the loader again.
     */
    private var exportCompleted = false

    companion object {
        fun newInstance() = DataExportFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast requires the host to be BottomHomeActivity; any other host throws
        // ClassCastException here.
        val bottomHomeActivity = activity as BottomHomeActivity
        bottomHomeActivity.changeToolbarItems(true, getString(R.string.data_export))
        _binding = FragmentDataExportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gson writes property names as JSON keys, so these snake_case names are the wire format,
        // for example "start_date" and "os_version".
        data class DataExpoObject(
            val uuid: String,
            val start_date: String,
            val end_date: String,
            val email: String,
            val range: String,
            val type: String,
            val model: String,
            val os_version: String,
            val brand: String,
            val device: String,
            val user_agent: String
        )

        // Picking a start date clears any preset range. If the new start is later than the current
        // end, the end is reset to its placeholder. For example, with the end on the 10th, picking
        // the 15th as start drops the end.
        binding.startDate.setOnClickListener {
            dateType = "start_date"
            binding.rangeRadioGroup.clearCheck()
            openDateTimePickerDialog {
                if (endDateCalender != null && endDateCalender!!.timeInMillis < it.timeInMillis) {
                    endDateCalender = null
                    binding.endDate.text = getString(R.string.end_date)
                }
                startDateCalender = it
                updateDateText(binding.startDate, it)
            }
        }

        binding.endDate.setOnClickListener {
            dateType = "end_date"
            binding.rangeRadioGroup.clearCheck()
            openDateTimePickerDialog {
                // An end date earlier than the start is dropped without a message. With no start
                // chosen, the ?: 0L lets any end date through.
                if ((startDateCalender?.timeInMillis ?: 0L) > it.timeInMillis) return@openDateTimePickerDialog

                endDateCalender = it
                updateDateText(binding.endDate, it)
            }
        }

        binding.parentList.setOnClickListener {
            isSelectedList = isSelectedList.not()
            updatedList()
        }

        binding.listButton.setOnClickListener {
            isSelectedList = isSelectedList.not()
            updatedList()
        }

        binding.emailCheckbox.setOnClickListener {
            isEmailSelected = isEmailSelected.not()
            updatedEmail()
        }

        // Selects the whole-history export and hides the range options. The export click at 171
        // reads isSelected to choose which request to build.
        binding.exportButton.setOnClickListener {
            binding.exportRange.isChecked = false
            binding.exportRange.isSelected = false
            binding.parentExportItems.visibility = View.GONE
            binding.exportButton.isSelected = true
            binding.exportButton.isChecked = true
        }

        // Selects the ranged export and shows the range options; this is the opposite state of
        // exportButton.
        binding.exportRange.setOnClickListener {
            binding.exportRange.isChecked = true
            binding.exportRange.isSelected = true
            binding.parentExportItems.visibility = View.VISIBLE
            binding.exportButton.isSelected = false
            binding.exportButton.isChecked = false
        }

        // Resets the hand-off flags so that results from an earlier export do not affect this one.
        binding.exportDataButton.setOnClickListener {
            exportCompleted = false
            shouldRetryExport = false
            pendingDownloadUrl = null
            try {
                // After 10 seconds the loader text changes to a longer-wait message. The coroutine
                // belongs to the view lifecycle, so it is cancelled if the view is destroyed.
                // viewLifecycleOwner throws IllegalStateException when there is no view, which is
                // why the launch sits inside the try.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(10_000)
                    if (isAdded && view != null) {
                        ProgressBarUtil.ChangeText(
                            getString(R.string.this_is_taking_longer_than_expected_please_continue_to_wait)
                        )
                    }

                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            val dataExpo: DataExpoObject
            val userEmail = binding.emailCheckboxText.text
            // Whole-history request: dates and range are sent as empty strings.
            if (binding.exportButton.isSelected) {
                dataExpo = DataExpoObject(
                    uuid = MyUtils.deviceIdentifier(activity),
                    start_date = "",
                    end_date = "",
                    email = userEmail.toString(),
                    range = "",
                    type = "ANDROID",
                    model = qsDeviceData?.buildMODEL.toString(),
                    os_version = qsDeviceData?.buildOsVersionRelease.toString(),
                    brand = qsDeviceData?.buildBRAND.toString(),
                    device = qsDeviceData?.buildDEVICE.toString(),
                    user_agent = QOSI.deviceUserAgent.toString()
                )
            } else {
                // A date is read from its TextView only when its Calendar is set; otherwise the
                // label may still be the placeholder. The text has the dd-MMMM-yyyy form written
                // by updateDateText.
                var startDate = if (startDateCalender != null) binding.startDate.text.toString() else ""
                var endDate = if (endDateCalender != null) binding.endDate.text.toString() else ""
                // Picked dates are converted only when no preset is checked. Both formatters use
                // the default locale, as updateDateText does, so a label such as dd-March-yyyy
                // parses and becomes yyyy-03-dd.
                if (startDate.isNotEmpty() && endDate.isNotEmpty() && getRange().length == 0) {
                    startDate = SimpleDateFormat("yyyy-MM-dd").format(
                        SimpleDateFormat("dd-MMMM-yyyy")
                            .parse(startDate)
                    )
                    endDate = SimpleDateFormat("yyyy-MM-dd").format(
                        SimpleDateFormat("dd-MMMM-yyyy")
                            .parse(endDate)
                    )

                }

                // Without a preset and without both dates, a toast is shown and nothing is sent.
                if (binding.rangeRadioGroup.checkedRadioButtonId == -1 && (startDate.isEmpty() || endDate.isEmpty())) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_select_any_one_of_the_option_to_proceed_further),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return@setOnClickListener
                }

                // A checked preset overrides any picked dates. getDates returns dd-MMMM-yyyy
                // strings, which are sent unconverted together with the range text.
                if (binding.rangeRadioGroup.checkedRadioButtonId != -1) {
                    val (_startDate, _endDate) = getDates(getRange())
                    startDate = _startDate
                    endDate = _endDate
                }
                dataExpo = DataExpoObject(
                    uuid = MyUtils.deviceIdentifier(activity),
                    start_date = startDate,
                    end_date = endDate,
                    email = userEmail.toString(),
                    range = getRange(),
                    type = "ANDROID",
                    model = qsDeviceData?.buildMODEL.toString(),
                    os_version = qsDeviceData?.buildOsVersionRelease.toString(),
                    brand = qsDeviceData?.buildBRAND.toString(),
                    device = qsDeviceData?.buildDEVICE.toString(),
                    user_agent = QOSI.deviceUserAgent.toString()
                )
            }
            // lastSentJson is set before the network check. When offline it is cleared, so
            // onResume neither shows the loader nor resends.
            val json = Gson().toJson(dataExpo)
            lastSentJson = json
            if(NetworkUtil.isNetworkConnected()) {
                ProgressBarUtil.showProgressDialogWithText(requireContext())
                sendExportWebSocketRequest(json)
            } else {
                lastSentJson = null
                ProgressBarUtil.dismissProgressDialog()
            }
            Timber.d("request json --> $json")
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached in onStart. clearCheck in the date listeners fires it with -1,
        // which the id test ignores, so only choosing a preset clears the picked dates.
        binding.rangeRadioGroup.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.week || i == R.id.month || i == R.id.three_month || i == R.id.six_month) {
                startEndDateValidation()
            }
        }
    }

    /**
     * If either label has been changed from its placeholder, both labels and both calendars are
     * reset together.
     */
    private fun startEndDateValidation() {
        if (binding.startDate.text != getString(R.string.start_date) ||
            binding.endDate.text != getString(R.string.end_date)
        ) {
            binding.startDate.text = getString(R.string.start_date)
            binding.endDate.text = getString(R.string.end_date)
            startDateCalender = null
            endDateCalender = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // 1000 is the WebSocket normal-closure code.
        webSocket?.close(1000, "close socket")
    }

    /**
     * Only start dates are saved, under the key "start_date". openDateTimePickerDialog later
     * splits this string on '-' to set the end picker's minimum.
     */
    private fun updateDateText(view: TextView, calendar: Calendar) {
        val dateToShown = Date(calendar.timeInMillis)
        val dateFormatter = SimpleDateFormat("dd-MMMM-yyyy")
        view.text = dateFormatter.format(dateToShown)
        if (dateType == "start_date") {
            SharedPreferencesUtil.saveString(context, "start_date", dateFormatter.format(dateToShown))
        }
    }

    /**
     * The label is sent as the request's range field and also selects the offset in getDates. It
     * is empty when no preset is checked.
     */
    private fun getRange() : String {
        val range = if (binding.rangeRadioGroup.checkedRadioButtonId == R.id.week) {
            "1 week"
        } else if (binding.rangeRadioGroup.checkedRadioButtonId == R.id.month) {
            "1 month"
        } else if (binding.rangeRadioGroup.checkedRadioButtonId == R.id.three_month) {
            "3 month"
        } else if (binding.rangeRadioGroup.checkedRadioButtonId == R.id.six_month) {
            "6 month"
        } else {
            ""
        }
        return range
    }

    /**
     * Returns the pair (start, today) formatted as dd-MMMM-yyyy. The start is now minus the range.
     * An unknown or empty range leaves both values as today. Going back by months clamps the day,
     * so from the 31st, going back 1 month lands on the last day of a shorter previous month.
     */
    private fun getDates(range: String): Pair<String, String> {
        val calendar = Calendar.getInstance()
        val dateToShown = Date(calendar.timeInMillis)
        val dateFormatter = SimpleDateFormat("dd-MMMM-yyyy")
        val todayDate = dateFormatter.format(dateToShown)
        when (range) {
            "1 week" -> calendar.add(Calendar.WEEK_OF_YEAR, -1)
            "1 month" -> calendar.add(Calendar.MONTH, -1)
            "3 month" -> calendar.add(Calendar.MONTH, -3)
            "6 month" -> calendar.add(Calendar.MONTH, -6)
        }
        val startDate = Date(calendar.timeInMillis)
        val startDateFormatter = SimpleDateFormat("dd-MMMM-yyyy")
        val oldDate = startDateFormatter.format(startDate)
        return Pair(oldDate, todayDate)
    }

    override fun onResume() {
        super.onResume()
        Timber.d(
            "onResume called. shouldRetryExport=$shouldRetryExport " +
                    "exportCompleted=$exportCompleted pendingDownloadUrl=$pendingDownloadUrl"
        )

        // Dismisses the loader first; the branches below show it again if an export is still
        // pending.
        if (isAdded && view != null) {
            ProgressBarUtil.dismissProgressDialogWithText()
        }

        // A URL saved while in the background takes priority: it is opened and the export is
        // marked complete. The return then skips both the retry and the loader.
        if (pendingDownloadUrl != null) {
            // The intent is null only when context is null, in which case the !! at 324 throws.
            val intent = context?.let { Intent(Intent.ACTION_VIEW) }
            intent?.data = Uri.parse(pendingDownloadUrl)
            intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent!!)
            exportCompleted = true
            shouldRetryExport = false
            pendingDownloadUrl = null
            return
        }

        // Resends only after a background failure with no handled reply. When offline,
        // shouldRetryExport stays true, so the next resume tries again.
        if (shouldRetryExport && !exportCompleted) {
            lastSentJson?.let {
                if (it.isNotEmpty()) {
                    if(NetworkUtil.isNetworkConnected()) {
                        Timber.d(" Retrying WebSocket request on resume")
                        shouldRetryExport = false
                        ProgressBarUtil.showProgressDialogWithText(requireContext())
                        sendExportWebSocketRequest(it)
                    }else
                        Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }

        // An unfinished export that still has its JSON is treated as in flight, so the loader
        // dismissed above is shown again.
        if (!exportCompleted && !lastSentJson.isNullOrEmpty()) {
            Timber.d(" Export in progress. Re-displaying loader.")
            ProgressBarUtil.showProgressDialogWithText(requireContext())
        } else {
            Timber.d(" No export in progress.")
        }
    }

    private fun sendExportWebSocketRequest(json: String) {
        val request = Request.Builder().url(KeyFetcher.webSock).build()
        // Any earlier socket is closed so that only one export request is outstanding. The JSON
        // itself is sent from onOpen once the handshake completes.
        webSocket?.close(1000, "close socket")
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(json)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Timber.d("onClosed. reason --> $reason")
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Timber.d("onClosing. reason --> $reason")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // The reply is the only message expected, so the socket is closed once it arrives.
                webSocket.close(1000, "close socket")
                // resp may be null, which is why every later access to download_url uses a safe
                // call.
                val resp = Gson().fromJson(text, DownloadData::class.java)
                Timber.d("onMessage. resp: $resp")

                // Callbacks arrive on the network thread, so the handling runs on the main thread.
                lifecycleScope.launch {
                    // The field is cleared only if it still holds this socket, so a newer socket
                    // from a resend is left in place.
                    if (webSocket === this@DataExportFragment.webSocket) this@DataExportFragment.webSocket = null
                    if (isAdded && view != null) {
                        ProgressBarUtil.dismissProgressDialogWithText()
                    }

                    // A missing or empty URL counts as no data for the period. The export is still
                    // marked complete, so onResume does not retry. The snackbar is shown only when
                    // resumed, where binding is valid.
                    if (resp?.download_url.isNullOrEmpty()) {
                        exportCompleted = true
                        if (isResumed) {
                            Snackbar.make(binding.root,
                                getString(R.string.no_test_data_found_during_selected_period),
                                Snackbar.LENGTH_SHORT).show()
                        }
                        return@launch
                    }

                    // While resumed the URL opens straight away; otherwise it is kept for onResume
                    // at 320.
                    if (isResumed) {
                        exportCompleted = true
                        val intent = context?.let { Intent(Intent.ACTION_VIEW) }
                        intent?.data = Uri.parse(resp?.download_url)
                        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent!!)
                    } else {
                        pendingDownloadUrl = resp?.download_url
                        Timber.d("App in background. Saving download URL for later.")
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.d("WebSocket failure. Response=${response}")
                lifecycleScope.launch {
                    // Failures from a socket that has since been replaced are ignored.
                    if (webSocket !== this@DataExportFragment.webSocket) return@launch
                    Timber.d("WebSocket failure. isResumed=${isResumed}")
                    // While resumed the user is told to retry, and lastSentJson is cleared so
                    // onResume will not show the loader again. In the background a retry is
                    // flagged instead, unless a reply was already handled.
                    if (isResumed) {
                        lastSentJson = null
                        Snackbar.make(binding.root,
                            "Connection lost. Please try exporting again.",
                            Snackbar.LENGTH_SHORT).show()
                    } else if (!exportCompleted) {
                        shouldRetryExport = true
                        Timber.d("WebSocket failed while in background. Will retry on resume.")
                    }

                    if (isAdded && view != null) {
                        ProgressBarUtil.dismissProgressDialogWithText()
                    }
                }
                t.printStackTrace()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment, and this fragment is registered to receive the
        // callbacks implemented at the end of the class.
        viewModel = ViewModelProvider(
            this
        )[DataExportViewModel::class.java]
        viewModel.setDataExportCallback(this)
    }


    private fun updatedList() {
        // Visibility of the options and the arrow direction both follow isSelectedList, which
        // starts true, so the options begin expanded.
        binding.parentListRadioItems.visibility = if (isSelectedList) View.VISIBLE else View.GONE
        if (isSelectedList) {
            binding.listButton.setBackgroundDrawable(
                UiUtil.getDrawable(context, R.drawable.export_arrow_up))
        } else {
            binding.listButton.setBackgroundDrawable(
                UiUtil.getDrawable(context, R.drawable.export_arrow_down))
        }
    }

    private fun updatedEmail() {
        // Shows the email field only while isEmailSelected is true. The export click reads this
        // field's text whether or not it is shown.
        binding.emailCheckboxText.visibility = if (isEmailSelected) View.VISIBLE else View.GONE
    }

    /**
     * The picker opens on today. The Calendar passed to dateResult keeps the current time of day,
     * so the comparisons in the date listeners work on full timestamps, not whole days.
     */
    private fun openDateTimePickerDialog(dateResult: (Calendar) -> Unit) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        var datePicketDialog: DatePickerDialog? = null
        // Only the start picker has no lower bound. The end picker uses the start date persisted
        // by updateDateText as its minimum, once a start date has been chosen on this screen.
        val isRange = dateType == "start_date"
        if (isRange) {
            datePicketDialog = activity?.let { DatePickerDialog(it, { view, year, monthOfYear, dayOfMonth ->
                val newCalendar = Calendar.getInstance()
                newCalendar.set(year, monthOfYear, dayOfMonth)
                dateResult(newCalendar)
            }, year, month, day) }

            datePicketDialog?.show()
        } else {
            datePicketDialog = activity?.let { DatePickerDialog(it, { view, year, monthOfYear, dayOfMonth ->
                val newCalendar = Calendar.getInstance()
                newCalendar.set(year, monthOfYear, dayOfMonth)
                dateResult(newCalendar)
            }, year, month, day) }
            // The minimum is applied only when a start date has been picked in this fragment. The
            // preference alone is not used, because it can persist across visits.
            val startDate = if (activity != null && startDateCalender != null) SharedPreferencesUtil.getString(context, "start_date", "") else null
            if (!startDate.isNullOrEmpty()) {
                // Stored start date has the form dd-MMMM-yyyy
                val dateParts = startDate.split("-")
                val startDay = dateParts[0].toInt()
                val monthNumber = UiUtil.getMonthFromString(dateParts[1], Locale.getDefault())
                val startYear = dateParts[2].toInt()
                // The end picker cannot go before the stored start date. getMonthFromString counts
                // months from 0 and dateToMillis takes a 1-based month, hence the + 1.
                datePicketDialog?.datePicker?.minDate = dateToMillis(startYear, monthNumber + 1, startDay)
            }
            datePicketDialog?.show()
        }
    }

    /**
     * month is 1-based and is converted to Calendar's 0-based month. The time of day comes from
     * the current moment.
     */
    fun dateToMillis(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        return calendar.timeInMillis
    }

    /**
     * Shows the URL itself in a snackbar, or the no-data message when the URL is null or empty.
     */
    override fun onDownloaded(url: String?) {
        if (!url.isNullOrEmpty()) {
            Snackbar.make(binding.root, url, Snackbar.LENGTH_SHORT).show()
        } else {
            Snackbar.make(binding.root, getString(R.string.no_test_data_found_during_selected_period), Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The view check avoids touching the dialog after the view is gone.
     */
    override fun onExported() {
        if (isAdded && view != null) {
            ProgressBarUtil.dismissProgressDialogWithText()
        }
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    override fun onLoading() {
        ProgressBarUtil.showProgressDialogWithText(requireContext())
    }

    /**
     * The loader is dismissed before the server-down message is shown.
     */
    override fun onError() {
        if (isAdded && view != null) {
            ProgressBarUtil.dismissProgressDialogWithText()
        }
        Snackbar.make(binding.root,
            getString(R.string.server_down_please_try_again_later),
            Snackbar.LENGTH_SHORT)
            .show()
    }
}
