package melnenix.Receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import melnenix.QOSI
import melnenix.Services.QSBackgroundTestWorkManager

/**
 * Target of the background-test notification (QSBackgroundTestWorkManager): cancels the
 * background test that is running and removes its notification.
 */
class AlarmReceiverForBackgroundCancelTest : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // stop() also clears QOSI's scenario-running flag, so the next alarm can start a test.
        QSBackgroundTestWorkManager.qsScenarioRunner?.stop()
        // Same id as the notify in QSBackgroundTestWorkManager.doWork.
        NotificationManagerCompat.from(context).cancel(QOSI.BACKGROUND_TEST_NOTIF_ID)
    }
}
