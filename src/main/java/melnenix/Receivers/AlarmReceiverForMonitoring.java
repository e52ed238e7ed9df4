package melnenix.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import melnenix.Services.QSLocationService;

/**
 * Receives the repeating alarm QOSI.startMonitoring arms (request code MONITORING_REQUEST_CODE)
 * and hands each run to QSLocationService.
 */
public class AlarmReceiverForMonitoring extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        QSLocationService.enqueueWork(context, intent);
    }
}
