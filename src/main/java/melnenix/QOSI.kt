/*
 * Acts as the library's single static entry point. It keeps process-wide configuration,
 * authentication and monitoring state, and mirrors most of it into preferences through MyUtils so
 * that init can restore it on the next launch. init must run first with an Application context: it
 * loads the stored values, builds QSTestConfiguration and sets isReady, which the authentication
 * calls check before doing anything. Network operations build a service through ServiceGenerator
 * and enqueue the request with a callback class, so results arrive later through the caller's
 * completion handler. Monitoring schedules a repeating broadcast alarm that stopMonitoring
 * cancels, and incident tickets go through a Room database on short-lived single-thread executors
 * before QSDataCollector sends them.
 */
package melnenix

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.util.Log
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import qosi.fr.melnenix.R
import melnenix.Collector.QSDataCollector
import melnenix.Collector.UpdateTicketCallback
import melnenix.Database.room.Entities.QSIncidentTicket
import melnenix.Database.room.Entities.QSScenario
import melnenix.Database.room.Entities.QSServer
import melnenix.Database.room.QSDatabase
import melnenix.Database.room.QSDatabaseHelper
import melnenix.Monitoring.IQSMonitoringStatusListener
import melnenix.Monitoring.QSMonitoringAggregatedLog
import melnenix.Monitoring.QSMonitoringEngine
import melnenix.Monitoring.QSMonitoringLogType
import melnenix.Monitoring.QSMonitoringManager
import melnenix.Monitoring.QSMonitoringSessionDuration
import melnenix.Monitoring.QSMonitoringStatistics
import melnenix.Receivers.AlarmReceiverForMonitoring
import melnenix.SystemMetrics.QSSystemMetricsManager
import melnenix.TestModule.Interfaces.ICompletionHandler
import melnenix.TestModule.Interfaces.IIntentInterceptor
import melnenix.TestModule.Model.Exceptions.QSApiException
import melnenix.TestModule.Model.Exceptions.QSGenericError
import melnenix.TestModule.Model.Exceptions.QSGenericException
import melnenix.TestModule.Model.Exceptions.QSTestError
import melnenix.TestModule.Model.QSIPGeoloc
import melnenix.TestModule.Model.QSLaunchMode
import melnenix.TestModule.Model.QSServerChoicePolicy
import melnenix.Utils.EncryptUtils
import melnenix.Utils.KeyFetcher
import melnenix.Utils.MyUtils
import melnenix.Utils.QSEnvironment
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.APIServices.QSAppUserApiService
import melnenix.Webservices.APIServices.QSAuthenticationApiService
import melnenix.Webservices.APIServices.QSScoreApiService
import melnenix.Webservices.APIServices.QSTeamApiService
import melnenix.Webservices.APIServices.QSTermsApiService
import melnenix.Webservices.AccessToken
import melnenix.Webservices.ApiResponse.ApiResponseDeserialiser
import melnenix.Webservices.IpDataRetrofitInstance
import melnenix.Webservices.Managers.QSScenarioManager
import melnenix.Webservices.Managers.QSServerManager
import melnenix.Webservices.QSApiError
import melnenix.Webservices.QSBackendAPIAuth
import melnenix.Webservices.QSScoreApi
import melnenix.Webservices.QSTeam
import melnenix.Webservices.QSTestConfiguration
import melnenix.Webservices.QSTestServer
import melnenix.Webservices.ServiceGenerator

class QOSI {

