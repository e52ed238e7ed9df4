/*
 * Writes every column of an existing QSCycle row back from the entity and locates the row by its
 * id. The query sets all 32 columns from placeholders 1 to 32 and uses placeholder 33 in the WHERE
 * clause. bind fills the SET placeholders in column-list order and then binds the id a second time
 * for the match. Each column is mapped the same way as in the insert adapter: nullable values
 * become NULL, booleans become 0 or 1, and the date, location type and duplex mode go through the
 * same converters. If no row has that id, nothing changes, and UPDATE OR ABORT turns a constraint
 * conflict into an error.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.DuplexModeConverter
import melnenix.Database.room.Converters.LocationTypeConverter
import melnenix.Database.room.Entities.QSCycle

class QSCycleUpdateAdapter : EntityDeleteOrUpdateAdapter<QSCycle>() {
    /**
     * Every column is rewritten, including ones the caller did not change, so the entity must be
     * fully loaded before it is passed here. Otherwise its null fields overwrite the stored values
     * with NULL.
     */
    protected override fun createQuery(): String =
            "UPDATE OR ABORT `QSCycle` SET `id` = ?,`syncId` = ?,`dataUsage` = ?,`scriptDate` = ?,`imsi` = ?,`version` = ?,`batteryLevel` = ?,`simIsoCountryCode` = ?,`mccmnc` = ?,`nonce` = ?,`encrypted_data` = ?,`tag` = ?,`simServiceProviderName` = ?,`wifiMacAdress` = ?,`apn` = ?,`serverId` = ?,`userReference` = ?,`userComment` = ?,`contactName` = ?,`contactMobileNumber` = ?,`contactEmail` = ?,`submissionCategory` = ?,`userLocationType` = ?,`slot_index` = ?,`is_manual_selection` = ?,`duplex_mode` = ?,`userIncidentIdTicket` = ?,`memberId` = ?,`scenarioId` = ?,`isSent` = ?,`isComplete` = ?,`token` = ? WHERE `id` = ?"
    protected override fun bind(statement: SQLiteStatement, entity: QSCycle) {
        // There is no nullif here, unlike the insert, so an id of 0 is written as 0 and the WHERE
        // clause then looks for a row with id 0.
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
        // Slot 4 takes DateConverter's Long, and a null result clears the stored date to NULL.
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
        // batteryLevel is always written as a REAL widened to double, so an update can never blank
        // this column.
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
        // serverId is non-nullable, so slot 16 always overwrites the stored value with a number.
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
        // A null result from the location converter sets userLocationType to NULL and does not
        // keep the old value.
        val _tmp_1: String? = LocationTypeConverter.locationTypeToString(entity.userLocationType)
        if (_tmp_1 == null) {
            statement.bindNull(23)
        } else {
            statement.bindText(23, _tmp_1)
        }
        // The slot index is widened to a long. A null index clears the column rather than leaving
        // it unchanged.
        val _tmpSlotIndex: Int? = entity.slotIndex
        if (_tmpSlotIndex == null) {
            statement.bindNull(24)
        } else {
            statement.bindLong(24, _tmpSlotIndex.toLong())
        }
        // Boolean? becomes Int?, so null clears the column, true writes 1 and false writes 0.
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
        // The duplex mode is stored as the converter's string, and a null from the converter
        // writes NULL.
        val _tmp_3: String? = DuplexModeConverter.duplexModeToString(entity.duplexMode)
        if (_tmp_3 == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, _tmp_3)
        }
        // These two non-nullable ints always overwrite slots 27 and 28.
        statement.bindLong(27, entity.userIncidentIdTicket.toLong())
        statement.bindLong(28, entity.memberId.toLong())
        val _tmpScenarioId: Long? = entity.scenarioId
        if (_tmpScenarioId == null) {
            statement.bindNull(29)
        } else {
            statement.bindLong(29, _tmpScenarioId)
        }
        // A plain Boolean maps to 1 or 0, so isSent and isComplete are never written as NULL.
        val _tmp_4: Int = if (entity.isSent) 1 else 0
        statement.bindLong(30, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isComplete) 1 else 0
        statement.bindLong(31, _tmp_5.toLong())
        // Slot 32 is the last SET placeholder. The binding that follows reuses entity.id for slot
        // 33, so the row is matched by the same id that slot 1 writes.
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
            statement.bindNull(32)
        } else {
            statement.bindText(32, _tmpToken)
        }
        // Parameter of the WHERE clause
        statement.bindLong(33, entity.id.toLong())
    }
}
