/*
 * Settings screen for scheduled background tests, with a master switch, a day/week/month period
 * choice and a notification switch, all persisted in SharedPreferences. The period is stored in
 * hours under SPREF_BACKGROUND_TEST_TIME, with 0 meaning off, and the widgets are restored from
 * the stored values before their listeners are attached. Turning the schedule on or picking a
 * period stamps the enable time and starts the foreground service. Turning it off cancels the
 * alarm, asks the service to stop and cancels all WorkManager work. The companion keeps the
 * scenario loaded by the view model, so launchBackgroundTestService can enqueue periodic work
 * without a fragment instance.
 */
package qosi.fr.usingqosiframework.ui.setting

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import qosi.fr.usingqosiframework.R
import qosi.fr.usingqosiframework.data.manager.ScenarioManager
import qosi.fr.usingqosiframework.databinding.FragmentBackgroundTestSettingBinding
import qosi.fr.usingqosiframework.home.BottomHomeActivity
import qosi.fr.usingqosiframework.test.result.FccTestResultActivity
import qosi.fr.usingqosiframework.util.PermissionUtil
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import melnenix.Database.room.Entities.QSScenario
import melnenix.QOSI
import melnenix.Receivers.AlarmReceiverForBackgroundTest
import melnenix.Services.QSBackgroundTestForegroundService
import melnenix.Services.QSBackgroundTestWorkManager
import melnenix.TestModule.Model.QSUserObservations
import melnenix.Utils.MyUtils

