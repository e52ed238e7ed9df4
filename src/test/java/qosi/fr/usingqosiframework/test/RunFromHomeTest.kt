package qosi.fr.usingqosiframework.test

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager

import java.time.Duration

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import qosi.fr.usingqosiframework.AppStart
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.home.ContactInformationActivity
import qosi.fr.usingqosiframework.history.list.HistoryTabAdapterV2
import qosi.fr.usingqosiframework.test.result.FccTestResultActivity
import qosi.fr.usingqosiframework.test.running.TestScenarioActivity

import melnenix.Database.room.QSDatabaseHelper
import melnenix.TestModule.Model.QSActionType

/**
 * Against the replacement server, by taps from the start: Quick Check, Repeated Test (count 2,
 * default duration). The run ends by itself with two cycles, each with download and upload, opens
 * its result, and History's Quick Check page lists both, newest first; a row opens its result.
 */
@RunWith(RobolectricTestRunner::class)
class RunFromHomeTest {

    private fun tap(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started(from: Activity, limitMs: Long): Intent? {
        var intent: Intent? = null
        AppStart.runUntil(limitMs) { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent
    }

    @Test
    fun repeatedQuickCheckStoresTwoCyclesListedInHistory() {
        val home = AppStart.run()!!
        ShadowDialog.getLatestDialog()?.dismiss()
        tap(home.window.decorView, R.id.quick_check)
        tap(home.window.decorView, R.id.rb_repeated_test)
        assertEquals(listOf(true, true, false, false), listOf(R.id.quick_check, R.id.rb_repeated_test, R.id.rb_challenge,
            R.id.single_test).map { home.findViewById<RadioButton>(it).isChecked })
        tap(home.window.decorView, R.id.id_launch_test_btn)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, R.id.yes_opt)

        val running = Robolectric.buildActivity(TestScenarioActivity::class.java, started(home, 5_000)).setup().get()
        val sheet = (running as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        tap(sheet.requireView(), R.id.test_bottom_sheet_1)
        assertEquals(FccTestResultActivity::class.java.name, started(running, 180_000)?.component?.className)

        val db = QSDatabaseHelper.getInstance(AppStart.app)
        val cycles = AppStart.db { db.qsCycleDao().getCyclesSortedByDateDescending() }
        assertEquals(listOf("Consumer QuickCheck", "Consumer QuickCheck"), cycles.map { it.submissionCategory })
        assertEquals(listOf(102L, 102L), cycles.map { it.scenario?.objectId }) // the served Speed test
        for (cycle in cycles) assertTrue(AppStart.db { db.qsTestDao().getAllTestsFromIdCycle(cycle.id.toLong()) }!!
            .map { it.action }.containsAll(listOf(QSActionType.download, QSActionType.uploadGenerated)))

        home.findViewById<BottomNavigationView>(R.id.id_home_bottom_navigation).selectedItemId = R.id.navigation_2
        shadowOf(Looper.getMainLooper()).idle()
        val pager = home.findViewById<ViewPager>(R.id.viewpager)
        tap(pager.parent as View, R.id.quick_check)
        assertEquals(listOf(true, false), listOf(R.id.quick_check, R.id.challenge)
            .map { (pager.parent as View).findViewById<RadioButton>(it).isChecked })
        val list = ((pager.adapter as FragmentPagerAdapter).instantiateItem(pager, 3) as Fragment)
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as HistoryTabAdapterV2
        AppStart.runUntil(5_000) { adapter.itemCount == 2 }
        assertEquals(cycles.map { it.id }, adapter.snapshot().map { it!!.cycle.id })
        list.getChildAt(0).performClick()
        assertEquals(cycles[0].id, started(home, 1_000)?.getSerializableExtra("extra_qscycle_id"))
    }
}

/**
 * Challenge asks for a fresh fix (Play services' fused location), then the user's details; a class
 * of its own, so that it starts in a JVM of its own as the library's statics need.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeLocationTest {
    @Test
    fun challengeGetsItsLocationThenAsksForContact() {
        val home = AppStart.run()!!
        ShadowDialog.getLatestDialog()?.dismiss()
        home.findViewById<View>(R.id.id_launch_test_btn).performClick()
        var intent: Intent? = null
        AppStart.runUntil(15_000) { intent = shadowOf(home).nextStartedActivity; intent != null }
        assertEquals(ContactInformationActivity::class.java.name, intent?.component?.className)
    }
}

/**
 * Challenge while the GPS has no fix to give: a second tap waits on its own, the first tap's
 * timeout and location updates end with it, and leaving the app by back ends the wait quietly.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeWithoutFixTest {
    @Test
    fun aSecondLaunchWaitsOnItsOwnAndBackEndsTheWait() {
        val home = AppStart.run()!!
        ShadowDialog.getLatestDialog()?.dismiss()
        val gps = shadowOf(AppStart.app.getSystemService(LocationManager::class.java))
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        val listening = gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size
        val looper = shadowOf(Looper.getMainLooper())
        home.findViewById<View>(R.id.id_launch_test_btn).performClick()
        looper.idleFor(Duration.ofSeconds(5))
        home.findViewById<View>(R.id.id_launch_test_btn).performClick()
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.progress_layout).visibility)
        assertEquals(listening + 1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)

        home.onBackPressed()
        assertTrue(home.isFinishing)
        InstrumentationRegistry.getInstrumentation().apply { // as the system ends a finishing activity
            callActivityOnPause(home); callActivityOnStop(home); callActivityOnDestroy(home)
        }
        looper.idleFor(Duration.ofSeconds(10))
    }
}
