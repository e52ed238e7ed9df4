package qosi.fr.usingqosiframework.ui.setting

import android.os.Looper
import android.view.View
import android.widget.CompoundButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

import qosi.fr.usingqosiframework.AppStart
import qosi.fr.usingqosiframework.R

import melnenix.Database.room.QSDatabaseHelper
import melnenix.Services.QSBackgroundTestWorkManager

/**
 * Against the replacement server: the user switches the scheduler on and leaves the app; WorkManager runs
 * the work on its own executors, the background test ends by itself and History's Background page lists it.
 * Then Weekly leaves one request, of 168 h, switching off from Weekly leaves none, and Weekly while off
 * turns the scheduler on with Weekly kept.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundTestSchedulerTest {
    @Test
    fun scheduledBackgroundTestIsStoredSentAndListed() {
        val home = AppStart.run()!!
        ShadowDialog.getLatestDialog()?.dismiss()
        val nav = home.findViewById<BottomNavigationView>(R.id.id_home_bottom_navigation)
        nav.selectedItemId = R.id.navigation_1
        AppStart.runUntil(3_000) // the screen loads its scenario
        home.findViewById<View>(R.id.switch_background_test_scheduler).performClick()
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(home), "controller")
        controller.pause().stop() // the user leaves the app

        val cycles = { AppStart.db { QSDatabaseHelper.getInstance(AppStart.app).qsCycleDao().getAllCycles() } }
        assertTrue(AppStart.runUntil(90_000) { cycles().any { it.isComplete && it.isSent } })
        assertEquals(listOf("Consumer Background"), cycles().map { it.submissionCategory })
        val works = { WorkManager.getInstance(AppStart.app).getWorkInfosByTag(QSBackgroundTestWorkManager::class.java.name).get() }
        assertEquals(setOf(WorkInfo.State.SUCCEEDED to false, WorkInfo.State.ENQUEUED to true),
            works().map { it.state to (it.periodicityInfo != null) }.toSet())

        controller.restart().resume()
        nav.selectedItemId = R.id.navigation_2
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.bg_test).performClick()
        AppStart.runUntil(1_000)
        val pager = home.findViewById<ViewPager>(R.id.viewpager)
        val page = (pager.adapter as FragmentPagerAdapter).instantiateItem(pager, 2) as Fragment
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount)

        // Weekly, then leave: the one periodic request now repeats every 168 h
        val periods = { works().filter { !it.state.isFinished }.mapNotNull { it.periodicityInfo?.repeatIntervalMillis } }
        nav.selectedItemId = R.id.navigation_1
        AppStart.runUntil(1_000)
        home.findViewById<View>(R.id.radio1).performClick()
        controller.pause().stop()
        AppStart.runUntil(2_000)
        assertEquals(listOf(168 * 3_600_000L), periods())

        // off from Weekly, then leave: nothing is left to run and the tab reopens off
        controller.restart().resume()
        home.findViewById<View>(R.id.switch_background_test_scheduler).performClick()
        controller.pause().stop()
        AppStart.runUntil(2_000)
        assertEquals(emptyList<Long>(), periods())
        controller.restart().resume()
        nav.selectedItemId = R.id.navigation_2
        nav.selectedItemId = R.id.navigation_1
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.findViewById<CompoundButton>(R.id.switch_background_test_scheduler).isChecked)

        // Weekly while off, then leave: the scheduler is on with Weekly kept, one request of 168 h
        home.findViewById<View>(R.id.radio1).performClick()
        controller.pause().stop()
        AppStart.runUntil(2_000)
        assertEquals(listOf(168 * 3_600_000L), periods())
        controller.restart().resume()
        nav.selectedItemId = R.id.navigation_2
        nav.selectedItemId = R.id.navigation_1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true), listOf(R.id.switch_background_test_scheduler, R.id.radio1)
            .map { home.findViewById<CompoundButton>(it).isChecked })
    }
}
