/*
 * Robolectric tests that launch the running-test screen and the result screen, each with a
 * scenario name in the "param_scenario_type" extra, and check the texts they show. The open helper
 * takes each activity through its full setup and then drains the main looper. Only after that is
 * work posted during creation in place, such as the location sheet or the result tiles, so the
 * assertions can read the views through the text helper.
 */
package qosi.fr.usingqosiframework.test

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.test.result.FccTestResultActivity
import qosi.fr.usingqosiframework.test.running.TestScenarioActivity

/** The test screen and the result screen as the home screen opens them. */
@RunWith(RobolectricTestRunner::class)
class TestScreensTest {

    /**
     * Builds the intent with the scenario extra, and setup() runs create, start and resume.
     */
    private fun <T : AppCompatActivity> open(type: Class<T>, scenario: String): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("param_scenario_type", scenario)
        // Idling the main looper runs what the screen posted while starting; without it, views
        // filled or dialogs shown by posted work would still be missing.
        return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Reads a TextView's current text as a String. A missing id gives null from findViewById, and
     * this then throws.
     */
    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun testScreenAsksWhereTheUserIs() {
        val activity = open(TestScenarioActivity::class.java, "Crowdsource Test")
        assertEquals(activity.getString(R.string.crowd_source_test_text), activity.text(R.id.tv_title))
        assertEquals(activity.getString(R.string.test_waiting), activity.text(R.id.id_current_mbps))

        // single() fails the test if the screen shows no dialog fragment or more than one.
        // requireView throws if the sheet has no view yet, so the looper idle in open must come
        // first.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        // The four location choices, read in the order of the sheet's ids 1 to 4.
        assertEquals(listOf("Indoor", "Outdoor", "In vehicle", "Don't know"),
            listOf(R.id.test_bottom_sheet_1, R.id.test_bottom_sheet_2, R.id.test_bottom_sheet_3, R.id.test_bottom_sheet_4)
                .map { sheet.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun challengeResultShowsItsTitleTilesAndDetails() {
        val activity = open(FccTestResultActivity::class.java, "Challenge Test")
        assertEquals(activity.getString(R.string.challenge_test_result), activity.text(R.id.tv_title))
        assertEquals(activity.getString(R.string.challenge_test_again), activity.text(R.id.btn_retry))
        // The five result tiles, read in a fixed order.
        assertEquals(listOf("Download speed", "Upload speed", "Latency", "Jitter", "Packet loss"),
            listOf(R.id.tv_msg_download, R.id.tv_msg_upload, R.id.tv_msg_latency, R.id.tv_msg_jitter, R.id.tv_msg_packet_loss)
                .map { activity.text(it) })

        val details = activity.findViewById<View>(R.id.ll_test_detail)
        // The detail panel starts hidden, and only the click on the detail icon makes it visible.
        assertEquals(View.GONE, details.visibility)
        activity.findViewById<View>(R.id.iv_test_detail).performClick()
        assertEquals(View.VISIBLE, details.visibility)
        // The category row shows the same scenario name that open passed in the intent.
        assertEquals("Challenge Test", activity.text(R.id.category_value))
    }
}
