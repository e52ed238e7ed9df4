/*
 * Turns one QSCycle entity into a single-row SQLite INSERT for Room. createQuery supplies the
 * statement text with 32 positional placeholders, and bind fills slots 1 to 32 in the same order
 * as the column list. The two must stay aligned, so adding, removing or reordering a column means
 * editing both in the same way. Nullable fields become SQL NULL and booleans become 0 or 1. The
 * date, location type and duplex mode go through their converters before binding. Because the
 * statement is INSERT OR ABORT, a constraint conflict ends the statement with an error rather than
 * replacing an existing row.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.DuplexModeConverter
import melnenix.Database.room.Converters.LocationTypeConverter
import melnenix.Database.room.Entities.QSCycle

class QSCycleInsertAdapter : EntityInsertAdapter<QSCycle>() {
    // An id of 0 is turned into NULL so SQLite assigns a new row id.
    protected override fun createQuery(): String =
            "INSERT OR ABORT INTO `QSCycle` (`id`,`syncId`,`dataUsage`,`scriptDate`,`imsi`,`version`,`batteryLevel`,`simIsoCountryCode`,`mccmnc`,`nonce`,`encrypted_data`,`tag`,`simServiceProviderName`,`wifiMacAdress`,`apn`,`serverId`,`userReference`,`userComment`,`contactName`,`contactMobileNumber`,`contactEmail`,`submissionCategory`,`userLocationType`,`slot_index`,`is_manual_selection`,`duplex_mode`,`userIncidentIdTicket`,`memberId`,`scenarioId`,`isSent`,`isComplete`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * Each slot index here is the placeholder's position in the column list above, so the index
     * must match that column's position there.
     */
    protected override fun bind(statement: SQLiteStatement, entity: QSCycle) {
        // Any nonzero id is stored exactly as given, and only 0 reaches the nullif branch.
        statement.bindLong(1, entity.id.toLong())
        val _tmpSyncId: Long? = entity.syncId
        if (_tmpSyncId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmpSyncId)
        }
        val _tmpDataUsage: String? = entity.dataUsage
        if (_tmpDataUsage == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpDataUsage)
        }
        // The date is stored as whatever Long DateConverter returns, and when the converter
        // returns null the column gets NULL.
        val _tmp: Long? = DateConverter.dateToLong(entity.scriptDate)
        if (_tmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmp)
        }
        val _tmpImsi: String? = entity.imsi
        if (_tmpImsi == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpImsi)
        }
        val _tmpVersion: String? = entity.version
        if (_tmpVersion == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpVersion)
        }
        // batteryLevel has no null path, so this column always gets a REAL, and the value is
        // widened to double first. For example, 0.75f is bound as 0.75.
        statement.bindDouble(7, entity.batteryLevel.toDouble())
        val _tmpSimIsoCountryCode: String? = entity.simIsoCountryCode
        if (_tmpSimIsoCountryCode == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpSimIsoCountryCode)
        }
        val _tmpMccmnc: String? = entity.mccmnc
        if (_tmpMccmnc == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpMccmnc)
        }
        val _tmpNonce: String? = entity.nonce
        if (_tmpNonce == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpNonce)
        }
        val _tmpEncrypted_data: String? = entity.encrypted_data
        if (_tmpEncrypted_data == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpEncrypted_data)
        }
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpTag)
        }
        val _tmpSimServiceProviderName: String? = entity.simServiceProviderName
        if (_tmpSimServiceProviderName == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpSimServiceProviderName)
        }
        val _tmpWifiMacAdress: String? = entity.wifiMacAdress
        if (_tmpWifiMacAdress == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpWifiMacAdress)
        }
        val _tmpApn: String? = entity.apn
        if (_tmpApn == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpApn)
        }
        // serverId is non-nullable and widened to a long, so this column never receives NULL.
        statement.bindLong(16, entity.serverId.toLong())
        val _tmpUserReference: String? = entity.userReference
        if (_tmpUserReference == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpUserReference)
        }
        val _tmpUserComment: String? = entity.userComment
        if (_tmpUserComment == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpUserComment)
        }
        val _tmpContactName: String? = entity.contactName
        if (_tmpContactName == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpContactName)
        }
        val _tmpContactMobileNumber: String? = entity.contactMobileNumber
        if (_tmpContactMobileNumber == null) {
            statement.bindNull(20)
        } else {
            statement.bindText(20, _tmpContactMobileNumber)
        }
        val _tmpContactEmail: String? = entity.contactEmail
        if (_tmpContactEmail == null) {
            statement.bindNull(21)
        } else {
            statement.bindText(21, _tmpContactEmail)
        }
        val _tmpSubmissionCategory: String? = entity.submissionCategory
        if (_tmpSubmissionCategory == null) {
            statement.bindNull(22)
        } else {
            statement.bindText(22, _tmpSubmissionCategory)
        }
        // The location type is stored as the converter's string form, and a null result from the
        // converter becomes NULL.
        val _tmp_1: String? = LocationTypeConverter.locationTypeToString(entity.userLocationType)
        if (_tmp_1 == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, _tmp_1)
        }
        // The Int slot index is widened to a long, and a missing index stays NULL instead of
        // defaulting to 0.
        val _tmpSlotIndex: Int? = entity.slotIndex
        if (_tmpSlotIndex == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, _tmpSlotIndex.toLong())
        }
        // The conversion happens in two steps, Boolean? to Int? to the binding, so three states
        // stay distinct: null stays NULL, true becomes 1 and false becomes 0.
        val _tmp_2: Int?
        val _tmpIsManualSelection: Boolean? = entity.isManualSelection()
        if (_tmpIsManualSelection == null) {
            _tmp_2 = null
        } else {
            _tmp_2 = if (_tmpIsManualSelection) 1 else 0
        }
        if (_tmp_2 == null) {
            statement.bindNull(25)
        } else {
            statement.bindLong(25, _tmp_2.toLong())
        }
        // The duplex mode is stored as the converter's string, with NULL when the converter
        // returns null.
        val _tmp_3: String? = DuplexModeConverter.duplexModeToString(entity.duplexMode)
        if (_tmp_3 == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, _tmp_3)
        }
        // userIncidentIdTicket and memberId are non-nullable, so slots 27 and 28 always carry a
        // number.
        statement.bindLong(27, entity.userIncidentIdTicket.toLong())
        statement.bindLong(28, entity.memberId.toLong())
        val _tmpScenarioId: Long? = entity.scenarioId
        if (_tmpScenarioId == null) {
            statement.bindNull(29)
        } else {
            statement.bindLong(29, _tmpScenarioId)
        }
        // isSent and isComplete are plain Booleans, so false is stored as 0 and never as NULL,
        // unlike is_manual_selection.
        val _tmp_4: Int = if (entity.isSent) 1 else 0
        statement.bindLong(30, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isComplete) 1 else 0
        statement.bindLong(31, _tmp_5.toLong())
        // token fills slot 32, the last placeholder, so every placeholder in the query is bound
        // before execution.
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
            statement.bindNull(32)
        } else {
            statement.bindText(32, _tmpToken)
        }
    }
}
