/*
 * Turns an airplane-mode broadcast into a one-entry map keyed by MyUtils.AIRPLANE_MODE_CHANGED and
 * passes it to the listener given through the secondary constructor; the no-arg constructor leaves
 * the listener null, so nothing is reported.
 */
package melnenix.Receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.HashMap

import melnenix.SystemMetrics.Interfaces.AirplaneModeChangeListener
import melnenix.Utils.MyUtils

class AirPlaneBroadcastReceiver() : BroadcastReceiver() {

    private var listener: AirplaneModeChangeListener? = null

    constructor(listener: AirplaneModeChangeListener): this() {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent) {

        intent.extras ?: return

        // A bundle without "state" is ignored too, so a false value always comes from the extra
        // itself, not the default.
        if (intent.hasExtra("state")) {
            val isAirplaneModeOn: Boolean = intent.getBooleanExtra("state", false)
            val data: HashMap<Int, Boolean> = hashMapOf(MyUtils.AIRPLANE_MODE_CHANGED to isAirplaneModeOn)
            listener?.onAirplaneModeChanged(data = data)
        }
    }
}
