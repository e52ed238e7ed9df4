package melnenix.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import melnenix.QOSI;
import melnenix.TestModule.Model.Exceptions.QSGenericException;

/**
 * A BroadcastReceiver designed to receive the Intent#ACTION_BOOT_COMPLETED broadcast.
 * It calls {@link QOSI#init(Context)} to re-initialize things
 * whenever the device reboots.
 */
public class QSBootReceiver extends BroadcastReceiver {

    private static final String TAG = "QSBootReceiver";
    private static final boolean DBG = false;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Failure to initialize is ignored so the boot broadcast always finishes normally.
        try {
            QOSI.init(context.getApplicationContext());
        } catch (QSGenericException e) {
        }
    }
}
