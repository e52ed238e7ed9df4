/*
 * Backs a results screen for one test cycle. getTests and getServer fetch a cycle's tests or a
 * server from QSDataCollector on the IO dispatcher and pass them to a QSResultListener on Main.
 * The getters do not load data themselves: they compute from whatever has been assigned to cycle,
 * scenario and resultsMutableLiveData. Bitrate getters take the highest average bitrate among
 * matching results, and latency is the mean elapsed time of successful latency tests.
 * getDetailWithStringIdentifier builds label/value pairs for two categories and uses "-" where a
 * value is missing.
 */
package qosi.fr.qosiui.Results

import android.app.Application
import android.graphics.Color
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import kotlin.coroutines.CoroutineContext
import kotlin.math.round

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import qosi.fr.qosiui.R
import qosi.fr.qosiui.Test.QSTestResultItem

import melnenix.Collector.QSDataCollector
import melnenix.Collector.QSDataCollectorDefaults
import melnenix.Database.room.Entities.QSCycle
import melnenix.Database.room.Entities.QSScenario
import melnenix.Database.room.Entities.QSServer
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfigurationDownload
import melnenix.TestModule.Model.LocationType
import melnenix.TestModule.Model.QSActionType
import melnenix.TestModule.Model.QSBitrate
import melnenix.TestModule.Model.QSBitrateUnit
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSTestStatus

class QSResultsViewModel(app: Application): AndroidViewModel(app), CoroutineScope {
    /**
     * Main plus a SupervisorJob: launches default to the main thread, and a failing child
     * coroutine does not cancel its siblings or the scope.
     */
    override val coroutineContext = Dispatchers.Main + SupervisorJob()

    override fun onCleared() {
        super.onCleared()
        // Cancels the scope's job, which stops IO work still running from getTests or getServer
        // once the view model is discarded.
        cancel()
    }

    val TAG = this::class.java.simpleName
    protected val mApp = app

    var resultsMutableLiveData : MutableLiveData<List<QSTestResultItem>>? = null
    private val noValue = "-"

    var cycle : QSCycle? = null
    var scenario : QSScenario? = cycle?.scenario
    var server : QSServer? = cycle?.server

    companion object {
        val COLOR_GOOD = Color.rgb(92, 154, 114)
        val COLOR_NEUTRAL = Color.rgb(246, 166, 85)
        val COLOR_BAD = Color.rgb(214, 46, 47)
    }

    /**
     * Used as the keys of the detail map; each constant's toString property gives its section
     * heading.
     */
    enum class ResultCategory {
        global,
        transfer;

        var toString: String = ""
            get() = when (this) {
                global -> "GLOBAL"
                transfer -> "TRANSFER TEST"
            }
    }

    /**
     * When non-null, getDetailWithStringIdentifier returns this map as is instead of the one it
     * builds.
     */
    private var detailWithStringIdentifier: HashMap<ResultCategory, Array<Pair<String, String>>>? = null

    sealed class Feeling {
        class good(val msg: String) : Feeling()
        class neutral(val msg: String) : Feeling()
        class bad(val msg: String) : Feeling()

        private var color = 0
        fun setColor(c: Int) { color = c }
        /**
         * The color comes from the subtype alone, through the companion constants, e.g. a bad
         * feeling gives COLOR_BAD.
         */
        fun getColor() : Int
        {
            val newColor = when(this)
            {
                is good -> COLOR_GOOD
                is neutral -> COLOR_NEUTRAL
                is bad -> COLOR_BAD
            }
            return newColor
        }

        private var message: String? = null
        fun setMessage(m: String?) { message = m }
        /**
         * Returns the msg given to the constructor of whichever subtype this is.
         */
        fun getMessage() : String
        {
            val getMessage = when(this)
            {
                is good -> msg
                is neutral -> msg
                is bad -> msg
            }
            return getMessage
        }
    }

