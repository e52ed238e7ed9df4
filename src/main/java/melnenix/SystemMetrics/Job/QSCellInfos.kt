/*
 * Builds a snapshot of the serving cell from a list of telephony CellInfo records by picking the
 * first registered cell. The selection runs once, while the servingCell property initializes. As a
 * side effect it fills the type, identity, signal strength, wrapper and lastUpdate fields, so
 * these are set as soon as the object exists. The two show methods then read the stored identity
 * and signal strength and write them to the debug log. They print only GSM and LTE data and change
 * no state.
 */
package melnenix.SystemMetrics.Job

import android.os.Build
import android.os.SystemClock
import android.telephony.CellIdentity
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.util.Log

class QSCellInfos(allCellInfos: List<CellInfo>?) {

    /**
     * True only when a registered cell was chosen; any exception during selection, including there
     * being no registered cell, leaves it false.
     */
    var hasRegisteredCell: Boolean = false
    private val INVALID_: Int = Integer.MAX_VALUE
    /**
     * Age of the chosen cell's record in milliseconds; it stays 0 below API 29 or when no cell is
     * registered.
     */
    var lastUpdate: Long = 0

    /**
     * Raw platform objects of the chosen cell; they stay null until a registered cell of a matched
     * kind is found.
     */
    var servingCellType: QSCellInfoType? = null
    var servingCellIdentity: CellIdentity? = null
    var servingCellSignalStrength: CellSignalStrength? = null

    /**
     * Wrappers built from the raw identity and strength fields above.
     */
    var qsCellSignalStrength: QSCellSignalStrength? = null
    var qsCellIdentity: QSCellIdentity? = null
    /**
     * Must stay after every other field: Kotlin runs property initializers in declaration order,
     * so the fields that setServingCell writes already hold their defaults and are not reset
     * afterwards. Moving this line above them would overwrite its results with null, false or 0.
     */
    var servingCell: CellInfo? = setServingCell(allCellInfos)

    // Picks the first registered cell and stores its identity, signal strength and type
    private fun setServingCell(allCellInfos: List<CellInfo>?): CellInfo? {
        var serving: CellInfo? = null

        try {
            if (allCellInfos != null) {
                // first stops at the first cell whose lambda returns true, so the field writes
                // inside run for exactly one cell, the first registered one in list order.
                // Unregistered cells return false and touch nothing. An empty list, or one with no
                // registered cell, makes first throw NoSuchElementException, which the catch below
                // handles.
                serving = allCellInfos.first { cell ->
                    if (cell.isRegistered) {
                        hasRegisteredCell = true

                        // CellInfoNr needs API 29 and getTimestampMillis API 30. The millisecond
                        // stamp is scaled to nanoseconds before subtracting, e.g. stamp 5,000 ms
                        // with elapsedRealtimeNanos 7,000,000,000 gives (7,000,000,000 - 5,000,000,000) /
                        // 1,000,000 = 2,000 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // time since the cell info was recorded, in milliseconds
                            lastUpdate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                (SystemClock.elapsedRealtimeNanos() - cell.getTimestampMillis() * 1000000) / 1000000
                            else (SystemClock.elapsedRealtimeNanos() - cell.getTimeStamp()) / 1000000

                            // From API 29 on, five concrete kinds are matched; any other CellInfo
                            // subclass sets type none and leaves identity and strength unchanged.
                            if (cell is CellInfoWcdma) {
                                servingCellIdentity = cell.cellIdentity
                                servingCellSignalStrength = cell.cellSignalStrength
                                servingCellType = QSCellInfoType.wcdma
                            } else if (cell is CellInfoCdma) {
                                servingCellIdentity = cell.cellIdentity
                                servingCellSignalStrength = cell.cellSignalStrength
                                servingCellType = QSCellInfoType.cdma
                            } else if (cell is CellInfoGsm) {
                                servingCellIdentity = cell.cellIdentity
                                servingCellSignalStrength = cell.cellSignalStrength
                                servingCellType = QSCellInfoType.gsm
                            } else if (cell is CellInfoLte) {
                                servingCellIdentity = cell.cellIdentity
                                servingCellSignalStrength = cell.cellSignalStrength
                                servingCellType =  QSCellInfoType.lte
                            } else if (cell is CellInfoNr) {
                                servingCellIdentity = cell.cellIdentity
                                servingCellSignalStrength = cell.cellSignalStrength
                                servingCellType = QSCellInfoType.nr
                            } else {
                                servingCellType = QSCellInfoType.none
                            }

                            // Wrappers are built only for a matched kind; for none they remain
                            // null.
                            if (servingCellType != QSCellInfoType.none) {
                                qsCellSignalStrength = servingCellSignalStrength.let { QSCellSignalStrength(it) }
                                qsCellIdentity = servingCellIdentity.let { QSCellIdentity(it) }
                            }
                        }
                        else {
                            // Below API 29 no NR cell is matched and lastUpdate is not computed,
                            // so it stays 0.
                            if (cell is CellInfoCdma) {
                                servingCellIdentity = cell.cellIdentity
                                servingCellSignalStrength = cell.cellSignalStrength
                                servingCellType = QSCellInfoType.cdma
                            } else if (cell is CellInfoGsm) {
                                servingCellIdentity = cell.cellIdentity
                                servingCellSignalStrength = cell.cellSignalStrength
                                servingCellType = QSCellInfoType.gsm
                            } else if (cell is CellInfoLte) {
                                servingCellIdentity = cell.cellIdentity
                                servingCellSignalStrength = cell.cellSignalStrength
                                servingCellType =  QSCellInfoType.lte
                            }
                            else if (cell is CellInfoWcdma) {
                                servingCellIdentity = cell.cellIdentity
                                servingCellSignalStrength = cell.cellSignalStrength
                                servingCellType = QSCellInfoType.gsm
                            } else {
                                servingCellIdentity = servingCellIdentity as CellIdentity
                                servingCellType = QSCellInfoType.none
                            }

                            // Unlike the API 29+ branch, the wrappers are built here whatever type
                            // was found.
                            qsCellSignalStrength = servingCellSignalStrength.let { QSCellSignalStrength(it) }
                            qsCellIdentity = servingCellIdentity.let { QSCellIdentity(it) }
                        }
                        // Returning true ends the search at this cell.
                        true
                    } else {
                        false
                    }
                }

            } else {
                hasRegisteredCell = false
            }
        } catch (e: Exception) {
            // Any failure during selection is printed and reported as hasRegisteredCell = false,
            // and servingCell then ends up null.
            e.printStackTrace()
            hasRegisteredCell = false
        }