    /**
     * Every property here is a plain global with no locking. Many setters below write both the
     * in-memory field and a preference, and the stored copy is what survives a process restart.
     */
    companion object {

        // framework version
        const val FRAMEWORK_VERION_NAME = "1.0.0-rc36"
        /**
         * Only the constant declaration is shown; nothing in this class reads VERSION.
         */
        const val VERSION = "1.0"

        // Launch Intent extra keys and results
        const val BACKGROUND_TEST_EXACT_TIME_FOR_TEST_KEY = "exactTimeForTest"
        /**
         * These extra keys are read by the receiving components, not by this class; the only extra
         * this class reads directly is "fromAutolaunch" in addIntentInterceptor.
         */
        const val BACKGROUND_TEST_SHOULD_STOPSERVICE_KEY = "background_test_should_stop_service"
        const val BACKGROUND_TEST_SHOULD_LAUNCHSERVICE_KEY = "background_test_should_launch_service"
        const val BACKGROUND_TEST_REPEATING_INTERVAL_KEY = "repeatingInterval"
        const val BACKGROUND_TEST_SESSION_DURATION_KEY = "background_test_session_duration"
        const val BACKGROUND_TEST_ENDING_TIME_KEY = "background_test_ending_time"
        const val BACKGROUND_MODE_KEY = "background_mode"

        // background service
        const val BACKGROUND_TEST_NOTIF_ID = 1339

        // notifications
        const val CHANNEL_ID = "auto_launch_notif_channel_id"
        const val CHANNEL_NAME = "auto_launch_notif_channel_name"
        const val CHANNEL_DESCRIPTION = "auto_launch_notif_channel_description"

        // test Modes options
        const val ACTION_LAUNCH_ACTIVIY_FROM_SONDE = "fr.sylevel.framework.LAUNCH_FROM_SONDE"
        const val ACTION_LAUNCH_ACTIVIY = "fr.sylevel.framework.LAUNCH"

        const val NOT_AVAILABLE_STRING_VALUE = "NA"
        /**
         * Country sent to refreshServerList by authenticate when currentCountry is null.
         */
        private const val DEFAULT_COUNTRY = "FR"
        // default ressource identifier to prevent invalide resource exception
        const val EMPTY_DRAWABLE_ID = -1

        // Test options Defaults
        const val DEFAULT_TEST_UPDATE_RATE = 100
        const val DEFAULT_TRACE_RATE = 1000
        internal val TAG = "qosi"

        // contact preference
        const val CONTACT_PREF = "contact_pref"
        const val MCC_PREF = "mcc_pref"
        const val MNC_PREF = "mnc_pref"
        const val PIPE = "|"
        /**
         * Sentinel default for integer preference reads. init compares against it to tell a
         * missing "currentIncidentTicketId" from a stored one.
         */
        const val NO_VALUE_INT = -1000

        // Screenshots settings
        const val SCREENSHOT_MAX_HEIGHT_PIXEL = 1080
        const val SCREENSHOT_QUALITY = 100
        const val WEB_SCREENSHOT_RANDOM_RATE = 10
        const val DEFAULT_WEB_SCREENSHOT_QUALITY = 80
        const val RECORDED_SCREENSHOTS_DIR = "/_QOSI_Screenshots/"
        const val EMBEDDED_FILES_DIRECTORY = "embedded_files/"
        const val DOWNLOADED_FILES_DIR = "/_QOSI_tmp_dl/"
        const val DOWNLOADED_FILES_DIRECTORY = "extra_ul_files/"
        const val EXTENSION_DEFAULT_NAME = ".file"

        // app user keys
        const val APP_USER_EMAIL_KEY = "email"
        const val APP_USER_FIRST_NAME_KEY = "first_name"
        const val APP_USER_LAST_NAME_KEY = "last_name"
        const val APP_USER_SOCIAL_ID = "social_id"

        // SharedPrefernces Keys
        internal val TOKEN_KEY = "token"
        internal val IS_APP_AUTHENTICATED_KEY = "is_app_authenticated"
        internal val PASSWORD = "password"
        internal val SALT = "salt"
        @JvmStatic internal var SERVER_CHOICE_POLICY = "server_choice_policy"
        /**
         * Var because init appends the host package name once. The legacy value below keeps the
         * unsuffixed name, and getLegacyPreference is used as the fallback default for many keys
         * in init.
         */
        @JvmStatic var qosiPreferenceName = "fr.sylevel.framework.preferences"
        // field to track the name to detect package rename
        @JvmStatic val qosiPreferenceNameLegacy = "fr.sylevel.framework.preferences"
        @JvmStatic val LOGIN_PREFERENCE = "login_preference"
        /**
         * Written into a ticket's idQSCycle by setCycleIsLinkedWithLastIncidentTicket before the
         * ticket is re-sent.
         */
        private val INCIDENT_TICKET_LINKED_WITH_CYCLE_FLAG = -1

        // previous environment is persisted before the new one is applied
        @JvmStatic
        var environment = QSEnvironment.production
            @Throws(QSGenericException::class)
            set(value) {
                MyUtils.savePreference(applicationContext, "environment", field)
                // The manager instance is requested only for its side effect and the result is
                // dropped. The null check keeps the !! from throwing when this runs before init.
                if (applicationContext != null) QSSystemMetricsManager.getInstance(applicationContext!!)
                field = value
            }

        // region QOSI vars
        @JvmStatic var isReady: Boolean = false
        @JvmStatic var activityContext:Context? = null
        /**
         * Null until init. Most setters persist through this context, so values set before init
         * are held only in memory as far as this class is concerned.
         */
        @JvmStatic var applicationContext:Context? = null
        @JvmStatic var configuration: QSTestConfiguration? = null
        @JvmStatic
        var isProApp: Boolean = false
            set(value) {
                // Persisting under "isProApp" is what lets the one-argument init pick up the last
                // value as its default.
                field = value
                MyUtils.savePreference(applicationContext, "isProApp", value)
            }
        /**
         * Together with firstServerListCheck, this throttles server-list refreshes to one per
         * interval. For example, after a check at minute 0, a call at minute 30 gives 30 - 0 - 60
         * = -30, which is not above zero, so there is no refresh; a call at minute 61 gives +1 and
         * triggers one.
         */
        private var lastServerlistCheckMillis = System.currentTimeMillis()
        /**
         * 60 * 60 * 1000 = 3,600,000 ms.
         */
        private var INTERVALL_BETWEEN_SERVERLIST_CHECK: Long = 60 * 60 * 1000 // 1 hour
        private var firstServerListCheck = true
        internal var currentCountry: String? = Locale.getDefault().country
        internal val DEFAULT_PORT = "5000"
        /**
         * Built when the class loads. A malformed URL only leaves null here, whereas init rebuilds
         * the server and turns the same failure into a QSGenericException.
         */
        @JvmStatic var defaultTestServer: QSTestServer? =
            try {
                QSTestServer(0, URL(KeyFetcher.defaultTestServer), KeyFetcher.defaultIP, DEFAULT_PORT)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                null
            }
        @JvmStatic var location: Location? = null
        var gpsDataLocation: Location? = null
        /**
         * Changed only through setApplicationSecret, which also persists it; init restores it with
         * an empty-string default.
         */
        @JvmStatic var applicationSecret:String = ""
            private set
        @JvmStatic var applicationKey:String = ""
            private set
        /**
         * init replaces this with a new OkHttpClient on its first successful run.
         */
        @JvmStatic var sharedHttpClient: OkHttpClient? = null
        @JvmStatic var connectionType: String? = null
        @JvmStatic var currentIncidentTicketToEmail: QSIncidentTicket? = null
        //MONITORING
        internal val MONITORING_REQUEST_CODE = 101
        /**
         * Value in seconds: 60 * 15 = 900 s. startMonitoring multiplies the refresh time by 1000
         * to get the alarm interval in milliseconds.
         */
        internal val MONITORING_FREQUENCY_DEFAULT = (60 * 15).toLong()
        internal val MONITORING_BATCH_SIZE_DEFAULT = (3).toLong()

        //monitoringStatusListener
        @JvmStatic var monitoringStatusListener: IQSMonitoringStatusListener? = null

        //SharedPrefs
        private val pref: SharedPreferences? = null
        private val editor: SharedPreferences.Editor? = null

        // Last Test results
        @JvmStatic var lastTestServer: QSServer? = null

        @JvmStatic var appVersionName = ""
        /**
         * While true, authenticate never reuses a stored token and always calls the network. init
         * restores it with true as the default.
         */
        @JvmStatic var isShouldForceAuthentication : Boolean = true
            private set
        /**
         * Seconds between monitoring alarms; see setMonitoringRefreshTime.
         */
        @JvmStatic var monitoringRefreshTime : Long = MONITORING_FREQUENCY_DEFAULT
            private set
        @JvmStatic var monitoringBatchSize : Long = MONITORING_BATCH_SIZE_DEFAULT

        /**
         * -1 means no pro session; clearMonitoringPro puts both pro ids back to -1.
         */
        @JvmStatic var monitoringProSessionId : Long = -1
        @JvmStatic var distantMonitoringProSessionId : Long = -1

        /**
         * Local id of the stand-alone session; -1 means none. addMonitoringLogToCurrentSession
         * tags each log with this value.
         */
        @JvmStatic var monitoringSessionId : Long = -1
            private set
        /**
         * Server-side id of the stand-alone session, which getMonitoringLogs and
         * getMonitoringStats pass to the manager.
         */
        @JvmStatic var standAloneDistantMonitoringSessionId : Long = -1
            private set
        /**
         * Unix time in seconds. -1 marks an open-ended session, and isMonitoringExpired ignores
         * any value that is not positive.
         */
        @JvmStatic var monitoringEndTimestamp : Long = -1
            private set
        @JvmStatic var monitoringStartTimeStamp : Long = -1
            private set
        @JvmStatic var isConnectedToApp : Boolean = false
            private set
        @JvmStatic var isConnectedToPortal : Boolean = false
            private set
        @JvmStatic internal var isCycleLinkedWithLastIncidentTicket : Boolean = false
            private set
        /**
         * Set by addIntentInterceptor when the launch intent carries the "fromAutolaunch" flag.
         */
        @JvmStatic var isFromAutolaunch:Boolean = false
            internal set
        @JvmStatic var isLastMonitoringSessionAvailable : Boolean = false
            private set


        //monitoring flags
        @JvmStatic var isMonitoring : Boolean = false
            private set
        private var isMonitoringExpired : Boolean = false

        @JvmStatic var isMonitoringPro : Boolean = false
        @JvmStatic var isMonitoringStarting : Boolean = false
            private set

        @JvmStatic var isScenarioRunning : Boolean = false
            private set
        /**
         * Snapshot of the launch extras taken by addIntentInterceptor in the autolaunch case.
         */
        @JvmStatic internal var autolaunchOptions: HashMap<*,*>? = null

        // endregion

        // DEVICE STATs vars
        @JvmStatic var osVersion: String? = null
            private set
        @JvmStatic var deviceUserAgent: String? = null
            private set
        @JvmStatic var authToken: String? = null
            private set
        /**
         * Local Room row id of the ticket last inserted by sendIncidentTicket, persisted so init
         * can restore it.
         */
        @JvmStatic internal var currentIncidentTicketId: Int? = null
            private set
        @JvmStatic internal var currentIncidentTicketDistantId: Int? = null
            private set
        private var idCyleLinkedWithIncidentTicket: Int? = null

        // Custom Urls
        @JvmStatic var customApiBaseUrl :String? = null

    @JvmStatic
    internal fun addIdCycleToCurrentIncidentTicket(insertedCycleId: Int) : Boolean{

        if(currentIncidentTicketId != null){

            // Copying into a local val gives the background lambda a fixed non-null id, even if
            // currentIncidentTicketId is cleared before the task runs.
            val incidentTicketId = currentIncidentTicketId!!

            //set QSCycle ID into incident ticket
            setIdCycleLinkedWithIncidentTicket(insertedCycleId)

            //function below for LOCAL DB (TO REFACTOR)
            val executor : ExecutorService = Executors.newFixedThreadPool(1)
            val db : QSDatabase = QSDatabaseHelper.getInstance(applicationContext)

            // The future is not awaited, so the database link may be written after this method has
            // returned.
            executor.submit{
                db.qsIncidentTicketDao().linkQSIncidentTicketWithQSCycle(incidentTicketId, insertedCycleId)
            }
            // shutdown still lets the submitted task run. It then allows the pool's single thread
            // to end instead of staying alive for a pool that is never reused.
            executor.shutdown()

        }

        return false
    }

    /**
     * Sends the launch intent to exactly one callback: onNothing when there are no extras,
     * onOtherIntentIntercept when "fromAutolaunch" is missing or false, and onAutolaunchIntercept
     * otherwise. It returns true only in the autolaunch case.
     */
    @JvmStatic
    fun addIntentInterceptor(activity: Activity, interceptor: IIntentInterceptor): Boolean {
        // TEST TYPE
        if (activity.intent == null || activity.intent.extras == null) {
            interceptor.onNothing()
            return false
        }

        val options = activity.intent.extras
        // CHECK FOR SCENARIUS
        val db = QSScenarioManager.newInstance()
        // The "scenario_id" extra is cast to Long, so it must have been put as a Long; without the
        // key, scenario stays null and the autolaunch callback receives null.
        val scenario = if (options!!.containsKey("scenario_id")) db.getScenarioFromLocalStorage(options.get("scenario_id") as Long) else null

        if (scenario != null) {
            val launchmode = scenario!!.configuration.launchMode
            if (launchmode == QSLaunchMode.auto) {

            }
        }
        // AUTO LAUNCH
        if (!activity.intent.getBooleanExtra("fromAutolaunch", false)) {
            // Non-autolaunch intents with extras stop here, so isFromAutolaunch and
            // autolaunchOptions keep their previous values.
            interceptor.onOtherIntentIntercept(options)
            return false
        }

        // Copies each extra into a HashMap so the options can be kept in autolaunchOptions after
        // the Bundle is gone. The values themselves are the same references.
        val map = HashMap<String, Any?>()
        for (k in options.keySet())
            map[k] = options!!.get(k)
        // Both globals are set before the callback runs, so the interceptor can already read them.
        isFromAutolaunch = true
        autolaunchOptions = map

        interceptor.onAutolaunchIntercept(map, scenario)

        return true
    }

   /**
    * Context must be a non-null Application, otherwise QSGenericException is thrown before any
    * request. The result arrives through AppUserGenericCreateCallback.
    */
   @Throws(QSGenericException::class)
   @JvmStatic fun appAuthenticate(_context: Context?, email: String, password: String, iCompletionHandler: IApiCompletionHandler<Any>): Boolean {

        // The readiness check comes first and reports through the handler, returning false. A call
        // made before init therefore never throws, even with a null context; the context checks
        // below throw instead.
        if (!QOSI.isReady) {
            // no context available to use QACollector
            iCompletionHandler.onError(QSApiError.initialisationFailed, "QOSI framework has not been initialized. use QOSI.init() first", null)
            return false
        }

        if (_context == null) {
            throw QSGenericException(QSGenericError.unknownValue, "error while creating instance : Context is null ")
        }

        if (_context !is Application) {
            throw QSGenericException(QSGenericError.wrongContext, "You must use an Application Context instead of " + _context)
        }

        // Uses whatever authenticator authenticate() last installed in ServiceGenerator.
        val service = ServiceGenerator.createService(QSAuthenticationApiService::class.java, "appuser/authenticate", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)
       // The reply is handled by the same callback class as account creation, bound to the
       // Application context that was just checked.
       service.appAuthenticate(email, password).enqueue(AppUserGenericCreateCallback(iCompletionHandler, _context))
        return true
    }

   @Throws(QSGenericException::class)
   @JvmStatic fun appUserCreate(_context: Context, email: String, password: String, firstName: String, lastName: String, socialId: String, iCompletionHandler: IApiCompletionHandler<Any>): Boolean {
        // This overload forwards the social id; the one below passes null for it.
        return appUserGenericCreate(_context, email, password, firstName, lastName, socialId, iCompletionHandler)
    }

   @Throws(QSGenericException::class)
   @JvmStatic fun appUserCreate(_context: Context, email: String, password: String, firstName: String, lastName: String, iCompletionHandler: IApiCompletionHandler<Any>): Boolean {
        return appUserGenericCreate(_context, email, password, firstName, lastName, null, iCompletionHandler)
    }

   /**
    * Both appUserCreate overloads share this path. It applies the same readiness and context rules
    * as appAuthenticate and then posts to the "appuser" endpoint.
    */
   @Throws(QSGenericException::class)
   @JvmStatic private fun appUserGenericCreate(_context: Context?, email: String, password: String, firstName: String, lastName: String, socialId: String?, iCompletionHandler: IApiCompletionHandler<Any>): Boolean {

        if (!QOSI.isReady) {
            // no context available to use QACollector
            iCompletionHandler.onError(QSApiError.initialisationFailed, "QOSI framework has not been initialized. use QOSI.init() first", null)
            return false
        }

        if (_context == null) {
            throw QSGenericException(QSGenericError.unknownValue, "error while creating instance : Context is null ")
        } else if (_context !is Application) {
            throw QSGenericException(QSGenericError.wrongContext, "You must use an Application Context instead of " + _context)
        } else {
            val service = ServiceGenerator.createService(QSAuthenticationApiService::class.java, "appuser", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)
            service.appUserCreate(email, password, firstName, firstName, lastName, socialId).enqueue(AppUserGenericCreateCallback(iCompletionHandler, _context))
        }
        return true
    }

   /**
    * Saves the key and secret, then either reuses the stored token or requests a new one. Reuse
    * needs all of these: the OS version does not differ, the token is non-empty, forced
    * authentication is off and a stored password exists. It returns false only when init has not
    * run.
    */
   @Throws(QSGenericException::class)
   @JvmStatic fun authenticate(_context: Context?, apiKey: String, secret: String, iCompletionHandler: IApiCompletionHandler<String>): Boolean {

        if (!QOSI.isReady) {
            // no context available to use QACollector
            iCompletionHandler.onError(QSApiError.initialisationFailed, "QOSI framework has not been initialized. use QOSI.init() first", null)
            return false
        }

        if (_context == null) {
            throw QSGenericException(QSGenericError.unknownValue, "error while creating instance : Context is null ")
        } else if (_context !is Application) {
            throw QSGenericException(QSGenericError.wrongContext, "You must use an Application Context instead of " + _context)
        }

        // Key and secret are persisted, and a new authenticator is installed, before any decision
        // below. Every later path, including token reuse and the device-id error, therefore keeps
        // the new credentials.
        QOSI.setApplicationKey(_context, apiKey)
        QOSI.setApplicationSecret(_context, secret)
        ServiceGenerator.authenticator = QSBackendAPIAuth(apiKey, secret, _context)

        // This is null until init has set applicationContext.
        val deviceData = if(applicationContext != null) QSSystemMetricsManager.getInstance(applicationContext!!).getQsDeviceData() else null

        // null when the stored or the current OS version is unknown
        val osVersionMatches = if (osVersion != null) {
            // The stored osVersion, taken literally, is matched against the whole
            // current build OS version string. osVersionMatches is null when either side is
            // unknown.
            val regex = Regex(Regex.escape(osVersion!!))
            deviceData?.buildOSVERSION?.let { regex.matches(it) }
        } else null

        // Only a known mismatch (false) forces a new authentication. For example, stored "13"
        // against a device reporting "14" goes to the network, while an unknown side (null) still
        // allows the stored token to be reused.
        if (osVersionMatches != false) {
            val token = AccessToken.getAccessToken(_context)
            // getPassword returns an empty string when no password is stored, so a missing
            // password also sends the call to the network.
            if (token != null && !token.isEmpty() && !isShouldForceAuthentication && !getPassword().isEmpty()) {

                // Token Already exists so we process the server list if needed
                Log.d("QOSI", "token already exists")

                //if INTERVALL is reached, check again server list for new config on first Server launch or first app launch
                if (firstServerListCheck || System.currentTimeMillis() - lastServerlistCheckMillis - INTERVALL_BETWEEN_SERVERLIST_CHECK > 0) {
                    Log.d("QOSI", "get server list for first connection or after one hour")
                    // The throttle state is updated before the request, so another authenticate
                    // call within the hour takes the fast path even if this refresh is still in
                    // flight.
                    firstServerListCheck = false
                    lastServerlistCheckMillis = System.currentTimeMillis()

                    // WE IGNORE GPS DATA and use locale country
                    // we have no fist connection or a connection older than one hour get serverlist
                    if (location != null)
                        // A server-list refresh runs only when a location is known, and its
                        // callback reports to the handler later. Without a location, the stored
                        // token is returned at once.
                        refreshServerList(if (currentCountry != null) currentCountry!! else DEFAULT_COUNTRY, QOSIProcessServerRequestCallback(iCompletionHandler, _context), applicationContext)
                    else {
                        iCompletionHandler.onSuccess(AccessToken.getAccessToken(_context))
                    }

                } else {
                    iCompletionHandler.onSuccess(AccessToken.getAccessToken(_context))
                }
                // Both cached branches return true. The handler is called synchronously here, or
                // later by the refresh callback.
                return true
            }
        }

        // Network path: a new token is requested from the "authenticate" endpoint, and
        // AuthenticateCallback receives the device data along with the reply.
        val service = ServiceGenerator.createService(QSAuthenticationApiService::class.java, "authenticate", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)

        // When the device id could not be determined, the metrics layer yields a QSGenericError
        // instead of a value. That error is rethrown as QSGenericException before any request is
        // sent.
        service.authenticate(if(deviceData?.telephonyManagerDeviceId is QSGenericError) throw QSGenericException(deviceData?.telephonyManagerDeviceId as QSGenericError, "unable to determine uuid") else deviceData?.telephonyManagerDeviceId.toString(), "ANDROID", deviceData?.buildMODEL, deviceData?.buildOsVersionRelease, deviceData?.buildBRAND, deviceData?.buildDEVICE, deviceUserAgent, deviceData?.buildPRODUCT).enqueue(AuthenticateCallback(iCompletionHandler, _context, deviceData))

        return true
    }

   /**
    * Unlike the authenticate methods, there is no readiness or context check; the request goes out
    * with the current global authenticator.
    */
   @Throws(QSApiException::class)
   @JvmStatic fun disconnectFromApp(_context: Context, iCompletionHandler: IApiCompletionHandler<*>) {
        val service = ServiceGenerator.createService(QSAuthenticationApiService::class.java, "appuser/disconnect", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)

        service.disconnectFromApp().enqueue(DisconnectFromAppCallback(iCompletionHandler, _context))
    }

   /**
    * Same shape as disconnectFromApp, against the portal endpoint; DisconnectFromPortalCallback
    * gets the context along with the reply.
    */
   @JvmStatic fun disconnectFromPortal(_context: Context, iCompletionHandler: IApiCompletionHandler<Any>) {
        val service = ServiceGenerator.createService(QSAuthenticationApiService::class.java, "portal/disconnect", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)

        service.disconnectFromPortal().enqueue(DisconnectFromPortalCallback(iCompletionHandler, _context))
    }

   /**
    * Asynchronous: the return value is null on every path shown, and the scenario list arrives
    * only through completionHandler.
    */
   @JvmStatic fun downloadScenarios(completionHandler: ICompletionHandler<ArrayList<QSScenario>>): ArrayList<QSScenario>? {

        val db = QSScenarioManager.newInstance()

        db.getAvailableScenarios(DownloadScenariosCallback(completionHandler))
        return null
    }

   /**
    * erase is forwarded unchanged to QSScenarioManager, and the erase-aware callback class handles
    * the reply.
    */
   @JvmStatic fun downloadScenarios(completionHandler: ICompletionHandler<ArrayList<QSScenario>>, erase: Boolean): ArrayList<QSScenario>? {

        val db = QSScenarioManager.newInstance()

        db.getAvailableScenarios(DownloadScenariosEraseCallback(completionHandler), erase)
        return null
    }

   /**
    * Synchronous despite the handler: the callback runs before this returns. A null result becomes
    * a notFound error, while an empty list still goes to onSuccess.
    */
   @JvmStatic fun getActiveScenariosFromLocalDatabase(completionHandler: ICompletionHandler<ArrayList<QSScenario>>): ArrayList<QSScenario>? {

        val db = QSScenarioManager.newInstance()

        val result = db.activeScenariosFromLocalStorage
        if (result == null) {
            completionHandler.onError(QSTestError.notFound, "No scenario available", null)
        } else {
            completionHandler.onSuccess(result!!)
        }
        return null
    }

   /**
    * Returns true as soon as the request is queued; success or failure comes only through the
    * handler.
    */
   @JvmStatic fun getAuthenticatedAppUser(_context: Context, iCompletionHandler: IApiCompletionHandler<Any>): Boolean {
        val service = ServiceGenerator.createService(QSAppUserApiService::class.java, "appuser", ServiceGenerator.authenticator)

        service.authenticatedAppUser.enqueue(GetAuthenticatedAppUserCallback(iCompletionHandler))
       return true
    }


   /**
    * Logs are requested for the stand-alone server-side session id, which is -1 after
    * clearMonitoring or reinitializeMonitoring.
    */
   @JvmStatic fun getMonitoringLogs(iApiCompletionHandler: IApiCompletionHandler<List<QSMonitoringAggregatedLog>>) {

        val qsMonitoringManager = QSMonitoringManager.newInstance()
        // A missing manager is reported through the handler as unknownError instead of throwing.
        if (qsMonitoringManager == null) {
            iApiCompletionHandler.onError(QSApiError.unknownError, "Error while creating Monitoring manager", null)
            return
        }

        qsMonitoringManager!!.getMonitoringLogs(standAloneDistantMonitoringSessionId, MonitoringLogsCallback(iApiCompletionHandler))
    }

   @JvmStatic fun getMonitoringStats(iApiCompletionHandler: IApiCompletionHandler<QSMonitoringStatistics>) {

        val qsMonitoringManager = QSMonitoringManager.newInstance()
        if (qsMonitoringManager == null) {
            iApiCompletionHandler.onError(QSApiError.unknownError, "Error while creating Monitoring manager", null)
            return
        }

        // Same lookup as getMonitoringLogs, for aggregated statistics.
        qsMonitoringManager!!.getMonitoringStats(standAloneDistantMonitoringSessionId, MonitoringStatsCallback(iApiCompletionHandler))
    }

   /**
    * Like getActiveScenariosFromLocalDatabase, but reads every stored scenario, not just the
    * active ones.
    */
   @JvmStatic fun getScenariosFromLocalDatabase(completionHandler: ICompletionHandler<ArrayList<QSScenario>>): ArrayList<QSScenario>? {

        val db = QSScenarioManager.newInstance()

        val result = db.scenariosFromLocalStorage
        if (result == null) {
            completionHandler.onError(QSTestError.notFound, "No scenario available", null)
        } else {
            completionHandler.onSuccess(result!!)
        }
        return null
    }

   @JvmStatic fun getScore(idCycle: String, apiCompletionHandler: IApiCompletionHandler<QSScoreApi>) {
        val service = ServiceGenerator.createService(QSScoreApiService::class.java, "cycle/{$idCycle}/score", ServiceGenerator.authenticator)

        // The companion itself is passed to the callback along with the handler.
        service.getScore(idCycle).enqueue(QOSIGetScoreCallback(apiCompletionHandler, this))
    }

   @JvmStatic fun getTeamList(apiCompletionHandler: IApiCompletionHandler<List<QSTeam>>) {
        val service = ServiceGenerator.createService(QSTeamApiService::class.java, "account/teams", ServiceGenerator.authenticator)

        service.teamList.enqueue(QOSIGetTeamListCallback(apiCompletionHandler))
    }

   /**
    * Rejects a non-Application context even when already initialised, because the isReady
    * short-circuit exists only in the two-argument init. The pro flag defaults to the stored
    * "isProApp" value, or false.
    */
   @Throws(QSGenericException::class)
   @JvmStatic fun init(_applicationContext: Context) {

        // check if app context is passed
        if (_applicationContext !is Application) {
            throw QSGenericException(QSGenericError.wrongContext, " you must init framework with Application Context")
        }

        // update app preferencename according to package name
        // check for complete preference name and package name
        if (qosiPreferenceName.matches(qosiPreferenceNameLegacy.toRegex())) {
            // matches() needs the whole name to fit the legacy pattern, so the package name is
            // appended only once. For example, "fr.sylevel.framework.preferences" becomes
            // "fr.sylevel.framework.preferencescom.example.app", which no longer matches, so a second
            // call leaves it unchanged.
            qosiPreferenceName = qosiPreferenceName + _applicationContext.packageName
        }

        // The cast assumes "isProApp" was stored as a Boolean, which the isProApp setter
        // guarantees for values written by this class.
        init(_applicationContext, MyUtils.getPreference(_applicationContext, "isProApp", false) as Boolean)
    }

   /**
    * Order matters here. applicationContext is assigned before any setter runs, because every
    * setter persists through it, and isReady is set last, so the other entry points keep refusing
    * work until everything has loaded or if an exception aborts init.
    */
   @Throws(QSGenericException::class)
   @JvmStatic fun init(_applicationContext: Context, _isProApp: Boolean) {

        // check for dual init
        if (isReady) {
            Log.d("QOSI", "already initialised")
            return
        }

        // check if app context is passed
        if (_applicationContext !is Application) {
            throw QSGenericException(QSGenericError.wrongContext, " you must init framework with Application Context")
        }

        // update app preferencename according to package name
        // check for complete preference name and package name
        if (qosiPreferenceName.matches(qosiPreferenceNameLegacy.toRegex())) {
            // When reached through the one-argument init, the name already ends with the package
            // name and no longer matches, so nothing is appended twice.
            qosiPreferenceName = qosiPreferenceName + _applicationContext.packageName
        }

        applicationContext = _applicationContext
        // The setter stores _isProApp under "isProApp" before that same key is read back further
        // down.
        isProApp = _isProApp

        // Each successful first init creates a new HTTP client.
        sharedHttpClient = OkHttpClient()

        //GET BACKEND et BACKEND PRO preferences (old version, replaced by context specific preferences)
        setIsConnectedToApp(MyUtils.getPreference(_applicationContext, "isConnectedToApp", MyUtils.getLegacyPreference(_applicationContext, "isConnectedToApp", false) as Boolean) as Boolean)
        setIsConnectedToPortal(MyUtils.getPreference(_applicationContext, "isConnectedToPortal", MyUtils.getLegacyPreference(_applicationContext, "isConnectedToPortal", false) as Boolean) as Boolean)

        // On a fresh install this stores "UNKNOWN", which authenticate then compares with the real
        // build version.
        setOsVersion(MyUtils.getPreference(_applicationContext, "osVersion", "UNKNOWN") as String)

        //get current incidentTicket from preferences
        if(MyUtils.getPreference(_applicationContext, "currentIncidentTicketId", NO_VALUE_INT) != NO_VALUE_INT){

            // Restored only when the stored value differs from the NO_VALUE_INT sentinel, i.e.
            // when a ticket id was actually saved.
            setCurrentIncidentTicketId(MyUtils.getPreference(_applicationContext, "currentIncidentTicketId", NO_VALUE_INT) as Int?)
        }

        // deviceUserAgent is still null during the first init, so the setter always accepts the
        // stored value here.
        setDeviceUserAgent(MyUtils.getPreference(_applicationContext, "deviceUserAgent", "") as String)
        // Assigned directly rather than through setAuthToken, so nothing is written back.
        authToken = MyUtils.getPreference(_applicationContext, "authToken", MyUtils.getLegacyPreference(_applicationContext, "authToken", "") as String) as String

        //get isProApp from preference
        isProApp = MyUtils.getPreference(_applicationContext, "isProApp", MyUtils.getLegacyPreference(_applicationContext, "isProApp", false) as Boolean) as Boolean

        // load app keyWith Legacy support
        setApplicationKey(_applicationContext, MyUtils.getPreference(_applicationContext, "qosi_app_key", MyUtils.getLegacyPreference(_applicationContext, "qosi_app_key", "") as String) as String)
        setApplicationSecret(_applicationContext, MyUtils.getPreference(_applicationContext, "qosi_app_secret", MyUtils.getLegacyPreference(_applicationContext, "qosi_app_secret", "") as String) as String)

        // load app_parms
        setShouldForceAuthentication(MyUtils.getPreference(_applicationContext, "shouldForceAuthentication", true) as Boolean);

        // restore monitoring
        setIsMonitoring(MyUtils.getPreference(_applicationContext, "isMonitoring", MyUtils.getLegacyPreference(_applicationContext, "isMonitoring", false) as Boolean) as Boolean)
        setIsMonitoringStarting(MyUtils.getPreference(_applicationContext, "isMonitoringStarting", MyUtils.getLegacyPreference(_applicationContext, "isMonitoringStarting", false) as Boolean) as Boolean)
        // Session ids and timestamps default to -1, the same "none" value that clearMonitoring
        // writes.
        setMonitoringSessionId(MyUtils.getPreference(_applicationContext, "monitoringSessionId", MyUtils.getLegacyPreference(_applicationContext, "monitoringSessionId", -1L) as Long) as Long)
        setStandAloneDistantMonitoringSessionId(MyUtils.getPreference(_applicationContext, "standAloneDistantMonitoringSessionId", MyUtils.getLegacyPreference(_applicationContext, "standAloneDistantMonitoringSessionId", -1L) as Long) as Long)
        setIsMonitoringExpired(MyUtils.getPreference(_applicationContext, "QOSI_IsMonitoringExpired", MyUtils.getLegacyPreference(_applicationContext, "QOSI_IsMonitoringExpired", false) as Boolean) as Boolean)

        // restore last monitoring session flag
        setIsLastMonitoringSessionAvailable(MyUtils.getPreference(_applicationContext, "QOSI_LastMonitoringSessionIsAvailable", MyUtils.getLegacyPreference(_applicationContext, "QOSI_LastMonitoringSessionIsAvailable", false) as Boolean) as Boolean)

        // restore current Monitoring session timestamps
        setMonitoringStartTimeStamp(MyUtils.getPreference(_applicationContext, "QOSI_monitoringStartTimestamp", MyUtils.getLegacyPreference(_applicationContext, "QOSI_monitoringStartTimestamp", -1L) as Long) as Long)
        // The end timestamp is restored as -1 when none was stored, which isMonitoringExpired
        // treats as having no end.
        setMonitoringEndTimeStamp(MyUtils.getPreference(_applicationContext, "QOSI_monitoringEndTimestamp", MyUtils.getLegacyPreference(_applicationContext, "QOSI_monitoringEndTimestamp", -1L) as Long) as Long)

        // Load monitoring refresh time
        setMonitoringRefreshTime(MyUtils.getPreference(_applicationContext, "QOSI_monitoringRefreshTime", MONITORING_FREQUENCY_DEFAULT) as Long)

        //      Load defaults preferences into Test Configuration
        configuration = QSTestConfiguration(_applicationContext)
        // Both rates must have been stored as Int for these casts; the defaults are 100 and 1000.
        configuration!!.testUpdateRate = MyUtils.getPreference(_applicationContext, "test_update_rate", DEFAULT_TEST_UPDATE_RATE) as Int
        configuration!!.traceRate = MyUtils.getPreference(_applicationContext, "trace_rate", DEFAULT_TRACE_RATE) as Int
        // The stored policy is an Int code turned back into the enum; with nothing stored, the
        // code of QSServerChoicePolicy.none is used.
        configuration!!.serverChoicePolicy = QSServerChoicePolicy.enumFromInt(MyUtils.getPreference(_applicationContext, "server_choice_policy", QSServerChoicePolicy.none.code) as Int)

        // set global default server to global default or custom
        defaultTestServer =  try {
            QSTestServer(0, URL(KeyFetcher.defaultTestServer), KeyFetcher.defaultIP, DEFAULT_PORT)
        }catch (e:MalformedURLException){
            Log.e("QOSI", "MalformedURLException :" + e.message)
            // Unlike the property initializer, a malformed default URL aborts init here, so
            // isReady stays false even though applicationContext has already been set.
            throw QSGenericException(QSGenericError.catchedError, " unable to create default server")
        }
        //load serverManager
        val serverManager = QSServerManager.newInstance()
        // Without a server manager, the configuration keeps the server list QSTestConfiguration
        // was built with.
        if (serverManager != null) {
            configuration!!.setServers(serverManager!!.serversFromLocalStorage)
        }
        Log.d("QOSI", "trying to get serverlist from local storage")

        // Reached only when nothing above threw; from here on the isReady checks pass.
        isReady = true
    }

   /**
    * Asks whether the terms have been consented to; ConsentedCallback delivers the Boolean answer.
    */
   @JvmStatic fun isConsented(apiCompletionHandler: IApiCompletionHandler<Boolean>) {
        val service = ServiceGenerator.createService(QSTermsApiService::class.java, "terms/consented", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)

        service.isConsented().enqueue(ConsentedCallback(apiCompletionHandler))
    }

   /**
    * Records consent to the terms through the "terms/consent" endpoint.
    */
   @JvmStatic fun consent(apiCompletionHandler: IApiCompletionHandler<Boolean>) {
        val service = ServiceGenerator.createService(QSTermsApiService::class.java, "terms/consent", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)

        service.consent().enqueue(ConsentCallback(apiCompletionHandler))
    }

   /**
    * Same readiness and context rules as appAuthenticate; the team credentials go to
    * "portal/authenticate" and QOSIPortalAuthenticateCallback reports the reply.
    */
   @Throws(QSGenericException::class)
   @JvmStatic fun portalAuthenticate(_context: Context?, teamName: String, teamSecret: String, iCompletionHandler: IApiCompletionHandler<Any>): Boolean {

        if (!QOSI.isReady) {
            // no context available to use QACollector
            iCompletionHandler.onError(QSApiError.initialisationFailed, "QOSI framework has not been initialized. use QOSI.init() first", null)
            return false
        }

        if (_context == null) {
            throw QSGenericException(QSGenericError.unknownValue, "error while creating instance : Context is null ")
        }

        if (_context !is Application) {
            throw QSGenericException(QSGenericError.wrongContext, "You must use an Application Context instead of " + _context)
        }

        val service = ServiceGenerator.createService(QSAuthenticationApiService::class.java, "portal/authenticate", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)
        service.portalAuthenticate(teamName, teamSecret).enqueue(QOSIPortalAuthenticateCallback(iCompletionHandler, _context))

        return true
    }

   /**
    * The request is driven by the global location. If no server manager can be created, nothing is
    * sent and the handler is never called.
    */
   @JvmStatic fun refreshServerList(currentCountry: String, iCompletionHandler: IApiCompletionHandler<Any>, _context: Context?) {

        val serverManager = QSServerManager.newInstance()
        if (serverManager != null) {
            serverManager!!.getAvailableServers(location, QOSIRefreshServerListCallback(iCompletionHandler, _context))
        }
    }

   /**
    * Uses the api_key string resource as the key for the IP-data service. Before init,
    * applicationContext is null, so the method returns without calling completionHandler.
    */
   @JvmStatic fun requestIpGeoloc(completionHandler: ICompletionHandler<QSIPGeoloc>) {

        val context = applicationContext
        if (context != null) {
            val resources = context!!.getResources()
            if (resources != null) {
                val res = resources!!.getString(R.string.api_key)
                if (res != null) {
                    val call = IpDataRetrofitInstance.api.getIpData(res)
                    call.enqueue(QOSIRequestIpGeolocCallback(completionHandler))
                }
            }
        }
    }


   /**
    * The optional URL is passed through to the reset request unchanged.
    */
   @Throws(QSApiException::class)
   @JvmStatic fun resetPassword(_context: Context, _email: String, _url: String?, iCompletionHandler: IApiCompletionHandler<*>) {
        val service = ServiceGenerator.createService(QSAuthenticationApiService::class.java, "appuser/reset", ServiceGenerator.authenticator, ApiResponseDeserialiser::class.java)

        service.resetPassword(_email, _url).enqueue(QOSIResetPasswordCallback(iCompletionHandler))
    }

   /**
    * Blocks the calling thread until the local insert finishes, then sends the ticket
    * asynchronously. Errors thrown by the insert surface as ExecutionException from get().
    */
   @Throws(InterruptedException::class, ExecutionException::class)
   @JvmStatic fun sendIncidentTicket(ticket: QSIncidentTicket, apiCompletionHandler: IApiCompletionHandler<Int>){

            //ajout du store dans LOCAL

            //function below for LOCAL DB (TO REFACTOR)
            val executor : ExecutorService = Executors.newFixedThreadPool(1)
            val db : QSDatabase = QSDatabaseHelper.getInstance(applicationContext)

            // shutdown runs right after submit and before get, so the pool takes no new work but
            // the insert still completes. The Long row id is narrowed to Int, so an id of
            // 2,147,483,648 would become -2,147,483,648.
            val incidentTicketId : Int = executor.submit(Callable<Long> {
                return@Callable db.qsIncidentTicketDao().insert(ticket)
            }).also { executor.shutdown() }.get().toInt()

            //set incident ticket ID into memory
                setCurrentIncidentTicketId(incidentTicketId)

                // The id is already stored in memory and preferences before the send starts, so it
                // survives even if the send fails.
                QSDataCollector.sendTicket(
                        incidentTicketId,
                        SendIncidentTicketCallback(apiCompletionHandler))
    }

   /**
    * Starts an open-ended session: ids are cleared, no end time is set, and the start is now in
    * seconds. For example, 1,000,123 ms becomes 1,000 s. QSLocationService then runs now and every
    * monitoringRefreshTime seconds; its first run creates the session.
    */
   @JvmStatic fun startMonitoring(context: Context?) {
        // reset previous monitoring according to alarm duration
        if (context != null) {
            // Clearing also wipes the start timestamp, which is set again two lines below. This
            // overload never sets isMonitoring or isMonitoringStarting.
            QOSI.clearMonitoring()
            QOSI.setMonitoringEndTimeStamp(-1)
            QOSI.setMonitoringStartTimeStamp(Date().time / 1000)
            // The first alarm fires immediately, and later ones follow every monitoringRefreshTime
            // * 1000 ms, e.g. 900 s gives 900,000 ms. RTC_WAKEUP wakes the device to deliver them.
            context.getSystemService(AlarmManager::class.java).setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(), monitoringRefreshTime * 1000, monitoringAlarm(context))
        } else {
            // With a null context nothing is cleared or scheduled; only an error is logged.
            Log.e(TAG, "error : context is null, cannot launch BraodcastReceiver")
        }
    }