    var bitrateUnit = QSBitrateUnit.mbps
    fun getDlUnitString() = bitrateUnit.toString()
    fun getDlBitrate() : QSBitrate?
    {
        // Highest download bitrate, or null when no results are loaded or none is a download.
        val maxBitrate = maxBitrate(arrayListOf(QSActionType.download)) ?:
        return null
        return maxBitrate
    }
    fun getDlBitrateString() : String?
    {
        val getDlBitRate = getDlBitrate() ?: return null
        // Formats with two decimals in the default locale, so 12.3456 gives "12.35", and the
        // separator may be a comma.
        val dlString = "%.2f".format(getDlBitRate.intoUnit(bitrateUnit))
        return dlString
    }
    fun getUlBitrate() : QSBitrate?
    {
        // Generated and embedded uploads are pooled, so the maximum is taken across both types.
        val maxBitrate = maxBitrate(arrayListOf(QSActionType.uploadGenerated,
            QSActionType.uploadEmbedded)) ?: return null
        return maxBitrate
    }
    fun getUlBitrateString() : String? {
        val getUlBitRate = getUlBitrate() ?: return null
        val ulString = "%.2f".format(getUlBitRate.intoUnit(bitrateUnit))
        return ulString
    }
    fun getUlUnitString() = bitrateUnit.toString()
    fun getLatencyDelay() : Long?
    {
        val avgLatency = averageDelay(arrayListOf(QSActionType.latency))
        return avgLatency
    }
    fun getLatencyDelayString() : String
    {
        // Whole milliseconds, e.g. 42 gives "42"; "-" when there is no successful latency test.
        return if (getLatencyDelay() != null){
            val latencyDelay = getLatencyDelay()
            String.format("%d", latencyDelay)
        } else {
            noValue
        }
    }
    val latencyUnitString : String = "ms"

    /**
     * These start at 0 and are only echoed by toString here.
     */
    var streamingConnexionDelay : Long? = 0
    var streamingLoadingDuration : Long? = 0
    var streamingLagDuration : Long? = 0

    fun getOperatorName() : String {
        // Wi-Fi cycles show the family name instead of a SIM provider; other cycles give an empty
        // string when the cycle or the provider name is null.
        if (cycle?.getFamily() == QSNetworkFamily.wifiFamily) {
            Log.i("QSResultVM", "cycle.family = wifiFam, we call getStringFromFamily")
            return QSNetworkFamily.getStringFromFamily(QSNetworkFamily.wifiFamily)
        }

        return cycle?.simServiceProviderName ?: ""
    }

    /**
     * Returns -1 for a null cycle or a family not listed here, and -1 is not a drawable id, so
     * callers need to check it.
     */
    fun getTechnoImage() : Int { return when (cycle?.getFamily()) {
            QSNetworkFamily.wifiFamily -> R.drawable.techno_wifi_icon
            QSNetworkFamily._2GFamily -> R.drawable.techno_2g_icon
            QSNetworkFamily._3GFamily -> R.drawable.techno_3g_icon
            QSNetworkFamily._4GFamily -> R.drawable.techno_4g_icon
            QSNetworkFamily._5GFamily -> R.drawable.techno_5g_icon
            else -> -1
        }
    }

    fun getLocationType() : LocationType? {
        return cycle?.userLocationType
    }

    /**
     * Train and metro share one icon, and indoor, any other value and a null cycle all give the
     * indoor icon.
     */
    fun getLocationTypeImage() : Int { return when (cycle?.userLocationType) {
            LocationType.outdoor -> R.drawable.usage_outdoor
            LocationType.car -> R.drawable.usage_car
            LocationType.train,
            LocationType.metro-> R.drawable.usage_train
        LocationType.indoor-> R.drawable.usage_indoor
            else -> R.drawable.usage_indoor
        }
    }

    fun getCity() : String? {
        return cycle?.getLocationCity()
    }

    fun getCountry() : String? {
        return cycle?.getLocationCountry()
    }

    fun getCycleDate() : String? {
        if (cycle != null)
            // Needs both cycle and its scriptDate to be non-null; a cycle without scriptDate
            // throws here.
            return QSDataCollectorDefaults.formattedDateOnly(cycle!!.scriptDate!!)
        return null
    }

    fun getCycleTime() : String? {
        if (cycle != null)
            return QSDataCollectorDefaults.formattedTimeOnly(cycle!!.scriptDate!!)
        return null
    }

    fun getScore() : QSScore {
        // Requires the live data to hold a non-null ArrayList, or this throws; toString calls it
        // only when results are loaded.
        val score = QSScore(resultsMutableLiveData?.value!! as ArrayList<QSTestResultItem>, scenario)
        return score
    }

