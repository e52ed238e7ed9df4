/*
 * Drives BottomHomeActivity through Robolectric and compares what it shows with the app's strings.
 * It covers the first-run instruction dialog, the visible bottom tabs, the controls on three tabs,
 * and four settings rows, each of which opens its screen and returns to Settings on back. A second
 * class starts with first run done and a new version flagged, taps update, and checks that
 * destroying the activity removes its network receiver. The main looper is idled after each step,
 * so posted fragment work has run before views are read.
 */
package qosi.fr.usingqosiframework.home

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.data.BaseConstants
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import qosi.fr.usingqosiframework.util.network.NetworkChangeReceiver

/** The home screen, its tabs and the settings screens, as they appear through the real activity. */
@RunWith(RobolectricTestRunner::class)
class BottomHomeScreensTest {

    /**
     * Set at the start of the test, before text or str reads from it.
     */
    private lateinit var activity: BottomHomeActivity

    /**
     * Runs everything posted to the main looper, such as the fragment change after a tab is
     * selected.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Fails when the id is not in the current view tree, so it also checks which screen is
     * showing.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun str(id: Int) = activity.getString(id)

    @Test
    fun tabsAndSettingsScreensShowTheirControls() {
        activity = Robolectric.buildActivity(BottomHomeActivity::class.java).setup().get()
        idle()

        // first run: the instruction dialog
        val dialog = ShadowDialog.getLatestDialog()
        // Fresh preferences make this a first run, so the latest dialog is the instruction one.
        assertEquals(str(R.string.home_dialog_instruction),
            dialog.findViewById<TextView>(R.id.challenge_popup_dialog).text.toString())
        dialog.dismiss()

        val nav = activity.findViewById<BottomNavigationView>(R.id.id_home_bottom_navigation)
        // Only visible menu items are compared; hidden entries are left out of the expected
        // titles.
        val tabs = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.filter { it.isVisible }
        assertEquals(listOf("Background", "History", "Speed Test", "Settings"), tabs.map { it.title.toString() })

        // test tab (the default): test choices and the start button
        assertEquals(str(R.string.start_test), text(R.id.id_launch_test_btn))
        assertEquals(str(R.string.challenge), text(R.id.rb_challenge))
        assertEquals(str(R.string.button_test_full), text(R.id.id_test_scenario_full))

        // This tab offers the Crowdsource and Quick Check choices.
        nav.selectedItemId = R.id.navigation_2
        idle()
        assertEquals(str(R.string.crowdsource), text(R.id.crowdsource))
        assertEquals(str(R.string.quick_check), text(R.id.quick_check))

        nav.selectedItemId = R.id.navigation_1
        idle()
        // The three period radio buttons, read in order.
        assertEquals(listOf("Daily", "Weekly", "Monthly"), listOf(R.id.radio0, R.id.radio1, R.id.radio2).map(::text))

        // each settings row opens its screen: toolbar title and the screen's main control
        val screens = listOf(
            Triple(R.id.rl_mobile_data_usage, R.string.mobile_data_usage, R.id.tv_mdl_title to R.string.monthly_data_limit),
            Triple(R.id.rl_data_export, R.string.data_export, R.id.export_data_button to R.string.data_export),
            Triple(R.id.rl_test_definition, R.string.test_definition, R.id.tv_download_speed to R.string.download_speed),
            Triple(R.id.rl_versions, R.string.version, R.id.tv_app_version to R.string.app_version),
        )
        // Settings is reselected on each pass, so every row is clicked from the settings list.
        for ((row, title, control) in screens) {
            nav.selectedItemId = R.id.navigation_5
            idle()
            // The title confirms the settings list is showing before the row is clicked.
            assertEquals(str(R.string.settings), text(R.id.tv_title))
            activity.findViewById<android.view.View>(row).performClick()
            idle()
            assertEquals(str(title), text(R.id.tv_title))
            assertEquals(str(control.second), text(control.first))
            // The versions screen must also show the app's version text.
            if (row == R.id.rl_versions) assertTrue(text(R.id.tv_app_version_tv).contains("5.0.19"))
            // the back key returns to Settings, where onBackPressed routes it by the title
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            idle()
            // Back must not finish the activity; it has to stay open and show Settings again.
            assertFalse(activity.isFinishing)
            assertEquals(str(R.string.settings), text(R.id.tv_title))
        }
    }
}

/** A newer version is out: its dialog's update opens the store listing; a destroyed home stops watching the network. */
@RunWith(RobolectricTestRunner::class)
class BottomHomeNewVersionTest {
    @Test
    fun updateOpensTheStoreListingAndDestroyUnregistersTheNetworkReceiver() {
        val app = RuntimeEnvironment.getApplication()
        // first_time set to false skips the instruction dialog, so the latest dialog is the one
        // that new_version set to true brings up.
        SharedPreferencesUtil.saveBoolean(app, "first_time", false)
        SharedPreferencesUtil.saveBoolean(app, "new_version", true)
        val controller = Robolectric.buildActivity(BottomHomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnUpdate).performClick()
        val store = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The null component marks an implicit VIEW intent for the store URL, left to whichever
        // app handles it.
        assertNull(store.component)
        assertEquals(BaseConstants.FCC_PLAY_STORE_URL, store.dataString)

        // Counts NetworkChangeReceiver instances registered on the application.
        fun watching() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is NetworkChangeReceiver }
        assertEquals(1, watching())
        // Runs the rest of the lifecycle: the receiver count goes from one to zero only if destroy
        // unregisters it.
        controller.pause().stop().destroy()
        assertEquals(0, watching())
    }
}
