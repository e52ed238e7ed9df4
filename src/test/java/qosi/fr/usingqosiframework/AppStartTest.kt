package qosi.fr.usingqosiframework

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.startup.InitializationProvider

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.Executors

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelephonyManager
import org.robolectric.shadows.ShadowDialog

import qosi.fr.usingqosiframework.home.BottomHomeActivity
import qosi.fr.usingqosiframework.splashscreen.SplashscreenActivity

import melnenix.Database.room.QSDatabaseHelper
import melnenix.QOSI
import melnenix.Utils.MyUtils
import melnenix.Webservices.AccessToken

/**
 * The phone's telephony, registered for the runs (robolectric.properties) so that it is in place
 * before FccApp starts: a SIM on the test network 00101, and a manager for any subscription (the
 * device's own), where Robolectric gives null for a subscription it was not told of.
 */
@Implements(TelephonyManager::class)
class PhoneTelephonyManager : ShadowTelephonyManager() {
    init {
        setSimState(TelephonyManager.SIM_STATE_READY)
        setSimOperator("00101"); setSimOperatorName("Test network"); setSimCountryIso("fr")
        setNetworkOperator("00101"); setNetworkOperatorName("Test network"); setNetworkCountryIso("fr")
    }

    @Implementation
    override fun createForSubscriptionId(subId: Int): TelephonyManager =
        super.createForSubscriptionId(subId) ?: realTelephonyManager
}

/**
 * Starts the app as a phone does (FccApp from the manifest, then the launcher activity) and runs it
 * until the splash opens the home screen, printing what each screen shows. The host's part only:
 * the user grants location, the GPS gives a fix, the Wi-Fi scan has no result yet.
 */
object AppStart {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the splash (at most [limitMs]), then the screen it starts; null if it starts none. Location
     * is allowed beforehand, or, with [answers], left to the user, who answers each location request
     * of the splash in turn (true: "Allow", false: "Don't allow").
     */
    fun run(limitMs: Long = 60_000, answers: MutableList<Boolean>? = null): Activity? {
        // As a phone starts the app's process: named after the package, with the manifest's androidx.startup
        // provider, which starts WorkManager (Robolectric leaves the name null and installs no provider)
        app.applicationInfo.processName = app.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        shadowOf(app).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS)
        if (answers == null) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8566; longitude = 2.3522; accuracy = 5f; time = System.currentTimeMillis() })
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(emptyList())

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java, launch).setup().get()
        var next: Intent? = null
        runUntil(limitMs) {
            next = shadowOf(splash).nextStartedActivity
            val asked = next?.takeIf { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS && !answers.isNullOrEmpty() }
            if (asked != null) { // the system's permission dialog: the user's answer comes back as its result
                val names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
                val allow = answers!!.removeAt(0)
                if (allow) shadowOf(app).grantPermissions(*names)
                shadowOf(splash).receiveResult(asked, Activity.RESULT_OK, Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
                next = null
            }
            next != null
        }
        print(splash)
        val intent = next ?: return null
        val home = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        print(home)
        return home
    }

    private fun print(activity: Activity) {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts.add("dialog:"); walk(it.window!!.decorView) }
        println("== ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
    }

    /**
     * Lets the app run as time passes on a phone: the main looper runs what falls due as its clock
     * follows the wall clock, until [done] holds or [limitMs] have passed; true if [done] held.
     */
    fun runUntil(limitMs: Long, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + limitMs
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        return false
    }

    /** Runs a database read off the main thread, as Room requires. */
    fun <T> db(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get()
}

/** Against the replacement server (stubs/start.sh): the start stores its token and scenarios. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun reachesHomeWithServerScenariosAndToken() {
        val home = AppStart.run()
        assertEquals(BottomHomeActivity::class.java, home?.javaClass)
        assertNotNull(AccessToken.getAccessToken(AppStart.app))
        val served = Regex("\"name\": \"([^\"]+)\"").findAll(File("stubs/data/scenarios.json").readText())
            .map { it.groupValues[1] }.toSortedSet()
        val stored = AppStart.db { QSDatabaseHelper.getInstance(AppStart.app).qsScenarioDao().getAllScenarios() }
        assertEquals(served, stored.map { it.name }.toSortedSet())
    }
}

/**
 * With the library's backend unreachable (a closed loopback port): the failed authentication goes
 * on to the scenario list and the history size, and as the scenario download fails too, whose
 * errors ScenarioManager ignores, the splash stays.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartServerDownTest {
    @Test
    fun failedAuthenticationKeepsTheSplash() {
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        QOSI.customApiBaseUrl = "https://127.0.0.1:$closed/api/"
        assertNull(AppStart.run(10_000))
        assertNull(AccessToken.getAccessToken(AppStart.app))
        assertEquals(0, MyUtils.getPreference(AppStart.app, "history_db_size", -1))
    }
}

/**
 * Location not allowed yet: the user first answers "Don't allow", then "Allow" when the splash asks
 * again; the geolocation answers reach the splash on the main looper and it opens home.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartLocationLaterTest {
    @Test
    fun deniedThenAllowedReachesHome() {
        val answers = mutableListOf(false, true)
        assertEquals(BottomHomeActivity::class.java, AppStart.run(answers = answers)?.javaClass)
        assertEquals(emptyList<Boolean>(), answers)
    }
}