   /**
    * Timed sessions get an end time of start plus duration.duration, e.g. 1,000 + 3,600 = 4,600
    * seconds. The "always" case delegates to the open-ended overload, which clears and stamps the
    * start again.
    */
   @Throws(QSGenericException::class)
   @JvmStatic fun startMonitoring(context: Context?, duration: QSMonitoringSessionDuration) {
        // reset previous monitoring according to alarm duration

        QOSI.clearMonitoring()
        // The starting flag stays true until setIsMonitoring runs, since that setter clears it.
        QOSI.setIsMonitoringStarting(true)
        QOSI.setMonitoringStartTimeStamp(Date().time / 1000)

        if (duration == QSMonitoringSessionDuration.always) {
            QOSI.setMonitoringEndTimeStamp(-1)
            // With a null context, this branch only logs through the other overload, whereas a
            // timed session throws below.
            startMonitoring(context)
            return
        }

        QOSI.setMonitoringEndTimeStamp(QOSI.monitoringStartTimeStamp + duration.duration)

        // The context is checked only after the state above has been written, so a null context
        // throws with isMonitoringStarting true and the timestamps already set.
        if (context == null) {
            Log.e(TAG, "error : context is null, cannot launch BraodcastReceiver")
            throw QSGenericException(QSGenericError.undefinedValue, "Context is null")
        }
        context.getSystemService(AlarmManager::class.java).setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(), monitoringRefreshTime * 1000, monitoringAlarm(context))
    }

   /**
    * The flags are cleared first, so even when a null context makes this throw, monitoring already
    * reads as stopped and the listener has been told. Session ids and timestamps are kept;
    * reinitializeMonitoring clears them.
    */
   @Throws(QSGenericException::class)
   @JvmStatic fun stopMonitoring(context: Context?) {
        setIsMonitoring(false)
        setIsMonitoringStarting(false)

        if (context == null) {
            Log.e(TAG, "error : context is null, cannot stop Alarm Manager")
            throw QSGenericException(QSGenericError.undefinedValue, "Context is null")
        }

        Log.d(TAG, "cancelAlarmManager for standalone monitoring")
        // monitoringAlarm rebuilds a PendingIntent with the same request code and target receiver,
        // which matches the one startMonitoring scheduled, so cancel removes that alarm.
        context.getSystemService(AlarmManager::class.java).cancel(monitoringAlarm(context))

        // make final call to send sessions
        QSDataCollector.sendMonitoringSessionsToServer()
    }

   /**
    * Stores one log entry for the current stand-alone session. It returns false before init or
    * when no session is active.
    */
   @JvmStatic fun addMonitoringLogToCurrentSession(type: QSMonitoringLogType, extra: String?): Boolean {
        if (!QOSI.isReady) {
            Log.w("QOSI", "QOSI framework has not been initialized. use QOSI.init() first")
            return false
        }

        // get a new moniotringlog manager
        // we will save the trace in local storage until we got an opportunity to send it
        // if a session is running
        if (QOSI.isMonitoring) {

            // A new engine is created for each call. The log time is in milliseconds, unlike the
            // session timestamps, which are in seconds.
            val mEngine = if(QOSI.applicationContext == null) null else QSMonitoringEngine(QOSI.applicationContext!!)

            mEngine?.collect(System.currentTimeMillis(), QOSI.monitoringSessionId, extra, type)

            return true

        } else {

            Log.w("QOSI", "cannot add MonitoringLog because QOSI is not currently monitoring")
            return false
        }
    }

   /**
    * Only the pro ids are reset; the stand-alone ids are left unchanged.
    */
   @JvmStatic fun clearMonitoringPro() {
        QOSI.distantMonitoringProSessionId = -1
        QOSI.monitoringProSessionId = -1
    }

    //region Utilities

    /** The alarm that runs QSLocationService for stand-alone monitoring. */
    private fun monitoringAlarm(context: Context): PendingIntent = PendingIntent.getBroadcast(context, MONITORING_REQUEST_CODE,
            Intent(context, AlarmReceiverForMonitoring::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /**
     * Resets both session ids and both timestamps to -1, persisting each value; the monitoring
     * flags are not changed.
     */
    private fun clearMonitoring() {
        QOSI.setStandAloneDistantMonitoringSessionId(-1)
        QOSI.setMonitoringSessionId(-1)
        QOSI.setMonitoringEndTimeStamp(-1)
        QOSI.setMonitoringStartTimeStamp(-1)
    }
    //endregion

    //region Static Getters/Setters

   @JvmStatic fun reinitializeMonitoring() {
        // This setter also notifies the listener's onLastSessionDestroyed before the ids and
        // timestamps are cleared.
        setIsLastMonitoringSessionAvailable(false)
        clearMonitoring()
    }

   /**
    * Reports whether a token is stored locally; no request is made.
    */
   @JvmStatic fun isServerConnected(): Boolean {

        return AccessToken.hasToken(applicationContext)
    }

   /**
    * Null before init; otherwise the count comes from QSDataCollector.
    */
   @JvmStatic val historyDatabaseSize: Int?
        get() = if (applicationContext != null) QSDataCollector.getHistoryDatabaseSize(applicationContext!!) else null

   @JvmStatic val sizeOfDataToSend: Int?
        get() = if (applicationContext != null) QSDataCollector.getNumberOfDataToSend(applicationContext!!) else null

   /**
    * With no current ticket, the flag is forced to false and its preference removed, whatever the
    * argument. Otherwise the flag is persisted, and when both local and distant ids are known, the
    * ticket is reloaded from Room, blocking, given the linked-cycle marker and sent as an update.
    */
   @Throws(InterruptedException::class, ExecutionException::class)
   @JvmStatic fun setCycleIsLinkedWithLastIncidentTicket(isLinked: Boolean) {

        isCycleLinkedWithLastIncidentTicket = isLinked

        if(currentIncidentTicketId == null){

            isCycleLinkedWithLastIncidentTicket = false
            MyUtils.removePreference(applicationContext, "isCycleLinkedWithLastIncidentTicket")
        } else {

            MyUtils.savePreference(applicationContext, "isCycleLinkedWithLastIncidentTicket", isCycleLinkedWithLastIncidentTicket)

            // if true, We link ID incident ticket with the QSCycle Id ==> QSCycleId field is set to -1
            if(currentIncidentTicketDistantId != null && currentIncidentTicketId != null){

                // function below for LOCAL DB (TO REFACTOR)
                val executor : ExecutorService = Executors.newFixedThreadPool(1)
                val db : QSDatabase = QSDatabaseHelper.getInstance(applicationContext)

                val currentTicket : QSIncidentTicket? = executor.submit(Callable<QSIncidentTicket?> {

                    // The id is read again on the worker thread; if it was cleared in the
                    // meantime, null is returned and no update is sent.
                    if(currentIncidentTicketId != null){

                        return@Callable db.qsIncidentTicketDao().getIncidentTicket(currentIncidentTicketId!!)
                    }

                    return@Callable null

                }).also { executor.shutdown() }.get()

                // in case the flag is true --> update incidentTicket or else if false, we leave the value of QSCycleID in the field
                if(currentTicket != null){
                    // The marker -1 replaces the stored cycle id before the ticket is sent.
                    currentTicket.idQSCycle = INCIDENT_TICKET_LINKED_WITH_CYCLE_FLAG

                    QSDataCollector.updateTicket(currentTicket, UpdateTicketCallback())
                }
            }
        }
    }

   /**
    * Memory and preferences are written together, and init reads this key back.
    */
   @JvmStatic internal fun setIsConnectedToPortal(_isConnectedToPortal: Boolean) {

        isConnectedToPortal = _isConnectedToPortal
        MyUtils.savePreference(applicationContext, "isConnectedToPortal", _isConnectedToPortal)
    }

   @JvmStatic internal fun setIsConnectedToApp(_isConnectedToApp: Boolean) {

        isConnectedToApp = _isConnectedToApp
        MyUtils.savePreference(applicationContext, "isConnectedToApp", _isConnectedToApp)
    }

   /**
    * Only the field and its preference are written; the public isMonitoringExpired() below derives
    * its answer from the timestamps and isMonitoring.
    */
   @JvmStatic internal fun setIsMonitoringExpired(_isMonitoringExpired: Boolean) {

        isMonitoringExpired = _isMonitoringExpired
        MyUtils.savePreference(applicationContext, "QOSI_IsMonitoringExpired", _isMonitoringExpired)
    }

   /**
    * && binds tighter than ||, so this is true when not monitoring, or when a positive end time
    * has been reached. For example, end 4,600 with now 4,700 gives -100, so the session is
    * expired; end -1 never expires through the timestamp.
    */
   @JvmStatic fun isMonitoringExpired(): Boolean {
        return monitoringEndTimestamp - Date().time / 1000 <= 0 && monitoringEndTimestamp > 0 || !isMonitoring
    }

   /**
    * Seconds since epoch, or -1 for no end time.
    */
   @JvmStatic fun setMonitoringEndTimeStamp(timeStamp: Long) {

        monitoringEndTimestamp = timeStamp
        MyUtils.savePreference(applicationContext, "QOSI_monitoringEndTimestamp", timeStamp)
    }

   @JvmStatic fun setMonitoringStartTimeStamp(timeStamp: Long) {

        monitoringStartTimeStamp = timeStamp
        MyUtils.savePreference(applicationContext, "QOSI_monitoringStartTimestamp", timeStamp)
    }

   /**
    * Listeners get onLastSessionDestroyed on every call, whether the flag becomes true or false.
    */
   @JvmStatic fun setIsLastMonitoringSessionAvailable(flag: Boolean) {
        isLastMonitoringSessionAvailable = flag
        MyUtils.savePreference(applicationContext, "QOSI_LastMonitoringSessionIsAvailable", flag)
        if (monitoringStatusListener != null) monitoringStatusListener?.onLastSessionDestroyed()
    }

   /**
    * A null argument falls back to the default in memory, while the raw argument is what gets
    * persisted.
    */
   @JvmStatic fun setMonitoringRefreshTime(refreshTime: Long?) {
        monitoringRefreshTime = refreshTime ?: MONITORING_FREQUENCY_DEFAULT
        MyUtils.savePreference(applicationContext, "QOSI_monitoringRefreshTime", refreshTime)
    }

   /**
    * isMonitoringStarting is cleared in memory only; its stored copy keeps its previous value,
    * which init restores separately.
    */
   @JvmStatic fun setIsMonitoring(_isMonitoring: Boolean) {

        this.isMonitoring = _isMonitoring
        isMonitoringStarting = false
        MyUtils.savePreference(applicationContext, "isMonitoring", _isMonitoring)
        // Each call notifies the listener, even when the value has not changed.
        monitoringStatusListener?.let {
            if(_isMonitoring){
                monitoringStatusListener?.onMonitoringStarted()
            } else {
                monitoringStatusListener?.onMonitoringStopped()
            }
        }
    }

   /**
    * Memory and preference are written together, and init restores the stored copy.
    */
   @JvmStatic fun setIsMonitoringStarting(_isMonitoringStarting: Boolean) {
        this.isMonitoringStarting = _isMonitoringStarting
        MyUtils.savePreference(applicationContext, "isMonitoringStarting", _isMonitoringStarting)
    }

   @JvmStatic fun setMonitoringSessionId(_monitoringSessionId: Long) {

        this.monitoringSessionId = _monitoringSessionId
        MyUtils.savePreference(applicationContext, "monitoringSessionId", _monitoringSessionId)
    }

   @JvmStatic fun setMonitoringDuration(_sessionDuration: QSMonitoringSessionDuration){

        this.monitoringSessionId = monitoringSessionId
        MyUtils.savePreference(applicationContext, "monitoringSessionId", monitoringSessionId)
    }

   /**
    * Internal because only library code receives the server-side session id.
    */
   @JvmStatic internal fun setStandAloneDistantMonitoringSessionId(_standAloneDistantMonitoringSessionId: Long) {

        this.standAloneDistantMonitoringSessionId = _standAloneDistantMonitoringSessionId
        MyUtils.savePreference(applicationContext, "standAloneDistantMonitoringSessionId", _standAloneDistantMonitoringSessionId)
    }

   /**
    * The stored value becomes the default that init restores on the next launch.
    */
   @JvmStatic fun setShouldForceAuthentication(_shouldForceAuthentication: Boolean) {

        this.isShouldForceAuthentication = _shouldForceAuthentication
        MyUtils.savePreference(applicationContext, "shouldForceAuthentication", this.isShouldForceAuthentication)
    }

   /**
    * Persisted so that authenticate can compare it against the device's build OS version on later
    * launches.
    */
   @JvmStatic internal fun setOsVersion(_osVersion: String?) {

        osVersion = _osVersion
        MyUtils.savePreference(applicationContext, "osVersion", _osVersion)
    }

   /**
    * Persists through the given context rather than applicationContext.
    */
   @JvmStatic internal fun setAuthToken(_context: Context?, _authToken: String?) {

        authToken = _authToken
        MyUtils.savePreference(_context, "authToken", authToken)
    }

   /**
    * The first value is always accepted. Later values replace the stored one only when the new
    * string, read as a regular expression, does not fully match the current user agent.
    */
   @JvmStatic fun setDeviceUserAgent(_deviceUserAgent: String) {

        val currentUAMatchsNewUA = if(deviceUserAgent != null) Regex(_deviceUserAgent).matches(deviceUserAgent!!) else null

        if(deviceUserAgent == null || currentUAMatchsNewUA  == false){

            deviceUserAgent = _deviceUserAgent
            MyUtils.savePreference(applicationContext, "deviceUserAgent", _deviceUserAgent)
        }
    }

   /**
    * Written under "qosi_app_secret", the key init reads back.
    */
   @JvmStatic internal fun setApplicationSecret(_context: Context, _applicationSecret: String) {

        this.applicationSecret = _applicationSecret
        MyUtils.savePreference(_context, "qosi_app_secret", applicationSecret)
    }

   @JvmStatic internal fun setApplicationKey(_context: Context, _applicationKey: String) {

        this.applicationKey = _applicationKey
        MyUtils.savePreference(_context, "qosi_app_key", applicationKey)
    }

   /**
    * Null is stored as given; removeCurrentIncidentTicketId deletes the key instead.
    */
   @JvmStatic internal fun setCurrentIncidentTicketId(_incidentTicketId: Int?) {

        currentIncidentTicketId = _incidentTicketId
        MyUtils.savePreference(applicationContext, "currentIncidentTicketId", _incidentTicketId)
    }

   /**
    * Removing the key makes init's NO_VALUE_INT default apply, so no ticket is restored on the
    * next launch.
    */
   @JvmStatic internal fun removeCurrentIncidentTicketId() {

        currentIncidentTicketId = null
        MyUtils.removePreference(applicationContext, "currentIncidentTicketId")
    }

   @JvmStatic internal fun getIdCycleLinkedWithIncidentTicket(): Int? {
        return idCyleLinkedWithIncidentTicket
    }

   /**
    * Persisted, but init restores only currentIncidentTicketId, so after a restart this field
    * starts as null.
    */
   @JvmStatic internal fun setIdCycleLinkedWithIncidentTicket(_idCycle: Int?) {

        idCyleLinkedWithIncidentTicket = _idCycle
        MyUtils.savePreference(applicationContext, "idCyleLinkedWithIncidentTicket", _idCycle)
    }

   @JvmStatic internal fun removeIdCycleLinkedWithIncidentTicketId() {

        idCyleLinkedWithIncidentTicket = null
        MyUtils.removePreference(applicationContext, "idCyleLinkedWithIncidentTicket")
    }

   /**
    * Same pattern for the server-side ticket id. setCycleIsLinkedWithLastIncidentTicket sends an
    * update only when this id is set.
    */
   @JvmStatic internal fun setCurrentIncidentTicketDistantId(_incidentTicketId: Int?) {

        currentIncidentTicketDistantId = _incidentTicketId
        MyUtils.savePreference(applicationContext, "currentIncidentTicketDistantId", _incidentTicketId)
    }

   @JvmStatic internal fun removeCurrentIncidentTicketDistantId() {

        currentIncidentTicketDistantId = null
        MyUtils.removePreference(applicationContext, "currentIncidentTicketDistantId")
    }

   /**
    * Held only in memory; it resets to false with the process.
    */
   @JvmStatic internal fun setIsScenarioRunning(flag: Boolean){
        isScenarioRunning = flag
    }

    //endregion

   @JvmStatic fun getPassword(): String {

        // Stored encrypted with EncryptUtils' local encryption. A missing or empty value returns
        // an empty string without decrypting, which authenticate reads as "no password".
        val password = MyUtils.getPreference(applicationContext, "qosi_app_server_password", "") as String?
        return if (password != null && !password.isEmpty()) EncryptUtils.getLocalDecrypt(password) else ""
    }

    fun setPassword(value: String) {
        MyUtils.savePreference(applicationContext, "qosi_app_server_password", EncryptUtils.getLocalEncryption(value))
    }

   @JvmStatic fun getSalt(): String {

        // Same storage scheme as the password, under its own key.
        val salt = MyUtils.getPreference(applicationContext, "qosi_app_server_salt", "") as String?

        return if (salt != null && !salt.isEmpty()) EncryptUtils.getLocalDecrypt(salt) else ""

    }

   fun setSalt(value: String) {
        MyUtils.savePreference(applicationContext, "qosi_app_server_salt", EncryptUtils.getLocalEncryption(value))
    }

   /**
    * Shares the hourly throttle with authenticate. Within the interval, the stored token is
    * returned synchronously; otherwise the throttle state is updated and the server list is
    * fetched. If no server manager can be created, the handler is never called.
    */
   internal fun processServerRequest(iCompletionHandler: IApiCompletionHandler<String>, _context: Context?) {

        if (!firstServerListCheck && System.currentTimeMillis() - lastServerlistCheckMillis - INTERVALL_BETWEEN_SERVERLIST_CHECK <= 0) {
            // we got a token and checked the server within the last hour return immediately
            iCompletionHandler.onSuccess(AccessToken.getAccessToken(_context))
            return
        }

        firstServerListCheck = false
        lastServerlistCheckMillis = System.currentTimeMillis()

        // we have no fist connection or a connection older than one hour get serverlist
        val serverManager = QSServerManager.newInstance()
        serverManager?.getAvailableServers(location, QOSIProcessServerRequestCallback(iCompletionHandler, _context))
    }

    fun stopMonitoringPro() {}

    }
}
