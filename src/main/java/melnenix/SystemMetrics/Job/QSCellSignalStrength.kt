package melnenix.SystemMetrics.Job

import android.telephony.CellInfo
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthLte

/**
 * Signal strength of the serving cell (see QSCellInfos). lteRssnr stays null when the cell is not
 * LTE or the value is unavailable.
 */
class QSCellSignalStrength(val cellSignalStrength: CellSignalStrength?) {
    var lteRssnr: Int? = (cellSignalStrength as? CellSignalStrengthLte)?.rssnr?.takeIf { it != CellInfo.UNAVAILABLE }
}
