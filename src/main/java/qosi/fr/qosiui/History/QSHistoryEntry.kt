package qosi.fr.qosiui.History

import android.location.Location

import java.util.Date

import melnenix.Database.room.Entities.QSCycle
import melnenix.TestModule.Model.QSBitrate
import melnenix.TestModule.Model.QSNetworkFamily

/**
 * One line of the history: a cycle with its date, score, download and upload speeds, network
 * family and location.
 */
data class QSHistoryEntry(
    val cycle: QSCycle,
    val date: Date,
    val score: Int,
    val download: QSBitrate,
    val upload: QSBitrate,
    val family: QSNetworkFamily,
    val location: Location
)