        // Null when the list is null or selection threw.
        return serving
    }



    /**
     * Logs dBm, level, ASU and lastUpdate for a GSM strength, or the fuller LTE set; other
     * strength types, or null, produce no output.
     */
    fun showSignalStrength() {
        if (servingCellSignalStrength is CellSignalStrengthGsm) {
            val cellSignalStrength = servingCellSignalStrength as CellSignalStrengthGsm
            var dbm = cellSignalStrength.dbm
            var level = cellSignalStrength.level
            Log.d(
                "CellInfo",
                "dbm :${dbm}  level :${level}   asulevel:${cellSignalStrength.asuLevel}  lastUpdate:${lastUpdate}"
            )
        } else if (servingCellSignalStrength is CellSignalStrengthLte) {
            // LTE values are read and logged only on API 29 and up; older devices log nothing for
            // LTE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cellSignalStrength = servingCellSignalStrength as CellSignalStrengthLte
                var dbm = cellSignalStrength.dbm
                var level = cellSignalStrength.level
                var asulevel = cellSignalStrength.asuLevel
                var cqi = cellSignalStrength.cqi
                var rsrp = cellSignalStrength.rsrp
                var rsrq = cellSignalStrength.rsrq
                var rssi = cellSignalStrength.rssi
                var rssnr = cellSignalStrength.rssnr
                Log.d(
                    "CellInfo",
                    "dbm :${dbm}  level :${level}   asulevel:${asulevel}  cqi :${cqi}  rsrp :${rsrp}  rsrq :${rsrq}   rssi :${rssi}   rssnr :${rssnr}   lastUpdate:${lastUpdate}"
                )
            }
        }
    }

    /**
     * Logs the identity fields of a GSM or LTE serving cell with lastUpdate; other identity types,
     * or null, log nothing.
     */
    fun showCellIdentity() {
        if (servingCellIdentity is CellIdentityGsm) {
            val currentCellinfo = servingCellIdentity as CellIdentityGsm


            var arfcn: Int = currentCellinfo.arfcn

            var lac = currentCellinfo.lac
            var cid = currentCellinfo.cid
            var mcc = currentCellinfo.mccString
            var mnc = currentCellinfo.mncString
            var bsic = currentCellinfo.bsic

            Log.d(
                "CellInfo",
                "arfcn :${arfcn}  lac :${lac}   cid:${cid}   mcc :${mcc} mnc :${mnc}  bsic :${bsic} lastUpdate:${lastUpdate}"
            )
        } else if (servingCellIdentity is CellIdentityLte) {
            // LTE identity is logged only from API 29 up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val currentCellinfo = servingCellIdentity as CellIdentityLte

                var bandwidth: Int = currentCellinfo.bandwidth

                var earfcn: Int = currentCellinfo.earfcn

                var mcc = currentCellinfo.mccString
                var mnc = currentCellinfo.mncString


                var ci = currentCellinfo.ci
                var pci = currentCellinfo.pci
                var tac = currentCellinfo.tac
                var mno = currentCellinfo.mobileNetworkOperator

                Log.d(
                    "CellInfo",
                    "bandwidth :${bandwidth}   earfcn:${earfcn}  mcc :${mcc} mnc :${mnc}  ci :${ci}  pci :${pci}  tac :${tac}  mno :${mno} lastUpdate:${lastUpdate}"
                )
            }
        }
    }

}
