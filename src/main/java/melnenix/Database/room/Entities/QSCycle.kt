/*
 * Holds one measurement cycle as a Room row, filled from collector objects through the
 * set...Properties methods, with the scenario and server loaded from local storage on first
 * access. getSerialized builds the nested map for submission from the stored fields plus values
 * read at call time: the access token, the cell info dump, MVNO validation results and saved
 * preferences. The location, speed, accuracy, city, country, family and traffic getters compute
 * their results from the tests list rather than from the private fields their setters write.
 * setIpGeoloc reads this cycle's tests from the database and updates each one through the shared
 * single-thread pool, blocking until each call finishes. Equality and hashing use only id.
 */
package melnenix.Database.room.Entities

import android.location.Location

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import java.io.Serializable
import java.util.Date
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

import melnenix.Collector.QSDataCollectorDefaults
import melnenix.Database.room.QSDatabase
import melnenix.Database.room.QSDatabaseHelper
import melnenix.QOSI
import melnenix.SystemMetrics.Job.QSCellularData
import melnenix.SystemMetrics.Job.QSDeviceData
import melnenix.SystemMetrics.Job.QSNetworkData
import melnenix.SystemMetrics.Job.QSWifiData
import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.TestModule.Interfaces.IQSSerialize
import melnenix.TestModule.Model.Exceptions.QSGenericError
import melnenix.TestModule.Model.LocationType
import melnenix.TestModule.Model.QSDuplexMode
import melnenix.TestModule.Model.QSIPGeoloc
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSUserObservations
import melnenix.Utils.MvnoValidation
import melnenix.Utils.MyUtils
import melnenix.Utils.NetworkUtil
import melnenix.Webservices.AccessToken
import melnenix.Webservices.Managers.QSScenarioManager
import melnenix.Webservices.Managers.QSServerManager

/**
 * Room table QSCycle, with no index besides the primary key.
 */
