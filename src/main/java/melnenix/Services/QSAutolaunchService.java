/*
 * Handles queued autolaunch work in three cases. A stop request cancels the pending autolaunch
 * alarm, ends pro monitoring and stops the service. A launch request sends buffered monitoring
 * data, starts the test activity through an implicit action, optionally starts pro monitoring, and
 * posts a foreground notification whose tap sends the stop request back here. Work with no extras
 * only posts a generic foreground notification. onCreate opens a pro monitoring session and
 * publishes its id in QOSI, and onDestroy stops monitoring and clears that state. Whether pro
 * monitoring is running is read from and written to QOSI static state rather than kept in this
 * class.
 */
package melnenix.Services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import java.util.HashMap;

import melnenix.Monitoring.QSMonitoringProEngine;
import melnenix.QOSI;
import melnenix.Receivers.AlarmReceiverForAutolaunch;
import melnenix.SystemMetrics.QSSystemMetricsManager;
import melnenix.TestModule.Model.Exceptions.QSGenericException;
import melnenix.Utils.MyUtils;

import timber.log.Timber;

public class QSAutolaunchService extends JobIntentService {

    final String TAG = "QSAutolaunchService";
    private static final boolean DBG = false;
    /**
     * Job id passed to JobIntentService.enqueueWork for this class; QSLocationService uses 10001.
     */
    public static final int JOB_ID = 10002;

    public static final String NOTIFICATION_CHANNEL_ID = "fr.sylevel.melnenix";
    public static final String NOTIFICATION_CHANNEL_NAME = "autolaunch service";


    /**
     * Extra key checked first in onHandleWork; the notification's tap intent sets it to true.
     */
    public final static String SHOULD_STOP_AUTOLAUNCH_SERVICE = "shouldStopAutolaunchService";

    Resources res;

    /**
     * Stays null when getInstance throws, since that exception is swallowed in onCreate.
     */
    QSSystemMetricsManager qsSystemMetricsManager = null;
    QSMonitoringProEngine monitorEngine = null;

