package qosi.fr.usingqosiframework.ui.setting

import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

import qosi.fr.usingqosiframework.AppStart
import qosi.fr.usingqosiframework.R

/**
 * Against the replacement server: the screen opens at the limit the server keeps; a limit changed
 * and set back to the opening value reaches the server too, so the screen reopens at it.
 */
@RunWith(RobolectricTestRunner::class)
class MobileDataUsageTest {
    @Test
    fun limitSetBackToTheOpeningValueReachesTheServer() {
        val home = AppStart.run()!!
        ShadowDialog.getLatestDialog()?.dismiss()
        home.findViewById<BottomNavigationView>(R.id.id_home_bottom_navigation).selectedItemId = R.id.navigation_5
        AppStart.runUntil(500)
        /** Opens the screen from Settings, taps each limit in turn, goes back; the limit it opened at. */
        fun open(vararg taps: Int): Int {
            home.findViewById<View>(R.id.rl_mobile_data_usage).performClick()
            AppStart.runUntil(3_000) // the server's limit loads
            val opened = home.findViewById<RadioGroup>(R.id.ll_mdl).checkedRadioButtonId
            for (tap in taps) { home.findViewById<View>(tap).performClick(); AppStart.runUntil(2_000) }
            home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            AppStart.runUntil(500)
            return opened
        }
        open(R.id.zero_point_gb)
        assertEquals(R.id.zero_point_gb, open(R.id.one_gb, R.id.zero_point_gb))
        assertEquals(R.id.zero_point_gb, open())
    }
}
