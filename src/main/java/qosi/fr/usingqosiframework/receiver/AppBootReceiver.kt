/*
 * Reschedules the background test from stored preferences on any broadcast, without checking the
 * intent. The elapsed time since the last run, or since enabling, is compared with the stored
 * interval, and the test is launched now or after the remaining seconds.
 */
package qosi.fr.usingqosiframework.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import qosi.fr.usingqosiframework.ui.setting.BackgroundTestSettingFragment
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil

class AppBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val backgroundTestTime = SharedPreferencesUtil.getInt(context, "SPREF_BACKGROUND_TEST_TIME", 0)

            // A stored interval of 0, which is also the default when unset, skips scheduling.
            if (backgroundTestTime != 0) {
                val lastTimeRun = SharedPreferencesUtil.getLong(context, "SPREF_BACKGROUND_LAST_TEST_RUN_TIME", 0)
                val lastTimeEnabled = SharedPreferencesUtil.getLong(context, "SPREF_BACKGROUND_ENABLED_TEST_RUN_TIME", 0)
                val sessionId = SharedPreferencesUtil.getLong(context, "SPREF_BACKGROUND_SESSION_ID", 0)
                val currentTime = System.currentTimeMillis()
                // A stored 0 means no run is recorded yet, so the enable time is used instead.
                val lastTime = if (lastTimeRun == 0L) lastTimeEnabled else lastTimeRun
                val timeDiff = currentTime - lastTime!!

                val waitingTimeInHours: Long = backgroundTestTime!! * (60 * 60 * 1000L)

                // Elapsed time must be strictly greater; an exactly equal time falls to the else
                // branch with a zero delay.
                if (waitingTimeInHours < timeDiff) {
                    BackgroundTestSettingFragment.launchBackground(backgroundTestTime, sessionId!!, 0, context)
                } else {
                    // For example, a 3-hour interval with 1 hour elapsed gives (10,800,000 −
                    // 3,600,000) / 1000 = 7,200 seconds.
                    val secondsToWait: Long = (waitingTimeInHours - timeDiff) / 1000
                    BackgroundTestSettingFragment.launchBackground(backgroundTestTime, sessionId!!, secondsToWait, context)
                }
            }
        }
    }
}
