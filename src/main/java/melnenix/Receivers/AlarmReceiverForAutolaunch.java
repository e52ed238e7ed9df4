/*
 * Runs each time the autolaunch alarm fires. It reads the run's timing, scenario and observation
 * extras, arms the next alarm one interval later, and queues a launch request with
 * QSAutolaunchService that asks it to start the test and, when requested, alongside monitoring.
 * Each alarm schedules its successor, so the chain goes on until an alarm's target time is already
 * past or QSAutolaunchService cancels the pending alarm that shares
 * MyUtils.AUTOLAUNCH_REQUEST_CODE.
 */
package melnenix.Receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import melnenix.Services.QSAutolaunchService;
import melnenix.TestModule.Model.QSUserObservations;
import melnenix.Utils.MyUtils;

public class AlarmReceiverForAutolaunch extends BroadcastReceiver {

    final static private String DEBUG_TAG  = "AlarmRcvForAutolaunch";

    @Override
    public void onReceive(Context context, Intent intent) {

        long initialTime = System.currentTimeMillis();
        // Read as an int because scheduleAlarm writes it back as an int, and getIntExtra would
        // return the default if the value were stored as a long. The defaults are 900000 ms for
        // the interval and now plus that interval for the test time.
        int repeatingInterval = intent.getIntExtra("repeatingInterval",900000);
        long startTimeForNextTest = intent.getLongExtra("exactTimeForTest",initialTime+repeatingInterval);
        long scenarioId = intent.getLongExtra("scenario_id", -1);

        QSUserObservations userObservations;
        if (intent.getSerializableExtra("user_observations") != null) {
            String[] serializedRecords = (String[]) intent.getSerializableExtra("user_observations");
            if (serializedRecords != null) {
                userObservations = QSUserObservations.deserialize(serializedRecords);
            }
            else {
                userObservations = null;
            }
        } else {
            userObservations = null;
        }

        Intent autolaunchIntent = new Intent(context, QSAutolaunchService.class);
        autolaunchIntent.putExtra("shouldLaunchAutolaunchService",true);
        autolaunchIntent.putExtra("shouldLaunchTest",true);
        autolaunchIntent.putExtra("exactTimeForTest",startTimeForNextTest);
        // Widened to long here because the service reads it with getLong.
        autolaunchIntent.putExtra("repeatingInterval",(long)repeatingInterval);
        autolaunchIntent.putExtra("scenario_id",scenarioId);
        if (userObservations != null) {
            autolaunchIntent.putExtra("user_observations",userObservations.serialize());
        }

        if (intent.getBooleanExtra("withAlongMonitoring",false)) {
            autolaunchIntent.putExtra("withAlongMonitoring",true);
            if (intent.hasExtra("monitoringFrequency"))
                autolaunchIntent.putExtra("monitoringFrequency",intent.getIntExtra("monitoringFrequency", 300000));
            if (intent.hasExtra("monitoringBatchSize"))
                autolaunchIntent.putExtra("monitoringBatchSize",intent.getIntExtra("monitoringBatchSize", 50));
        }
        // Example: exactTimeForTest T with an interval of 900000 gives a next target of T +
        // 900000, which scheduleAlarm sets to fire 5000 ms earlier, at T + 895000.
        long tsForNextAlarm = startTimeForNextTest + repeatingInterval;
        // The next alarm is armed before this run's work is queued.
        scheduleAlarm(context, intent, tsForNextAlarm, repeatingInterval,scenarioId, userObservations);
        QSAutolaunchService.enqueueWork(context, autolaunchIntent);
    }

    void scheduleAlarm(Context context , Intent received, long startTimeForNextTest,int repeatingInterval,long scenarioId, QSUserObservations userObservations) {

        long initialTime = System.currentTimeMillis();

        Intent alarmIntentReceiver = new Intent(context,AlarmReceiverForAutolaunch.class);
        // The next alarm carries what this one carried (withAlongMonitoring, monitoringFrequency,
        // monitoringBatchSize, ...); the run's own values below replace theirs.
        alarmIntentReceiver.putExtras(received);
        alarmIntentReceiver.putExtra("exactTimeForTest",startTimeForNextTest);
        alarmIntentReceiver.putExtra("initialTime",initialTime);
        alarmIntentReceiver.putExtra("repeatingInterval",repeatingInterval);
        alarmIntentReceiver.putExtra("scenario_id",scenarioId);

        if (userObservations != null) {
            alarmIntentReceiver.putExtra("user_observations",userObservations.serialize());
        }

        // PendingIntent matching ignores extras, so this request code and receiver class identify
        // the alarm that the service cancels. FLAG_CANCEL_CURRENT replaces any earlier pending
        // intent with one carrying these new extras.
        PendingIntent pi = PendingIntent.getBroadcast(context, MyUtils.AUTOLAUNCH_REQUEST_CODE, alarmIntentReceiver,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        String date = new SimpleDateFormat("E dd/MM/yy à HH:mm:ss").format(new Date(startTimeForNextTest));
        // A target that is not after now arms nothing, which ends the chain.
        if (startTimeForNextTest > initialTime) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, startTimeForNextTest - 5000, pi);
        }
    }

}
