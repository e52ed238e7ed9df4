/*
 * Shows the outcome of one measurement cycle: latency, jitter, packet loss, upload and download
 * rates, connection type, server, map location and date, and offers retry or challenge runs.
 * onCreate reads the cycle identifiers and scenario strings from the intent, attaches the map
 * fragment, then asks QSResultsViewModel for the cycle's tests. The listener passes them to
 * onTestFetched1, which fills the views and then requests the server, whose reply reaches
 * onServerFetched1. Computed rates are kept in fields so the map fragment can read them back
 * through DownloadDataFetcher. Before any new run, a stored monthly usage total is compared with a
 * user-set limit, and a dialog blocks the run when the limit is exceeded.
 */
package qosi.fr.usingqosiframework.test.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

import extention.ChallengeIndoorTestDismissListener
import extention.showExceededSetDataLimitDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

import qosi.fr.qosiui.Results.QSResultListener
import qosi.fr.qosiui.Results.QSResultsViewModel
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.data.Constants
import qosi.fr.usingqosiframework.data.model.test.DriveTestOptions
import qosi.fr.usingqosiframework.data.model.test.UserObservationsOptions
import qosi.fr.usingqosiframework.databinding.ActivityTestResultBinding
import qosi.fr.usingqosiframework.home.BaseBottomHomeActivity
import qosi.fr.usingqosiframework.home.Navigator
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import qosi.fr.usingqosiframework.util.UiUtil

import melnenix.Collector.QSDataCollector
import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSServer
import melnenix.Database.room.Entities.QSTest
import melnenix.QOSI
import melnenix.TestModule.Model.LocationType
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSBitrate
import melnenix.TestModule.Model.QSBitrateUnit
import melnenix.Utils.MyUtils

import timber.log.Timber

/**
 * Registers itself as QSDataCollector's server ID listener in onCreate and serves formatted rates
 * to TestMapResultFragment.
 */
