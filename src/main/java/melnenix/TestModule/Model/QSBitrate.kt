/*
 * Stores a rate as one Double in bytes per second, converting from the input unit when the object
 * is built and into any requested unit on demand. Milliseconds keep both their value and the ms
 * unit. intoUnit reads only value and does not consult unit.
 */
package melnenix.TestModule.Model

import kotlin.math.pow

class QSBitrate {
    var unit: QSBitrateUnit = QSBitrateUnit.ops;
    var value: Double = 0.0;

    // MARK: Constructors
    constructor(value: Double) {
        this.unit = QSBitrateUnit.ops
        this.value = value
    }

    // Values are stored in bytes per second, except for milliseconds which keep their unit
    constructor(value: Double, unit: QSBitrateUnit) {
        this.unit = QSBitrateUnit.ops
        when (unit) {
            // Byte units scale by 1024 and bit units by 1000; for example, 1 kops gives 1024 B/s,
            // while 8 kbps gives 8 / 8 * 1000 = 1000 B/s.
            QSBitrateUnit.kops -> this.value = value * 1024
            QSBitrateUnit.mops -> this.value = value * 1024.0.pow(2)
            QSBitrateUnit.bps -> this.value = value / 8
            QSBitrateUnit.kbps -> this.value = value / 8 * 1000
            QSBitrateUnit.mbps -> this.value = value / 8 * 1000.0.pow(2)
            QSBitrateUnit.ms -> {
                this.value = value
                this.unit = unit
            }
            QSBitrateUnit.ops -> this.value = value

        }
    }

    // MARK: unit conversion
    fun intoUnit(destinationUnit: QSBitrateUnit): Double {
        return when (destinationUnit) {
            // These reverse the constructor factors; for example, 1000 B/s into kbps is 1000 * 8 /
            // 1000 = 8.
            QSBitrateUnit.kops -> this.value / 1024
            QSBitrateUnit.mops -> this.value / 1024.0.pow(2)
            QSBitrateUnit.bps -> this.value * 8
            QSBitrateUnit.kbps -> this.value * 8 / 1000
            QSBitrateUnit.mbps -> this.value * 8 / 1000.0.pow(2)
            QSBitrateUnit.ops -> this.value
            else -> {this.value}
        }
    }
}
