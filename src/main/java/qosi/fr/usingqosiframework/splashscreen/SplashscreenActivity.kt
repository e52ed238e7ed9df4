/*
 * Runs the splash screen flow. It installs the system splash and, on Android S and later, hides
 * overlay windows and the navigation bars. It finishes itself when the emulator checks or the
 * stored rooted flag trip, and it may start a background test service. On each onStart it waits
 * for a location fix, then authenticates with QOSI when a network is available. A successful
 * authentication asks GetVersionViewModel for version info, which comes back through
 * onCurrentVersionInfoReceived and is saved to shared preferences. Every branch then runs
 * initScenarioViewModel and saveHistoryDatabaseSize.
 */
package qosi.fr.usingqosiframework.splashscreen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.pm.PackageManager
import android.view.WindowInsets
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.model.CurrentVersionInfo
import qosi.fr.usingqosiframework.util.LocationUtil
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import qosi.fr.usingqosiframework.util.UiUtil
import melnenix.QOSI
import melnenix.Services.QSBackgroundTestForegroundService
import melnenix.SystemMetrics.Managers.QSNetworkManager
import melnenix.Utils.FindEmulator
import melnenix.Utils.KeyFetcher
import melnenix.Utils.NetworkUtil
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError
import timber.log.Timber

class SplashscreenActivity : BaseSplashscreenActivity(), GetVersionInfoCallback {

    private var getVersionViewModel: GetVersionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stores this activity as the QOSI activity context before the later QOSI calls in this
        // class run.
        QOSI.activityContext = this@SplashscreenActivity

        val splashScreen = installSplashScreen()
        val window = window
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setHideOverlayWindows(true)
            window.decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
        }
        UiUtil.hideActionBar(this)
        setContentView(R.layout.activity_splashscreen)

        val TAG = "BaseSplashActivity"
        Timber.tag(TAG)

        // The emulator checks run off the main thread; a positive result finishes the activity,
        // while the rest of onCreate carries on.
        lifecycleScope.launch(Dispatchers.IO) {

            //check if Emulator/QEmulator
            if (isQEmuEnvDetected()) {
                finish()
            }
        }

        val qsNetworkManager = QSNetworkManager()
        try {
            // The background service starts only when the stored flag is true, which defaults to
            // false; any exception is printed so the splash flow continues.
            if (SharedPreferencesUtil.getBoolean(baseContext, "SPREF_BACKGROUND_ENABLED", false)) {
                Handler(Looper.getMainLooper()).post {
                    startForegroundService(
                        Intent(
                            baseContext,
                            QSBackgroundTestForegroundService::class.java
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /*****
         * Initiating ViewModel & Callback
         *****/
        getVersionViewModel = ViewModelProvider(this).get(GetVersionViewModel::class.java)
        // Registers this activity so that version results reach onCurrentVersionInfoReceived.
        getVersionViewModel!!.setGetVersionInfoCallback(this)
    }


    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the activity restarts location updates and
        // authentication.
        doAuthentication()
    }

    fun isQEmuEnvDetected(): Boolean {

        // The checks short-circuit, so the first one that returns true skips the rest.
        if (FindEmulator.hasEmulatorBuild(applicationContext)
            || FindEmulator.hasPipes()
            || FindEmulator.hasQEmuDrivers()
            || FindEmulator.hasEmulatorAdb()
            || FindEmulator.hasQEmuFiles()
            || FindEmulator.hasGenyFiles()
        ) {
            Timber.d("QEmu environment detected.")
            return true
        } else {
            Timber.d("QEmu environment not detected.")
            return false
        }
    }

    /**
     * method to check if rooted device
     */
    private fun isRooted(): Boolean {
        // A missing key yields -1, so only a stored value of exactly 1 counts as rooted.
        return SharedPreferencesUtil.getInt(
            this@SplashscreenActivity,
            "device_rooted",
            -1
        ) == 1
    }

    override fun doAuthentication() {

        /**
         * Starts location updates; authentication continues once the location is fetched
         */
        LocationUtil.startLocationUpdates(this@SplashscreenActivity) {
            doAfterLocationFetch()
        }

        // The rooted check neither waits for nor cancels the location request started above.
        lifecycleScope.launch(Dispatchers.IO) {

            //rooted device
            if (isRooted()) {
                Timber.d("Rooted Device")
                finish()
            }
        }

    }

    private fun getAppVersion(): String? {
        try {
            // The fallback "Unknown" is returned only when the package lookup throws; versionName
            // itself may still be null.
            return packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return "Unknown"
    }

    private fun doAfterLocationFetch() {

        if (NetworkUtil.isNetworkAvailable()) {
            // The success handler, the error handler and the offline branch all end with the same
            // two calls, so startup goes on whether or not authentication works.
            QOSI.authenticate(
                applicationContext,
                KeyFetcher.apiKey,
                KeyFetcher.secretKey,
                object : IApiCompletionHandler<String> {
                    override fun onSuccess(`object`: String?) {

                        //get current version info
                        val currentVersion = getAppVersion()
                        // String templating turns a null version into the text "null" instead of
                        // passing null.
                        getVersionViewModel?.getVersionInfo("${currentVersion}")

                        initScenarioViewModel()

                        saveHistoryDatabaseSize()
                    }

                    override fun onError(e: QSApiError, message: String, data: Any?) {
                        Timber.d("authentication error :" + e.name + " => " + message)

                        initScenarioViewModel()

                        saveHistoryDatabaseSize()
                    }
                })
        } else {
            initScenarioViewModel()

            saveHistoryDatabaseSize()
        }
    }

    override fun onCurrentVersionInfoReceived(currentVersionInfo: CurrentVersionInfo) {

        // Each flag is written only when present, so a null field leaves the previously saved
        // value unchanged.
        currentVersionInfo.new_version?.let {
            SharedPreferencesUtil.saveBoolean(this@SplashscreenActivity, "new_version", it)
        }

        currentVersionInfo.version_deprecated?.let {
            SharedPreferencesUtil.saveBoolean(this@SplashscreenActivity, "version_deprecated", it)
        }
    }

}
