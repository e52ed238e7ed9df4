/*
 * Stores QSCycle records in the SQLite table QSCycle and reads them back, one object per row,
 * through Room. Writes use two adapters built once in init; they bind the same 32 columns in the
 * same order and differ only in that the update adds the WHERE id value at position 33. Reads
 * return rows as plain values, lists, a Flow, LiveData or a PagingSource. Every row-returning read
 * finds its columns by name and decodes them the same way, using DateConverter,
 * LocationTypeConverter and DuplexModeConverter to undo what the write side encoded. A column
 * added or renamed must be changed in both SQL strings, both bind methods and every read loop, or
 * the positions and names stop matching. The Flow, LiveData and paging reads rerun whenever the
 * QSCycle table changes. The two count reads return the number of complete cycles as a nullable
 * Int.
 */
package melnenix.Database.room.Dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.DuplexModeConverter
import melnenix.Database.room.Converters.LocationTypeConverter
import melnenix.Database.room.Entities.QSCycle

@Suppress("ktlint:standard:class-naming", "ktlint:standard:backing-property-naming")
class QSCycleDao_Impl(
    __db: RoomDatabase,
) : QSCycleDao {
    /**
     * The database that every query, adapter and observer in this class runs through, including
     * the inner CyclePagingSource, which uses the outer instance's field inside convertRows. It is
     * assigned once in init from the constructor parameter of the same name. The parameter shadows
     * the property inside init, so the explicit this qualifier is what stores it.
     */
    internal val __db: RoomDatabase

    /**
     * Writes one QSCycle as a new row. It is built once in init and reused for every insert call,
     * so its SQL text and bind order are fixed for the life of the DAO.
     */
    private val __insertAdapterOfQSCycle: EntityInsertAdapter<QSCycle>

    /**
     * Rewrites an existing row in place, matching on id. Like the insert adapter, it is created
     * once and shared by every update call.
     */
    private val __updateAdapterOfQSCycle: EntityDeleteOrUpdateAdapter<QSCycle>

    /**
     * Both adapters are anonymous subclasses: createQuery supplies the SQL and bind fills its
     * placeholders from one entity. Placeholders are numbered from 1. Each bind call must set
     * exactly the positions its SQL declares, in the same column order, or values land in the
     * wrong columns.
     */
    init {
        this.__db = __db
        // The insert adapter. Its column list and its bind method must stay in step: the 32 names
        // in the SQL map one to one onto bind positions 1 to 32.
        this.__insertAdapterOfQSCycle =
            object : EntityInsertAdapter<QSCycle>() {
                // OR ABORT makes a constraint violation, such as a duplicate id, end only this
                // statement: its changes are undone and an exception reaches the caller, while
                // earlier statements in the same transaction are kept. The first placeholder is
                // wrapped in nullif so that an id of 0 becomes NULL before it reaches the key
                // column.
                protected override fun createQuery(): String =
                    "INSERT OR ABORT INTO `QSCycle` (`id`,`syncId`,`dataUsage`,`scriptDate`,`imsi`,`version`,`batteryLevel`,`simIsoCountryCode`,`mccmnc`,`nonce`,`encrypted_data`,`tag`,`simServiceProviderName`,`wifiMacAdress`,`apn`,`serverId`,`userReference`,`userComment`,`contactName`,`contactMobileNumber`,`contactEmail`,`submissionCategory`,`userLocationType`,`slot_index`,`is_manual_selection`,`duplex_mode`,`userIncidentIdTicket`,`memberId`,`scenarioId`,`isSent`,`isComplete`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Copies each field of the entity into its numbered placeholder. Nullable fields
                // go through a null check, so an absent value is stored as SQL NULL rather than a
                // default. Non-null fields are bound directly. Booleans become 1 or 0, and dates
                // and enums go through the converters.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: QSCycle,
                ) {
                    // The id is written as the entity holds it; nullif in the query turns a 0 into
                    // NULL, so a new cycle (id 0) gets a fresh key from SQLite. Any other id that
                    // already exists conflicts, and the insert aborts with an exception.
                    statement.bindLong(1, entity.id.toLong())
                    // syncId is nullable, so a cycle with no syncId stores NULL in column 2. The
                    // read side checks isNull and restores null rather than 0.
                    val _tmpSyncId: Long? = entity.syncId
                    if (_tmpSyncId == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, _tmpSyncId)
                    }
                    // dataUsage is stored as text exactly as held. A null string becomes NULL, not
                    // an empty string, which keeps the two cases apart when the row is read back.
                    val _tmpDataUsage: String? = entity.dataUsage
                    if (_tmpDataUsage == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpDataUsage)
                    }
                    // The date goes in as whatever Long DateConverter.dateToLong produces, and
                    // NULL when the converter returns null. The read side decodes it with
                    // longToDate, so the two converter methods must stay inverse. The queries that
                    // order by scriptDate sort on this stored number.
                    val _tmp: Long? = DateConverter.dateToLong(entity.scriptDate)
                    if (_tmp == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, _tmp)
                    }
                    // imsi is stored as text, with the same rule as the other nullable strings:
                    // null becomes SQL NULL.
                    val _tmpImsi: String? = entity.imsi
                    if (_tmpImsi == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpImsi)
                    }
                    // version is stored as text; null becomes SQL NULL.
                    val _tmpVersion: String? = entity.version
                    if (_tmpVersion == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpVersion)
                    }
                    // batteryLevel is a non-null Float, widened to Double for binding, and every
                    // read narrows it back with toFloat. Widening is exact, so the value survives:
                    // 0.55f is stored as about 0.5500000119 and reads back as 0.55f. There is no
                    // null path for this column.
                    statement.bindDouble(7, entity.batteryLevel.toDouble())
                    val _tmpSimIsoCountryCode: String? = entity.simIsoCountryCode
                    if (_tmpSimIsoCountryCode == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpSimIsoCountryCode)
                    }
                    // mccmnc is stored as text, so any leading zeros in the held string are kept.
                    // A null value becomes SQL NULL.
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
                    // The entity field keeps its underscore name, encrypted_data, and the column
                    // has the same name. The text is stored unchanged; nothing in this class
                    // encrypts or decrypts it.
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
                    // The field and column are both spelled wifiMacAdress, and every read looks
                    // the column up by that exact spelling, so a rename must change the entity,
                    // both SQL strings and every read loop together.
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
                    // serverId is a non-null Long and is bound directly, so this column never
                    // receives NULL from this adapter.
                    statement.bindLong(16, entity.serverId)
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
                    // contactName, contactMobileNumber and contactEmail are three separate
                    // nullable text columns. Each is bound on its own, so any mix of present and
                    // absent values round-trips unchanged.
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
                    // submissionCategory is the column that the category Flow and the category
                    // paging source match against. A cycle stored with null here is never returned
                    // by those two queries, because SQL's = never matches NULL.
                    val _tmpSubmissionCategory: String? = entity.submissionCategory
                    if (_tmpSubmissionCategory == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindText(22, _tmpSubmissionCategory)
                    }
                    // The location type is stored as the text
                    // LocationTypeConverter.locationTypeToString returns, and NULL when it returns
                    // null. Reads map it back with textToLocationType, so the text forms must stay
                    // stable across releases of the converter.
                    val _tmpText: String? =
                        LocationTypeConverter.locationTypeToString(entity.userLocationType)
                    if (_tmpText == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindText(23, _tmpText)
                    }
                    // slotIndex is a nullable Int, widened to Long because SQLite binds integers
                    // as 64-bit. For example, slot 1 is stored as 1, and a missing slot is stored
                    // as NULL.
                    val _tmpSlotIndex: Int? = entity.slotIndex
                    if (_tmpSlotIndex == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindLong(24, _tmpSlotIndex.toLong())
                    }
                    // isManualSelection is a three-state Boolean?: true binds 1, false binds 0,
                    // and null binds NULL. On read, NULL becomes null and any non-zero integer
                    // becomes true, so all three states survive a round trip.
                    val _tmp_1: Int? =
                        entity.isManualSelection()?.let { if (it) 1 else 0 }
                    if (_tmp_1 == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindLong(25, _tmp_1.toLong())
                    }
                    // The duplex mode is stored as the text DuplexModeConverter.duplexModeToString
                    // produces, and NULL when that returns null. stringToDuplexMode is its inverse
                    // on the read side.
                    val _tmpText_1: String? =
                        DuplexModeConverter.duplexModeToString(entity.duplexMode)
                    if (_tmpText_1 == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindText(26, _tmpText_1)
                    }
                    // userIncidentIdTicket and memberId are non-null Ints, widened to Long with no
                    // null path.
                    statement.bindLong(27, entity.userIncidentIdTicket.toLong())
                    statement.bindLong(28, entity.memberId.toLong())
                    // scenarioId is nullable, so a cycle without a scenario keeps NULL here rather
                    // than 0.
                    val _tmpScenarioId: Long? = entity.scenarioId
                    if (_tmpScenarioId == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindLong(29, _tmpScenarioId)
                    }
                    // isSent is stored as 1 or 0. getAllCyclesToSend selects only rows where
                    // isSent = 0, so writing a cycle with isSent false queues it for that query,
                    // and writing true removes it.
                    val _tmp_2: Int = if (entity.isSent) 1 else 0
                    statement.bindLong(30, _tmp_2.toLong())
                    // isComplete is stored as 1 or 0. Several reads filter on isComplete = 1, so a
                    // cycle becomes visible to them, and to both counts, only once it is written
                    // with isComplete true.
                    val _tmp_3: Int = if (entity.isComplete) 1 else 0
                    statement.bindLong(31, _tmp_3.toLong())
                    // token is the last column, position 32. The insert SQL has exactly 32
                    // placeholders, so nothing is bound after it.
                    val _tmpToken: String? = entity.token
                    if (_tmpToken == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindText(32, _tmpToken)
                    }
                }
            }

        // The update adapter. It writes every column of the row, not just changed fields, so the
        // entity passed in must carry all current values. Any field left at a default overwrites
        // what is stored.
        this.__updateAdapterOfQSCycle =
            object : EntityDeleteOrUpdateAdapter<QSCycle>() {
                // SET lists the same 32 columns in the same order as the insert. The 33rd
                // placeholder is the WHERE id. OR ABORT again turns a constraint violation into an
                // exception and undoes only this statement.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `QSCycle` SET `id` = ?,`syncId` = ?,`dataUsage` = ?,`scriptDate` = ?,`imsi` = ?,`version` = ?,`batteryLevel` = ?,`simIsoCountryCode` = ?,`mccmnc` = ?,`nonce` = ?,`encrypted_data` = ?,`tag` = ?,`simServiceProviderName` = ?,`wifiMacAdress` = ?,`apn` = ?,`serverId` = ?,`userReference` = ?,`userComment` = ?,`contactName` = ?,`contactMobileNumber` = ?,`contactEmail` = ?,`submissionCategory` = ?,`userLocationType` = ?,`slot_index` = ?,`is_manual_selection` = ?,`duplex_mode` = ?,`userIncidentIdTicket` = ?,`memberId` = ?,`scenarioId` = ?,`isSent` = ?,`isComplete` = ?,`token` = ? WHERE `id` = ?"

                // Positions 1 to 32 are bound exactly as in the insert adapter. The only addition
                // is position 33, which selects the row to change.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: QSCycle,
                ) {
                    // id is written back into the SET clause with the same value used in WHERE, so
                    // an update leaves the key unchanged. Unlike the insert, there is no nullif
                    // here, so 0 is written as 0.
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
                    // serverId is bound directly here as well, so an update always overwrites the
                    // stored serverId with the entity's current value.
                    statement.bindLong(16, entity.serverId)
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
                    val _tmpText: String? =
                        LocationTypeConverter.locationTypeToString(entity.userLocationType)
                    if (_tmpText == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindText(23, _tmpText)
                    }
                    val _tmpSlotIndex: Int? = entity.slotIndex
                    if (_tmpSlotIndex == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindLong(24, _tmpSlotIndex.toLong())
                    }
                    val _tmp_1: Int? =
                        entity.isManualSelection()?.let { if (it) 1 else 0 }
                    if (_tmp_1 == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindLong(25, _tmp_1.toLong())
                    }
                    val _tmpText_1: String? =
                        DuplexModeConverter.duplexModeToString(entity.duplexMode)
                    if (_tmpText_1 == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindText(26, _tmpText_1)
                    }
                    statement.bindLong(27, entity.userIncidentIdTicket.toLong())
                    statement.bindLong(28, entity.memberId.toLong())
                    val _tmpScenarioId: Long? = entity.scenarioId
                    if (_tmpScenarioId == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindLong(29, _tmpScenarioId)
                    }
                    // Writing isSent here is how a cycle moves in or out of the unsent set read by
                    // getAllCyclesToSend.
                    val _tmp_2: Int = if (entity.isSent) 1 else 0
                    statement.bindLong(30, _tmp_2.toLong())
                    val _tmp_3: Int = if (entity.isComplete) 1 else 0
                    statement.bindLong(31, _tmp_3.toLong())
                    val _tmpToken: String? = entity.token
                    if (_tmpToken == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindText(32, _tmpToken)
                    }
                    // The WHERE value is the entity's own id. An entity whose id matches no row
                    // changes nothing, and update then returns 0 rather than inserting.
                    statement.bindLong(33, entity.id.toLong())
                }
            }
    }

    /**
     * Returns every stored cycle, newest id first, read once on the calling thread.
     */
    override fun getAllCycles(): List<QSCycle> = _privateGetAllCycles()

    /**
     * Returns only rows whose isSent column is 0, newest id first.
     */
    override fun getAllCyclesToSend(): List<QSCycle> = _privateGetAllCyclesToSend()

    /**
     * Reads the single row with this id, or null when none exists. The true and false arguments
     * ask Room for a read-only connection with no transaction. The call blocks the calling thread
     * until the row is decoded.
     */
    override fun getCycle(id: Int): QSCycle? =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSCycle WHERE id = ?"
            // use closes the prepared statement when the block ends, whether it returns normally
            // or throws. That releases the statement before the connection goes back to Room.
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                var _argIndex: Int = 1
                // The Int id is widened to Long for binding; the placeholder is numbered from 1.
                _stmt.bindLong(_argIndex, id.toLong())
                // Column positions are looked up by name once, before any row is stepped, so the
                // read does not depend on the order in which SELECT * returns columns. If a named
                // column is missing, the lookup throws instead of reading the wrong slot.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int = getColumnIndexOrThrow(_stmt, "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int =
                    getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncryptedData: Int =
                    getColumnIndexOrThrow(_stmt, "encrypted_data")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int =
                    getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int =
                    getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int =
                    getColumnIndexOrThrow(_stmt, "userReference")
                val _columnIndexOfUserComment: Int =
                    getColumnIndexOrThrow(_stmt, "userComment")
                val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
                val _columnIndexOfContactMobileNumber: Int =
                    getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfSubmissionCategory: Int =
                    getColumnIndexOrThrow(_stmt, "submissionCategory")
                val _columnIndexOfUserLocationType: Int =
                    getColumnIndexOrThrow(_stmt, "userLocationType")
                val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int =
                    getColumnIndexOrThrow(_stmt, "is_manual_selection")
                val _columnIndexOfDuplexMode: Int = getColumnIndexOrThrow(_stmt, "duplex_mode")
                val _columnIndexOfUserIncidentIdTicket: Int =
                    getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
                val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                // _result is a val that each branch assigns exactly once: a new QSCycle when a row
                // exists, or null.
                val _result: QSCycle?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // The key is read as a Long and narrowed with toInt, which keeps only the low
                    // 32 bits. Ids stay in Int range for the value to come back as stored.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    // The cycle is built from its id alone, and every other column is then
                    // assigned one by one. Whatever defaults the constructor sets are overwritten
                    // by the stored values.
                    _result = QSCycle(_tmpId)
                    val _tmpSyncId: Long?
                    if (_stmt.isNull(_columnIndexOfSyncId)) {
                        _tmpSyncId = null
                    } else {
                        _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                    }
                    _result.syncId = _tmpSyncId
                    val _tmpDataUsage: String?
                    if (_stmt.isNull(_columnIndexOfDataUsage)) {
                        _tmpDataUsage = null
                    } else {
                        _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                    }
                    _result.dataUsage = _tmpDataUsage
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfScriptDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                    }
                    // The raw Long, or null, goes straight to longToDate, so a NULL column yields
                    // whatever that converter returns for null.
                    _result.scriptDate = DateConverter.longToDate(_tmp)
                    val _tmpImsi: String?
                    if (_stmt.isNull(_columnIndexOfImsi)) {
                        _tmpImsi = null
                    } else {
                        _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                    }
                    _result.imsi = _tmpImsi
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    _result.version = _tmpVersion
                    // batteryLevel has no null check. A NULL in this column would read as 0.0,
                    // because that is what SQLite gives for a NULL read as a double.
                    val _tmpBatteryLevel: Float
                    _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                    _result.batteryLevel = _tmpBatteryLevel
                    val _tmpSimIsoCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                        _tmpSimIsoCountryCode = null
                    } else {
                        _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
                    }
                    _result.simIsoCountryCode = _tmpSimIsoCountryCode
                    val _tmpMccmnc: String?
                    if (_stmt.isNull(_columnIndexOfMccmnc)) {
                        _tmpMccmnc = null
                    } else {
                        _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                    }
                    _result.mccmnc = _tmpMccmnc
                    val _tmpNonce: String?
                    if (_stmt.isNull(_columnIndexOfNonce)) {
                        _tmpNonce = null
                    } else {
                        _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                    }
                    _result.nonce = _tmpNonce
                    val _tmpEncrypted_data: String?
                    if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                        _tmpEncrypted_data = null
                    } else {
                        _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                    }
                    _result.encrypted_data = _tmpEncrypted_data
                    val _tmpTag: String?
                    if (_stmt.isNull(_columnIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        _tmpTag = _stmt.getText(_columnIndexOfTag)
                    }
                    _result.tag = _tmpTag
                    val _tmpSimServiceProviderName: String?
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                        _tmpSimServiceProviderName = null
                    } else {
                        _tmpSimServiceProviderName =
                            _stmt.getText(_columnIndexOfSimServiceProviderName)
                    }
                    _result.simServiceProviderName = _tmpSimServiceProviderName
                    val _tmpWifiMacAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                        _tmpWifiMacAdress = null
                    } else {
                        _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                    }
                    _result.wifiMacAdress = _tmpWifiMacAdress
                    val _tmpApn: String?
                    if (_stmt.isNull(_columnIndexOfApn)) {
                        _tmpApn = null
                    } else {
                        _tmpApn = _stmt.getText(_columnIndexOfApn)
                    }
                    _result.apn = _tmpApn
                    // serverId is read without a null check, matching the insert side, which never
                    // stores NULL here.
                    val _tmpServerId: Long
                    _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                    _result.serverId = _tmpServerId
                    val _tmpUserReference: String?
                    if (_stmt.isNull(_columnIndexOfUserReference)) {
                        _tmpUserReference = null
                    } else {
                        _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                    }
                    _result.userReference = _tmpUserReference
                    val _tmpUserComment: String?
                    if (_stmt.isNull(_columnIndexOfUserComment)) {
                        _tmpUserComment = null
                    } else {
                        _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                    }
                    _result.userComment = _tmpUserComment
                    val _tmpContactName: String?
                    if (_stmt.isNull(_columnIndexOfContactName)) {
                        _tmpContactName = null
                    } else {
                        _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                    }
                    _result.contactName = _tmpContactName
                    val _tmpContactMobileNumber: String?
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                        _tmpContactMobileNumber = null
                    } else {
                        _tmpContactMobileNumber = _stmt.getText(_columnIndexOfContactMobileNumber)
                    }
                    _result.contactMobileNumber = _tmpContactMobileNumber
                    val _tmpContactEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactEmail)) {
                        _tmpContactEmail = null
                    } else {
                        _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    }
                    _result.contactEmail = _tmpContactEmail
                    val _tmpSubmissionCategory: String?
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                        _tmpSubmissionCategory = null
                    } else {
                        _tmpSubmissionCategory = _stmt.getText(_columnIndexOfSubmissionCategory)
                    }
                    _result.submissionCategory = _tmpSubmissionCategory
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                    }
                    // The stored text, or null, is turned back into the location type by the
                    // converter that wrote it.
                    val _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_1)
                    _result.userLocationType = _tmpUserLocationType
                    val _tmpSlotIndex: Int?
                    if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                        _tmpSlotIndex = null
                    } else {
                        _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                    }
                    _result.slotIndex = _tmpSlotIndex
                    val _tmpIsManualSelection: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    // NULL stays null, 0 becomes false and any other integer becomes true. For
                    // example, a stored 1 yields true and a stored 2 also yields true.
                    _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                    // This field is set through setManualSelection rather than property syntax;
                    // the matching getter on the write side is isManualSelection().
                    _result.setManualSelection(_tmpIsManualSelection)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                    }
                    // The stored duplex text, or null, is mapped back through
                    // DuplexModeConverter.stringToDuplexMode.
                    val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                    _result.duplexMode = _tmpDuplexMode
                    val _tmpUserIncidentIdTicket: Int
                    _tmpUserIncidentIdTicket =
                        _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                    _result.userIncidentIdTicket = _tmpUserIncidentIdTicket
                    val _tmpMemberId: Int
                    _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                    _result.memberId = _tmpMemberId
                    val _tmpScenarioId: Long?
                    if (_stmt.isNull(_columnIndexOfScenarioId)) {
                        _tmpScenarioId = null
                    } else {
                        _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                    }
                    _result.scenarioId = _tmpScenarioId
                    val _tmpSent: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                    // Any non-zero value counts as sent. Rows written by the adapters only ever
                    // hold 1 or 0 here.
                    _tmpSent = _tmp_4 != 0
                    _result.isSent = _tmpSent
                    val _tmpComplete: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                    // isComplete uses the same rule as isSent: non-zero is true.
                    _tmpComplete = _tmp_5 != 0
                    _result.isComplete = _tmpComplete
                    val _tmpToken: String?
                    if (_stmt.isNull(_columnIndexOfToken)) {
                        _tmpToken = null
                    } else {
                        _tmpToken = _stmt.getText(_columnIndexOfToken)
                    }
                    _result.token = _tmpToken
                } else {
                    // No matching row means step() returned false on the first call, and the
                    // method returns null instead of throwing.
                    _result = null
                }
                // The block's last expression leaves use, which closes the statement, and becomes
                // the value performBlocking returns.
                _result
            }
        }

    /**
     * Returns the row with the highest id, or null when the table is empty.
     */
    override fun getLastCycle(): QSCycle? = _privateGetLastCycle()

    /**
     * Returns all rows ordered by the stored scriptDate number, smallest first.
     */
    override fun getCyclesSortedByDateAscending(): List<QSCycle> = _privateGetCyclesSortedByDateAscending()

    /**
     * Returns all rows ordered by the stored scriptDate number, largest first.
     */
    override fun getCyclesSortedByDateDescending(): List<QSCycle> = _privateGetCyclesSortedByDateDescending()

    /**
     * Returns only complete rows, oldest scriptDate first.
     */
    override fun getCompleteCyclesSortedByDateAscending(): List<QSCycle> = _privateGetCompleteCyclesSortedByDateAscending()

    /**
     * Returns a Flow that runs the query when collected and runs it again each time the QSCycle
     * table changes, emitting a fresh list each time. The false argument means no transaction
     * wraps each run. No database work happens until a collector subscribes.
     */
    override fun getCompleteCyclesBySubmissionCategory(category: String?): Flow<List<QSCycle>> {
        // Only complete cycles in one category, newest scriptDate first. Because = never matches
        // NULL in SQL, passing a null category produces an empty list on every emission, not the
        // cycles that have no category.
        val _sql: String =
            "SELECT * from QSCycle WHERE isComplete = 1 AND submissionCategory =? order by scriptDate DESC"
        return createFlow(
            __db,
            false,
            arrayOf("QSCycle"),
            { _connection ->
                _connection.prepare(
                    _sql,
                ).use { _stmt ->
                    var _argIndex: Int = 1
                    // The single placeholder takes either NULL or the category text. The same
                    // binding is applied on every rerun, because the lambda captures category.
                    if (category == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, category)
                    }
                    // The column lookups run again on every emission, because each emission
                    // prepares a new statement.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                    val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                    val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                    val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfBatteryLevel: Int =
                        getColumnIndexOrThrow(_stmt, "batteryLevel")
                    val _columnIndexOfSimIsoCountryCode: Int =
                        getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                    val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                    val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                    val _columnIndexOfEncryptedData: Int =
                        getColumnIndexOrThrow(_stmt, "encrypted_data")
                    val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                    val _columnIndexOfSimServiceProviderName: Int =
                        getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                    val _columnIndexOfWifiMacAdress: Int =
                        getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                    val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                    val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                    val _columnIndexOfUserReference: Int =
                        getColumnIndexOrThrow(_stmt, "userReference")
                    val _columnIndexOfUserComment: Int =
                        getColumnIndexOrThrow(_stmt, "userComment")
                    val _columnIndexOfContactName: Int =
                        getColumnIndexOrThrow(_stmt, "contactName")
                    val _columnIndexOfContactMobileNumber: Int =
                        getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                    val _columnIndexOfContactEmail: Int =
                        getColumnIndexOrThrow(_stmt, "contactEmail")
                    val _columnIndexOfSubmissionCategory: Int =
                        getColumnIndexOrThrow(_stmt, "submissionCategory")
                    val _columnIndexOfUserLocationType: Int =
                        getColumnIndexOrThrow(_stmt, "userLocationType")
                    val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
                    val _columnIndexOfIsManualSelection: Int =
                        getColumnIndexOrThrow(_stmt, "is_manual_selection")
                    val _columnIndexOfDuplexMode: Int =
                        getColumnIndexOrThrow(_stmt, "duplex_mode")
                    val _columnIndexOfUserIncidentIdTicket: Int =
                        getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                    val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                    val _columnIndexOfScenarioId: Int =
                        getColumnIndexOrThrow(_stmt, "scenarioId")
                    val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                    val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                    val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                    // The list starts empty, so a category with no complete cycles emits an empty
                    // list rather than null.
                    val _result: MutableList<QSCycle> = mutableListOf()
                    // step() advances one row per call and returns false after the last, so the
                    // loop decodes every matching row in the order the SQL sorted them.
                    while (_stmt.step()) {
                        val _item: QSCycle
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        // Each loop pass builds a new QSCycle. The emitted list holds objects made
                        // for this run, distinct from those of earlier emissions.
                        _item = QSCycle(_tmpId)
                        val _tmpSyncId: Long?
                        if (_stmt.isNull(_columnIndexOfSyncId)) {
                            _tmpSyncId = null
                        } else {
                            _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                        }
                        _item.syncId = _tmpSyncId
                        val _tmpDataUsage: String?
                        if (_stmt.isNull(_columnIndexOfDataUsage)) {
                            _tmpDataUsage = null
                        } else {
                            _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                        }
                        _item.dataUsage = _tmpDataUsage
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfScriptDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                        }
                        _item.scriptDate = DateConverter.longToDate(_tmp)
                        val _tmpImsi: String?
                        if (_stmt.isNull(_columnIndexOfImsi)) {
                            _tmpImsi = null
                        } else {
                            _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                        }
                        _item.imsi = _tmpImsi
                        val _tmpVersion: String?
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                        }
                        _item.version = _tmpVersion
                        val _tmpBatteryLevel: Float
                        _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                        _item.batteryLevel = _tmpBatteryLevel
                        val _tmpSimIsoCountryCode: String?
                        if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                            _tmpSimIsoCountryCode = null
                        } else {
                            _tmpSimIsoCountryCode =
                                _stmt.getText(_columnIndexOfSimIsoCountryCode)
                        }
                        _item.simIsoCountryCode = _tmpSimIsoCountryCode
                        val _tmpMccmnc: String?
                        if (_stmt.isNull(_columnIndexOfMccmnc)) {
                            _tmpMccmnc = null
                        } else {
                            _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                        }
                        _item.mccmnc = _tmpMccmnc
                        val _tmpNonce: String?
                        if (_stmt.isNull(_columnIndexOfNonce)) {
                            _tmpNonce = null
                        } else {
                            _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                        }
                        _item.nonce = _tmpNonce
                        val _tmpEncrypted_data: String?
                        if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                            _tmpEncrypted_data = null
                        } else {
                            _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                        }
                        _item.encrypted_data = _tmpEncrypted_data
                        val _tmpTag: String?
                        if (_stmt.isNull(_columnIndexOfTag)) {
                            _tmpTag = null
                        } else {
                            _tmpTag = _stmt.getText(_columnIndexOfTag)
                        }
                        _item.tag = _tmpTag
                        val _tmpSimServiceProviderName: String?
                        if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                            _tmpSimServiceProviderName = null
                        } else {
                            _tmpSimServiceProviderName =
                                _stmt.getText(_columnIndexOfSimServiceProviderName)
                        }
                        _item.simServiceProviderName = _tmpSimServiceProviderName
                        val _tmpWifiMacAdress: String?
                        if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                            _tmpWifiMacAdress = null
                        } else {
                            _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                        }
                        _item.wifiMacAdress = _tmpWifiMacAdress
                        val _tmpApn: String?
                        if (_stmt.isNull(_columnIndexOfApn)) {
                            _tmpApn = null
                        } else {
                            _tmpApn = _stmt.getText(_columnIndexOfApn)
                        }
                        _item.apn = _tmpApn
                        val _tmpServerId: Long
                        _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                        _item.serverId = _tmpServerId
                        val _tmpUserReference: String?
                        if (_stmt.isNull(_columnIndexOfUserReference)) {
                            _tmpUserReference = null
                        } else {
                            _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                        }
                        _item.userReference = _tmpUserReference
                        val _tmpUserComment: String?
                        if (_stmt.isNull(_columnIndexOfUserComment)) {
                            _tmpUserComment = null
                        } else {
                            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                        }
                        _item.userComment = _tmpUserComment
                        val _tmpContactName: String?
                        if (_stmt.isNull(_columnIndexOfContactName)) {
                            _tmpContactName = null
                        } else {
                            _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                        }
                        _item.contactName = _tmpContactName
                        val _tmpContactMobileNumber: String?
                        if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                            _tmpContactMobileNumber = null
                        } else {
                            _tmpContactMobileNumber =
                                _stmt.getText(_columnIndexOfContactMobileNumber)
                        }
                        _item.contactMobileNumber = _tmpContactMobileNumber
                        val _tmpContactEmail: String?
                        if (_stmt.isNull(_columnIndexOfContactEmail)) {
                            _tmpContactEmail = null
                        } else {
                            _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                        }
                        _item.contactEmail = _tmpContactEmail
                        val _tmpSubmissionCategory: String?
                        if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                            _tmpSubmissionCategory = null
                        } else {
                            _tmpSubmissionCategory =
                                _stmt.getText(_columnIndexOfSubmissionCategory)
                        }
                        _item.submissionCategory = _tmpSubmissionCategory
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                        }
                        val _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_1)
                        _item.userLocationType = _tmpUserLocationType
                        val _tmpSlotIndex: Int?
                        if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                            _tmpSlotIndex = null
                        } else {
                            _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                        }
                        _item.slotIndex = _tmpSlotIndex
                        val _tmpIsManualSelection: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 =
                                _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                        }
                        // The same three-state rule as elsewhere: NULL stays null, 0 is false and
                        // anything else is true.
                        _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                        _item.setManualSelection(_tmpIsManualSelection)
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                        }
                        val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                        _item.duplexMode = _tmpDuplexMode
                        val _tmpUserIncidentIdTicket: Int
                        _tmpUserIncidentIdTicket =
                            _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                        _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                        val _tmpMemberId: Int
                        _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                        _item.memberId = _tmpMemberId
                        val _tmpScenarioId: Long?
                        if (_stmt.isNull(_columnIndexOfScenarioId)) {
                            _tmpScenarioId = null
                        } else {
                            _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                        }
                        _item.scenarioId = _tmpScenarioId
                        val _tmpSent: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                        _tmpSent = _tmp_4 != 0
                        _item.isSent = _tmpSent
                        val _tmpComplete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                        _tmpComplete = _tmp_5 != 0
                        _item.isComplete = _tmpComplete
                        val _tmpToken: String?
                        if (_stmt.isNull(_columnIndexOfToken)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _stmt.getText(_columnIndexOfToken)
                        }
                        _item.token = _tmpToken
                        // Rows are appended in step order, so the list keeps the scriptDate DESC
                        // order from the SQL.
                        _result.add(_item)
                    }
                    // The finished list is the value of the block, and createFlow emits it.
                    _result
                }
            },
        )
    }

    /**
     * Returns only complete rows, newest scriptDate first, read once.
     */
    override fun getCompleteCyclesSortedByDateDescending(): List<QSCycle> = _privateGetCompleteCyclesSortedByDateDescending()

    /**
     * Returns LiveData over all rows, oldest scriptDate first. It is recomputed when the table
     * changes while the LiveData is observed.
     */
    override fun getAllCyclesSortedByDateAscending(): LiveData<List<QSCycle>> = _privateGetAllCyclesSortedByDateAscending()

    /**
     * Returns LiveData over complete rows only, oldest scriptDate first.
     */
    override fun getAllCompleteCyclesSortedByDateAscending(): LiveData<List<QSCycle>> = _privateGetAllCompleteCyclesSortedByDateAscending()

    /**
     * Returns LiveData holding the number of complete rows; it updates when the table changes.
     */
    override fun getCompleteCycleNumber(): LiveData<Int?> = _privateGetCompleteCycleNumber()

    /**
     * Returns the same count of complete rows as getCompleteCycleNumber, but read once and
     * blocking.
     */
    override fun getHistoryDataseSize(): Int? = _privateGetHistoryDataseSize()

    /**
     * A paging source over complete cycles, oldest first. The query has no placeholders, so the
     * raw query carries no binding. LimitOffsetPagingSource adds LIMIT and OFFSET for each page
     * and invalidates itself when the named QSCycle table changes.
     */
    override fun cyclePagingSource(): PagingSource<Int, QSCycle> {
        val _sql: String =
            "SELECT * from QSCycle WHERE isComplete = 1 order by scriptDate ASC"
        // The table name passed here is what the paging source watches for invalidation. A query
        // that read another table would need that name listed too.
        return CyclePagingSource(
            RoomRawQuery(sql = _sql),
            __db,
            "QSCycle",
        )
    }

    /**
     * This overload filters by category and sorts newest first, the reverse of the no-argument
     * overload's ascending order. A null category again matches no rows.
     */
    override fun cyclePagingSource(category: String?): PagingSource<Int, QSCycle> {
        val _sql: String =
            "SELECT * from QSCycle WHERE isComplete = 1 AND submissionCategory =? order by scriptDate DESC"
        // The binding lambda is stored in the raw query and applied to each page statement that is
        // prepared, including the LIMIT and OFFSET variant.
        return CyclePagingSource(
            RoomRawQuery(
                sql = _sql,
                onBindStatement = {
                    if (category == null) {
                        // Position 1 is the category placeholder. LimitOffsetPagingSource's own
                        // LIMIT and OFFSET values are bound after it, so this index must stay 1.
                        it.bindNull(1)
                    } else {
                        it.bindText(1, category)
                    }
                },
            ),
            __db,
            "QSCycle",
        )
    }

    /**
     * Runs the insert on a writable connection inside a transaction, since the two flags are
     * read-only false and transaction true. It returns the rowid SQLite gives the new row, which
     * is the generated id when the entity's id was 0. A duplicate id throws rather than returning.
     */
    override fun insert(qsCycle: QSCycle): Long =
        performBlocking(__db, false, true) { _connection ->
            return@performBlocking __insertAdapterOfQSCycle.insertAndReturnId(_connection, qsCycle)
        }

    /**
     * Runs the update in a writable transaction. The return value is the number of rows changed: 1
     * when a row with the entity's id exists and 0 when none does.
     */
    override fun update(qsCycle: QSCycle): Int =
        performBlocking(__db, false, true) { _connection ->
            var _result: Int = 0
            // handle returns the changed-row count for this one entity, and it is added to the
            // running total that starts at 0.
            _result +=
                __updateAdapterOfQSCycle.handle(_connection, qsCycle)
            return@performBlocking _result
        }

    /**
     * Deletes the row with this id and returns how many rows went, which is 0 or 1 when id is the
     * key. The parameter is a Long, while getCycle takes an Int.
     */
    override fun deleteQSCycleWithId(id: Long): Int =
        performBlocking(__db, false, true) { _connection ->
            val _sql: String = "DELETE from QSCycle WHERE id = ?"
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                var _argIndex: Int = 1
                // The Long id is bound as is, with no narrowing, at placeholder 1.
                _stmt.bindLong(_argIndex, id)
                // A DELETE produces no result rows, so this single step runs the statement to
                // completion, and its false return is ignored.
                _stmt.step()
                // The count comes from the same connection, read right after the delete and still
                // inside the transaction, so it reflects this statement and no other.
                getTotalChangedRows(_connection)
            }
        }

    /**
     * Removes every row in one statement and returns nothing. Observers of the QSCycle table, such
     * as the Flow, the LiveData reads and the paging sources, are notified because the table
     * changed.
     */
    override fun deleteAllQSCycles() {
        performBlocking(__db, false, true) { _connection ->
            val _sql: String = "DELETE from QSCycle"
            // With no WHERE clause, one step deletes all rows. use closes the statement
            // afterwards.
            _connection.prepare(_sql).use { _stmt -> _stmt.step() }
        }
    }

    /**
     * Reads every row, highest id first, on a read-only connection without a transaction.
     */
    private fun _privateGetAllCycles(): List<QSCycle> =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSCycle order by id DESC"
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int = getColumnIndexOrThrow(_stmt, "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int =
                    getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncryptedData: Int =
                    getColumnIndexOrThrow(_stmt, "encrypted_data")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int =
                    getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int =
                    getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int =
                    getColumnIndexOrThrow(_stmt, "userReference")
                val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
                val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
                val _columnIndexOfContactMobileNumber: Int =
                    getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfSubmissionCategory: Int =
                    getColumnIndexOrThrow(_stmt, "submissionCategory")
                val _columnIndexOfUserLocationType: Int =
                    getColumnIndexOrThrow(_stmt, "userLocationType")
                val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int =
                    getColumnIndexOrThrow(_stmt, "is_manual_selection")
                val _columnIndexOfDuplexMode: Int = getColumnIndexOrThrow(_stmt, "duplex_mode")
                val _columnIndexOfUserIncidentIdTicket: Int =
                    getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
                val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                val _result: MutableList<QSCycle> = mutableListOf()
                // The loop ends when step() returns false. An empty table gives an empty list,
                // never null.
                while (_stmt.step()) {
                    val _item: QSCycle
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    // Each row becomes a new QSCycle built from its id and then filled column by
                    // column.
                    _item = QSCycle(_tmpId)
                    val _tmpSyncId: Long?
                    if (_stmt.isNull(_columnIndexOfSyncId)) {
                        _tmpSyncId = null
                    } else {
                        _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                    }
                    _item.syncId = _tmpSyncId
                    val _tmpDataUsage: String?
                    if (_stmt.isNull(_columnIndexOfDataUsage)) {
                        _tmpDataUsage = null
                    } else {
                        _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                    }
                    _item.dataUsage = _tmpDataUsage
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfScriptDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                    }
                    // A NULL scriptDate reaches longToDate as null; a stored number is passed
                    // through as the Long it was written as.
                    _item.scriptDate = DateConverter.longToDate(_tmp)
                    val _tmpImsi: String?
                    if (_stmt.isNull(_columnIndexOfImsi)) {
                        _tmpImsi = null
                    } else {
                        _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                    }
                    _item.imsi = _tmpImsi
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    _item.version = _tmpVersion
                    val _tmpBatteryLevel: Float
                    _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                    _item.batteryLevel = _tmpBatteryLevel
                    val _tmpSimIsoCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                        _tmpSimIsoCountryCode = null
                    } else {
                        _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
                    }
                    _item.simIsoCountryCode = _tmpSimIsoCountryCode
                    val _tmpMccmnc: String?
                    if (_stmt.isNull(_columnIndexOfMccmnc)) {
                        _tmpMccmnc = null
                    } else {
                        _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                    }
                    _item.mccmnc = _tmpMccmnc
                    val _tmpNonce: String?
                    if (_stmt.isNull(_columnIndexOfNonce)) {
                        _tmpNonce = null
                    } else {
                        _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                    }
                    _item.nonce = _tmpNonce
                    val _tmpEncrypted_data: String?
                    if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                        _tmpEncrypted_data = null
                    } else {
                        _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                    }
                    _item.encrypted_data = _tmpEncrypted_data
                    val _tmpTag: String?
                    if (_stmt.isNull(_columnIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        _tmpTag = _stmt.getText(_columnIndexOfTag)
                    }
                    _item.tag = _tmpTag
                    val _tmpSimServiceProviderName: String?
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                        _tmpSimServiceProviderName = null
                    } else {
                        _tmpSimServiceProviderName =
                            _stmt.getText(_columnIndexOfSimServiceProviderName)
                    }
                    _item.simServiceProviderName = _tmpSimServiceProviderName
                    val _tmpWifiMacAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                        _tmpWifiMacAdress = null
                    } else {
                        _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                    }
                    _item.wifiMacAdress = _tmpWifiMacAdress
                    val _tmpApn: String?
                    if (_stmt.isNull(_columnIndexOfApn)) {
                        _tmpApn = null
                    } else {
                        _tmpApn = _stmt.getText(_columnIndexOfApn)
                    }
                    _item.apn = _tmpApn
                    val _tmpServerId: Long
                    _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                    _item.serverId = _tmpServerId
                    val _tmpUserReference: String?
                    if (_stmt.isNull(_columnIndexOfUserReference)) {
                        _tmpUserReference = null
                    } else {
                        _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                    }
                    _item.userReference = _tmpUserReference
                    val _tmpUserComment: String?
                    if (_stmt.isNull(_columnIndexOfUserComment)) {
                        _tmpUserComment = null
                    } else {
                        _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                    }
                    _item.userComment = _tmpUserComment
                    val _tmpContactName: String?
                    if (_stmt.isNull(_columnIndexOfContactName)) {
                        _tmpContactName = null
                    } else {
                        _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                    }
                    _item.contactName = _tmpContactName
                    val _tmpContactMobileNumber: String?
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                        _tmpContactMobileNumber = null
                    } else {
                        _tmpContactMobileNumber = _stmt.getText(_columnIndexOfContactMobileNumber)
                    }
                    _item.contactMobileNumber = _tmpContactMobileNumber
                    val _tmpContactEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactEmail)) {
                        _tmpContactEmail = null
                    } else {
                        _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    }
                    _item.contactEmail = _tmpContactEmail
                    val _tmpSubmissionCategory: String?
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                        _tmpSubmissionCategory = null
                    } else {
                        _tmpSubmissionCategory = _stmt.getText(_columnIndexOfSubmissionCategory)
                    }
                    _item.submissionCategory = _tmpSubmissionCategory
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                    }
                    val _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_1)
                    _item.userLocationType = _tmpUserLocationType
                    val _tmpSlotIndex: Int?
                    if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                        _tmpSlotIndex = null
                    } else {
                        _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                    }
                    _item.slotIndex = _tmpSlotIndex
                    val _tmpIsManualSelection: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    // Non-zero becomes true, 0 becomes false, and NULL stays null, matching the
                    // three states the insert adapter writes.
                    _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                    _item.setManualSelection(_tmpIsManualSelection)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                    }
                    val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                    _item.duplexMode = _tmpDuplexMode
                    val _tmpUserIncidentIdTicket: Int
                    _tmpUserIncidentIdTicket =
                        _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                    _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                    val _tmpMemberId: Int
                    _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                    _item.memberId = _tmpMemberId
                    val _tmpScenarioId: Long?
                    if (_stmt.isNull(_columnIndexOfScenarioId)) {
                        _tmpScenarioId = null
                    } else {
                        _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                    }
                    _item.scenarioId = _tmpScenarioId
                    val _tmpSent: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                    _tmpSent = _tmp_4 != 0
                    _item.isSent = _tmpSent
                    val _tmpComplete: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                    _tmpComplete = _tmp_5 != 0
                    _item.isComplete = _tmpComplete
                    val _tmpToken: String?
                    if (_stmt.isNull(_columnIndexOfToken)) {
                        _tmpToken = null
                    } else {
                        _tmpToken = _stmt.getText(_columnIndexOfToken)
                    }
                    _item.token = _tmpToken
                    // Appending in step order keeps the id DESC order from the SQL.
                    _result.add(_item)
                }
                // Returned through use, which closes the statement, and then through
                // performBlocking.
                _result
            }
        }

    /**
     * Reads the rows not yet marked sent. The filter is isSent = 0, so only rows written with
     * isSent false appear, highest id first.
     */
    private fun _privateGetAllCyclesToSend(): List<QSCycle> =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSCycle WHERE isSent = 0 order by id DESC"
            // The same decode path as the full read. Only the WHERE clause differs, so a change to
            // column handling must be made in both.
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int = getColumnIndexOrThrow(_stmt, "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int =
                    getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncryptedData: Int =
                    getColumnIndexOrThrow(_stmt, "encrypted_data")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int =
                    getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int =
                    getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int =
                    getColumnIndexOrThrow(_stmt, "userReference")
                val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
                val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
                val _columnIndexOfContactMobileNumber: Int =
                    getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfSubmissionCategory: Int =
                    getColumnIndexOrThrow(_stmt, "submissionCategory")
                val _columnIndexOfUserLocationType: Int =
                    getColumnIndexOrThrow(_stmt, "userLocationType")
                val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int =
                    getColumnIndexOrThrow(_stmt, "is_manual_selection")
                val _columnIndexOfDuplexMode: Int = getColumnIndexOrThrow(_stmt, "duplex_mode")
                val _columnIndexOfUserIncidentIdTicket: Int =
                    getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
                val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                val _result: MutableList<QSCycle> = mutableListOf()
                // Each step yields one unsent row. A table where every row is sent gives an empty
                // list.
                while (_stmt.step()) {
                    val _item: QSCycle
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item = QSCycle(_tmpId)
                    val _tmpSyncId: Long?
                    if (_stmt.isNull(_columnIndexOfSyncId)) {
                        _tmpSyncId = null
                    } else {
                        _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                    }
                    _item.syncId = _tmpSyncId
                    val _tmpDataUsage: String?
                    if (_stmt.isNull(_columnIndexOfDataUsage)) {
                        _tmpDataUsage = null
                    } else {
                        _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                    }
                    _item.dataUsage = _tmpDataUsage
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfScriptDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                    }
                    _item.scriptDate = DateConverter.longToDate(_tmp)
                    val _tmpImsi: String?
                    if (_stmt.isNull(_columnIndexOfImsi)) {
                        _tmpImsi = null
                    } else {
                        _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                    }
                    _item.imsi = _tmpImsi
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    _item.version = _tmpVersion
                    val _tmpBatteryLevel: Float
                    _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                    _item.batteryLevel = _tmpBatteryLevel
                    val _tmpSimIsoCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                        _tmpSimIsoCountryCode = null
                    } else {
                        _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
                    }
                    _item.simIsoCountryCode = _tmpSimIsoCountryCode
                    val _tmpMccmnc: String?
                    if (_stmt.isNull(_columnIndexOfMccmnc)) {
                        _tmpMccmnc = null
                    } else {
                        _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                    }
                    _item.mccmnc = _tmpMccmnc
                    val _tmpNonce: String?
                    if (_stmt.isNull(_columnIndexOfNonce)) {
                        _tmpNonce = null
                    } else {
                        _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                    }
                    _item.nonce = _tmpNonce
                    val _tmpEncrypted_data: String?
                    if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                        _tmpEncrypted_data = null
                    } else {
                        _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                    }
                    _item.encrypted_data = _tmpEncrypted_data
                    val _tmpTag: String?
                    if (_stmt.isNull(_columnIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        _tmpTag = _stmt.getText(_columnIndexOfTag)
                    }
                    _item.tag = _tmpTag
                    val _tmpSimServiceProviderName: String?
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                        _tmpSimServiceProviderName = null
                    } else {
                        _tmpSimServiceProviderName =
                            _stmt.getText(_columnIndexOfSimServiceProviderName)
                    }
                    _item.simServiceProviderName = _tmpSimServiceProviderName
                    val _tmpWifiMacAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                        _tmpWifiMacAdress = null
                    } else {
                        _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                    }
                    _item.wifiMacAdress = _tmpWifiMacAdress
                    val _tmpApn: String?
                    if (_stmt.isNull(_columnIndexOfApn)) {
                        _tmpApn = null
                    } else {
                        _tmpApn = _stmt.getText(_columnIndexOfApn)
                    }
                    _item.apn = _tmpApn
                    val _tmpServerId: Long
                    _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                    _item.serverId = _tmpServerId
                    val _tmpUserReference: String?
                    if (_stmt.isNull(_columnIndexOfUserReference)) {
                        _tmpUserReference = null
                    } else {
                        _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                    }
                    _item.userReference = _tmpUserReference
                    val _tmpUserComment: String?
                    if (_stmt.isNull(_columnIndexOfUserComment)) {
                        _tmpUserComment = null
                    } else {
                        _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                    }
                    _item.userComment = _tmpUserComment
                    val _tmpContactName: String?
                    if (_stmt.isNull(_columnIndexOfContactName)) {
                        _tmpContactName = null
                    } else {
                        _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                    }
                    _item.contactName = _tmpContactName
                    val _tmpContactMobileNumber: String?
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                        _tmpContactMobileNumber = null
                    } else {
                        _tmpContactMobileNumber = _stmt.getText(_columnIndexOfContactMobileNumber)
                    }
                    _item.contactMobileNumber = _tmpContactMobileNumber
                    val _tmpContactEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactEmail)) {
                        _tmpContactEmail = null
                    } else {
                        _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    }
                    _item.contactEmail = _tmpContactEmail
                    val _tmpSubmissionCategory: String?
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                        _tmpSubmissionCategory = null
                    } else {
                        _tmpSubmissionCategory = _stmt.getText(_columnIndexOfSubmissionCategory)
                    }
                    _item.submissionCategory = _tmpSubmissionCategory
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                    }
                    val _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_1)
                    _item.userLocationType = _tmpUserLocationType
                    val _tmpSlotIndex: Int?
                    if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                        _tmpSlotIndex = null
                    } else {
                        _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                    }
                    _item.slotIndex = _tmpSlotIndex
                    val _tmpIsManualSelection: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                    _item.setManualSelection(_tmpIsManualSelection)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                    }
                    val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                    _item.duplexMode = _tmpDuplexMode
                    val _tmpUserIncidentIdTicket: Int
                    _tmpUserIncidentIdTicket =
                        _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                    _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                    val _tmpMemberId: Int
                    _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                    _item.memberId = _tmpMemberId
                    val _tmpScenarioId: Long?
                    if (_stmt.isNull(_columnIndexOfScenarioId)) {
                        _tmpScenarioId = null
                    } else {
                        _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                    }
                    _item.scenarioId = _tmpScenarioId
                    val _tmpSent: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                    _tmpSent = _tmp_4 != 0
                    // Every row here has isSent 0, so this always sets false. The full decode is
                    // kept so the objects match those from the other reads.
                    _item.isSent = _tmpSent
                    val _tmpComplete: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                    _tmpComplete = _tmp_5 != 0
                    _item.isComplete = _tmpComplete
                    val _tmpToken: String?
                    if (_stmt.isNull(_columnIndexOfToken)) {
                        _tmpToken = null
                    } else {
                        _tmpToken = _stmt.getText(_columnIndexOfToken)
                    }
                    _item.token = _tmpToken
                    _result.add(_item)
                }
                // The list of unsent cycles, newest id first.
                _result
            }
        }

    /**
     * Reads the row with the highest id. LIMIT 1 means at most one step can succeed, and an empty
     * table yields null.
     */
    private fun _privateGetLastCycle(): QSCycle? =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSCycle order by id DESC LIMIT 1"
            // The statement is prepared and closed within this one call, like the other blocking
            // reads.
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int = getColumnIndexOrThrow(_stmt, "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int =
                    getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncryptedData: Int =
                    getColumnIndexOrThrow(_stmt, "encrypted_data")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int =
                    getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int =
                    getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int =
                    getColumnIndexOrThrow(_stmt, "userReference")
                val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
                val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
                val _columnIndexOfContactMobileNumber: Int =
                    getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfSubmissionCategory: Int =
                    getColumnIndexOrThrow(_stmt, "submissionCategory")
                val _columnIndexOfUserLocationType: Int =
                    getColumnIndexOrThrow(_stmt, "userLocationType")
                val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int =
                    getColumnIndexOrThrow(_stmt, "is_manual_selection")
                val _columnIndexOfDuplexMode: Int = getColumnIndexOrThrow(_stmt, "duplex_mode")
                val _columnIndexOfUserIncidentIdTicket: Int =
                    getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
                val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                // Assigned on both branches: the decoded cycle when a row exists, or null.
                val _result: QSCycle?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    // The newest row's id is narrowed to Int like every other read, then the
                    // remaining columns are filled in.
                    _result = QSCycle(_tmpId)
                    val _tmpSyncId: Long?
                    if (_stmt.isNull(_columnIndexOfSyncId)) {
                        _tmpSyncId = null
                    } else {
                        _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                    }
                    _result.syncId = _tmpSyncId
                    val _tmpDataUsage: String?
                    if (_stmt.isNull(_columnIndexOfDataUsage)) {
                        _tmpDataUsage = null
                    } else {
                        _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                    }
                    _result.dataUsage = _tmpDataUsage
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfScriptDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                    }
                    _result.scriptDate = DateConverter.longToDate(_tmp)
                    val _tmpImsi: String?
                    if (_stmt.isNull(_columnIndexOfImsi)) {
                        _tmpImsi = null
                    } else {
                        _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                    }
                    _result.imsi = _tmpImsi
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    _result.version = _tmpVersion
                    val _tmpBatteryLevel: Float
                    _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                    _result.batteryLevel = _tmpBatteryLevel
                    val _tmpSimIsoCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                        _tmpSimIsoCountryCode = null
                    } else {
                        _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
                    }
                    _result.simIsoCountryCode = _tmpSimIsoCountryCode
                    val _tmpMccmnc: String?
                    if (_stmt.isNull(_columnIndexOfMccmnc)) {
                        _tmpMccmnc = null
                    } else {
                        _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                    }
                    _result.mccmnc = _tmpMccmnc
                    val _tmpNonce: String?
                    if (_stmt.isNull(_columnIndexOfNonce)) {
                        _tmpNonce = null
                    } else {
                        _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                    }
                    _result.nonce = _tmpNonce
                    val _tmpEncrypted_data: String?
                    if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                        _tmpEncrypted_data = null
                    } else {
                        _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                    }
                    _result.encrypted_data = _tmpEncrypted_data
                    val _tmpTag: String?
                    if (_stmt.isNull(_columnIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        _tmpTag = _stmt.getText(_columnIndexOfTag)
                    }
                    _result.tag = _tmpTag
                    val _tmpSimServiceProviderName: String?
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                        _tmpSimServiceProviderName = null
                    } else {
                        _tmpSimServiceProviderName =
                            _stmt.getText(_columnIndexOfSimServiceProviderName)
                    }
                    _result.simServiceProviderName = _tmpSimServiceProviderName
                    val _tmpWifiMacAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                        _tmpWifiMacAdress = null
                    } else {
                        _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                    }
                    _result.wifiMacAdress = _tmpWifiMacAdress
                    val _tmpApn: String?
                    if (_stmt.isNull(_columnIndexOfApn)) {
                        _tmpApn = null
                    } else {
                        _tmpApn = _stmt.getText(_columnIndexOfApn)
                    }
                    _result.apn = _tmpApn
                    val _tmpServerId: Long
                    _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                    _result.serverId = _tmpServerId
                    val _tmpUserReference: String?
                    if (_stmt.isNull(_columnIndexOfUserReference)) {
                        _tmpUserReference = null
                    } else {
                        _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                    }
                    _result.userReference = _tmpUserReference
                    val _tmpUserComment: String?
                    if (_stmt.isNull(_columnIndexOfUserComment)) {
                        _tmpUserComment = null
                    } else {
                        _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                    }
                    _result.userComment = _tmpUserComment
                    val _tmpContactName: String?
                    if (_stmt.isNull(_columnIndexOfContactName)) {
                        _tmpContactName = null
                    } else {
                        _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                    }
                    _result.contactName = _tmpContactName
                    val _tmpContactMobileNumber: String?
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                        _tmpContactMobileNumber = null
                    } else {
                        _tmpContactMobileNumber = _stmt.getText(_columnIndexOfContactMobileNumber)
                    }
                    _result.contactMobileNumber = _tmpContactMobileNumber
                    val _tmpContactEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactEmail)) {
                        _tmpContactEmail = null
                    } else {
                        _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    }
                    _result.contactEmail = _tmpContactEmail
                    val _tmpSubmissionCategory: String?
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                        _tmpSubmissionCategory = null
                    } else {
                        _tmpSubmissionCategory = _stmt.getText(_columnIndexOfSubmissionCategory)
                    }
                    _result.submissionCategory = _tmpSubmissionCategory
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                    }
                    val _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_1)
                    _result.userLocationType = _tmpUserLocationType
                    val _tmpSlotIndex: Int?
                    if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                        _tmpSlotIndex = null
                    } else {
                        _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                    }
                    _result.slotIndex = _tmpSlotIndex
                    val _tmpIsManualSelection: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                    _result.setManualSelection(_tmpIsManualSelection)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                    }
                    val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                    _result.duplexMode = _tmpDuplexMode
                    val _tmpUserIncidentIdTicket: Int
                    _tmpUserIncidentIdTicket =
                        _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                    _result.userIncidentIdTicket = _tmpUserIncidentIdTicket
                    val _tmpMemberId: Int
                    _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                    _result.memberId = _tmpMemberId
                    val _tmpScenarioId: Long?
                    if (_stmt.isNull(_columnIndexOfScenarioId)) {
                        _tmpScenarioId = null
                    } else {
                        _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                    }
                    _result.scenarioId = _tmpScenarioId
                    val _tmpSent: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                    _tmpSent = _tmp_4 != 0
                    _result.isSent = _tmpSent
                    val _tmpComplete: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                    _tmpComplete = _tmp_5 != 0
                    _result.isComplete = _tmpComplete
                    val _tmpToken: String?
                    if (_stmt.isNull(_columnIndexOfToken)) {
                        _tmpToken = null
                    } else {
                        _tmpToken = _stmt.getText(_columnIndexOfToken)
                    }
                    _result.token = _tmpToken
                } else {
                    // No rows at all, so the table is empty and the result is null.
                    _result = null
                }
                // Returned out of use, closing the statement, and then out of performBlocking.
                _result
            }
        }

    /**
     * All rows ordered by the stored scriptDate number, smallest first. SQLite ranks NULL below
     * every value, so rows with no date come first in this ascending order.
     */
    private fun _privateGetCyclesSortedByDateAscending(): List<QSCycle> =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSCycle order by scriptDate ASC"
            // The decode is identical to the other list reads; only the ORDER BY clause differs.
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int = getColumnIndexOrThrow(_stmt, "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int =
                    getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncryptedData: Int =
                    getColumnIndexOrThrow(_stmt, "encrypted_data")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int =
                    getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int =
                    getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int =
                    getColumnIndexOrThrow(_stmt, "userReference")
                val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
                val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
                val _columnIndexOfContactMobileNumber: Int =
                    getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfSubmissionCategory: Int =
                    getColumnIndexOrThrow(_stmt, "submissionCategory")
                val _columnIndexOfUserLocationType: Int =
                    getColumnIndexOrThrow(_stmt, "userLocationType")
                val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int =
                    getColumnIndexOrThrow(_stmt, "is_manual_selection")
                val _columnIndexOfDuplexMode: Int = getColumnIndexOrThrow(_stmt, "duplex_mode")
                val _columnIndexOfUserIncidentIdTicket: Int =
                    getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
                val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                val _result: MutableList<QSCycle> = mutableListOf()
                // Rows arrive in scriptDate ASC order and are added in that order.
                while (_stmt.step()) {
                    val _item: QSCycle
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item = QSCycle(_tmpId)
                    val _tmpSyncId: Long?
                    if (_stmt.isNull(_columnIndexOfSyncId)) {
                        _tmpSyncId = null
                    } else {
                        _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                    }
                    _item.syncId = _tmpSyncId
                    val _tmpDataUsage: String?
                    if (_stmt.isNull(_columnIndexOfDataUsage)) {
                        _tmpDataUsage = null
                    } else {
                        _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                    }
                    _item.dataUsage = _tmpDataUsage
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfScriptDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                    }
                    // The stored Long decides the order above, so the sort follows longToDate's
                    // input, not any formatted form of the date.
                    _item.scriptDate = DateConverter.longToDate(_tmp)
                    val _tmpImsi: String?
                    if (_stmt.isNull(_columnIndexOfImsi)) {
                        _tmpImsi = null
                    } else {
                        _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                    }
                    _item.imsi = _tmpImsi
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    _item.version = _tmpVersion
                    val _tmpBatteryLevel: Float
                    _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                    _item.batteryLevel = _tmpBatteryLevel
                    val _tmpSimIsoCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                        _tmpSimIsoCountryCode = null
                    } else {
                        _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
                    }
                    _item.simIsoCountryCode = _tmpSimIsoCountryCode
                    val _tmpMccmnc: String?
                    if (_stmt.isNull(_columnIndexOfMccmnc)) {
                        _tmpMccmnc = null
                    } else {
                        _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                    }
                    _item.mccmnc = _tmpMccmnc
                    val _tmpNonce: String?
                    if (_stmt.isNull(_columnIndexOfNonce)) {
                        _tmpNonce = null
                    } else {
                        _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                    }
                    _item.nonce = _tmpNonce
                    val _tmpEncrypted_data: String?
                    if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                        _tmpEncrypted_data = null
                    } else {
                        _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                    }
                    _item.encrypted_data = _tmpEncrypted_data
                    val _tmpTag: String?
                    if (_stmt.isNull(_columnIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        _tmpTag = _stmt.getText(_columnIndexOfTag)
                    }
                    _item.tag = _tmpTag
                    val _tmpSimServiceProviderName: String?
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                        _tmpSimServiceProviderName = null
                    } else {
                        _tmpSimServiceProviderName =
                            _stmt.getText(_columnIndexOfSimServiceProviderName)
                    }
                    _item.simServiceProviderName = _tmpSimServiceProviderName
                    val _tmpWifiMacAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                        _tmpWifiMacAdress = null
                    } else {
                        _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                    }
                    _item.wifiMacAdress = _tmpWifiMacAdress
                    val _tmpApn: String?
                    if (_stmt.isNull(_columnIndexOfApn)) {
                        _tmpApn = null
                    } else {
                        _tmpApn = _stmt.getText(_columnIndexOfApn)
                    }
                    _item.apn = _tmpApn
                    val _tmpServerId: Long
                    _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                    _item.serverId = _tmpServerId
                    val _tmpUserReference: String?
                    if (_stmt.isNull(_columnIndexOfUserReference)) {
                        _tmpUserReference = null
                    } else {
                        _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                    }
                    _item.userReference = _tmpUserReference
                    val _tmpUserComment: String?
                    if (_stmt.isNull(_columnIndexOfUserComment)) {
                        _tmpUserComment = null
                    } else {
                        _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                    }
                    _item.userComment = _tmpUserComment
                    val _tmpContactName: String?
                    if (_stmt.isNull(_columnIndexOfContactName)) {
                        _tmpContactName = null
                    } else {
                        _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                    }
                    _item.contactName = _tmpContactName
                    val _tmpContactMobileNumber: String?
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                        _tmpContactMobileNumber = null
                    } else {
                        _tmpContactMobileNumber = _stmt.getText(_columnIndexOfContactMobileNumber)
                    }
                    _item.contactMobileNumber = _tmpContactMobileNumber
                    val _tmpContactEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactEmail)) {
                        _tmpContactEmail = null
                    } else {
                        _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    }
                    _item.contactEmail = _tmpContactEmail
                    val _tmpSubmissionCategory: String?
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                        _tmpSubmissionCategory = null
                    } else {
                        _tmpSubmissionCategory = _stmt.getText(_columnIndexOfSubmissionCategory)
                    }
                    _item.submissionCategory = _tmpSubmissionCategory
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                    }
                    val _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_1)
                    _item.userLocationType = _tmpUserLocationType
                    val _tmpSlotIndex: Int?
                    if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                        _tmpSlotIndex = null
                    } else {
                        _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                    }
                    _item.slotIndex = _tmpSlotIndex
                    val _tmpIsManualSelection: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                    _item.setManualSelection(_tmpIsManualSelection)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                    }
                    val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                    _item.duplexMode = _tmpDuplexMode
                    val _tmpUserIncidentIdTicket: Int
                    _tmpUserIncidentIdTicket =
                        _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                    _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                    val _tmpMemberId: Int
                    _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                    _item.memberId = _tmpMemberId
                    val _tmpScenarioId: Long?
                    if (_stmt.isNull(_columnIndexOfScenarioId)) {
                        _tmpScenarioId = null
                    } else {
                        _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                    }
                    _item.scenarioId = _tmpScenarioId
                    val _tmpSent: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                    _tmpSent = _tmp_4 != 0
                    _item.isSent = _tmpSent
                    val _tmpComplete: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                    _tmpComplete = _tmp_5 != 0
                    _item.isComplete = _tmpComplete
                    val _tmpToken: String?
                    if (_stmt.isNull(_columnIndexOfToken)) {
                        _tmpToken = null
                    } else {
                        _tmpToken = _stmt.getText(_columnIndexOfToken)
                    }
                    _item.token = _tmpToken
                    _result.add(_item)
                }
                // The full table as a list, oldest scriptDate first; empty when there are no rows.
                _result
            }
        }

    /**
     * All rows, largest stored scriptDate first. With DESC, rows whose scriptDate is NULL sort
     * last.
     */
    private fun _privateGetCyclesSortedByDateDescending(): List<QSCycle> =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSCycle order by scriptDate DESC"
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int = getColumnIndexOrThrow(_stmt, "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int =
                    getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncryptedData: Int =
                    getColumnIndexOrThrow(_stmt, "encrypted_data")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int =
                    getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int =
                    getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int =
                    getColumnIndexOrThrow(_stmt, "userReference")
                val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
                val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
                val _columnIndexOfContactMobileNumber: Int =
                    getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfSubmissionCategory: Int =
                    getColumnIndexOrThrow(_stmt, "submissionCategory")
                val _columnIndexOfUserLocationType: Int =
                    getColumnIndexOrThrow(_stmt, "userLocationType")
                val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int =
                    getColumnIndexOrThrow(_stmt, "is_manual_selection")
                val _columnIndexOfDuplexMode: Int = getColumnIndexOrThrow(_stmt, "duplex_mode")
                val _columnIndexOfUserIncidentIdTicket: Int =
                    getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
                val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                val _result: MutableList<QSCycle> = mutableListOf()
                // Each step yields the next row in descending date order.
                while (_stmt.step()) {
                    val _item: QSCycle
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item = QSCycle(_tmpId)
                    val _tmpSyncId: Long?
                    if (_stmt.isNull(_columnIndexOfSyncId)) {
                        _tmpSyncId = null
                    } else {
                        _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                    }
                    _item.syncId = _tmpSyncId
                    val _tmpDataUsage: String?
                    if (_stmt.isNull(_columnIndexOfDataUsage)) {
                        _tmpDataUsage = null
                    } else {
                        _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                    }
                    _item.dataUsage = _tmpDataUsage
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfScriptDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                    }
                    _item.scriptDate = DateConverter.longToDate(_tmp)
                    val _tmpImsi: String?
                    if (_stmt.isNull(_columnIndexOfImsi)) {
                        _tmpImsi = null
                    } else {
                        _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                    }
                    _item.imsi = _tmpImsi
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    _item.version = _tmpVersion
                    val _tmpBatteryLevel: Float
                    _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                    _item.batteryLevel = _tmpBatteryLevel
                    val _tmpSimIsoCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                        _tmpSimIsoCountryCode = null
                    } else {
                        _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
                    }
                    _item.simIsoCountryCode = _tmpSimIsoCountryCode
                    val _tmpMccmnc: String?
                    if (_stmt.isNull(_columnIndexOfMccmnc)) {
                        _tmpMccmnc = null
                    } else {
                        _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                    }
                    _item.mccmnc = _tmpMccmnc
                    val _tmpNonce: String?
                    if (_stmt.isNull(_columnIndexOfNonce)) {
                        _tmpNonce = null
                    } else {
                        _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                    }
                    _item.nonce = _tmpNonce
                    val _tmpEncrypted_data: String?
                    if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                        _tmpEncrypted_data = null
                    } else {
                        _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                    }
                    _item.encrypted_data = _tmpEncrypted_data
                    val _tmpTag: String?
                    if (_stmt.isNull(_columnIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        _tmpTag = _stmt.getText(_columnIndexOfTag)
                    }
                    _item.tag = _tmpTag
                    val _tmpSimServiceProviderName: String?
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                        _tmpSimServiceProviderName = null
                    } else {
                        _tmpSimServiceProviderName =
                            _stmt.getText(_columnIndexOfSimServiceProviderName)
                    }
                    _item.simServiceProviderName = _tmpSimServiceProviderName
                    val _tmpWifiMacAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                        _tmpWifiMacAdress = null
                    } else {
                        _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                    }
                    _item.wifiMacAdress = _tmpWifiMacAdress
                    val _tmpApn: String?
                    if (_stmt.isNull(_columnIndexOfApn)) {
                        _tmpApn = null
                    } else {
                        _tmpApn = _stmt.getText(_columnIndexOfApn)
                    }
                    _item.apn = _tmpApn
                    val _tmpServerId: Long
                    _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                    _item.serverId = _tmpServerId
                    val _tmpUserReference: String?
                    if (_stmt.isNull(_columnIndexOfUserReference)) {
                        _tmpUserReference = null
                    } else {
                        _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                    }
                    _item.userReference = _tmpUserReference
                    val _tmpUserComment: String?
                    if (_stmt.isNull(_columnIndexOfUserComment)) {
                        _tmpUserComment = null
                    } else {
                        _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                    }
                    _item.userComment = _tmpUserComment
                    val _tmpContactName: String?
                    if (_stmt.isNull(_columnIndexOfContactName)) {
                        _tmpContactName = null
                    } else {
                        _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                    }
                    _item.contactName = _tmpContactName
                    val _tmpContactMobileNumber: String?
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                        _tmpContactMobileNumber = null
                    } else {
                        _tmpContactMobileNumber = _stmt.getText(_columnIndexOfContactMobileNumber)
                    }
                    _item.contactMobileNumber = _tmpContactMobileNumber
                    val _tmpContactEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactEmail)) {
                        _tmpContactEmail = null
                    } else {
                        _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    }
                    _item.contactEmail = _tmpContactEmail
                    val _tmpSubmissionCategory: String?
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                        _tmpSubmissionCategory = null
                    } else {
                        _tmpSubmissionCategory = _stmt.getText(_columnIndexOfSubmissionCategory)
                    }
                    _item.submissionCategory = _tmpSubmissionCategory
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                    }
                    val _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_1)
                    _item.userLocationType = _tmpUserLocationType
                    val _tmpSlotIndex: Int?
                    if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                        _tmpSlotIndex = null
                    } else {
                        _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                    }
                    _item.slotIndex = _tmpSlotIndex
                    val _tmpIsManualSelection: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                    _item.setManualSelection(_tmpIsManualSelection)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                    }
                    val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                    _item.duplexMode = _tmpDuplexMode
                    val _tmpUserIncidentIdTicket: Int
                    _tmpUserIncidentIdTicket =
                        _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                    _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                    val _tmpMemberId: Int
                    _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                    _item.memberId = _tmpMemberId
                    val _tmpScenarioId: Long?
                    if (_stmt.isNull(_columnIndexOfScenarioId)) {
                        _tmpScenarioId = null
                    } else {
                        _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                    }
                    _item.scenarioId = _tmpScenarioId
                    val _tmpSent: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                    _tmpSent = _tmp_4 != 0
                    _item.isSent = _tmpSent
                    val _tmpComplete: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                    _tmpComplete = _tmp_5 != 0
                    _item.isComplete = _tmpComplete
                    val _tmpToken: String?
                    if (_stmt.isNull(_columnIndexOfToken)) {
                        _tmpToken = null
                    } else {
                        _tmpToken = _stmt.getText(_columnIndexOfToken)
                    }
                    _item.token = _tmpToken
                    _result.add(_item)
                }
                // The full table, newest scriptDate first.
                _result
            }
        }

    /**
     * Complete rows only, smallest stored scriptDate first. This is the same SQL that the
     * no-argument paging source pages through.
     */
    private fun _privateGetCompleteCyclesSortedByDateAscending(): List<QSCycle> =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String =
                "SELECT * from QSCycle WHERE isComplete = 1 order by scriptDate ASC"
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int = getColumnIndexOrThrow(_stmt, "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int =
                    getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncryptedData: Int =
                    getColumnIndexOrThrow(_stmt, "encrypted_data")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int =
                    getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int =
                    getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int =
                    getColumnIndexOrThrow(_stmt, "userReference")
                val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
                val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
                val _columnIndexOfContactMobileNumber: Int =
                    getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfSubmissionCategory: Int =
                    getColumnIndexOrThrow(_stmt, "submissionCategory")
                val _columnIndexOfUserLocationType: Int =
                    getColumnIndexOrThrow(_stmt, "userLocationType")
                val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int =
                    getColumnIndexOrThrow(_stmt, "is_manual_selection")
                val _columnIndexOfDuplexMode: Int = getColumnIndexOrThrow(_stmt, "duplex_mode")
                val _columnIndexOfUserIncidentIdTicket: Int =
                    getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
                val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                val _result: MutableList<QSCycle> = mutableListOf()
                // Only rows with isComplete = 1 reach this loop, so every decoded cycle has
                // isComplete true.
                while (_stmt.step()) {
                    val _item: QSCycle
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item = QSCycle(_tmpId)
                    val _tmpSyncId: Long?
                    if (_stmt.isNull(_columnIndexOfSyncId)) {
                        _tmpSyncId = null
                    } else {
                        _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                    }
                    _item.syncId = _tmpSyncId
                    val _tmpDataUsage: String?
                    if (_stmt.isNull(_columnIndexOfDataUsage)) {
                        _tmpDataUsage = null
                    } else {
                        _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                    }
                    _item.dataUsage = _tmpDataUsage
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfScriptDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                    }
                    _item.scriptDate = DateConverter.longToDate(_tmp)
                    val _tmpImsi: String?
                    if (_stmt.isNull(_columnIndexOfImsi)) {
                        _tmpImsi = null
                    } else {
                        _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                    }
                    _item.imsi = _tmpImsi
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    _item.version = _tmpVersion
                    val _tmpBatteryLevel: Float
                    _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                    _item.batteryLevel = _tmpBatteryLevel
                    val _tmpSimIsoCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                        _tmpSimIsoCountryCode = null
                    } else {
                        _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
                    }
                    _item.simIsoCountryCode = _tmpSimIsoCountryCode
                    val _tmpMccmnc: String?
                    if (_stmt.isNull(_columnIndexOfMccmnc)) {
                        _tmpMccmnc = null
                    } else {
                        _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                    }
                    _item.mccmnc = _tmpMccmnc
                    val _tmpNonce: String?
                    if (_stmt.isNull(_columnIndexOfNonce)) {
                        _tmpNonce = null
                    } else {
                        _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                    }
                    _item.nonce = _tmpNonce
                    val _tmpEncrypted_data: String?
                    if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                        _tmpEncrypted_data = null
                    } else {
                        _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                    }
                    _item.encrypted_data = _tmpEncrypted_data
                    val _tmpTag: String?
                    if (_stmt.isNull(_columnIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        _tmpTag = _stmt.getText(_columnIndexOfTag)
                    }
                    _item.tag = _tmpTag
                    val _tmpSimServiceProviderName: String?
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                        _tmpSimServiceProviderName = null
                    } else {
                        _tmpSimServiceProviderName =
                            _stmt.getText(_columnIndexOfSimServiceProviderName)
                    }
                    _item.simServiceProviderName = _tmpSimServiceProviderName
                    val _tmpWifiMacAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                        _tmpWifiMacAdress = null
                    } else {
                        _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                    }
                    _item.wifiMacAdress = _tmpWifiMacAdress
                    val _tmpApn: String?
                    if (_stmt.isNull(_columnIndexOfApn)) {
                        _tmpApn = null
                    } else {
                        _tmpApn = _stmt.getText(_columnIndexOfApn)
                    }
                    _item.apn = _tmpApn
                    val _tmpServerId: Long
                    _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                    _item.serverId = _tmpServerId
                    val _tmpUserReference: String?
                    if (_stmt.isNull(_columnIndexOfUserReference)) {
                        _tmpUserReference = null
                    } else {
                        _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                    }
                    _item.userReference = _tmpUserReference
                    val _tmpUserComment: String?
                    if (_stmt.isNull(_columnIndexOfUserComment)) {
                        _tmpUserComment = null
                    } else {
                        _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                    }
                    _item.userComment = _tmpUserComment
                    val _tmpContactName: String?
                    if (_stmt.isNull(_columnIndexOfContactName)) {
                        _tmpContactName = null
                    } else {
                        _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                    }
                    _item.contactName = _tmpContactName
                    val _tmpContactMobileNumber: String?
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                        _tmpContactMobileNumber = null
                    } else {
                        _tmpContactMobileNumber = _stmt.getText(_columnIndexOfContactMobileNumber)
                    }
                    _item.contactMobileNumber = _tmpContactMobileNumber
                    val _tmpContactEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactEmail)) {
                        _tmpContactEmail = null
                    } else {
                        _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    }
                    _item.contactEmail = _tmpContactEmail
                    val _tmpSubmissionCategory: String?
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                        _tmpSubmissionCategory = null
                    } else {
                        _tmpSubmissionCategory = _stmt.getText(_columnIndexOfSubmissionCategory)
                    }
                    _item.submissionCategory = _tmpSubmissionCategory
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                    }
                    val _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_1)
                    _item.userLocationType = _tmpUserLocationType
                    val _tmpSlotIndex: Int?
                    if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                        _tmpSlotIndex = null
                    } else {
                        _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                    }
                    _item.slotIndex = _tmpSlotIndex
                    val _tmpIsManualSelection: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                    _item.setManualSelection(_tmpIsManualSelection)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                    }
                    val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                    _item.duplexMode = _tmpDuplexMode
                    val _tmpUserIncidentIdTicket: Int
                    _tmpUserIncidentIdTicket =
                        _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                    _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                    val _tmpMemberId: Int
                    _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                    _item.memberId = _tmpMemberId
                    val _tmpScenarioId: Long?
                    if (_stmt.isNull(_columnIndexOfScenarioId)) {
                        _tmpScenarioId = null
                    } else {
                        _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                    }
                    _item.scenarioId = _tmpScenarioId
                    val _tmpSent: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                    _tmpSent = _tmp_4 != 0
                    _item.isSent = _tmpSent
                    val _tmpComplete: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                    _tmpComplete = _tmp_5 != 0
                    _item.isComplete = _tmpComplete
                    val _tmpToken: String?
                    if (_stmt.isNull(_columnIndexOfToken)) {
                        _tmpToken = null
                    } else {
                        _tmpToken = _stmt.getText(_columnIndexOfToken)
                    }
                    _item.token = _tmpToken
                    _result.add(_item)
                }
                // A list of complete cycles, oldest first; empty when none are complete.
                _result
            }
        }

    /**
     * Complete rows only, largest stored scriptDate first. Rows with a NULL date sort last.
     */
    private fun _privateGetCompleteCyclesSortedByDateDescending(): List<QSCycle> =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String =
                "SELECT * from QSCycle WHERE isComplete = 1 order by scriptDate DESC"
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int = getColumnIndexOrThrow(_stmt, "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int =
                    getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncryptedData: Int =
                    getColumnIndexOrThrow(_stmt, "encrypted_data")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int =
                    getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int =
                    getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int =
                    getColumnIndexOrThrow(_stmt, "userReference")
                val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
                val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contactName")
                val _columnIndexOfContactMobileNumber: Int =
                    getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contactEmail")
                val _columnIndexOfSubmissionCategory: Int =
                    getColumnIndexOrThrow(_stmt, "submissionCategory")
                val _columnIndexOfUserLocationType: Int =
                    getColumnIndexOrThrow(_stmt, "userLocationType")
                val _columnIndexOfSlotIndex: Int = getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int =
                    getColumnIndexOrThrow(_stmt, "is_manual_selection")
                val _columnIndexOfDuplexMode: Int = getColumnIndexOrThrow(_stmt, "duplex_mode")
                val _columnIndexOfUserIncidentIdTicket: Int =
                    getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
                val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                val _result: MutableList<QSCycle> = mutableListOf()
                // Each step decodes one complete cycle in descending date order.
                while (_stmt.step()) {
                    val _item: QSCycle
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item = QSCycle(_tmpId)
                    val _tmpSyncId: Long?
                    if (_stmt.isNull(_columnIndexOfSyncId)) {
                        _tmpSyncId = null
                    } else {
                        _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                    }
                    _item.syncId = _tmpSyncId
                    val _tmpDataUsage: String?
                    if (_stmt.isNull(_columnIndexOfDataUsage)) {
                        _tmpDataUsage = null
                    } else {
                        _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                    }
                    _item.dataUsage = _tmpDataUsage
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfScriptDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                    }
                    _item.scriptDate = DateConverter.longToDate(_tmp)
                    val _tmpImsi: String?
                    if (_stmt.isNull(_columnIndexOfImsi)) {
                        _tmpImsi = null
                    } else {
                        _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                    }
                    _item.imsi = _tmpImsi
                    val _tmpVersion: String?
                    if (_stmt.isNull(_columnIndexOfVersion)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                    }
                    _item.version = _tmpVersion
                    val _tmpBatteryLevel: Float
                    _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                    _item.batteryLevel = _tmpBatteryLevel
                    val _tmpSimIsoCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                        _tmpSimIsoCountryCode = null
                    } else {
                        _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
                    }
                    _item.simIsoCountryCode = _tmpSimIsoCountryCode
                    val _tmpMccmnc: String?
                    if (_stmt.isNull(_columnIndexOfMccmnc)) {
                        _tmpMccmnc = null
                    } else {
                        _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                    }
                    _item.mccmnc = _tmpMccmnc
                    val _tmpNonce: String?
                    if (_stmt.isNull(_columnIndexOfNonce)) {
                        _tmpNonce = null
                    } else {
                        _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                    }
                    _item.nonce = _tmpNonce
                    val _tmpEncrypted_data: String?
                    if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                        _tmpEncrypted_data = null
                    } else {
                        _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                    }
                    _item.encrypted_data = _tmpEncrypted_data
                    val _tmpTag: String?
                    if (_stmt.isNull(_columnIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        _tmpTag = _stmt.getText(_columnIndexOfTag)
                    }
                    _item.tag = _tmpTag
                    val _tmpSimServiceProviderName: String?
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                        _tmpSimServiceProviderName = null
                    } else {
                        _tmpSimServiceProviderName =
                            _stmt.getText(_columnIndexOfSimServiceProviderName)
                    }
                    _item.simServiceProviderName = _tmpSimServiceProviderName
                    val _tmpWifiMacAdress: String?
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                        _tmpWifiMacAdress = null
                    } else {
                        _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                    }
                    _item.wifiMacAdress = _tmpWifiMacAdress
                    val _tmpApn: String?
                    if (_stmt.isNull(_columnIndexOfApn)) {
                        _tmpApn = null
                    } else {
                        _tmpApn = _stmt.getText(_columnIndexOfApn)
                    }
                    _item.apn = _tmpApn
                    val _tmpServerId: Long
                    _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                    _item.serverId = _tmpServerId
                    val _tmpUserReference: String?
                    if (_stmt.isNull(_columnIndexOfUserReference)) {
                        _tmpUserReference = null
                    } else {
                        _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                    }
                    _item.userReference = _tmpUserReference
                    val _tmpUserComment: String?
                    if (_stmt.isNull(_columnIndexOfUserComment)) {
                        _tmpUserComment = null
                    } else {
                        _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                    }
                    _item.userComment = _tmpUserComment
                    val _tmpContactName: String?
                    if (_stmt.isNull(_columnIndexOfContactName)) {
                        _tmpContactName = null
                    } else {
                        _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                    }
                    _item.contactName = _tmpContactName
                    val _tmpContactMobileNumber: String?
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                        _tmpContactMobileNumber = null
                    } else {
                        _tmpContactMobileNumber = _stmt.getText(_columnIndexOfContactMobileNumber)
                    }
                    _item.contactMobileNumber = _tmpContactMobileNumber
                    val _tmpContactEmail: String?
                    if (_stmt.isNull(_columnIndexOfContactEmail)) {
                        _tmpContactEmail = null
                    } else {
                        _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                    }
                    _item.contactEmail = _tmpContactEmail
                    val _tmpSubmissionCategory: String?
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                        _tmpSubmissionCategory = null
                    } else {
                        _tmpSubmissionCategory = _stmt.getText(_columnIndexOfSubmissionCategory)
                    }
                    _item.submissionCategory = _tmpSubmissionCategory
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                    }
                    val _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_1)
                    _item.userLocationType = _tmpUserLocationType
                    val _tmpSlotIndex: Int?
                    if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                        _tmpSlotIndex = null
                    } else {
                        _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                    }
                    _item.slotIndex = _tmpSlotIndex
                    val _tmpIsManualSelection: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                    _item.setManualSelection(_tmpIsManualSelection)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                    }
                    val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                    _item.duplexMode = _tmpDuplexMode
                    val _tmpUserIncidentIdTicket: Int
                    _tmpUserIncidentIdTicket =
                        _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                    _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                    val _tmpMemberId: Int
                    _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                    _item.memberId = _tmpMemberId
                    val _tmpScenarioId: Long?
                    if (_stmt.isNull(_columnIndexOfScenarioId)) {
                        _tmpScenarioId = null
                    } else {
                        _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                    }
                    _item.scenarioId = _tmpScenarioId
                    val _tmpSent: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                    _tmpSent = _tmp_4 != 0
                    _item.isSent = _tmpSent
                    val _tmpComplete: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                    _tmpComplete = _tmp_5 != 0
                    _item.isComplete = _tmpComplete
                    val _tmpToken: String?
                    if (_stmt.isNull(_columnIndexOfToken)) {
                        _tmpToken = null
                    } else {
                        _tmpToken = _stmt.getText(_columnIndexOfToken)
                    }
                    _item.token = _tmpToken
                    _result.add(_item)
                }
                // Complete cycles, newest first.
                _result
            }
        }

    /**
     * Builds LiveData over all rows, oldest scriptDate first. The invalidation tracker reruns the
     * compute lambda when the QSCycle table changes while the LiveData has observers. The false
     * argument means each run is not wrapped in a transaction.
     */
    private fun _privateGetAllCyclesSortedByDateAscending(): LiveData<List<QSCycle>> {
        val _sql: String = "SELECT * from QSCycle order by scriptDate ASC"
        // The tables array names what the LiveData watches. A write to QSCycle through any path of
        // this database triggers a recompute.
        return __db.invalidationTracker.createLiveData(
            arrayOf("QSCycle"),
            false,
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The statement here is closed in finally rather than by use. The effect is the
                // same: it is released even if a column lookup or a converter throws.
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                    val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                    val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                    val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfBatteryLevel: Int =
                        getColumnIndexOrThrow(_stmt, "batteryLevel")
                    val _columnIndexOfSimIsoCountryCode: Int =
                        getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                    val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                    val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                    val _columnIndexOfEncryptedData: Int =
                        getColumnIndexOrThrow(_stmt, "encrypted_data")
                    val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                    val _columnIndexOfSimServiceProviderName: Int =
                        getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                    val _columnIndexOfWifiMacAdress: Int =
                        getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                    val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                    val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                    val _columnIndexOfUserReference: Int =
                        getColumnIndexOrThrow(_stmt, "userReference")
                    val _columnIndexOfUserComment: Int =
                        getColumnIndexOrThrow(_stmt, "userComment")
                    val _columnIndexOfContactName: Int =
                        getColumnIndexOrThrow(_stmt, "contactName")
                    val _columnIndexOfContactMobileNumber: Int =
                        getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                    val _columnIndexOfContactEmail: Int =
                        getColumnIndexOrThrow(_stmt, "contactEmail")
                    val _columnIndexOfSubmissionCategory: Int =
                        getColumnIndexOrThrow(_stmt, "submissionCategory")
                    val _columnIndexOfUserLocationType: Int =
                        getColumnIndexOrThrow(_stmt, "userLocationType")
                    val _columnIndexOfSlotIndex: Int =
                        getColumnIndexOrThrow(_stmt, "slot_index")
                    val _columnIndexOfIsManualSelection: Int =
                        getColumnIndexOrThrow(_stmt, "is_manual_selection")
                    val _columnIndexOfDuplexMode: Int =
                        getColumnIndexOrThrow(_stmt, "duplex_mode")
                    val _columnIndexOfUserIncidentIdTicket: Int =
                        getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                    val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                    val _columnIndexOfScenarioId: Int =
                        getColumnIndexOrThrow(_stmt, "scenarioId")
                    val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                    val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                    val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                    val _result: MutableList<QSCycle> = mutableListOf()
                    // A fresh list is built on each recompute, so observers receive new objects
                    // every time.
                    while (_stmt.step()) {
                        val _item: QSCycle
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        _item = QSCycle(_tmpId)
                        val _tmpSyncId: Long?
                        if (_stmt.isNull(_columnIndexOfSyncId)) {
                            _tmpSyncId = null
                        } else {
                            _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                        }
                        _item.syncId = _tmpSyncId
                        val _tmpDataUsage: String?
                        if (_stmt.isNull(_columnIndexOfDataUsage)) {
                            _tmpDataUsage = null
                        } else {
                            _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                        }
                        _item.dataUsage = _tmpDataUsage
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfScriptDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                        }
                        _item.scriptDate = DateConverter.longToDate(_tmp)
                        val _tmpImsi: String?
                        if (_stmt.isNull(_columnIndexOfImsi)) {
                            _tmpImsi = null
                        } else {
                            _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                        }
                        _item.imsi = _tmpImsi
                        val _tmpVersion: String?
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                        }
                        _item.version = _tmpVersion
                        val _tmpBatteryLevel: Float
                        _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                        _item.batteryLevel = _tmpBatteryLevel
                        val _tmpSimIsoCountryCode: String?
                        if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                            _tmpSimIsoCountryCode = null
                        } else {
                            _tmpSimIsoCountryCode =
                                _stmt.getText(_columnIndexOfSimIsoCountryCode)
                        }
                        _item.simIsoCountryCode = _tmpSimIsoCountryCode
                        val _tmpMccmnc: String?
                        if (_stmt.isNull(_columnIndexOfMccmnc)) {
                            _tmpMccmnc = null
                        } else {
                            _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                        }
                        _item.mccmnc = _tmpMccmnc
                        val _tmpNonce: String?
                        if (_stmt.isNull(_columnIndexOfNonce)) {
                            _tmpNonce = null
                        } else {
                            _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                        }
                        _item.nonce = _tmpNonce
                        val _tmpEncrypted_data: String?
                        if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                            _tmpEncrypted_data = null
                        } else {
                            _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                        }
                        _item.encrypted_data = _tmpEncrypted_data
                        val _tmpTag: String?
                        if (_stmt.isNull(_columnIndexOfTag)) {
                            _tmpTag = null
                        } else {
                            _tmpTag = _stmt.getText(_columnIndexOfTag)
                        }
                        _item.tag = _tmpTag
                        val _tmpSimServiceProviderName: String?
                        if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                            _tmpSimServiceProviderName = null
                        } else {
                            _tmpSimServiceProviderName =
                                _stmt.getText(_columnIndexOfSimServiceProviderName)
                        }
                        _item.simServiceProviderName = _tmpSimServiceProviderName
                        val _tmpWifiMacAdress: String?
                        if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                            _tmpWifiMacAdress = null
                        } else {
                            _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                        }
                        _item.wifiMacAdress = _tmpWifiMacAdress
                        val _tmpApn: String?
                        if (_stmt.isNull(_columnIndexOfApn)) {
                            _tmpApn = null
                        } else {
                            _tmpApn = _stmt.getText(_columnIndexOfApn)
                        }
                        _item.apn = _tmpApn
                        val _tmpServerId: Long
                        _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                        _item.serverId = _tmpServerId
                        val _tmpUserReference: String?
                        if (_stmt.isNull(_columnIndexOfUserReference)) {
                            _tmpUserReference = null
                        } else {
                            _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                        }
                        _item.userReference = _tmpUserReference
                        val _tmpUserComment: String?
                        if (_stmt.isNull(_columnIndexOfUserComment)) {
                            _tmpUserComment = null
                        } else {
                            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                        }
                        _item.userComment = _tmpUserComment
                        val _tmpContactName: String?
                        if (_stmt.isNull(_columnIndexOfContactName)) {
                            _tmpContactName = null
                        } else {
                            _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                        }
                        _item.contactName = _tmpContactName
                        val _tmpContactMobileNumber: String?
                        if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                            _tmpContactMobileNumber = null
                        } else {
                            _tmpContactMobileNumber =
                                _stmt.getText(_columnIndexOfContactMobileNumber)
                        }
                        _item.contactMobileNumber = _tmpContactMobileNumber
                        val _tmpContactEmail: String?
                        if (_stmt.isNull(_columnIndexOfContactEmail)) {
                            _tmpContactEmail = null
                        } else {
                            _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                        }
                        _item.contactEmail = _tmpContactEmail
                        val _tmpSubmissionCategory: String?
                        if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                            _tmpSubmissionCategory = null
                        } else {
                            _tmpSubmissionCategory =
                                _stmt.getText(_columnIndexOfSubmissionCategory)
                        }
                        _item.submissionCategory = _tmpSubmissionCategory
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                        }
                        val _tmpUserLocationType =
                            LocationTypeConverter.textToLocationType(_tmp_1)
                        _item.userLocationType = _tmpUserLocationType
                        val _tmpSlotIndex: Int?
                        if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                            _tmpSlotIndex = null
                        } else {
                            _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                        }
                        _item.slotIndex = _tmpSlotIndex
                        val _tmpIsManualSelection: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 =
                                _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                        }
                        _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                        _item.setManualSelection(_tmpIsManualSelection)
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                        }
                        val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                        _item.duplexMode = _tmpDuplexMode
                        val _tmpUserIncidentIdTicket: Int
                        _tmpUserIncidentIdTicket =
                            _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                        _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                        val _tmpMemberId: Int
                        _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                        _item.memberId = _tmpMemberId
                        val _tmpScenarioId: Long?
                        if (_stmt.isNull(_columnIndexOfScenarioId)) {
                            _tmpScenarioId = null
                        } else {
                            _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                        }
                        _item.scenarioId = _tmpScenarioId
                        val _tmpSent: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                        _tmpSent = _tmp_4 != 0
                        _item.isSent = _tmpSent
                        val _tmpComplete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                        _tmpComplete = _tmp_5 != 0
                        _item.isComplete = _tmpComplete
                        val _tmpToken: String?
                        if (_stmt.isNull(_columnIndexOfToken)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _stmt.getText(_columnIndexOfToken)
                        }
                        _item.token = _tmpToken
                        _result.add(_item)
                    }
                    // The list is the lambda's result, which the LiveData delivers to its
                    // observers.
                    _result
                } finally {
                    // Closing after every run matters because the lambda runs again on each
                    // change, and each run prepares its own statement.
                    _stmt.close()
                }
            },
        )
    }

    /**
     * LiveData over complete rows, oldest scriptDate first. It is recomputed on QSCycle changes
     * while observed.
     */
    private fun _privateGetAllCompleteCyclesSortedByDateAscending(): LiveData<List<QSCycle>> {
        val _sql: String =
            "SELECT * from QSCycle WHERE isComplete = 1 order by scriptDate ASC"
        // Watches the same table as the other LiveData reads. A write that flips isComplete makes
        // a row appear in or vanish from this list.
        return __db.invalidationTracker.createLiveData(
            arrayOf("QSCycle"),
            false,
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                    val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                    val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                    val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfBatteryLevel: Int =
                        getColumnIndexOrThrow(_stmt, "batteryLevel")
                    val _columnIndexOfSimIsoCountryCode: Int =
                        getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                    val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                    val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                    val _columnIndexOfEncryptedData: Int =
                        getColumnIndexOrThrow(_stmt, "encrypted_data")
                    val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                    val _columnIndexOfSimServiceProviderName: Int =
                        getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                    val _columnIndexOfWifiMacAdress: Int =
                        getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                    val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                    val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                    val _columnIndexOfUserReference: Int =
                        getColumnIndexOrThrow(_stmt, "userReference")
                    val _columnIndexOfUserComment: Int =
                        getColumnIndexOrThrow(_stmt, "userComment")
                    val _columnIndexOfContactName: Int =
                        getColumnIndexOrThrow(_stmt, "contactName")
                    val _columnIndexOfContactMobileNumber: Int =
                        getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                    val _columnIndexOfContactEmail: Int =
                        getColumnIndexOrThrow(_stmt, "contactEmail")
                    val _columnIndexOfSubmissionCategory: Int =
                        getColumnIndexOrThrow(_stmt, "submissionCategory")
                    val _columnIndexOfUserLocationType: Int =
                        getColumnIndexOrThrow(_stmt, "userLocationType")
                    val _columnIndexOfSlotIndex: Int =
                        getColumnIndexOrThrow(_stmt, "slot_index")
                    val _columnIndexOfIsManualSelection: Int =
                        getColumnIndexOrThrow(_stmt, "is_manual_selection")
                    val _columnIndexOfDuplexMode: Int =
                        getColumnIndexOrThrow(_stmt, "duplex_mode")
                    val _columnIndexOfUserIncidentIdTicket: Int =
                        getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                    val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                    val _columnIndexOfScenarioId: Int =
                        getColumnIndexOrThrow(_stmt, "scenarioId")
                    val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                    val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                    val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                    val _result: MutableList<QSCycle> = mutableListOf()
                    // Only complete rows are decoded. The list can shrink or grow between
                    // emissions as isComplete values change.
                    while (_stmt.step()) {
                        val _item: QSCycle
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        _item = QSCycle(_tmpId)
                        val _tmpSyncId: Long?
                        if (_stmt.isNull(_columnIndexOfSyncId)) {
                            _tmpSyncId = null
                        } else {
                            _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                        }
                        _item.syncId = _tmpSyncId
                        val _tmpDataUsage: String?
                        if (_stmt.isNull(_columnIndexOfDataUsage)) {
                            _tmpDataUsage = null
                        } else {
                            _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                        }
                        _item.dataUsage = _tmpDataUsage
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfScriptDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                        }
                        _item.scriptDate = DateConverter.longToDate(_tmp)
                        val _tmpImsi: String?
                        if (_stmt.isNull(_columnIndexOfImsi)) {
                            _tmpImsi = null
                        } else {
                            _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                        }
                        _item.imsi = _tmpImsi
                        val _tmpVersion: String?
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                        }
                        _item.version = _tmpVersion
                        val _tmpBatteryLevel: Float
                        _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                        _item.batteryLevel = _tmpBatteryLevel
                        val _tmpSimIsoCountryCode: String?
                        if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                            _tmpSimIsoCountryCode = null
                        } else {
                            _tmpSimIsoCountryCode =
                                _stmt.getText(_columnIndexOfSimIsoCountryCode)
                        }
                        _item.simIsoCountryCode = _tmpSimIsoCountryCode
                        val _tmpMccmnc: String?
                        if (_stmt.isNull(_columnIndexOfMccmnc)) {
                            _tmpMccmnc = null
                        } else {
                            _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                        }
                        _item.mccmnc = _tmpMccmnc
                        val _tmpNonce: String?
                        if (_stmt.isNull(_columnIndexOfNonce)) {
                            _tmpNonce = null
                        } else {
                            _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                        }
                        _item.nonce = _tmpNonce
                        val _tmpEncrypted_data: String?
                        if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                            _tmpEncrypted_data = null
                        } else {
                            _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                        }
                        _item.encrypted_data = _tmpEncrypted_data
                        val _tmpTag: String?
                        if (_stmt.isNull(_columnIndexOfTag)) {
                            _tmpTag = null
                        } else {
                            _tmpTag = _stmt.getText(_columnIndexOfTag)
                        }
                        _item.tag = _tmpTag
                        val _tmpSimServiceProviderName: String?
                        if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                            _tmpSimServiceProviderName = null
                        } else {
                            _tmpSimServiceProviderName =
                                _stmt.getText(_columnIndexOfSimServiceProviderName)
                        }
                        _item.simServiceProviderName = _tmpSimServiceProviderName
                        val _tmpWifiMacAdress: String?
                        if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                            _tmpWifiMacAdress = null
                        } else {
                            _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                        }
                        _item.wifiMacAdress = _tmpWifiMacAdress
                        val _tmpApn: String?
                        if (_stmt.isNull(_columnIndexOfApn)) {
                            _tmpApn = null
                        } else {
                            _tmpApn = _stmt.getText(_columnIndexOfApn)
                        }
                        _item.apn = _tmpApn
                        val _tmpServerId: Long
                        _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                        _item.serverId = _tmpServerId
                        val _tmpUserReference: String?
                        if (_stmt.isNull(_columnIndexOfUserReference)) {
                            _tmpUserReference = null
                        } else {
                            _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                        }
                        _item.userReference = _tmpUserReference
                        val _tmpUserComment: String?
                        if (_stmt.isNull(_columnIndexOfUserComment)) {
                            _tmpUserComment = null
                        } else {
                            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                        }
                        _item.userComment = _tmpUserComment
                        val _tmpContactName: String?
                        if (_stmt.isNull(_columnIndexOfContactName)) {
                            _tmpContactName = null
                        } else {
                            _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                        }
                        _item.contactName = _tmpContactName
                        val _tmpContactMobileNumber: String?
                        if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                            _tmpContactMobileNumber = null
                        } else {
                            _tmpContactMobileNumber =
                                _stmt.getText(_columnIndexOfContactMobileNumber)
                        }
                        _item.contactMobileNumber = _tmpContactMobileNumber
                        val _tmpContactEmail: String?
                        if (_stmt.isNull(_columnIndexOfContactEmail)) {
                            _tmpContactEmail = null
                        } else {
                            _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                        }
                        _item.contactEmail = _tmpContactEmail
                        val _tmpSubmissionCategory: String?
                        if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                            _tmpSubmissionCategory = null
                        } else {
                            _tmpSubmissionCategory =
                                _stmt.getText(_columnIndexOfSubmissionCategory)
                        }
                        _item.submissionCategory = _tmpSubmissionCategory
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                        }
                        val _tmpUserLocationType =
                            LocationTypeConverter.textToLocationType(_tmp_1)
                        _item.userLocationType = _tmpUserLocationType
                        val _tmpSlotIndex: Int?
                        if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                            _tmpSlotIndex = null
                        } else {
                            _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                        }
                        _item.slotIndex = _tmpSlotIndex
                        val _tmpIsManualSelection: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 =
                                _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                        }
                        _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                        _item.setManualSelection(_tmpIsManualSelection)
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                        }
                        val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                        _item.duplexMode = _tmpDuplexMode
                        val _tmpUserIncidentIdTicket: Int
                        _tmpUserIncidentIdTicket =
                            _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                        _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                        val _tmpMemberId: Int
                        _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                        _item.memberId = _tmpMemberId
                        val _tmpScenarioId: Long?
                        if (_stmt.isNull(_columnIndexOfScenarioId)) {
                            _tmpScenarioId = null
                        } else {
                            _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                        }
                        _item.scenarioId = _tmpScenarioId
                        val _tmpSent: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                        _tmpSent = _tmp_4 != 0
                        _item.isSent = _tmpSent
                        val _tmpComplete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                        _tmpComplete = _tmp_5 != 0
                        _item.isComplete = _tmpComplete
                        val _tmpToken: String?
                        if (_stmt.isNull(_columnIndexOfToken)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _stmt.getText(_columnIndexOfToken)
                        }
                        _item.token = _tmpToken
                        _result.add(_item)
                    }
                    // The list of complete cycles from this run, delivered to observers.
                    _result
                } finally {
                    // Released on every run, including failed ones, because the compute lambda is
                    // called again on each change.
                    _stmt.close()
                }
            },
        )
    }

    /**
     * LiveData holding the number of complete rows, recomputed when QSCycle changes. For example,
     * with five rows of which three have isComplete 1, it holds 3. With none complete it holds 0,
     * because COUNT(*) returns one row even when nothing matches.
     */
    private fun _privateGetCompleteCycleNumber(): LiveData<Int?> {
        // COUNT(*) yields a single column, which is why the value is read from index 0 rather than
        // by name.
        val _sql: String = "SELECT COUNT(*) from QSCycle WHERE isComplete = 1"
        return __db.invalidationTracker.createLiveData(
            arrayOf("QSCycle"),
            false,
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            // The count is read as a Long and narrowed to Int.
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    // The count, or null, is what the LiveData delivers.
                    _result
                } finally {
                    // The statement is closed after every recompute, as in the list-valued
                    // LiveData reads.
                    _stmt.close()
                }
            },
        )
    }

    /**
     * The same count of complete rows as the LiveData version, read once on the calling thread
     * through a read-only connection without a transaction.
     */
    private fun _privateGetHistoryDataseSize(): Int? =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT COUNT(*) from QSCycle WHERE isComplete = 1"
            // use closes the statement after the single step.
            return@performBlocking _connection.prepare(
                _sql,
            ).use { _stmt ->
                val _result: Int?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        // The count comes back as a Long and is narrowed to Int. For example, 42
                        // complete rows return 42.
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                // The count, or null, returned through use and then performBlocking.
                _result
            }
        }

    // Paging source that reads full QSCycle rows for each limit/offset page.
    private inner class CyclePagingSource(
        sourceQuery: RoomRawQuery,
        db: RoomDatabase,
        vararg tables: String,
    ) : LimitOffsetPagingSource<QSCycle>(sourceQuery, db, *tables) {
        /**
         * Called by LimitOffsetPagingSource for each page, with limitOffsetQuery already carrying
         * that page's LIMIT and OFFSET. It runs as a suspending read on a read-only connection
         * without a transaction, through the outer DAO's __db. It decodes only the rows of that
         * page into QSCycle objects, in the order the source query sorts them.
         */
        protected override suspend fun convertRows(
            limitOffsetQuery: RoomRawQuery,
            itemCount: Int,
        ): List<QSCycle> =
            performSuspending(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                // The stored binding function fills the page query's placeholders. For the
                // category source that includes the category at position 1 before LIMIT and
                // OFFSET. It runs before any step, since a statement's values must all be bound
                // before execution starts.
                limitOffsetQuery.getBindingFunction().invoke(_stmt)
                // The try begins after binding, so a failure inside the binding function happens
                // before the finally clause exists and never reaches the close below.
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSyncId: Int = getColumnIndexOrThrow(_stmt, "syncId")
                    val _columnIndexOfDataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
                    val _columnIndexOfScriptDate: Int = getColumnIndexOrThrow(_stmt, "scriptDate")
                    val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfBatteryLevel: Int =
                        getColumnIndexOrThrow(_stmt, "batteryLevel")
                    val _columnIndexOfSimIsoCountryCode: Int =
                        getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
                    val _columnIndexOfMccmnc: Int = getColumnIndexOrThrow(_stmt, "mccmnc")
                    val _columnIndexOfNonce: Int = getColumnIndexOrThrow(_stmt, "nonce")
                    val _columnIndexOfEncryptedData: Int =
                        getColumnIndexOrThrow(_stmt, "encrypted_data")
                    val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                    val _columnIndexOfSimServiceProviderName: Int =
                        getColumnIndexOrThrow(_stmt, "simServiceProviderName")
                    val _columnIndexOfWifiMacAdress: Int =
                        getColumnIndexOrThrow(_stmt, "wifiMacAdress")
                    val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
                    val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                    val _columnIndexOfUserReference: Int =
                        getColumnIndexOrThrow(_stmt, "userReference")
                    val _columnIndexOfUserComment: Int =
                        getColumnIndexOrThrow(_stmt, "userComment")
                    val _columnIndexOfContactName: Int =
                        getColumnIndexOrThrow(_stmt, "contactName")
                    val _columnIndexOfContactMobileNumber: Int =
                        getColumnIndexOrThrow(_stmt, "contactMobileNumber")
                    val _columnIndexOfContactEmail: Int =
                        getColumnIndexOrThrow(_stmt, "contactEmail")
                    val _columnIndexOfSubmissionCategory: Int =
                        getColumnIndexOrThrow(_stmt, "submissionCategory")
                    val _columnIndexOfUserLocationType: Int =
                        getColumnIndexOrThrow(_stmt, "userLocationType")
                    val _columnIndexOfSlotIndex: Int =
                        getColumnIndexOrThrow(_stmt, "slot_index")
                    val _columnIndexOfIsManualSelection: Int =
                        getColumnIndexOrThrow(_stmt, "is_manual_selection")
                    val _columnIndexOfDuplexMode: Int =
                        getColumnIndexOrThrow(_stmt, "duplex_mode")
                    val _columnIndexOfUserIncidentIdTicket: Int =
                        getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
                    val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "memberId")
                    val _columnIndexOfScenarioId: Int =
                        getColumnIndexOrThrow(_stmt, "scenarioId")
                    val _columnIndexOfSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
                    val _columnIndexOfComplete: Int = getColumnIndexOrThrow(_stmt, "isComplete")
                    val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                    val _result: MutableList<QSCycle> = mutableListOf()
                    // Stepping stops at the end of the page, so at most one page's worth of rows
                    // is decoded per call.
                    while (_stmt.step()) {
                        val _item: QSCycle
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        _item = QSCycle(_tmpId)
                        val _tmpSyncId: Long?
                        if (_stmt.isNull(_columnIndexOfSyncId)) {
                            _tmpSyncId = null
                        } else {
                            _tmpSyncId = _stmt.getLong(_columnIndexOfSyncId)
                        }
                        _item.syncId = _tmpSyncId
                        val _tmpDataUsage: String?
                        if (_stmt.isNull(_columnIndexOfDataUsage)) {
                            _tmpDataUsage = null
                        } else {
                            _tmpDataUsage = _stmt.getText(_columnIndexOfDataUsage)
                        }
                        _item.dataUsage = _tmpDataUsage
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfScriptDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfScriptDate)
                        }
                        _item.scriptDate = DateConverter.longToDate(_tmp)
                        val _tmpImsi: String?
                        if (_stmt.isNull(_columnIndexOfImsi)) {
                            _tmpImsi = null
                        } else {
                            _tmpImsi = _stmt.getText(_columnIndexOfImsi)
                        }
                        _item.imsi = _tmpImsi
                        val _tmpVersion: String?
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                        }
                        _item.version = _tmpVersion
                        val _tmpBatteryLevel: Float
                        _tmpBatteryLevel = _stmt.getDouble(_columnIndexOfBatteryLevel).toFloat()
                        _item.batteryLevel = _tmpBatteryLevel
                        val _tmpSimIsoCountryCode: String?
                        if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
                            _tmpSimIsoCountryCode = null
                        } else {
                            _tmpSimIsoCountryCode =
                                _stmt.getText(_columnIndexOfSimIsoCountryCode)
                        }
                        _item.simIsoCountryCode = _tmpSimIsoCountryCode
                        val _tmpMccmnc: String?
                        if (_stmt.isNull(_columnIndexOfMccmnc)) {
                            _tmpMccmnc = null
                        } else {
                            _tmpMccmnc = _stmt.getText(_columnIndexOfMccmnc)
                        }
                        _item.mccmnc = _tmpMccmnc
                        val _tmpNonce: String?
                        if (_stmt.isNull(_columnIndexOfNonce)) {
                            _tmpNonce = null
                        } else {
                            _tmpNonce = _stmt.getText(_columnIndexOfNonce)
                        }
                        _item.nonce = _tmpNonce
                        val _tmpEncrypted_data: String?
                        if (_stmt.isNull(_columnIndexOfEncryptedData)) {
                            _tmpEncrypted_data = null
                        } else {
                            _tmpEncrypted_data = _stmt.getText(_columnIndexOfEncryptedData)
                        }
                        _item.encrypted_data = _tmpEncrypted_data
                        val _tmpTag: String?
                        if (_stmt.isNull(_columnIndexOfTag)) {
                            _tmpTag = null
                        } else {
                            _tmpTag = _stmt.getText(_columnIndexOfTag)
                        }
                        _item.tag = _tmpTag
                        val _tmpSimServiceProviderName: String?
                        if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
                            _tmpSimServiceProviderName = null
                        } else {
                            _tmpSimServiceProviderName =
                                _stmt.getText(_columnIndexOfSimServiceProviderName)
                        }
                        _item.simServiceProviderName = _tmpSimServiceProviderName
                        val _tmpWifiMacAdress: String?
                        if (_stmt.isNull(_columnIndexOfWifiMacAdress)) {
                            _tmpWifiMacAdress = null
                        } else {
                            _tmpWifiMacAdress = _stmt.getText(_columnIndexOfWifiMacAdress)
                        }
                        _item.wifiMacAdress = _tmpWifiMacAdress
                        val _tmpApn: String?
                        if (_stmt.isNull(_columnIndexOfApn)) {
                            _tmpApn = null
                        } else {
                            _tmpApn = _stmt.getText(_columnIndexOfApn)
                        }
                        _item.apn = _tmpApn
                        val _tmpServerId: Long
                        _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                        _item.serverId = _tmpServerId
                        val _tmpUserReference: String?
                        if (_stmt.isNull(_columnIndexOfUserReference)) {
                            _tmpUserReference = null
                        } else {
                            _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
                        }
                        _item.userReference = _tmpUserReference
                        val _tmpUserComment: String?
                        if (_stmt.isNull(_columnIndexOfUserComment)) {
                            _tmpUserComment = null
                        } else {
                            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
                        }
                        _item.userComment = _tmpUserComment
                        val _tmpContactName: String?
                        if (_stmt.isNull(_columnIndexOfContactName)) {
                            _tmpContactName = null
                        } else {
                            _tmpContactName = _stmt.getText(_columnIndexOfContactName)
                        }
                        _item.contactName = _tmpContactName
                        val _tmpContactMobileNumber: String?
                        if (_stmt.isNull(_columnIndexOfContactMobileNumber)) {
                            _tmpContactMobileNumber = null
                        } else {
                            _tmpContactMobileNumber =
                                _stmt.getText(_columnIndexOfContactMobileNumber)
                        }
                        _item.contactMobileNumber = _tmpContactMobileNumber
                        val _tmpContactEmail: String?
                        if (_stmt.isNull(_columnIndexOfContactEmail)) {
                            _tmpContactEmail = null
                        } else {
                            _tmpContactEmail = _stmt.getText(_columnIndexOfContactEmail)
                        }
                        _item.contactEmail = _tmpContactEmail
                        val _tmpSubmissionCategory: String?
                        if (_stmt.isNull(_columnIndexOfSubmissionCategory)) {
                            _tmpSubmissionCategory = null
                        } else {
                            _tmpSubmissionCategory =
                                _stmt.getText(_columnIndexOfSubmissionCategory)
                        }
                        _item.submissionCategory = _tmpSubmissionCategory
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfUserLocationType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfUserLocationType)
                        }
                        val _tmpUserLocationType =
                            LocationTypeConverter.textToLocationType(_tmp_1)
                        _item.userLocationType = _tmpUserLocationType
                        val _tmpSlotIndex: Int?
                        if (_stmt.isNull(_columnIndexOfSlotIndex)) {
                            _tmpSlotIndex = null
                        } else {
                            _tmpSlotIndex = _stmt.getLong(_columnIndexOfSlotIndex).toInt()
                        }
                        _item.slotIndex = _tmpSlotIndex
                        val _tmpIsManualSelection: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfIsManualSelection)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 =
                                _stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                        }
                        // The same three-state rule applies to paged rows: NULL stays null, 0 is
                        // false and any other value is true.
                        _tmpIsManualSelection = _tmp_2?.let { it != 0 }
                        _item.setManualSelection(_tmpIsManualSelection)
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfDuplexMode)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfDuplexMode)
                        }
                        val _tmpDuplexMode = DuplexModeConverter.stringToDuplexMode(_tmp_3)
                        _item.duplexMode = _tmpDuplexMode
                        val _tmpUserIncidentIdTicket: Int
                        _tmpUserIncidentIdTicket =
                            _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
                        _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
                        val _tmpMemberId: Int
                        _tmpMemberId = _stmt.getLong(_columnIndexOfMemberId).toInt()
                        _item.memberId = _tmpMemberId
                        val _tmpScenarioId: Long?
                        if (_stmt.isNull(_columnIndexOfScenarioId)) {
                            _tmpScenarioId = null
                        } else {
                            _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId)
                        }
                        _item.scenarioId = _tmpScenarioId
                        val _tmpSent: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfSent).toInt()
                        _tmpSent = _tmp_4 != 0
                        _item.isSent = _tmpSent
                        val _tmpComplete: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfComplete).toInt()
                        _tmpComplete = _tmp_5 != 0
                        _item.isComplete = _tmpComplete
                        val _tmpToken: String?
                        if (_stmt.isNull(_columnIndexOfToken)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _stmt.getText(_columnIndexOfToken)
                        }
                        _item.token = _tmpToken
                        // Rows are added in step order, which is the page's slice of the sorted
                        // query.
                        _result.add(_item)
                    }
                    // The decoded page becomes the value returned from performSuspending.
                    _result
                } finally {
                    // Closing here releases the statement for every page load, whether decoding
                    // succeeded or threw.
                    _stmt.close()
                }
            }
    }

    /**
     * Holds getRequiredConverters for this DAO.
     */
    public companion object {
        /**
         * Returns an empty list, so no converter instances are declared as required. The
         * converters used in this class are called directly through DateConverter,
         * LocationTypeConverter and DuplexModeConverter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