class BackgroundTestSettingFragment : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBackgroundTestSettingBinding? = null
    lateinit var mView: View
    protected var viewModel: BackgroundTestSettingViewModel? = null
    /**
     * Programmatic check changes fire the same listeners. While this is false, the switch and
     * period listeners return at once, so syncing the widgets does not save or start twice.
     */
    private var canUpdateBackground = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A stored "1" means this screen was opened from the test results activity. A missing key
        // reads as "" and falls to the home case. Each branch casts the host, so the wrong host
        // throws.
        if (SharedPreferencesUtil.getString(
                context,
                "go_to_mobile_data_usage",
                ""
            ) == "1"
        ) {
            val activity = activity as FccTestResultActivity
            activity.changeToolbarItems(true, getString(R.string.mobile_data_usage))
        } else {
            val activity = activity as BottomHomeActivity
            activity.changeToolbarItems(true, getString(R.string.background_test_scheduler))
        }

        _binding = FragmentBackgroundTestSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment. The callback writes the loaded scenario into
        // the companion's static field, where it outlives this fragment.
        viewModel = ViewModelProvider(this).get(BackgroundTestSettingViewModel::class.java)
        viewModel?.let { viewModel ->
            val scenarioType = ScenarioManager.getInstance().getScenarioType("extra_speed_test")
            viewModel.loadScenarios(scenarioType) {
                scenario = it
            }
        }
        // Stored period in hours: 0 (the default) means off, and 24, 168 or 720 pick a radio
        // button.
        val backgroundJobTime: Int = SharedPreferencesUtil.getInt(
            requireContext(),
            "SPREF_BACKGROUND_TEST_TIME",
            0
        )

        val backgroundNotificationJobTime: Boolean = SharedPreferencesUtil.getBoolean(
            requireContext(),
            "SPREF_BACKGROUND_NOTIFICATION",
            false
        )

        // These run before any listener is set below, so restoring the saved state saves and
        // starts nothing.
        updateBackgroundSwitch(backgroundJobTime)
        updateBackgroundDays(backgroundJobTime)
        updateBackgroundNotificationSwitch(backgroundNotificationJobTime)

        binding.switchBackgroundTestScheduler.setOnCheckedChangeListener { _, isChecked ->
            if (!canUpdateBackground) return@setOnCheckedChangeListener
            // Switching on always resets the period to daily (24), whatever period was stored
            // before, and the notification preference follows the switch.
            val backgroundTestTime = if (isChecked) ONE_DAY else 0
            SharedPreferencesUtil.saveInt(
                requireContext(),
                "SPREF_BACKGROUND_TEST_TIME",
                backgroundTestTime
            )
            SharedPreferencesUtil.saveBoolean(
                requireContext(),
                "SPREF_BACKGROUND_NOTIFICATION",
                isChecked
            )
            // Example: switching on with 168 stored checks radio0, which fires the period
            // listener. The guard makes that listener return instead of saving 24 again and
            // starting a second time. The notification switch listener has no guard and does run.
            canUpdateBackground = false
            updateBackgroundDays(backgroundTestTime)
            updateBackgroundSwitch(backgroundTestTime)
            updateBackgroundNotificationSwitch(isChecked)
            canUpdateBackground = true

            if (isChecked) {
                startBackgroundTask(backgroundTestTime)
            } else {
                stopBackground()
            }
        }

        binding.dailyWeeklyButtonView.setOnCheckedChangeListener { _, checkedId ->
            if (!canUpdateBackground) return@setOnCheckedChangeListener
            // radio1 gives 168, radio2 gives 720, and any other id, including radio0, gives 24.
            val backgroundTestTime =
                when (checkedId) {
                    R.id.radio1 -> ONE_WEEK
                    R.id.radio2 -> ONE_MONTH
                    else -> ONE_DAY
                }
            SharedPreferencesUtil.saveInt(
                requireContext(),
                "SPREF_BACKGROUND_TEST_TIME",
                backgroundTestTime
            )
            canUpdateBackground = false
            updateBackgroundDays(backgroundTestTime)
            // Every period is above 0, so this also turns the master switch on when it was off,
            // with its listener muted. The task is then started directly below.
            updateBackgroundSwitch(backgroundTestTime)
            canUpdateBackground = true

            startBackgroundTask(backgroundTestTime)
        }
        binding.switchNotificationInnerBackgroundTestScheduler.setOnCheckedChangeListener { _, isChecked ->
            if (!isNotificationPermissionEnable() && isChecked) {
                binding.switchNotificationInnerBackgroundTestScheduler.isChecked = false
                if (Build.VERSION.SDK_INT >= 33)
                    PermissionUtil.requestPermission(activity,
                        PermissionUtil.PERMISSION_REQUEST_NOTIFICATION,
                        Manifest.permission.POST_NOTIFICATIONS,
                        true)
            } else
                SharedPreferencesUtil.saveBoolean(
                    requireContext(),
                    "SPREF_BACKGROUND_NOTIFICATION",
                    isChecked
                )
        }

    }

    private fun updateBackgroundSwitch(backgroundJobTime: Int) {
        binding.switchBackgroundTestScheduler.isChecked = backgroundJobTime > 0
    }

    private fun updateBackgroundNotificationSwitch(isChecked: Boolean) {
        binding.switchNotificationInnerBackgroundTestScheduler.isChecked = isChecked
    }

    private fun updateBackgroundDays(backgroundJobTime: Int) {
        // Values other than 168 and 720, including 0, select the daily button.
        when (backgroundJobTime) {
            ONE_WEEK -> {
                binding.dailyWeeklyButtonView.check(R.id.radio1)
            }

            ONE_MONTH -> {
                binding.dailyWeeklyButtonView.check(R.id.radio2)
            }

            else -> {
                binding.dailyWeeklyButtonView.check(R.id.radio0)
            }
        }
    }

    /**
     * Marks the schedule enabled, stamps now as the enable time and resets the last run time to 0.
     * All three preferences and the static sync flag are written before the service start is
     * posted.
     */
    private fun startBackgroundTask(sessionDuration: Int) {
        SharedPreferencesUtil.saveBoolean(
            requireContext(),
            "SPREF_BACKGROUND_ENABLED",
            true
        )
        SharedPreferencesUtil.saveLong(
            requireContext(),
            "SPREF_BACKGROUND_ENABLED_TEST_RUN_TIME",
            System.currentTimeMillis()
        )
        SharedPreferencesUtil.saveLong(
            requireContext(),
            "SPREF_BACKGROUND_LAST_TEST_RUN_TIME",
            0
        )
        QSBackgroundTestForegroundService.syncBackgroundTest = true
        startForegroundSer()
    }

    private fun stopServiceIfNeeded() {

        // Acts only when the service reports itself started; otherwise nothing is written or sent.
        // Stopping is requested by delivering an intent with a stop extra to the service, not by
        // stopService.
        if (QSBackgroundTestForegroundService.isServiceStarted) {
            SharedPreferencesUtil.saveBoolean(
                requireContext(),
                "SPREF_BACKGROUND_ENABLED",
                false
            )
            QOSI.applicationContext?.let { context ->
                val serviceIntent = Intent(context, QSBackgroundTestForegroundService::class.java)
                serviceIntent.putExtra(
                    "background_test_should_stop_service",
                    true)
                QOSI.applicationContext?.startForegroundService(serviceIntent)
            }
        }
    }

    private fun startForegroundSer() {
        try {
            val intent = Intent(context, QSBackgroundTestForegroundService::class.java)

            // The try covers only building the intent and posting it. The start itself, including
            // requireContext(), runs later on the main thread outside the try.
            Handler(Looper.getMainLooper()).post { ContextCompat.startForegroundService(requireContext(), intent) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the enable time and sync flag, cancels the alarm, stops the service and cancels work.
     */
    private fun stopBackground() {
        SharedPreferencesUtil.saveLong(requireContext(),
            "SPREF_BACKGROUND_ENABLED_TEST_RUN_TIME",
            0)
        QSBackgroundTestForegroundService.syncBackgroundTest = false

        val alarmIntent = Intent(requireContext(), AlarmReceiverForBackgroundTest::class.java)
        // AlarmManager.cancel matches by an equal PendingIntent, so the receiver class and request
        // code must match those used when the alarm was set.
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            MyUtils.BACKGROUNDTESTING_REQUEST_CODE,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        stopServiceIfNeeded()
        // Cancels every WorkManager request of the app, not only the "background_test" unique
        // work.
        WorkManager.getInstance(requireContext()).cancelAllWork()
    }

    /**
     * False when the user has blocked notifications for the app, or, on API 33 and up, has not
     * granted POST_NOTIFICATIONS.
     */
    fun isNotificationPermissionEnable(): Boolean {
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.areNotificationsEnabled()
    }

    companion object {
        /**
         * Static, so it is shared by all instances and kept after this fragment goes. It stays
         * null until the view model's load callback runs.
         */
        private var scenario: QSScenario? = null

        fun launchBackgroundTestService(sessionDuration: Int, context: Context) {

            // With no scenario loaded yet, nothing is saved or enqueued; only a message is
            // printed.
            scenario ?: run {
                println("scenario is null")
                return
            };
            scenario?.let {
                val scenarioId = it.objectId
                SharedPreferencesUtil.saveLong(QOSI.applicationContext,
                    "SPREF_BACKGROUND_SESSION_ID",
                    scenarioId)

                // Zero is saved as the first delay, and launchBackground adds an initial delay
                // only when it is positive, so the first run has none.
                val delay = 0L
                SharedPreferencesUtil.saveLong(QOSI.applicationContext,
                    "SPREF_BACKGROUND_FIRST_DELAY",
                    delay)

                launchBackground(sessionDuration, scenarioId, delay, context)
            }
        }

        fun launchBackground(sessionDuration: Int,
            scenarioId: Long,
            firstDelay: Long,
            context: Context,
        ) {
            // Observations start with two empty strings and only the test name set, then travel
            // serialized in the work input.
            val userObservations = QSUserObservations("", "")
            userObservations.testName = "Background Test"

            val inputData: Data = Data.Builder().putBoolean(
                "background_test_should_launch_service", true)
                .putLong("scenario_id", scenarioId)
                .putStringArray("user_observations", userObservations.serialize())
                .build()

            val workManager = WorkManager.getInstance(context)

            // The period is taken as hours, so 24 repeats daily, 168 weekly and 720 every 30 days.
            val builder = PeriodicWorkRequest.Builder(QSBackgroundTestWorkManager::class.java, sessionDuration.toLong(), TimeUnit.HOURS).setInputData(
                inputData)
            if (firstDelay > 0) {
                builder.setInitialDelay(firstDelay, TimeUnit.SECONDS)
            }
           // Unique periodic work: each call (a period chosen, a boot) updates the one request
           // there is, its period and data, instead of adding another.
           workManager.enqueueUniquePeriodicWork("background_test", ExistingPeriodicWorkPolicy.UPDATE, builder.build())

        }
    }

}
