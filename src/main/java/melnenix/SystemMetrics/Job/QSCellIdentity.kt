package melnenix.SystemMetrics.Job

import android.telephony.CellIdentity

/**
 * Identity of the serving cell (see QSCellInfos).
 */
class QSCellIdentity(val cellIdentity: CellIdentity?)
