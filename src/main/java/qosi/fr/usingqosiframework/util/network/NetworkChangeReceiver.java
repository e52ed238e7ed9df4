/*
 * Turns each connectivity broadcast into one connected/disconnected flag for the listener given at
 * construction. On every broadcast it asks the system ConnectivityManager for the active network
 * and reports true only when one exists and is connected. A missing ConnectivityManager and no
 * active network both count as disconnected.
 */
package qosi.fr.usingqosiframework.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; tells its listener whether an active
 * network is connected after each change.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetworkChanged(boolean connected);
    }

    private final NetworkChangeListener mListener;

    public NetworkChangeReceiver(NetworkChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // With a null listener the broadcast is read and then dropped, so the receiver can be
        // registered before anyone listens.
        if (mListener != null) {
            mListener.onNetworkChanged(networkInfo != null && networkInfo.isConnected());
        }
    }
}