    private fun maxBitrate(actionTypes: List<QSActionType>) : QSBitrate? {
        // Null when nothing is loaded, and an empty match list also gives null. Each bitrate is
        // converted to bitrateUnit before comparing, so results of 8 and 20 Mbps give
        // QSBitrate(20.0, mbps). Because the running maximum starts at 0.0, results that are all
        // zero or below give 0.0.
        val ret = resultsMutableLiveData?.value?.filter { actionTypes.contains(it.actionType) } ?: return null
        if (ret.size > 0)
        {
            var fastestBitrate = 0.0
            for (action in ret){
                val convertedBitrate = action.metrics.averageBitrate.intoUnit(bitrateUnit)
                if (convertedBitrate > fastestBitrate) {
                    fastestBitrate = convertedBitrate
                }
            }
            return QSBitrate(fastestBitrate, bitrateUnit)
        }
        return null
    }

    private fun averageDelay(actionTypes: List<QSActionType>) : Long? {
        // Only results with ok status count. For example, ok times of 30 and 50 plus one failed
        // test give 80 / 2 = 40. The Long division truncates, and the result is null when no
        // matching result is ok.
        val ret = resultsMutableLiveData?.value?.filter{ actionTypes.contains(it.actionType) }?: return null
        if (ret.isEmpty()) {
            return null
        }
        else{
            var num = 0
            var elapsedTimeSum: Long = 0
            for (item in ret){
                if (item.status == QSTestStatus.ok){
                    num++
                    elapsedTimeSum += item.metrics.elapsedTime
                }
            }
            if (num>0)
                return elapsedTimeSum / num
        }
        return null
    }

    fun setDetailWithStringIdentifier(stringsIds: HashMap<ResultCategory, Array<Pair<String, String>>>?) {
        detailWithStringIdentifier = stringsIds
    }

