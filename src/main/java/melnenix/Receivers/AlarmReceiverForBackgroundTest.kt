/*
 * Receives an alarm broadcast, copies its scenario, timing and user-observation extras into
 * WorkManager input Data, and enqueues a one-time QSBackgroundTestWorkManager job unless QOSI says
 * a scenario is already running. The companion doTesting is the single enqueue path and can also
 * be called directly with a delay in milliseconds.
 */
package melnenix.Receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import melnenix.QOSI
import melnenix.Services.QSBackgroundTestWorkManager
import melnenix.TestModule.Model.QSUserObservations

class AlarmReceiverForBackgroundTest : BroadcastReceiver() {

    private val DEBUG_TAG = "AlarmRcvForBT"

    override fun onReceive(context: Context, intent: Intent) {

        // -1 marks an intent that carried no scenario_id.
        val customInputData = intent.getLongExtra("scenario_id", -1)
        val observationsStr = intent.getSerializableExtra("user_observations")
        // Observations round-trip through deserialize and serialize; when absent, the work data
        // gets empty observations rather than null.
        val observationsFormated: QSUserObservations? = if (observationsStr != null) QSUserObservations.deserialize(intent.getSerializableExtra("user_observations") as Array<String>) else null

        // Missing extras fall back to 0 for the ending time and 1000 × 60 = 60,000 ms for
        // exactTimeForTest.
        val data = Data.Builder()
            .putBoolean("background_test_should_launch_service", true)
            .putLong("background_test_ending_time", intent.getLongExtra("background_test_ending_time", 0L))
            .putLong("scenario_id", customInputData)
            .putLong("exactTimeForTest", intent.getLongExtra("exactTimeForTest", 1000 * 60))
            .putStringArray("user_observations", observationsFormated?.serialize() ?: QSUserObservations("", "").serialize())
            .build()

        // While a scenario runs the alarm is dropped, not deferred; nothing is queued for later.
        if (!QOSI.isScenarioRunning) {
            doTesting(data, context, 0)
        }
    }

    companion object {
        /**
         * With initialDuration 0 the work has no delay and can run as soon as WorkManager
         * schedules it.
         */
        fun doTesting(inputData: Data, context: Context, initialDuration: Long = 0) {
            WorkManager
                .getInstance(context)
                .enqueue(
                    OneTimeWorkRequest.Builder(QSBackgroundTestWorkManager::class.java)
                        .setInitialDelay(initialDuration, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .build()
                )
        }
    }
}