class FccTestResultActivity : AppCompatActivity(), QSDataCollector.UpdateServerID,
    TestMapResultFragment.DownloadDataFetcher {

    private lateinit var binding: ActivityTestResultBinding
    /**
     * Cycle identifiers copied from the intent; in onCreate they overwrite the matching fields of
     * qsCycle.
     */
    var qsCycleId = 0
    var qsCyclesScriptDate: Date? = null
    var qsCycleSyncId = 0L
    var qsCycleUserLocationType: LocationType? = null
    var qsCycleServerId = 0L
    /**
     * Expand states of the map and test-detail sections; the map starts expanded and details start
     * collapsed, and each click flips one flag and calls updatedMap or updatedTest.
     */
    private var isMapSelected = true
    private var isTestSelected = false
    var mPoints: String? = null
    var scorePoints: SpannableString? = null
    private lateinit var testMapFragment: TestMapResultFragment
    private var mScenarioType: String? = null
    private var mDriveScenarioType: String? = null
    private var mDriveTestOptions: DriveTestOptions? = null
    private var isFromHistory = false
    /**
     * Starts as a placeholder cycle but is replaced by the intent extra in onCreate, which may be
     * null; onTestFetched1 then adopts the cycle returned by the view model.
     */
    private var qsCycle: QSCycle? =QSCycle(id = 0)
    private var qsResultsViewModel: QSResultsViewModel? = null
    /**
     * Upload and download rates as text with two decimals after conversion to the mbps unit, or
     * empty when that test is missing; read by the map fragment.
     */
    private var downLoadResultData = ""
    private var upLoadResultData = ""
    private var navigation: BottomNavigationView? = null
    private var title=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)




        // From here on QSDataCollector may call updateServerId, which overwrites the test ID text.
        QSDataCollector.setListenerForServerId(this)
        if (intent != null) {
            // A missing extra yields null here, so the qsCycle?. assignments below are skipped and
            // the fetch falls back to qsCycleId.
            qsCycle = intent.getSerializableExtra("extra_qscycle_bundle") as QSCycle?
            qsCycleId = intent.getIntExtra("extra_qscycle_id", 0)
            qsCycleSyncId = intent.getLongExtra("extra_qscycle_sync_id", 0)
            // Optional extras are read only when present, so their fields otherwise keep null or
            // 0.
            if (intent.hasExtra("extra_qscycle_userLocationType")) {
                qsCycleUserLocationType =
                    intent.getSerializableExtra("extra_qscycle_userLocationType") as LocationType
            }
            if (intent.hasExtra("extra_qscycle_date")) {
                qsCyclesScriptDate =
                    intent.getSerializableExtra("extra_qscycle_date") as Date
            }
            if (intent.hasExtra("extra_server_id")) {
                qsCycleServerId = intent.getLongExtra("extra_server_id", 0)
            }
            isFromHistory = intent.getBooleanExtra("extra_from_history_bundle", false)
            mScenarioType = intent.getStringExtra("param_scenario_type")
            mDriveScenarioType = intent.getStringExtra("param_drive_scenario_type")

            // Intent values override what the serialized cycle carried, including 0 or null for
            // extras that were absent.
            qsCycle?.id = qsCycleId
            qsCycle?.syncId = qsCycleSyncId
            qsCycle?.userLocationType = qsCycleUserLocationType
            qsCycle?.serverId = qsCycleServerId

        } else {
            // Without an intent the activity closes, though finish() does not return, so the rest
            // of onCreate still runs.
            finish()
        }
        navigation = findViewById(R.id.id_home_bottom_navigation) as BottomNavigationView?
        initMap()
        // ViewModelProvider returns the activity-scoped instance; the null check matters only
        // because onDestroy sets the field to null.
        if (qsResultsViewModel == null) {
            qsResultsViewModel =
                ViewModelProvider(this).get(QSResultsViewModel::class.java)
        }

        initView()
        // The id is qsCycle's id if the cycle exists, otherwise qsCycleId when nonzero, otherwise
        // -1; for example, with no cycle extra and id 7, it queries 7.
        qsResultsViewModel?.getTests(
            qsCycle?.id?.toLong() ?: if (qsCycleId != 0) qsCycleId.toLong() else -1,
            object : QSResultListener {
                // Both callbacks delegate, so this listener and the one built in onTestFetched1
                // share the same handlers.
                override fun onTestFetched(tests: List<QSTest>, cycle: QSCycle?) {
                    onTestFetched1(tests, cycle)
                }

                override fun onServerFetched(server: QSServer?) {
                    onServerFetched1(server)
                }
            }
        )
        initControl()

        // History views hide retry and challenge; INVISIBLE keeps their space in the layout.
        if (isFromHistory) {
            binding.btnRetry.visibility = View.INVISIBLE
            binding.btnChallenge.visibility = View.INVISIBLE
        }
        // Both buttons clear the 'autolaunch' preference before starting a new run, as back
        // navigation also does.
        binding.btnChallenge.setOnClickListener {
            MyUtils.savePreference(this, "autolaunch", false)
            startTest(true)
        }
        binding.btnRetry.setOnClickListener {
            MyUtils.savePreference(this, "autolaunch", false)
            startTest(false)
        }

        // A run that already is a challenge hides the challenge button; GONE here also overrides
        // the INVISIBLE set above for history views.
        if (mScenarioType != null && mScenarioType!!.contains("Challenge Test") ||
            mDriveScenarioType != null && mDriveScenarioType!!.contains("Challenge Test")
        ) {
            binding.btnChallenge.visibility = View.GONE
        }
    }



    override fun onStart() {
        super.onStart()

        // The data limit check runs on every start of a live result, so returning to this screen
        // can show the dialog again.
        if (!isFromHistory) showPopup()
    }

    private fun startTest(isChallenge: Boolean) {
        // Background scenarios cannot be rerun from here; the toast explains this and nothing else
        // happens.
        if (mScenarioType != null && mScenarioType!!.contains("Background")) {
            Toast.makeText(baseContext, "Can not run Background in foreground", Toast.LENGTH_SHORT)
                .show()
            return
        }
        // A shown limit dialog cancels the run; the dialog's callbacks decide whether the activity
        // closes.
        val isShowPopup = showPopup()
        if (isShowPopup) {
            return
        }
        val bundle = Bundle()
        // Reuses the user observation from the original intent, or an instance built from two
        // empty strings when it is absent.
        val observation: UserObservationsOptions =
            intent.getSerializableExtra("param_user_observation_test") as UserObservationsOptions?
                ?: UserObservationsOptions(
                    "",
                    ""
                )

        // A challenge request overrides the scenario type; otherwise the current one, possibly
        // null, is passed on.
        bundle.putString(
            "param_scenario_type",
            if (isChallenge) "Challenge Test" else mScenarioType
        )
        bundle.putString("param_drive_scenario_type", mDriveScenarioType)
        bundle.putSerializable("param_drive_test", mDriveTestOptions)
        bundle.putBoolean("fill_all_info", true)
        bundle.putSerializable("param_user_observation_test", observation)

        // Quick tests that are not challenges skip the contact step entirely.
        val isQuickTest = (mScenarioType != null && mScenarioType!!.contains("Quick Test") ||
                mDriveScenarioType != null && mDriveScenarioType!!.contains("Quick Test"))
        if (isQuickTest && !isChallenge) {
            Navigator.startTestProcess(this, bundle)
            finish()
            return
        }

        // Contact details saved longer ago than Constants._4Hours force the contact screen and
        // clear the shared challenge flag. Otherwise a challenge goes to the contact screen only
        // while BaseBottomHomeActivity.challenge is false, and the activity finishes in every
        // branch.
        if (System.currentTimeMillis() - BaseBottomHomeActivity.ContactInfoSavedTime
            > Constants._4Hours
        ) {
            Navigator.startContactScreen(this, bundle)
            BaseBottomHomeActivity.challenge = false
        } else if (isChallenge && !BaseBottomHomeActivity.challenge) {
            Navigator.startContactScreen(this, bundle)
        } else {
            Navigator.startTestProcess(this, bundle)
        }
        finish()
    }

    private fun initMap() {
        // The fragment is added to the back stack, but onBackPressed here finishes the activity
        // directly rather than popping it.
        testMapFragment = TestMapResultFragment.newInstance()
        this.supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_map, testMapFragment)
            .addToBackStack("ok")
            .commit()
    }

    private fun initControl() {
        // The arrow icon and the whole section header toggle the same flag, so a tap on either one
        // expands or collapses the section.
        binding.ivMap.setOnClickListener {
            isMapSelected = !isMapSelected
            updatedMap()
        }
        binding.parentMap.setOnClickListener {
            isMapSelected = !isMapSelected
            updatedMap()
        }
        binding.parentTest.setOnClickListener {
            isTestSelected = !isTestSelected
            updatedTest()
        }
        binding.ivTestDetail.setOnClickListener {
            isTestSelected = !isTestSelected
            updatedTest()
        }
        // Exact matches only, unlike the contains checks elsewhere; other types keep the layout's
        // label.
        if (mScenarioType == "Challenge Test") {
            binding.btnRetry.text = getString(R.string.challenge_test_again)
        } else if (mScenarioType == "Crowdsource Test") {
            binding.btnRetry.text = getString(R.string.test_try)
        }
        binding.activityBottomHomeToolbar.ivBackButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        val map = getResources()
        mPoints = map.getString(R.string.test_result_points)
        var title=""
        Timber.d("mDriveScenarioType --> "+mDriveScenarioType)
        Timber.d("mScenarioType --> "+mScenarioType)
        // The scenario type is checked first, then the drive scenario type, and the first contains
        // match wins, so a type containing both 'Challenge' and 'Quick' is labelled a challenge.
        // The drive values 'extra_full_test' and 'extra_speed_test' map to the challenge and
        // crowdsource labels. With no match the category text stays as laid out and only the
        // generic title is set.
        if (mScenarioType?.contains("Challenge") == true) {
            binding.categoryValue.text="Challenge Test"
            title=getString(R.string.challenge_test_result)
        } else if (mScenarioType?.contains("Crowdsource") == true) {
            binding.categoryValue.text="Crowdsource Test"
            title=getString(R.string.crowd_source_test_result)
        } else if (mScenarioType?.contains("Quick") == true) {
            binding.categoryValue.text=getString(R.string.quick_check_test)
            title=getString(R.string.quick_check_test_result)
        } else if (mScenarioType?.contains("Background") == true) {
            binding.categoryValue.text="Background"
            title=getString(R.string.background_test_result)
        }else if(mDriveScenarioType?.contains("extra_full_test")==true){
            binding.categoryValue.text="Challenge Test"
            title=getString(R.string.challenge_test_result)
        }else if(mDriveScenarioType?.contains("extra_speed_test")==true) {
            binding.categoryValue.text="Crowdsource Test"
            title=getString(R.string.crowd_source_test_result)
        }else if(mDriveScenarioType?.contains("Quick Test")==true) {
            binding.categoryValue.text=getString(R.string.quick_check_test)
            title=getString(R.string.quick_check_test_result)
        }else {
            title=getString(R.string.test_result_text)
        }
        this.title=title
        changeToolbarItems(
            true,title
        )
    }


    private fun displayLogs() {
        val isLogEnabled = MyUtils.getPreference(this, "log_mode", false) as Boolean
        if (isLogEnabled) {
            Timber.d("Test Latitude :%s", qsResultsViewModel!!.getLatitude())
            Timber.d("Test Longitude :%s", qsResultsViewModel!!.getLongitude())
            Timber.d("Test Operator Name :%s", qsResultsViewModel!!.getOperatorName())
            Timber.d("Test City :%s", qsResultsViewModel!!.getCity())
            Timber.d("Test Cycle Date :%s", qsResultsViewModel!!.getCycleDate())
            Timber.d("Test Cycle Time :%s", qsResultsViewModel!!.getCycleTime())
            val latency = qsResultsViewModel!!.getLatencyDelayString()
            val unitLatency = qsResultsViewModel!!.latencyUnitString
            Timber.d("Test Latency delay " + latency + unitLatency)
            val dlbitrate = qsResultsViewModel!!.getDlBitrateString()
            val dlunit = qsResultsViewModel!!.getDlUnitString()
            Timber.d("Test Dlbitrate " + dlbitrate + dlunit)
            val ulbitrate = qsResultsViewModel!!.getUlBitrateString()
            val ulunit = qsResultsViewModel!!.getUlUnitString()
            Timber.d("Test Ulbitrate " + ulbitrate + ulunit)
            Timber.d("Test ScoreOrDownload %s", scorePoints)
            Timber.d("Test Score " + qsResultsViewModel!!.getScore().value)
            Timber.d("Test Results details : \n")
            val keys = arrayOfNulls<Any>(qsResultsViewModel!!.getDetailWithStringIdentifier()!!.size)
            val values = qsResultsViewModel!!.getDetailWithStringIdentifier()
            var index = 0
            for (entry in qsResultsViewModel!!.getDetailWithStringIdentifier()!!.entries) {
                keys[index] = entry.key

                Timber.d("Key: " + keys[index])
                for (i in values!![keys[index]]!!.indices) {
                    Timber.d(values[keys[index]]!![i].toString())
                }
                index++
            }
        }
    }

    /**
     * Clears 'autolaunch', then closes the activity without going through the default back
     * handling.
     */
    override fun onBackPressed() {
        MyUtils.savePreference(applicationContext, "autolaunch", false)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the store releases the view model now, and nulling the field makes any later
        // qsResultsViewModel?. call do nothing.
        viewModelStore.clear()
        qsResultsViewModel = null
    }

    private fun updatedMap() {
        // Visibility and arrow follow the flag: an up arrow when expanded, a down arrow when
        // collapsed.
        binding.llMap.visibility =  if(isMapSelected){
            View.VISIBLE
        }else{
            View.GONE
        }

        if (isMapSelected) binding.ivMap.background =
            UiUtil.getDrawable(this, R.drawable.export_arrow_up) else binding.ivMap.background =
            UiUtil.getDrawable(this, R.drawable.export_arrow_down)
    }

    private fun updatedTest() {
        binding.llTestDetail.visibility =  if(isTestSelected){
            View.VISIBLE
        }else{
            View.GONE
        }
        if (isTestSelected) binding.ivTestDetail.background =
            UiUtil.getDrawable(this, R.drawable.export_arrow_up) else binding.ivTestDetail.background =
            UiUtil.getDrawable(this, R.drawable.export_arrow_down)
    }

    @SuppressLint("SuspiciousIndentation")
    fun changeToolbarItems(isBackButton: Boolean,title: String) {

        // When this preference is '1', which the limit dialog's goToMobileDataUsage callback
        // writes, the toolbar is looked up by id and always shows the title and back button,
        // ignoring isBackButton. Otherwise isBackButton chooses between a title with a back arrow
        // and the centered logo.
        val from = SharedPreferencesUtil.getString(applicationContext, "go_to_mobile_data_usage", "")
        if(from.equals("1")){
            val activityBottomHomeToolbar : AppBarLayout=findViewById(R.id.activity_bottom_home_toolbar)
            activityBottomHomeToolbar.findViewById<AppCompatImageView>(R.id.inc_toolbar_with_center_logo_image).visibility  = View.GONE
            activityBottomHomeToolbar.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            activityBottomHomeToolbar.findViewById<TextView>(R.id.tv_title).text = title
            activityBottomHomeToolbar.findViewById<ImageView>(R.id.iv_back_button).visibility  = View.VISIBLE
        }
        if (isBackButton && !from.equals("1")) {
            binding.activityBottomHomeToolbar.ivBackButton.visibility = View.VISIBLE
            binding.activityBottomHomeToolbar.tvTitle.visibility = View.VISIBLE
            binding.activityBottomHomeToolbar.tvTitle.text = title
            binding.activityBottomHomeToolbar.incToolbarWithCenterLogoImage.visibility = View.GONE
        }else if (!from.equals("1")) {
            binding.activityBottomHomeToolbar.ivBackButton.visibility = View.GONE
            binding.activityBottomHomeToolbar.tvTitle.visibility = View.GONE
            binding.activityBottomHomeToolbar.incToolbarWithCenterLogoImage.visibility = View.VISIBLE
        }
    }

    fun onTestFetched1(tests: List<QSTest>, cycle: QSCycle?) {
        // The incoming cycle is adopted only when none came with the intent, so intent values keep
        // priority.
        if (this.qsCycle == null && cycle != null) {
            this.qsCycle = cycle
        }

        // Only the first test of each action type is used; uploadGenerated is the upload kind read
        // here.
        val latencyTest = tests.find { it.action == QSActionType.latency }
        val downloadTest = tests.find { it.action == QSActionType.download }
        val uploadTest = tests.find { it.action == QSActionType.uploadGenerated }

        val rtt = latencyTest?.roundTripTime
        // Zero and missing round-trip times both show '-'.
        if (rtt != null && rtt != 0) binding.tvLatency.text = rtt.toString()
        else binding.tvLatency.text = "-"

        // With no latency test, packet loss is reported as 100 and shown as '100.00'; the decimal
        // separator follows the default locale.
        val packetloss = latencyTest?.packetLoss ?: 100
        binding.tvPacketLoss.text = String.format("%.2f", "$packetloss".toDouble())
        val jitter = latencyTest?.jitter
        if (jitter != null && jitter != 0) binding.tvJitter.text = jitter.toString()
        else binding.tvJitter.text = "-"

        val uploadDuration = uploadTest?.totalDuration
        val uploadBytes = uploadTest?.testTraffic
        if (uploadDuration != null && uploadBytes != null) {
            // Bytes are divided by seconds: 5,000,000 bytes over 2000 ms gives 2,500,000 per
            // second before conversion to mbps and rounding. A zero or negative byte count gives
            // 0.0.
            val uploadBitRate = QSBitrate(
                if (uploadBytes > 0) (uploadBytes * 1.0) / (uploadDuration / 1000.0f) else 0.0
            ).intoUnit(QSBitrateUnit.mbps)
            // Kept for the map fragment as well as shown on screen.
            upLoadResultData = roundOff(uploadBitRate).toString()
            binding.tvUpload.text = upLoadResultData
        } else {
            upLoadResultData = ""
            binding.tvUpload.text = "-"
        }

        val downloadDuration = downloadTest?.totalDuration
        val downloadBytes = downloadTest?.testTraffic
        if (downloadDuration != null && downloadBytes != null) {
            val downloadBitRate = QSBitrate(
                if (downloadBytes > 0) (downloadBytes * 1.0) / (downloadDuration / 1000.0f) else 0.0
            ).intoUnit(QSBitrateUnit.mbps)
            downLoadResultData = roundOff(downloadBitRate).toString()
            binding.tvDownload.text = downLoadResultData
        } else {
            downLoadResultData = ""
            binding.tvDownload.text = "-"
        }

        // A Wi-Fi download whose SSID contains 'unknown ssid' is labelled as mobile, using the ISP
        // value, then the SIM provider name, together with the cellular subtype. A known SSID is
        // labelled Wi-Fi with the ISP value or the SSID. Without Wi-Fi or without a download test,
        // the mobile label is used.
        if (downloadTest != null && downloadTest.wifiEnabled) {
            val networkSSID = downloadTest.wifiSSID?.value ?: ""
            if (networkSSID.contains("unknown ssid")) {
                val networkName = downloadTest.ispIp ?: qsCycle?.simServiceProviderName ?: ""
                val subType = downloadTest.cellularSubType ?: ""
                binding.connectionTypeTv.text =
                    resources.getString(R.string.mobile_network_at, "$networkName $subType")
            } else {
                val networkName = downloadTest.ispIp ?: (downloadTest.wifiSSID?.value ?: "")
                binding.connectionTypeTv.text =
                    resources.getString(R.string.wifi_at, "$networkName")
            }
        } else {
            val networkName = downloadTest?.ispIp ?: qsCycle?.simServiceProviderName ?: ""
            val subType = downloadTest?.cellularSubType ?: ""
            binding.connectionTypeTv.text =
                resources.getString(R.string.mobile_network_at, "$networkName $subType")
        }

        // The synced ID is preferred; a syncId of 0 falls back to the local cycle id.
        if (qsCycle?.syncId != null && qsCycle?.syncId != 0L) binding.tvTestResultTestid.text =
            qsCycle?.syncId.toString()
        else binding.tvTestResultTestid.text = qsCycle?.id?.toString() ?: ""

         binding.environmentValue.text = qsCycle?.userLocationType?.stringValue

        // Coordinates of the latency test, with the first value as latitude, defaulting to the US
        // center constants from MyUtils.
        val (qsBitRate, QSbitrate) = Pair(
            latencyTest?.locationLatitude ?: MyUtils.US_CENTER_LAT,
            latencyTest?.locationLongitude ?: MyUtils.US_CENTER_LAN
        )

        // Missing or (0.0, 0.0) coordinates center the map on the US center at scale 2; real
        // coordinates are shown at scale 16.
        val (latitude ,longitude, scale) =  if((qsBitRate == MyUtils.US_CENTER_LAT && QSbitrate == MyUtils.US_CENTER_LAN) ||
                    (qsBitRate == 0.0 && QSbitrate == 0.0)){
            Triple(MyUtils.US_CENTER_LAT,MyUtils.US_CENTER_LAN,2)
        }else {
            Triple(qsBitRate,QSbitrate,16)

        }
        if (latitude != null && longitude != null) testMapFragment.updateLocationFromResult(
                latitude,
                longitude,
                scale
            )

        // Day, full month name, year, the literal 'at', then 24-hour time, in the default locale.
        val reportDate = SimpleDateFormat("dd MMMM yyyy 'at' HH:mm", Locale.getDefault())

        // The cycle's own scriptDate wins over the intent's date; with neither, the field is
        // blanked.
        val scriptDate = qsCycle?.scriptDate
        if (scriptDate != null) binding.tvTestResultDate.text = reportDate.format(scriptDate)
        else if (qsCyclesScriptDate != null) binding.tvTestResultDate.text = reportDate.format(
            qsCyclesScriptDate!!
        )
        else binding.tvTestResultDate.text = ""

        // The server lookup runs after the tests are shown, so onServerFetched1 follows
        // onTestFetched1; serverId is narrowed to Int for the call.
        if (qsCycle != null) qsResultsViewModel?.getServer(qsCycle!!.serverId.toInt(),
            object : QSResultListener {
                override fun onTestFetched(tests: List<QSTest>, cycle: QSCycle?) {
                    onTestFetched1(tests, cycle)
                }

                override fun onServerFetched(server: QSServer?) {
                    onServerFetched1(server)
                }
            })
    }

    /**
     * Called by the map fragment; the value is empty until onTestFetched1 has run, or when no test
     * of that kind exists.
     */
    override fun getDownloadResult(): String {
        return downLoadResultData
    }

    override fun getUploadResult(): String {
        return upLoadResultData
    }

    /**
     * Rounds to two decimals: 12.3456 becomes 1234.56, rounds to 1235, then 12.35.
     */
    private fun roundOff(value: Double) = (value * 100.0).roundToInt() / 100.0

    fun onServerFetched1(server: QSServer?) {


        // Without a server record, the default test server's host is shown up to its first dot, so
        // 'a.b.c' displays 'a'. A host without dots is shown whole, and a missing URL shows
        // nothing.
        if (server == null) {
            val defaultTestServer = QOSI.defaultTestServer

            val host = defaultTestServer?.url?.toURI()?.host

            Timber.d("defaultTestServer : "+host)

            val host1: String?
            if (host != null && host.contains(".")) {
               host1 = host.split(".").toTypedArray()[0]
            } else {
                host1 = host
            }
            // Views are set through runOnUiThread so they are touched on the main thread whichever
            // thread delivers the callback.
            runOnUiThread {
                binding.severValue.setText(host1)
            }
        } else {

            runOnUiThread {
                var name = server.name
                // A server with no name shows '-'.
                if (name==null) {
                    name = "-"
                }
                Timber.d("defaultTestServer : server "+name)

                binding.severValue.setText(name)
            }
        }
    }

    /**
     * Overwrites the test ID text with the collector's server ID, posted to the main thread.
     */
    override fun updateServerId(serverId: Long) {
        runOnUiThread(Runnable { binding.tvTestResultTestid.setText(serverId.toString()) })
    }

    override fun fetchDataUsage(monthlyDataUsage: String) {
        Timber.d("fetchDataUsage" )
        var dataLimit = SharedPreferencesUtil.getString(
            applicationContext,
            "user_data_usage",
            ""
        )
        val storedDataUsageString = SharedPreferencesUtil.getString(
            applicationContext,
            "monthly_data_usage",
            ""
        )
        var storedDataUsage = if (storedDataUsageString.isNullOrEmpty()) {
            0.0
        } else {
            try {
                storedDataUsageString.toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
        }

        if (!monthlyDataUsage.isNullOrEmpty())
            storedDataUsage +=   monthlyDataUsage.toDouble()

        SharedPreferencesUtil.saveString(
            baseContext,
            "monthly_data_usage",
            storedDataUsage.toString()
        )



        showPopup()


    }
    /**
     * Returns true when the limit dialog is shown, which startTest uses to stop a run.
     */
    private fun showPopup(): Boolean {
        var dataLimit = SharedPreferencesUtil.getString(
            applicationContext,
            "user_data_usage",
            ""
        )
        val storedDataUsageString = SharedPreferencesUtil.getString(
            applicationContext,
            "monthly_data_usage",
            ""
        )
        val storedDataUsage = if (storedDataUsageString.isNullOrEmpty()) {
            0.0
        } else {
            try {
                storedDataUsageString.toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
        }

        val storedDataLimit =
            if (!dataLimit.isNullOrEmpty()) dataLimit.toDouble() * 1024 else 0.0

        val valueUsage = (storedDataUsage / 1000000) > (storedDataLimit)
        if (storedDataLimit == 0.0 || !valueUsage) {
            return false
        }
        // True is returned at once, while the dialog itself appears later on the UI thread, and
        // only when QOSI.applicationContext is set.
        runOnUiThread {
            if (QOSI.applicationContext != null) {
                showExceededSetDataLimitDialog(this, object : ChallengeIndoorTestDismissListener {
                    // Dismissing keeps the activity open; the other two choices close it, and
                    // choosing mobile data usage also sets the preference that changeToolbarItems
                    // reads.
                    override fun onDismiss() {
                    }

                    override fun goToMobileDataUsage() {
                        SharedPreferencesUtil.saveString(
                            applicationContext,
                            "go_to_mobile_data_usage",
                            "1"
                        )
                        finish()
                    }

                    override fun goToContactScreen() {
                        finish()
                    }
                })
            }
        }

        return true
    }

}