    fun getDetailWithStringIdentifier() : HashMap<ResultCategory, Array<Pair<String, String>>> {
        // ConsumedData divides bytes by 1024 twice and keeps two decimals, so 3145728 gives "3.00"
        // followed by the Mo string. Speed is multiplied by 3.6 with no decimals, so 10.0 gives
        // "36". Accuracy is rounded to the nearest metre, e.g. 12.6 gives "13m". getTotalTraffic
        // gives 0 rather than null when the total is missing, so ConsumedData then shows "0.00"
        // and not "-".
        val resultTypes = arrayOf(
            Pair("QosiUI_Results_ConsumedData",
                if (getTotalTraffic() != null) "${String.format("%.2f",
                getTotalTraffic()!!*1.0f /1024 /1024)}${mApp.getString(R.string.QosiUI_Results_Mo)}"
                else noValue),
            Pair("QosiUI_Results_Speed", if (getSpeed() != null) "${String.format("%.0f",
            getSpeed()!!*3.6)}${mApp.getString(R.string.QosiUI_Results_Kmps)}"
                else noValue),
            Pair("QosiUI_Results_Latitude", getLatitude()?.toString() ?: noValue),
            Pair("QosiUI_Results_Longitude", getLongitude()?.toString() ?: noValue),
            Pair("QosiUI_Results_Accuracy", if (getAccuracy() != null) "${round(getAccuracy()!!).toInt()}m"
                else noValue))
        // Latency joins the formatted delay and its unit, e.g. "40ms".
        val transferResultTypes = arrayOf(
            Pair("QosiUI_Results_Server",
                if (getServerName() != null) "${getServerName()}"
                else noValue
            ),
            Pair("QosiUI_Results_Latency",
                if (getLatencyDelay() != null) String.format("%s%s", getLatencyDelayString(), latencyUnitString)
                else noValue
            ),
            Pair("QosiUI_Results_FileType",
                if (getFileType() != null) "${getFileType()}"
                else noValue
            )
        )
        val detailArray = hashMapOf<ResultCategory, Array<Pair<String, String>>>(
            Pair(ResultCategory.global, resultTypes),
            Pair(ResultCategory.transfer, transferResultTypes))
        // Both default arrays are rebuilt on each call, even when a custom map replaces them.
        return detailWithStringIdentifier ?: detailArray
    }

    fun getTotalTraffic() : Long? {
        try {
            // A null total or any exception from the cycle gives 0 instead of null.
            if(cycle?.getTotalTraffic() != null) {
                return cycle?.getTotalTraffic()
            }
            return 0
        } catch (ex: Exception) {
            ex.printStackTrace()
            return 0
        }
    }

    fun getSpeed() : Double? {
        return cycle?.getSpeed()
    }

    fun getAccuracy() : Double? {
        return cycle?.getLocationAccuracy()
    }

    fun getLatitude() : Double? {
        return cycle?.getLocation()?.latitude
    }

    fun getLongitude() : Double? {
        return cycle?.getLocation()?.longitude
    }

    fun getServerName() : String? {
        return cycle?.server?.name ?: noValue
    }

    fun getFileType() : String? {
        // Takes the file extension from the first download extra configuration among the
        // scenario's actions; null when there is no scenario or no action has one.
        return scenario?.actions?.map{ it.defaultConfiguration.extra }?.filterIsInstance<QSExtraConfigurationDownload>()?.firstOrNull()?.fileExtension
    }

    override fun toString(): String {
        var s = ""
        // score is computed only when the live data holds a value, which meets getScore's non-null
        // requirement.
        s = "bitrateUnit:" + bitrateUnit + "\n" +
                "dlUnitString:" + getDlUnitString() + "\n" +
                "dlBitrate:" + getDlBitrate()?.value + "\n" +
                "dlBitrateString:" + getDlBitrateString() + "\n" +
                "ulBitrate:" + getUlBitrate()?.value + "\n" +
                "ulBitrateString:" + getUlBitrateString() + "\n" +
                "ulUnitString:" + getUlUnitString() + "\n" +
                "latencyDelay:" + getLatencyDelay() + "\n" +
                "latencyDelayString:" + getLatencyDelayString() + "\n" +
                "latencyUnitString:" + latencyUnitString + "\n" +
                "operatorName:" + getOperatorName() + "\n" +
                "locationType:" + getLocationType() + "\n" +
                "city:" + getCity() + "\n" +
                "country:" + getCountry() + "\n" +
                "cycleDate:" + getCycleDate() + "\n" +
                "cycleTime:" + getCycleTime() + "\n" +
                "score:" + resultsMutableLiveData?.value?.let { getScore().value } + "\n" +
                "totalTraffic:" + getTotalTraffic() + "\n" +
                "speed:" + getSpeed() + "\n" +
                "accuracy:" + getAccuracy() + "\n" +
                "latitude:" + getLatitude() + "\n" +
                "longitude:" + getLongitude() + "\n" +
                "serverName:" + getServerName() + "\n" +
                "fileType:" + getFileType() + "\n" +
                "streamingConnexionDelay:" + streamingConnexionDelay + "\n" +
                "streamingLoadingDuration:" + streamingLoadingDuration + "\n" +
                "streamingLagDuration:" + streamingLagDuration
        return s
    }

    fun getTests(id: Long, listener: QSResultListener) {
        launch(Dispatchers.IO) {
            // An id of -1 selects the latest cycle; any other id is narrowed to Int for getCycle.
            val theCycle = if (id != -1L) { QSDataCollector.getCycle(id.toInt()) } else { QSDataCollector.getLatestCycle() }
            // A given id is used as is; without one, the latest cycle's id is taken
            val cycleId: Long = if (id != -1L) id else theCycle?.id?.toLong() ?: -1L
            // Collection keeps running, so the listener is called again on each new emission until
            // onCleared cancels the scope. theCycle is fetched once and passed with every
            // emission.
            QSDataCollector.getTestsForCycle(cycleId).collectLatest {
                // move into UI thread
                launch(Dispatchers.Main) {
                    listener.onTestFetched(it, theCycle)
                }
            }
        }
    }

    fun getServer(id: Int, listener: QSResultListener) {
        launch(Dispatchers.IO) {
            // Runs on IO; the listener gets its callback on Main whether or not a server was
            // found.
            val serverFetched = QSDataCollector.getServer(id)
            if (serverFetched != null) {
                // The result, found or not, is posted to Main.
                launch(Dispatchers.Main) { listener.onServerFetched(serverFetched) }
            } else { launch(Dispatchers.Main) { listener.onServerFetched(null) } }
        }
    }
}