@Entity(tableName = "QSCycle")
data class QSCycle(
        @PrimaryKey(autoGenerate = true)
        var id: Int=0
): Serializable,IQSSerialize{

    /**
     * Filled from the app version name when the object is constructed.
     */
    var version:String? = QOSI.appVersionName.toString()
    var dataUsage:String? = null
    /**
     * getSerialized sends the current date when this is null.
     */
    var scriptDate: Date? = null
    var batteryLevel: Float = 0.toFloat()
    var simIsoCountryCode: String? = null
    var simServiceProviderName: String? = null
    var mccmnc: String? = null
    var imsi: String? = null
    var slotIndex:Int? = null
    var isComplete: Boolean=false
    var wifiMacAdress: String? = null
    /**
     * Used as the lookup key by the server getter, which runs even while it is still 0.
     */
    var serverId: Long = 0
    var userReference: String? = null
    var userComment: String? = null
    /**
     * Serialized through its stringValue under user.locationType.
     */
    var userLocationType: LocationType? = LocationType.unspecified
    var userIncidentIdTicket: Int = 0
    var memberId: Int = 0
    var isSent: Boolean = false
    /**
     * When null, the scenario getter returns null and the payload has no scenario_id.
     */
    var scenarioId: Long? = null
    /**
     * This, nonce and tag are sent together in the contact sub-map.
     */
    var encrypted_data: String?    = null
    var submissionCategory: String?    = null
    var nonce: String?        = null
    var tag: String? = null
    var token: String? = null
    var scenario: QSScenario?        =  null
        get() {
            // Loads at most once per successful lookup; a null result from local storage is cached
            // as nothing, so the next access queries again.
            if(field == null && scenarioId != null)
                field = scenarioId?.let { QSScenarioManager.newInstance().getScenarioFromLocalStorage(it) }
            return field
        }
    var server: QSServer? = null
        get() {
            // Same lazy pattern as scenario, keyed by serverId; a null lookup is retried on every
            // access.
            if(field == null)
                field = QSServerManager.newInstance().getServerFromLocalStorage(serverId)
            return field
        }
    var contactName:String? = null
    var contactEmail:String? = null
    var contactMobileNumber:String? = null
    var apn: String? = null
    var duplexMode: QSDuplexMode? = null
    /**
     * A null list drops tests from the payload and makes the derived getters return null or
     * defaults.
     */
    var tests:List<QSTest>? = null
    var syncId:Long? = null

    /**
     * One worker thread, shared by all cycles, runs the database calls in submission order; every submit here is followed
     * by get(), so the caller blocks until each finishes. Not stored by Room or Java
     * serialization.
     */
    @Ignore
    @Transient
    val pool:ExecutorService = sharedPool
    @Ignore
    private var isManualSelection:Boolean? =  null
    @Ignore
    @Transient
    private var family:QSNetworkFamily = QSNetworkFamily.unknownFamily
    @Ignore
    @Transient
    private var location:Location? = Location("")
    @Ignore
    @Transient
    private var speed:Double? = null
    @Ignore
    @Transient
    private var totalTraffic: Long? = null
    @Ignore
    @Transient
    private var locationAccuracy: Double? = null
    @Ignore
    @Transient
    private var locationCity: String? = null
    @Ignore
    @Transient
    private var locationCountry: String? = null

    fun setManualSelection(isManualSelection: Boolean?){
        this.isManualSelection = isManualSelection
    }

    fun isManualSelection(): Boolean? {
        return isManualSelection
    }
    /**
     * Calling it with no argument clears the flag back to null.
     */
    fun setIsManualSelection(isManualSelection:Boolean?=null){
        this.isManualSelection=isManualSelection
    }

    @Ignore
    @Transient
    var db:QSDatabase? = null

    /**
     * The country ISO and operator name results are cast with as String, so both calls must return
     * non-null strings or the cast throws.
     */
    fun setDeviceProperties(qsDeviceData:QSDeviceData){
        simIsoCountryCode  = qsDeviceData.getTelephonyManagerSimCountryIso() as String
        simServiceProviderName = qsDeviceData.getTelephonyManagerSimOperatorName() as String
        batteryLevel = qsDeviceData.getBatteryLevel()
        val mccmnc = qsDeviceData.getTelephonyManagerSimOperator()
        // An error object from the telephony call is stored as null; any other result is kept
        // through toString.
        when(mccmnc){
            is QSGenericError -> {
                this.mccmnc = null
            }
            else -> {
                this.mccmnc = mccmnc.toString()
            }
        }
        var imsi = qsDeviceData.getTelephonyManagerSubscriberId()
        when(imsi) {
            is QSGenericError -> {
                this.imsi = null
            }
            else -> {
                this.imsi = imsi.toString()
            }
        }
        slotIndex  =qsDeviceData.getSlotIndex()
    }

    fun setWifiProperties(qsWifiData:QSWifiData){
        this.wifiMacAdress = qsWifiData.getWifiMacAdress()?.toString()
    }

    fun setCellularProperties(qsCellularData:QSCellularData){
        // The cast to Boolean? accepts null, which leaves the flag out of the payload.
        this.isManualSelection = qsCellularData.isManualSelected() as Boolean?
        this.duplexMode  = qsCellularData.getDuplexMode()
    }

    fun setNetworkProperties(qsNetworkData: QSNetworkData){
        this.apn = qsNetworkData.networkExtraInfo?.toString()
    }

    /**
     * A null argument leaves the earlier user values in place.
     */
    fun setUserObservationsProperties(qsUserObservations: QSUserObservations?){
        if(qsUserObservations!= null){
            this.userReference = qsUserObservations.reference
            this.userComment = qsUserObservations.comment
            this.userLocationType =  qsUserObservations.locationType
        }
    }

    /**
     * The tests list is read back from the database, not taken from this cycle's tests property,
     * which stays unchanged.
     */
    fun setIpGeoloc(ipgeoloc: QSIPGeoloc){
        db = QSDatabaseHelper.getInstance(QOSI.applicationContext)
        var tests = listOf<QSTest>()
        pool.submit (Callable {
            // The lambda reassigns the captured tests variable; get() makes the loop below wait
            // until the read is done, and a null DAO result becomes an empty list.
            tests = db!!.qsTestDao().getAllTestsFromIdCycle(id.toLong()) ?: listOf()
            -1L
        }).get()
        for(test in tests) {
            test.setIpgeoloc(ipgeoloc)
            // Each update is submitted and awaited one at a time; an exception not caught inside
            // the lambda reaches this thread from get() wrapped in an ExecutionException.
            pool.submit(Callable {
                try{
                    db!!.qsTestDao().update(test).toLong()
                }catch (e:RejectedExecutionException){
                    null
                }catch (e:NullPointerException){
                    null
                }
            }).get()
        }
    }

    override fun toString(): String {
        return "QSCycle(id=$id, dataUsage=$dataUsage, scriptDate=$scriptDate, batteryLevel=$batteryLevel, simIsoCountryCode=$simIsoCountryCode, simServiceProviderName=$simServiceProviderName, wifiMacAdress=$wifiMacAdress, serverId=$serverId, userReference=$userReference, userComment=$userComment, userLocationType=$userLocationType, userIncidentIdTicket=$userIncidentIdTicket, memberId=$memberId, scenarioId=$scenarioId, tests=$tests)"
    }

    override fun getSerialized(): HashMap<String, Any?> {
        var json = HashMap<String, Any?>(1)
        // Formats scriptDate, or the current time when it was never set.
        json["date"] = QSDataCollectorDefaults.formattedDate(scriptDate?: Date())
        json["server_id"] = serverId
        json["version"] = version
        // The token comes from AccessToken at call time; the token field is not read here.
        json["token"] = AccessToken.getAccessToken(QSSystemMetricsManager.context)
        json["submission_category"] = submissionCategory
        var contact  = HashMap<String, Any?>(1)
        contact["encrypted_data"]=encrypted_data
        contact["nonce"]=nonce
        contact["tag"]=tag
        json["contact"] = contact
        // True only when the category matches "Consumer Background" ignoring case; a null category
        // gives false.
        json["scheduled_test_flag"]=  submissionCategory.equals("Consumer Background",ignoreCase = true)
        this.slotIndex?.let{
            json["slot_index"]=it
        }
        this.isManualSelection?.let{
            json["is_manual_selection"]= it
        }
        this.duplexMode?.let{json["duplex_mode"]= it.getStringValue()}
        tests?.let{
            json["tests"] = it.map{it.getSerialized()}
        }
        var device = HashMap<String, Any?>(1)
        device["batteryLevel"] = batteryLevel
        json["device"] = device
        var sim = HashMap<String, Any?>(3)
        sim["countryCode"] = simIsoCountryCode
        val allCellInfo = NetworkUtil.allCellInfo
        // operator short name taken from the cell info dump
        var telcoAlpha: String? = null
        // The dump is read again inside the try, and any parsing exception is printed and leaves
        // telcoAlpha null.
        if (allCellInfo != null && allCellInfo.isNotEmpty()) {
            try {
                telcoAlpha = NetworkUtil.allCellInfo?.let { value ->
                    if (value.contains("mAlphaShort=")) {
                        // Takes the text after the first marker, cuts it at the next comma, then
                        // keeps the first word: "mAlphaShort=OpA Net, mAlphaLong=..." gives "OpA".
                        value.split("mAlphaShort=")[1].split(",")[0]
                                .split(" ")[0]
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // For an MVNO the stored mccmnc, SIM operator name and cell-dump name are all ignored in
        // favour of the validation results.
        if (MvnoValidation.isMvno) {
            sim["provider"] = MvnoValidation.providerName
            sim["mccmnc"] =  MvnoValidation.mcc+MvnoValidation.mnc
            sim["sim_mobile_country_code"] = MvnoValidation.mcc
            sim["sim_mobile_network_code"] = MvnoValidation.mnc

        } else {
            // Falls back to the SIM operator name when no short name was parsed from the cell
            // dump.
            if (telcoAlpha?.replace(",", "").isNullOrEmpty()) {
                sim["provider"] = simServiceProviderName
            } else {
                sim["provider"] = telcoAlpha?.replace(",", "")
            }
            sim["mccmnc"]= mccmnc
            val mccMnc = mccmnc?.trim()
            val mccMncLength = mccMnc?.length ?: 0 // check for the validity of mccmnc
            // The value is split after three characters, so "20801" gives country code "208" and
            // network code "01", and "208" gives only the country code; subSequence(0, 3) throws
            // if the trimmed value is shorter than three characters.
            if (mccMncLength > 0) {
                sim["sim_mobile_country_code"] = mccMnc?.subSequence(0, 3)
                if (mccMncLength > 3) {
                    sim["sim_mobile_network_code"] = mccmnc?.subSequence(3, mccMncLength)
                }
            }
        }
        // The replacement UUID is written back into the field, so later calls on the same object
        // send the same value.
        if (imsi == null || imsi?.contains("SecurityException") == true) {
            imsi = UUID.randomUUID().toString()
        }
        sim["imsi"] = imsi
        json["sim"] = sim
        val cellular = HashMap<String, Any?>(1)
        // The cellular section is added only when an APN was recorded.
        apn?.let{
            cellular["apn"] = it
            json["cellular"] = cellular
        }
        // sending only a macAddress
        val wifi =  HashMap<String, Any?>(1)
        wifiMacAdress?.let{
            wifi["macAddress"] = it
        }
        // The network section appears only when a Wi-Fi MAC address was recorded.
        if(!wifi.isEmpty()){
            json["network"] = wifi
        }
        if(scenarioId != null)
            json["scenario_id"] = scenarioId
        val user =  HashMap<String, Any?>(0)
        // Both preferences default to "", so each falls back to an empty string when it was never
        // saved.
        val userReferencePref = MyUtils.getPreference(QOSI.applicationContext, "user_reference","").toString()
        val userCommentPref = MyUtils.getPreference(QOSI.applicationContext, "user_comment","").toString()
        // A non-empty stored value wins over the preference. Since both branches set reference and
        // comment, user is never empty and is always added below.
        if(userReference.isNullOrEmpty()) {
            user["reference"]=userReferencePref
        }
        else {
            userReference?.let{
                user["reference"]=it
            }
        }
        if(userComment.isNullOrEmpty()) {
            user["comment"]=userCommentPref
        }
        else{
            userComment?.let {
                user["comment"]=it
            }
        }
        userLocationType?.let{user["locationType"] = it.stringValue}
        if(!user.isEmpty()){
            json["user"] = user
        }
        return json;
    }


    fun setFamily(family: QSNetworkFamily){
        this.family = family
    }
    fun getFamily(): QSNetworkFamily {
        // Every test's getAllTechnos result goes into a HashSet, which drops duplicates, and the
        // set is handed to getBestFamily. A null tests list gives unknownFamily, and the family
        // field is not consulted.
        return tests?.map { test->test.getAllTechnos() }?.let{
            val technos = HashSet(it)
            QSNetworkFamily.getBestFamily(technos)
        }?:QSNetworkFamily.unknownFamily
    }
    fun setLocation(location: Location?){
        this.location = location
    }
    fun getLocation():Location?{
        // Built from the first test's latitude and longitude, and a coordinate the test lacks
        // keeps the Location default. Never returns null, and a null or empty list gives a fresh
        // empty-provider Location.
        val loc = Location("")
            tests?.let{
                if(it.isNotEmpty()){
                    it.first().getLocationLatitude()?.let{loc.latitude= it}
                    it.first().getLocationLongitude()?.let{loc.longitude= it}
                    return loc
                }
            }
        return Location("")
    }
    fun setSpeed(speed: Double?){
        this.speed =  speed
    }
    /**
     * Because getLocation never returns null, this reads the first test whenever tests is
     * non-null; an empty list gives null.
     */
    fun getSpeed():Double?{
        return if(getLocation()!=null)
            tests?.let{
                it.firstOrNull()?.getLocationAvgSpeed()
            }
        else
            null
    }
    fun setTotalTraffic(totalTraffic: Long?){
        this.totalTraffic =  totalTraffic
    }
    fun getTotalTraffic():Long?{
        // A null list gives null and an empty list gives 0. A test adds to the sum only when it
        // has traffic and an action name. For download, uploadGenerated and uploadEmbedded its own
        // traffic is added; any other action adds getNetworkQSGlobalTraffic, which must be
        // non-null. A download with 500 plus another action whose global traffic is 120 gives 620.
        val tests = tests ?: return null
        var totalTraffic:Long =  0
        tests.forEach{
            test: QSTest ->
            test.getTestTraffic()?.let{
                test.getAction()?.name?.let { name ->
                    totalTraffic = totalTraffic +
                            when(name){
                                "download",
                                "uploadGenerated",
                                "uploadEmbedded" -> it
                                else -> test.getNetworkQSGlobalTraffic()!!
                            }
                }
            }
        }
        return totalTraffic
    }

    fun setLocationAccuracy(locationAccuracy: Double?){
        this.locationAccuracy =  locationAccuracy
    }

    /**
     * Same first-test rule as getSpeed; an empty list gives null.
     */
    fun getLocationAccuracy():Double?{
        // Kept for symmetry with getSpeed, since getLocation always returns an object.
        if(getLocation()==null)
            return null
        var accuracy:Double? =  null
        tests?.let{
            var list = it
            val c = list.firstOrNull()
            accuracy = c?.getLocationBestAccuracy()
        }
        return accuracy
    }

    fun setLocationCity(locationCity: String?){
        this.locationCity =  locationCity
    }

    /**
     * Reads the first test; null on an empty list or when tests is null.
     */
    fun getLocationCity():String?{
        var city:String? =  null
        tests?.let{
            var list = it
            val c = list.firstOrNull()
            city = c?.getLocationCity()
        }
        return city
    }
    fun setLocationCountry(locationCountry: String?){
        this.locationCountry =  locationCountry
    }

    /**
     * Reads the first test; null on an empty list or when tests is null.
     */
    fun getLocationCountry():String?{
        var country:String? =  null
        tests?.let{
            var list = it
            val c = list.firstOrNull()
            country = c?.getLocationCountry()
        }
        return country
    }

    /**
     * Only id is compared, so two cycles not yet saved, both with id 0, are equal whatever their
     * other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QSCycle) return false

        if (id != other.id) return false

        return true
    }

    /**
     * Matches equals by hashing id alone.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Built with one thread, so work submitted from any cycle runs strictly one task at a time
         * in submission order.
         */
        private val sharedPool: ExecutorService = Executors.newFixedThreadPool(1)
    }
}