    /**
     * Id returned by monitorEngine.initialize() in onCreate, also published through
     * QOSI.setMonitoringProSessionId.
     */
    private long idMonitoringSession;

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.i(TAG, "onTaskRemoved()");
    }
    
    @Override
    public void onCreate() {

        // QOSI is initialised before anything reads its state; init failures are ignored and
        // creation continues.
        Context context = getApplicationContext();

        try {
            QOSI.init(context);
        } catch (QSGenericException e) {
        }

        try {
            qsSystemMetricsManager = QSSystemMetricsManager.Companion.getInstance(context);
        } catch (QSGenericException e) {
        }

        monitorEngine = new QSMonitoringProEngine(context);

        // Every creation of this service opens a new pro session and overwrites the id stored in
        // QOSI.
        idMonitoringSession = monitorEngine.initialize();
        QOSI.setMonitoringProSessionId(idMonitoringSession);

        super.onCreate();
        res = getResources();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From API 26 JobIntentService ignores start commands: the notification's stop request is
        // handed on as work, so that onHandleWork gets it. Below 26 super queues it already.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) enqueueWork(this, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Branches on the extras: stop request, launch request, or no extras at all. Extras without
     * either flag do nothing.
     */
    @Override
    protected void onHandleWork(Intent intent) {


        Bundle datas = intent.getExtras();

        if (datas != null) {
            if (datas.getBoolean(SHOULD_STOP_AUTOLAUNCH_SERVICE)) {

                Log.d(TAG, "========= SHOULD STOP AUTOLAUNCH");
                Intent a = new Intent(getBaseContext(), AlarmReceiverForAutolaunch.class);

                // FLAG_NO_CREATE returns null when no matching alarm intent exists. Because
                // matching ignores extras, this bare intent for the receiver class with the same
                // request code finds the one scheduleAlarm registered.
                PendingIntent pi2 = PendingIntent.getBroadcast(this, MyUtils.AUTOLAUNCH_REQUEST_CODE, a, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);

                AlarmManager am2 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                if (am2 != null) {
                    if (pi2 != null) {
                        // Once cancelled, the receiver never fires again, so no further alarm is
                        // armed.
                        am2.cancel(pi2);
                    }
                }

                // Only a running pro session is stopped and flushed with sendAll(false) before the
                // flag is cleared; clearMonitoringPro runs in either case.
                if (monitorEngine!= null && QOSI.isMonitoringPro()) {
                    monitorEngine.stop();
                    monitorEngine.sendAll(false);
                    QOSI.setMonitoringPro(false);
                }
                QOSI.clearMonitoringPro();
                Log.i(TAG, "Stop du Service");
                // Passing false leaves the notification shown while the service leaves the
                // foreground.
                stopForeground(false);
                stopSelf();
                return;
            }
            else if (datas.getBoolean("shouldLaunchAutolaunchService")) {
                Log.d(TAG,"shouldLaunchAutolaunchService");

                // LAUNCHING MONITORING
                if (QOSI.isMonitoringPro()) {
                    if (monitorEngine != null) {
                        if (QOSI.getDistantMonitoringProSessionId() > 0) {
                            monitorEngine.send(true);
                        }
                        else {
                            monitorEngine.send(false);
                        }
                    }
                    else {
                        Log.e(TAG, "cannot start monitoring because Monitoring manager is null");
                    }
                }
                else {
                    Log.e(TAG, "cannot send monitoring Logs because monitoring is not started");
                }

                // LAUNCHING TEST
                if (datas.getBoolean("shouldLaunchTest")) {

                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // service context. Timing and scenario extras are forwarded with defaults of
                    // 0, 0 and -1.
                    Intent trafficLauncherIntent = new Intent("fr.sylevel.framework.LAUNCH");
                    trafficLauncherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    trafficLauncherIntent.putExtra("killActivityWhenFinished", true);
                    trafficLauncherIntent.putExtra("fromAutolaunch", true);
                    trafficLauncherIntent.putExtra("exactTimeForTest", datas.getLong("exactTimeForTest", 0));
                    trafficLauncherIntent.putExtra("repeatingInterval", datas.getLong("repeatingInterval", 0));
                    trafficLauncherIntent.putExtra("scenario_id", datas.getLong("scenario_id", -1));

                    if (datas.get("user_observations") != null) {
                        // Cast to String[], which is the type the receiver stored from
                        // serialize().
                        trafficLauncherIntent.putExtra("user_observations", (String[])datas.get("user_observations"));
                    }
                    startActivity(trafficLauncherIntent);
                }

                // LAUNCHING ALONGSIDE MONITORING
                if (datas.getBoolean("withAlongMonitoring")) {

                    if (QOSI.isMonitoringPro()) {
                        // can't start 2 monitoring session at the same time
                        Timber.w("monitoring is already started !!");
                    }
                    else if (monitorEngine != null) {

                        // The flag is set before start, so a later launch finds monitoring running
                        // and skips this block.
                        QOSI.setMonitoringPro(true);

                        // getInt without a default reads 0 when the receiver did not forward
                        // monitoringFrequency or monitoringBatchSize.
                        monitorEngine.start(datas.getInt("monitoringFrequency"));
                        monitorEngine.setBddBatchSize(datas.getInt("monitoringBatchSize"));

                        HashMap<String, Object> monitoringProperties = new HashMap<>(3);
                        // The scenario id is narrowed to int, with -1 when absent.
                        monitoringProperties.put("scenarioId", (int)datas.getLong("scenario_id",-1));
                        monitoringProperties.put("user_observations", datas.get("user_observations"));
                        monitorEngine.updateProperties(monitoringProperties);
                    }
                    else {
                        Timber.e( "cannot start collecting data because Monitoring manager is null");
                    }

                }

                String title = "";
                String text = "";

                // Example: shouldLaunchTest with withAlongMonitoring gives "autolaunch and
                // monitoring", shouldLaunchTest alone gives "autolaunch", and anything else gives
                // the monitoring text.
                if (datas.getBoolean("shouldLaunchTest")) {
                    if (datas.getBoolean("withAlongMonitoring")) {
                        title = "autolaunch and monitoring";
                        text = "click to stop autolaunch and monitoring";

                    } else {
                        title = "autolaunch";
                        text = "click to stop autolaunch";
                    }
                } else {
                    title = "monitoring ";
                    text = "click to stop monitoring";
                }

                // The tap goes through onStartCommand, which re-queues the intent so that the stop
                // branch of onHandleWork runs.
                Intent stopIntent = new Intent(this, QSAutolaunchService.class);
                stopIntent.putExtra(SHOULD_STOP_AUTOLAUNCH_SERVICE, true);

                // Request code 0 with FLAG_CANCEL_CURRENT replaces the previous tap intent on each
                // launch.
                PendingIntent pi = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                String channelId = createNotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME);

                Notification notification =
                        new NotificationCompat.Builder(this.getBaseContext(), channelId)
                                .setContentIntent(pi)
                                .setContentTitle(title)
                                .setContentText(text)
                                .setSmallIcon(android.R.mipmap.sym_def_app_icon)
                                .setWhen(System.currentTimeMillis())
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                                .setPriority(Notification.PRIORITY_MAX)
                                .setAutoCancel(true)
                                .build();

                // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
                // Both branches use id 1337, so each call updates one notification.
                notification.flags |= Notification.FLAG_NO_CLEAR;
                startForeground(1337, notification);
            }
        }
        else {
            // Even without extras the service goes foreground, with a notification whose tap sends
            // the same stop request.
            Log.d(TAG, "onStartCommand :datas = null");
            Intent stopIntent = new Intent(this, QSAutolaunchService.class);
            stopIntent.putExtra(SHOULD_STOP_AUTOLAUNCH_SERVICE, true);

            PendingIntent pi = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            String channelId = createNotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME);

            Notification notification =
                    new NotificationCompat.Builder(this.getBaseContext(), channelId)
                            .setSmallIcon(android.R.mipmap.sym_def_app_icon)
                            .setContentIntent(pi)
                            .setContentTitle("monitoring")
                            .setContentText("click to stop")
                            .setWhen(System.currentTimeMillis())
                            .build();


            notification.flags |= Notification.FLAG_NO_CLEAR;
            startForeground(1337, notification);
        }
    }

    /**
     * creates channel id for displayed notification
     * @param channelId
     * @param channelName
     * @return channelId
     */
    private String createNotificationChannel(String channelId, String channelName) {

        // Below API 26 channels do not exist, so the id is only passed to the builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return channelId;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // IMPORTANCE_HIGH matches the PRIORITY_MAX set on the notification for API 26 and above.
        // Creating a channel whose id already exists adds no second channel.
        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(chan);

        return channelId;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG,"on Destroy");

        // Destroying the service ends monitoring, sends what remains and resets the published
        // session ids, local and distant, to -1.
        monitorEngine.stop();
        // The flag is cleared between stopping and sending, so send(false) runs with monitoring
        // already marked off.
        QOSI.setMonitoringPro(false);
        monitorEngine.send(false);

        QOSI.clearMonitoringPro();

        super.onDestroy();
    }

	/**
	 * Returns the pro session id that onCreate got from monitorEngine.initialize().
	 */
	public long getIdMonitoringSession() {
		return idMonitoringSession;
	}

	/**
	 * Convenience method for enqueuing work in to this service.
	 */
	static public void enqueueWork(Context ctx, Intent work) {
		// Queues work under JOB_ID; the alarm receiver and onStartCommand both come through here.
		enqueueWork(ctx, QSAutolaunchService.class, JOB_ID, work);
	}

}
