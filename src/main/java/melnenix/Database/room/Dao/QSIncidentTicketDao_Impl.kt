/*
 * Stores, reads, updates and deletes QSIncidentTicket rows through Room's connection-level API,
 * converting each of the 27 entity properties to and from a SQLite column. Every public method
 * passes its work to performBlocking on the shared database: the write methods ask for a
 * read-write connection inside a transaction, and the read methods ask for a read-only connection
 * without one. Full-row inserts and updates go through two adapters that are built once in init
 * and bind properties to positional parameters in the column order written in their SQL. Queries
 * prepare a statement, look up each column by name and rebuild tickets field by field, using the
 * same converters in the reverse direction. Each statement that these methods prepare themselves
 * is closed in a finally block, so it does not outlive the call even when a lookup or conversion
 * throws.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import java.util.Date

import kotlin.reflect.KClass

import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.LocationTypeConverter
import melnenix.Database.room.Converters.NetworkFamilyConverter
import melnenix.Database.room.Converters.NetworkTypeConverter
import melnenix.Database.room.Entities.QSIncidentTicket
import melnenix.TestModule.Model.LocationType
import melnenix.TestModule.Model.QSNetworkFamily
import melnenix.TestModule.Model.QSNetworkTechno

/**
 * Implements QSIncidentTicketDao over the RoomDatabase given to the constructor. Beyond that
 * database and the two entity adapters it holds no mutable state, so the same instance can serve
 * repeated calls. The insert bindings, the update bindings and the three row readers encode the
 * same 27-column mapping, so a change to one of them has to be made in all of them.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REDUNDANT_NULLABLE")
public class QSIncidentTicketDao_Impl(
  __db: RoomDatabase,
) : QSIncidentTicketDao {
  /**
   * Every method hands this database to performBlocking. Connections and transactions are obtained
   * through it per call, and this class never keeps one open between calls.
   */
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by each insert call. Its SQL text and its bind order together
   * decide which property lands in which column.
   */
  private val __insertAdapterOfQSIncidentTicket: EntityInsertAdapter<QSIncidentTicket>

  /**
   * Created once in init and reused by each update call. It binds the same 27 values as the insert
   * adapter, plus the key used to find the row.
   */
  private val __updateAdapterOfQSIncidentTicket: EntityDeleteOrUpdateAdapter<QSIncidentTicket>
  init {
    // The field is declared without an initializer, so Kotlin requires it to be assigned exactly
    // once here, before the adapters are created.
    this.__db = __db
    // This adapter only supplies SQL and bindings. insertAndReturnId, called from insert, prepares
    // the statement on the connection it is given and runs it.
    this.__insertAdapterOfQSIncidentTicket = object : EntityInsertAdapter<QSIncidentTicket>() {
      // nullif(?, 0) writes an entity id of 0 as NULL. If id is an INTEGER PRIMARY KEY, SQLite
      // then picks the rowid itself, so a ticket built with id 0 is stored under a fresh id, for
      // example 42 when 41 is the largest id present. OR ABORT makes a constraint clash fail the
      // statement with an exception instead of replacing the existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `QSIncidentTicket` (`id`,`objectId`,`dateTime`,`submitDatetime`,`delayedTicket`,`thisDevice`,`locationLatitude`,`locationLongitude`,`locationCountryCode`,`userLocationType`,`userAddress`,`userComment`,`simCountryCode`,`simMccmnc`,`simServiceProviderName`,`simImsi`,`cellularApn`,`cellularLac`,`cellularCid`,`networkTechno`,`networkType`,`networkExternalIp`,`networkIspIp`,`appVersion`,`idQSIncident`,`isSent`,`idQSCycle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter position n corresponds to the nth column named in the INSERT list: id is 1,
      // userLocationType is 10 and idQSCycle is 27. Each nullable value is checked first, because
      // bindText, bindDouble and bindLong take non-null values, and a missing value is bound as an
      // explicit NULL.
      protected override fun bind(statement: SQLiteStatement, entity: QSIncidentTicket) {
        // The raw id is bound here. Turning 0 into NULL is left to the SQL, so this line does not
        // special-case it.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.objectId.toLong())
        // The Date goes through DateConverter. Whatever Long the converter returns is stored as an
        // integer, and a null result, whether from a null date or from the converter itself,
        // becomes a NULL column.
        val _tmpDateTime: Long? = DateConverter.dateToLong(entity.dateTime)
        if (_tmpDateTime == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDateTime)
        }
        val _tmpSubmitDatetime: Long? = DateConverter.dateToLong(entity.submitDatetime)
        if (_tmpSubmitDatetime == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSubmitDatetime)
        }
        // Booleans are stored as 1 or 0. On the read side any nonzero value counts as true, while
        // the to-send query compares isSent with exactly 0.
        val _tmp: Int = if (entity.delayedTicket) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.thisDevice) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        // Latitude and longitude are bound as doubles, so they are stored as REAL values and read
        // back with getDouble.
        val _tmpLocationLatitude: Double? = entity.locationLatitude
        if (_tmpLocationLatitude == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpLocationLatitude)
        }
        val _tmpLocationLongitude: Double? = entity.locationLongitude
        if (_tmpLocationLongitude == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpLocationLongitude)
        }
        val _tmpLocationCountryCode: String? = entity.locationCountryCode
        if (_tmpLocationCountryCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLocationCountryCode)
        }
        // The enum is turned into text by LocationTypeConverter. A null from the converter is
        // stored as NULL, and the readers later pass that NULL back to textToLocationType.
        val _tmp_2: String? = LocationTypeConverter.locationTypeToString(entity.userLocationType)
        if (_tmp_2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_2)
        }
        val _tmpUserAddress: String? = entity.userAddress
        if (_tmpUserAddress == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUserAddress)
        }
        val _tmpUserComment: String? = entity.userComment
        if (_tmpUserComment == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUserComment)
        }
        val _tmpSimCountryCode: String? = entity.simCountryCode
        if (_tmpSimCountryCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSimCountryCode)
        }
        val _tmpSimMccmnc: String? = entity.simMccmnc
        if (_tmpSimMccmnc == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpSimMccmnc)
        }
        val _tmpSimServiceProviderName: String? = entity.simServiceProviderName
        if (_tmpSimServiceProviderName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSimServiceProviderName)
        }
        val _tmpSimImsi: String? = entity.simImsi
        if (_tmpSimImsi == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpSimImsi)
        }
        val _tmpCellularApn: String? = entity.cellularApn
        if (_tmpCellularApn == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpCellularApn)
        }
        val _tmpCellularLac: String? = entity.cellularLac
        if (_tmpCellularLac == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpCellularLac)
        }
        val _tmpCellularCid: String? = entity.cellularCid
        if (_tmpCellularCid == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpCellularCid)
        }
        // The property names and the converter names cross here: networkTechno goes through
        // NetworkTypeConverter, and networkType (a QSNetworkFamily) goes through
        // NetworkFamilyConverter. The readers use the same pairing in reverse, so keep it when
        // editing either side.
        val _tmp_3: String? = NetworkTypeConverter.networkTechnoToString(entity.networkTechno)
        if (_tmp_3 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_3)
        }
        val _tmp_4: String? = NetworkFamilyConverter.networkFamilyToString(entity.networkType)
        if (_tmp_4 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_4)
        }
        val _tmpNetworkExternalIp: String? = entity.networkExternalIp
        if (_tmpNetworkExternalIp == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpNetworkExternalIp)
        }
        val _tmpNetworkIspIp: String? = entity.networkIspIp
        if (_tmpNetworkIspIp == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpNetworkIspIp)
        }
        val _tmpAppVersion: String? = entity.appVersion
        if (_tmpAppVersion == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpAppVersion)
        }
        // The nullable Int is widened to Long for binding. An unset incident link is stored as
        // NULL and is never stored as 0.
        val _tmpIdQSIncident: Int? = entity.idQSIncident
        if (_tmpIdQSIncident == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpIdQSIncident.toLong())
        }
        // Position 26 holds the sent flag. A new ticket inserted with isSent false is stored as 0
        // and therefore appears in getAllIncidentTicketToSend.
        val _tmp_5: Int = if (entity.isSent) 1 else 0
        statement.bindLong(26, _tmp_5.toLong())
        // Position 27 is the last insert parameter. linkQSIncidentTicketWithQSCycle can later
        // rewrite this column alone, without touching the rest of the row.
        val _tmpIdQSCycle: Int? = entity.idQSCycle
        if (_tmpIdQSCycle == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpIdQSCycle.toLong())
        }
      }
    }
    // This adapter repeats the 27 insert bindings and adds a 28th for the WHERE key. handle,
    // called from update, runs it and returns the number of rows changed.
    this.__updateAdapterOfQSIncidentTicket = object : EntityDeleteOrUpdateAdapter<QSIncidentTicket>() {
      // SET lists id as well, so the row's key is rewritten to the value bound at position 1.
      // Because the WHERE clause uses the same entity id, the net effect leaves the key unchanged.
      // There is no nullif here, so an entity id of 0 matches only a row whose stored id is 0.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `QSIncidentTicket` SET `id` = ?,`objectId` = ?,`dateTime` = ?,`submitDatetime` = ?,`delayedTicket` = ?,`thisDevice` = ?,`locationLatitude` = ?,`locationLongitude` = ?,`locationCountryCode` = ?,`userLocationType` = ?,`userAddress` = ?,`userComment` = ?,`simCountryCode` = ?,`simMccmnc` = ?,`simServiceProviderName` = ?,`simImsi` = ?,`cellularApn` = ?,`cellularLac` = ?,`cellularCid` = ?,`networkTechno` = ?,`networkType` = ?,`networkExternalIp` = ?,`networkIspIp` = ?,`appVersion` = ?,`idQSIncident` = ?,`isSent` = ?,`idQSCycle` = ? WHERE `id` = ?"

      // Positions 1 to 27 must stay identical to the insert adapter's bind. If one side is
      // reordered and the other is not, values are silently written to the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: QSIncidentTicket) {
        // Unlike the insert, the id is bound exactly as given, because here it is a real key that
        // is compared in the WHERE clause.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.objectId.toLong())
        val _tmpDateTime: Long? = DateConverter.dateToLong(entity.dateTime)
        if (_tmpDateTime == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDateTime)
        }
        val _tmpSubmitDatetime: Long? = DateConverter.dateToLong(entity.submitDatetime)
        if (_tmpSubmitDatetime == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSubmitDatetime)
        }
        val _tmp: Int = if (entity.delayedTicket) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.thisDevice) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmpLocationLatitude: Double? = entity.locationLatitude
        if (_tmpLocationLatitude == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpLocationLatitude)
        }
        val _tmpLocationLongitude: Double? = entity.locationLongitude
        if (_tmpLocationLongitude == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpLocationLongitude)
        }
        val _tmpLocationCountryCode: String? = entity.locationCountryCode
        if (_tmpLocationCountryCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLocationCountryCode)
        }
        val _tmp_2: String? = LocationTypeConverter.locationTypeToString(entity.userLocationType)
        if (_tmp_2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_2)
        }
        val _tmpUserAddress: String? = entity.userAddress
        if (_tmpUserAddress == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUserAddress)
        }
        val _tmpUserComment: String? = entity.userComment
        if (_tmpUserComment == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUserComment)
        }
        val _tmpSimCountryCode: String? = entity.simCountryCode
        if (_tmpSimCountryCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSimCountryCode)
        }
        val _tmpSimMccmnc: String? = entity.simMccmnc
        if (_tmpSimMccmnc == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpSimMccmnc)
        }
        val _tmpSimServiceProviderName: String? = entity.simServiceProviderName
        if (_tmpSimServiceProviderName == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSimServiceProviderName)
        }
        val _tmpSimImsi: String? = entity.simImsi
        if (_tmpSimImsi == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpSimImsi)
        }
        val _tmpCellularApn: String? = entity.cellularApn
        if (_tmpCellularApn == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpCellularApn)
        }
        val _tmpCellularLac: String? = entity.cellularLac
        if (_tmpCellularLac == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpCellularLac)
        }
        val _tmpCellularCid: String? = entity.cellularCid
        if (_tmpCellularCid == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpCellularCid)
        }
        val _tmp_3: String? = NetworkTypeConverter.networkTechnoToString(entity.networkTechno)
        if (_tmp_3 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_3)
        }
        val _tmp_4: String? = NetworkFamilyConverter.networkFamilyToString(entity.networkType)
        if (_tmp_4 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_4)
        }
        val _tmpNetworkExternalIp: String? = entity.networkExternalIp
        if (_tmpNetworkExternalIp == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpNetworkExternalIp)
        }
        val _tmpNetworkIspIp: String? = entity.networkIspIp
        if (_tmpNetworkIspIp == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpNetworkIspIp)
        }
        val _tmpAppVersion: String? = entity.appVersion
        if (_tmpAppVersion == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpAppVersion)
        }
        val _tmpIdQSIncident: Int? = entity.idQSIncident
        if (_tmpIdQSIncident == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpIdQSIncident.toLong())
        }
        val _tmp_5: Int = if (entity.isSent) 1 else 0
        statement.bindLong(26, _tmp_5.toLong())
        val _tmpIdQSCycle: Int? = entity.idQSCycle
        if (_tmpIdQSCycle == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmpIdQSCycle.toLong())
        }
        // Position 28 fills the WHERE id = ? placeholder with the same id as position 1. An update
        // therefore always targets the row that already has this ticket's id and cannot move a
        // ticket to a new key.
        statement.bindLong(28, entity.id.toLong())
      }
    }
  }

  /**
   * Returns the rowid that insertAndReturnId reports for the new row, as a Long. When the entity
   * id is 0 and id is the rowid key, this is the id SQLite chose. A constraint failure is thrown
   * out of this method, and nothing is returned.
   */
  public override fun insert(qsIncidentTicket: QSIncidentTicket): Long {
    // The arguments after the database are read-only false and in-transaction true, so the insert
    // runs on a writable connection inside a transaction.
    return performBlocking(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfQSIncidentTicket.insertAndReturnId(_connection, qsIncidentTicket)
      _result
    }
  }

  /**
   * Returns how many rows matched the ticket's id and were rewritten. A result of 0 means no
   * stored row had that id, and nothing was inserted in its place.
   */
  public override fun update(qsIncidentTicket: QSIncidentTicket): Int {
    return performBlocking(__db, false, true) { _connection ->
      var _result: Int = __updateAdapterOfQSIncidentTicket.handle(_connection, qsIncidentTicket)
      _result
    }
  }

  /**
   * Returns every stored ticket ordered by id from highest to lowest. An empty table gives an
   * empty list, never null.
   */
  public override fun getAllIncidentTickets(): List<QSIncidentTicket> {
    val _sql: String = "SELECT * from QSIncidentTicket order by id DESC"
    // The arguments are read-only true and in-transaction false. A plain SELECT needs no write
    // lock, and this single statement does not need a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try makes the finally block close the statement even when a column lookup, a converter
      // or a constructor throws partway through the rows.
      try {
        // Columns are looked up by name because SELECT * leaves column order to the table
        // definition. If a column is missing, an exception is thrown here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
        val _columnIndexOfSubmitDatetime: Int = getColumnIndexOrThrow(_stmt, "submitDatetime")
        val _columnIndexOfDelayedTicket: Int = getColumnIndexOrThrow(_stmt, "delayedTicket")
        val _columnIndexOfThisDevice: Int = getColumnIndexOrThrow(_stmt, "thisDevice")
        val _columnIndexOfLocationLatitude: Int = getColumnIndexOrThrow(_stmt, "locationLatitude")
        val _columnIndexOfLocationLongitude: Int = getColumnIndexOrThrow(_stmt, "locationLongitude")
        val _columnIndexOfLocationCountryCode: Int = getColumnIndexOrThrow(_stmt, "locationCountryCode")
        val _columnIndexOfUserLocationType: Int = getColumnIndexOrThrow(_stmt, "userLocationType")
        val _columnIndexOfUserAddress: Int = getColumnIndexOrThrow(_stmt, "userAddress")
        val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
        val _columnIndexOfSimCountryCode: Int = getColumnIndexOrThrow(_stmt, "simCountryCode")
        val _columnIndexOfSimMccmnc: Int = getColumnIndexOrThrow(_stmt, "simMccmnc")
        val _columnIndexOfSimServiceProviderName: Int = getColumnIndexOrThrow(_stmt, "simServiceProviderName")
        val _columnIndexOfSimImsi: Int = getColumnIndexOrThrow(_stmt, "simImsi")
        val _columnIndexOfCellularApn: Int = getColumnIndexOrThrow(_stmt, "cellularApn")
        val _columnIndexOfCellularLac: Int = getColumnIndexOrThrow(_stmt, "cellularLac")
        val _columnIndexOfCellularCid: Int = getColumnIndexOrThrow(_stmt, "cellularCid")
        val _columnIndexOfNetworkTechno: Int = getColumnIndexOrThrow(_stmt, "networkTechno")
        val _columnIndexOfNetworkType: Int = getColumnIndexOrThrow(_stmt, "networkType")
        val _columnIndexOfNetworkExternalIp: Int = getColumnIndexOrThrow(_stmt, "networkExternalIp")
        val _columnIndexOfNetworkIspIp: Int = getColumnIndexOrThrow(_stmt, "networkIspIp")
        val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
        val _columnIndexOfIdQSIncident: Int = getColumnIndexOrThrow(_stmt, "idQSIncident")
        val _columnIndexOfIsSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
        val _columnIndexOfIdQSCycle: Int = getColumnIndexOrThrow(_stmt, "idQSCycle")
        // A new list is built on each call, so callers never share results between calls.
        val _result: MutableList<QSIncidentTicket> = mutableListOf<QSIncidentTicket>()
        // step advances one row at a time and returns false after the last row. With stored ids 3,
        // 7 and 5, the rows arrive as 7, 5, 3 because of ORDER BY id DESC.
        while (_stmt.step()) {
          val _item: QSIncidentTicket
          val _tmpId: Int
          // The column is read as a Long and narrowed with toInt, which keeps only the low 32
          // bits. A stored 4294967297 would come back as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpObjectId: Int
          _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId).toInt()
          // A NULL column read with getLong would give 0. isNull is therefore checked first, so a
          // missing date stays null and is not confused with a stored 0.
          val _tmpDateTime: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateTime)
          }
          // DateConverter turns the Long back into a Date and receives null when the column is
          // NULL.
          _tmpDateTime = DateConverter.longToDate(_tmp)
          val _tmpSubmitDatetime: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfSubmitDatetime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSubmitDatetime)
          }
          _tmpSubmitDatetime = DateConverter.longToDate(_tmp_1)
          // delayedTicket has no NULL check because the entity field is a non-null Boolean. A NULL
          // in this column would read as 0 and therefore as false.
          val _tmpDelayedTicket: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDelayedTicket).toInt()
          // Any nonzero value counts as true, so a stored 2 reads as true just like 1.
          _tmpDelayedTicket = _tmp_2 != 0
          val _tmpThisDevice: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfThisDevice).toInt()
          _tmpThisDevice = _tmp_3 != 0
          // A NULL coordinate stays null here and is never turned into 0.0, which is a valid
          // latitude.
          val _tmpLocationLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLocationLatitude)) {
            _tmpLocationLatitude = null
          } else {
            _tmpLocationLatitude = _stmt.getDouble(_columnIndexOfLocationLatitude)
          }
          val _tmpLocationLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLocationLongitude)) {
            _tmpLocationLongitude = null
          } else {
            _tmpLocationLongitude = _stmt.getDouble(_columnIndexOfLocationLongitude)
          }
          val _tmpLocationCountryCode: String?
          if (_stmt.isNull(_columnIndexOfLocationCountryCode)) {
            _tmpLocationCountryCode = null
          } else {
            _tmpLocationCountryCode = _stmt.getText(_columnIndexOfLocationCountryCode)
          }
          // The text is read only when the column is non-null. The converter then decides how that
          // string, or null, maps to a LocationType.
          val _tmpUserLocationType: LocationType?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfUserLocationType)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUserLocationType)
          }
          // Whatever textToLocationType returns for this text, including null, goes straight into
          // the ticket.
          _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_4)
          val _tmpUserAddress: String?
          if (_stmt.isNull(_columnIndexOfUserAddress)) {
            _tmpUserAddress = null
          } else {
            _tmpUserAddress = _stmt.getText(_columnIndexOfUserAddress)
          }
          val _tmpUserComment: String?
          if (_stmt.isNull(_columnIndexOfUserComment)) {
            _tmpUserComment = null
          } else {
            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
          }
          val _tmpSimCountryCode: String?
          if (_stmt.isNull(_columnIndexOfSimCountryCode)) {
            _tmpSimCountryCode = null
          } else {
            _tmpSimCountryCode = _stmt.getText(_columnIndexOfSimCountryCode)
          }
          val _tmpSimMccmnc: String?
          if (_stmt.isNull(_columnIndexOfSimMccmnc)) {
            _tmpSimMccmnc = null
          } else {
            _tmpSimMccmnc = _stmt.getText(_columnIndexOfSimMccmnc)
          }
          val _tmpSimServiceProviderName: String?
          if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
            _tmpSimServiceProviderName = null
          } else {
            _tmpSimServiceProviderName = _stmt.getText(_columnIndexOfSimServiceProviderName)
          }
          val _tmpSimImsi: String?
          if (_stmt.isNull(_columnIndexOfSimImsi)) {
            _tmpSimImsi = null
          } else {
            _tmpSimImsi = _stmt.getText(_columnIndexOfSimImsi)
          }
          val _tmpCellularApn: String?
          if (_stmt.isNull(_columnIndexOfCellularApn)) {
            _tmpCellularApn = null
          } else {
            _tmpCellularApn = _stmt.getText(_columnIndexOfCellularApn)
          }
          val _tmpCellularLac: String?
          if (_stmt.isNull(_columnIndexOfCellularLac)) {
            _tmpCellularLac = null
          } else {
            _tmpCellularLac = _stmt.getText(_columnIndexOfCellularLac)
          }
          val _tmpCellularCid: String?
          if (_stmt.isNull(_columnIndexOfCellularCid)) {
            _tmpCellularCid = null
          } else {
            _tmpCellularCid = _stmt.getText(_columnIndexOfCellularCid)
          }
          // networkTechno is decoded by NetworkTypeConverter, matching the converter the insert
          // and update used to encode it. What unfamiliar text becomes is up to that converter.
          val _tmpNetworkTechno: QSNetworkTechno?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfNetworkTechno)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfNetworkTechno)
          }
          _tmpNetworkTechno = NetworkTypeConverter.stringToNetworkTechno(_tmp_5)
          // networkType is decoded by NetworkFamilyConverter into a QSNetworkFamily, which is the
          // reverse of the pairing used when binding.
          val _tmpNetworkType: QSNetworkFamily?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfNetworkType)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfNetworkType)
          }
          _tmpNetworkType = NetworkFamilyConverter.stringToNetworkFamily(_tmp_6)
          val _tmpNetworkExternalIp: String?
          if (_stmt.isNull(_columnIndexOfNetworkExternalIp)) {
            _tmpNetworkExternalIp = null
          } else {
            _tmpNetworkExternalIp = _stmt.getText(_columnIndexOfNetworkExternalIp)
          }
          val _tmpNetworkIspIp: String?
          if (_stmt.isNull(_columnIndexOfNetworkIspIp)) {
            _tmpNetworkIspIp = null
          } else {
            _tmpNetworkIspIp = _stmt.getText(_columnIndexOfNetworkIspIp)
          }
          val _tmpAppVersion: String?
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
          }
          // idQSIncident keeps NULL as null, so a ticket without an incident link reads back
          // without one rather than with 0.
          val _tmpIdQSIncident: Int?
          if (_stmt.isNull(_columnIndexOfIdQSIncident)) {
            _tmpIdQSIncident = null
          } else {
            _tmpIdQSIncident = _stmt.getLong(_columnIndexOfIdQSIncident).toInt()
          }
          // isSent is read the same way as the other flags: 0 gives false, and any other number
          // gives true.
          val _tmpIsSent: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsSent).toInt()
          _tmpIsSent = _tmp_7 != 0
          // idQSCycle stays null until linkQSIncidentTicketWithQSCycle or a full update sets it.
          val _tmpIdQSCycle: Int?
          if (_stmt.isNull(_columnIndexOfIdQSCycle)) {
            _tmpIdQSCycle = null
          } else {
            _tmpIdQSCycle = _stmt.getLong(_columnIndexOfIdQSCycle).toInt()
          }
          // The 27 arguments are passed by position in the constructor's order. Several neighbours
          // share a type, for example userAddress and userComment are both String?, so swapping
          // two of them would still compile but would exchange their values.
          _item = QSIncidentTicket(_tmpId,_tmpObjectId,_tmpDateTime,_tmpSubmitDatetime,_tmpDelayedTicket,_tmpThisDevice,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationCountryCode,_tmpUserLocationType,_tmpUserAddress,_tmpUserComment,_tmpSimCountryCode,_tmpSimMccmnc,_tmpSimServiceProviderName,_tmpSimImsi,_tmpCellularApn,_tmpCellularLac,_tmpCellularCid,_tmpNetworkTechno,_tmpNetworkType,_tmpNetworkExternalIp,_tmpNetworkIspIp,_tmpAppVersion,_tmpIdQSIncident,_tmpIsSent,_tmpIdQSCycle)
          _result.add(_item)
        }
        // The list is the value of the try block, which becomes the lambda's result and the
        // method's return value. The finally block still runs before the value leaves.
        _result
      } finally {
        // The statement belongs to this call alone and is closed here, whether the read finished
        // or threw.
        _stmt.close()
      }
    }
  }

  /**
   * Returns tickets whose isSent column is exactly 0, highest id first. A row with NULL in isSent
   * is not returned here, because NULL = 0 is not true in SQL, even though getAllIncidentTickets
   * would read that same row as not sent.
   */
  public override fun getAllIncidentTicketToSend(): List<QSIncidentTicket> {
    val _sql: String = "SELECT * from QSIncidentTicket WHERE isSent = 0 order by id DESC"
    // Like the other query, this runs read-only and outside a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block below closes the statement on every path, including when a converter
      // throws midway through the rows.
      try {
        // Indexes are resolved once, before the first step, so the work done for each row is only
        // column reads.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
        val _columnIndexOfSubmitDatetime: Int = getColumnIndexOrThrow(_stmt, "submitDatetime")
        val _columnIndexOfDelayedTicket: Int = getColumnIndexOrThrow(_stmt, "delayedTicket")
        val _columnIndexOfThisDevice: Int = getColumnIndexOrThrow(_stmt, "thisDevice")
        val _columnIndexOfLocationLatitude: Int = getColumnIndexOrThrow(_stmt, "locationLatitude")
        val _columnIndexOfLocationLongitude: Int = getColumnIndexOrThrow(_stmt, "locationLongitude")
        val _columnIndexOfLocationCountryCode: Int = getColumnIndexOrThrow(_stmt, "locationCountryCode")
        val _columnIndexOfUserLocationType: Int = getColumnIndexOrThrow(_stmt, "userLocationType")
        val _columnIndexOfUserAddress: Int = getColumnIndexOrThrow(_stmt, "userAddress")
        val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
        val _columnIndexOfSimCountryCode: Int = getColumnIndexOrThrow(_stmt, "simCountryCode")
        val _columnIndexOfSimMccmnc: Int = getColumnIndexOrThrow(_stmt, "simMccmnc")
        val _columnIndexOfSimServiceProviderName: Int = getColumnIndexOrThrow(_stmt, "simServiceProviderName")
        val _columnIndexOfSimImsi: Int = getColumnIndexOrThrow(_stmt, "simImsi")
        val _columnIndexOfCellularApn: Int = getColumnIndexOrThrow(_stmt, "cellularApn")
        val _columnIndexOfCellularLac: Int = getColumnIndexOrThrow(_stmt, "cellularLac")
        val _columnIndexOfCellularCid: Int = getColumnIndexOrThrow(_stmt, "cellularCid")
        val _columnIndexOfNetworkTechno: Int = getColumnIndexOrThrow(_stmt, "networkTechno")
        val _columnIndexOfNetworkType: Int = getColumnIndexOrThrow(_stmt, "networkType")
        val _columnIndexOfNetworkExternalIp: Int = getColumnIndexOrThrow(_stmt, "networkExternalIp")
        val _columnIndexOfNetworkIspIp: Int = getColumnIndexOrThrow(_stmt, "networkIspIp")
        val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
        val _columnIndexOfIdQSIncident: Int = getColumnIndexOrThrow(_stmt, "idQSIncident")
        val _columnIndexOfIsSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
        val _columnIndexOfIdQSCycle: Int = getColumnIndexOrThrow(_stmt, "idQSCycle")
        // If no ticket is waiting to be sent, the loop body never runs and the caller gets an
        // empty list.
        val _result: MutableList<QSIncidentTicket> = mutableListOf<QSIncidentTicket>()
        // Rows come back newest id first. The SQL does not order by dateTime or submitDatetime.
        while (_stmt.step()) {
          val _item: QSIncidentTicket
          val _tmpId: Int
          // As in the other readers, a stored id larger than Int.MAX_VALUE would wrap when
          // narrowed with toInt.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpObjectId: Int
          _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId).toInt()
          val _tmpDateTime: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateTime)
          }
          // A NULL dateTime column gives DateConverter a null argument instead of a 0.
          _tmpDateTime = DateConverter.longToDate(_tmp)
          val _tmpSubmitDatetime: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfSubmitDatetime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSubmitDatetime)
          }
          _tmpSubmitDatetime = DateConverter.longToDate(_tmp_1)
          val _tmpDelayedTicket: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDelayedTicket).toInt()
          // delayedTicket is read independently of the WHERE clause, so unsent tickets can be
          // delayed or not.
          _tmpDelayedTicket = _tmp_2 != 0
          val _tmpThisDevice: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfThisDevice).toInt()
          _tmpThisDevice = _tmp_3 != 0
          val _tmpLocationLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLocationLatitude)) {
            _tmpLocationLatitude = null
          } else {
            _tmpLocationLatitude = _stmt.getDouble(_columnIndexOfLocationLatitude)
          }
          val _tmpLocationLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLocationLongitude)) {
            _tmpLocationLongitude = null
          } else {
            _tmpLocationLongitude = _stmt.getDouble(_columnIndexOfLocationLongitude)
          }
          val _tmpLocationCountryCode: String?
          if (_stmt.isNull(_columnIndexOfLocationCountryCode)) {
            _tmpLocationCountryCode = null
          } else {
            _tmpLocationCountryCode = _stmt.getText(_columnIndexOfLocationCountryCode)
          }
          val _tmpUserLocationType: LocationType?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfUserLocationType)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUserLocationType)
          }
          // The same LocationTypeConverter call as in getAllIncidentTickets keeps both lists
          // decoding this column identically.
          _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_4)
          val _tmpUserAddress: String?
          if (_stmt.isNull(_columnIndexOfUserAddress)) {
            _tmpUserAddress = null
          } else {
            _tmpUserAddress = _stmt.getText(_columnIndexOfUserAddress)
          }
          val _tmpUserComment: String?
          if (_stmt.isNull(_columnIndexOfUserComment)) {
            _tmpUserComment = null
          } else {
            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
          }
          val _tmpSimCountryCode: String?
          if (_stmt.isNull(_columnIndexOfSimCountryCode)) {
            _tmpSimCountryCode = null
          } else {
            _tmpSimCountryCode = _stmt.getText(_columnIndexOfSimCountryCode)
          }
          val _tmpSimMccmnc: String?
          if (_stmt.isNull(_columnIndexOfSimMccmnc)) {
            _tmpSimMccmnc = null
          } else {
            _tmpSimMccmnc = _stmt.getText(_columnIndexOfSimMccmnc)
          }
          val _tmpSimServiceProviderName: String?
          if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
            _tmpSimServiceProviderName = null
          } else {
            _tmpSimServiceProviderName = _stmt.getText(_columnIndexOfSimServiceProviderName)
          }
          val _tmpSimImsi: String?
          if (_stmt.isNull(_columnIndexOfSimImsi)) {
            _tmpSimImsi = null
          } else {
            _tmpSimImsi = _stmt.getText(_columnIndexOfSimImsi)
          }
          val _tmpCellularApn: String?
          if (_stmt.isNull(_columnIndexOfCellularApn)) {
            _tmpCellularApn = null
          } else {
            _tmpCellularApn = _stmt.getText(_columnIndexOfCellularApn)
          }
          val _tmpCellularLac: String?
          if (_stmt.isNull(_columnIndexOfCellularLac)) {
            _tmpCellularLac = null
          } else {
            _tmpCellularLac = _stmt.getText(_columnIndexOfCellularLac)
          }
          val _tmpCellularCid: String?
          if (_stmt.isNull(_columnIndexOfCellularCid)) {
            _tmpCellularCid = null
          } else {
            _tmpCellularCid = _stmt.getText(_columnIndexOfCellularCid)
          }
          val _tmpNetworkTechno: QSNetworkTechno?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfNetworkTechno)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfNetworkTechno)
          }
          // The converter pairing must match the one used in getAllIncidentTickets and in the
          // binders, or the two lists would decode the same row differently.
          _tmpNetworkTechno = NetworkTypeConverter.stringToNetworkTechno(_tmp_5)
          val _tmpNetworkType: QSNetworkFamily?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfNetworkType)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfNetworkType)
          }
          _tmpNetworkType = NetworkFamilyConverter.stringToNetworkFamily(_tmp_6)
          val _tmpNetworkExternalIp: String?
          if (_stmt.isNull(_columnIndexOfNetworkExternalIp)) {
            _tmpNetworkExternalIp = null
          } else {
            _tmpNetworkExternalIp = _stmt.getText(_columnIndexOfNetworkExternalIp)
          }
          val _tmpNetworkIspIp: String?
          if (_stmt.isNull(_columnIndexOfNetworkIspIp)) {
            _tmpNetworkIspIp = null
          } else {
            _tmpNetworkIspIp = _stmt.getText(_columnIndexOfNetworkIspIp)
          }
          val _tmpAppVersion: String?
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
          }
          val _tmpIdQSIncident: Int?
          if (_stmt.isNull(_columnIndexOfIdQSIncident)) {
            _tmpIdQSIncident = null
          } else {
            _tmpIdQSIncident = _stmt.getLong(_columnIndexOfIdQSIncident).toInt()
          }
          val _tmpIsSent: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsSent).toInt()
          // The WHERE isSent = 0 filter means this is always 0 here, so every ticket in this list
          // has isSent false.
          _tmpIsSent = _tmp_7 != 0
          val _tmpIdQSCycle: Int?
          if (_stmt.isNull(_columnIndexOfIdQSCycle)) {
            _tmpIdQSCycle = null
          } else {
            _tmpIdQSCycle = _stmt.getLong(_columnIndexOfIdQSCycle).toInt()
          }
          // Built with the same positional argument order as in getAllIncidentTickets. If a field
          // is added to the entity, all three readers must add it in the same place.
          _item = QSIncidentTicket(_tmpId,_tmpObjectId,_tmpDateTime,_tmpSubmitDatetime,_tmpDelayedTicket,_tmpThisDevice,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationCountryCode,_tmpUserLocationType,_tmpUserAddress,_tmpUserComment,_tmpSimCountryCode,_tmpSimMccmnc,_tmpSimServiceProviderName,_tmpSimImsi,_tmpCellularApn,_tmpCellularLac,_tmpCellularCid,_tmpNetworkTechno,_tmpNetworkType,_tmpNetworkExternalIp,_tmpNetworkIspIp,_tmpAppVersion,_tmpIdQSIncident,_tmpIsSent,_tmpIdQSCycle)
          _result.add(_item)
        }
        // The list is returned to the caller after the finally block closes the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the ticket with the given id, or throws if there is none. The return type is non-null,
   * so callers get an exception rather than null for a missing id.
   */
  public override fun getIncidentTicket(id: Int): QSIncidentTicket {
    val _sql: String = "SELECT * from QSIncidentTicket WHERE id = ?"
    // This is a read-only lookup with no transaction, like the list queries.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The only placeholder is the id in the WHERE clause, at position 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column lookups after binding still work on names, so binding does not change which
        // columns are found.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "dateTime")
        val _columnIndexOfSubmitDatetime: Int = getColumnIndexOrThrow(_stmt, "submitDatetime")
        val _columnIndexOfDelayedTicket: Int = getColumnIndexOrThrow(_stmt, "delayedTicket")
        val _columnIndexOfThisDevice: Int = getColumnIndexOrThrow(_stmt, "thisDevice")
        val _columnIndexOfLocationLatitude: Int = getColumnIndexOrThrow(_stmt, "locationLatitude")
        val _columnIndexOfLocationLongitude: Int = getColumnIndexOrThrow(_stmt, "locationLongitude")
        val _columnIndexOfLocationCountryCode: Int = getColumnIndexOrThrow(_stmt, "locationCountryCode")
        val _columnIndexOfUserLocationType: Int = getColumnIndexOrThrow(_stmt, "userLocationType")
        val _columnIndexOfUserAddress: Int = getColumnIndexOrThrow(_stmt, "userAddress")
        val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
        val _columnIndexOfSimCountryCode: Int = getColumnIndexOrThrow(_stmt, "simCountryCode")
        val _columnIndexOfSimMccmnc: Int = getColumnIndexOrThrow(_stmt, "simMccmnc")
        val _columnIndexOfSimServiceProviderName: Int = getColumnIndexOrThrow(_stmt, "simServiceProviderName")
        val _columnIndexOfSimImsi: Int = getColumnIndexOrThrow(_stmt, "simImsi")
        val _columnIndexOfCellularApn: Int = getColumnIndexOrThrow(_stmt, "cellularApn")
        val _columnIndexOfCellularLac: Int = getColumnIndexOrThrow(_stmt, "cellularLac")
        val _columnIndexOfCellularCid: Int = getColumnIndexOrThrow(_stmt, "cellularCid")
        val _columnIndexOfNetworkTechno: Int = getColumnIndexOrThrow(_stmt, "networkTechno")
        val _columnIndexOfNetworkType: Int = getColumnIndexOrThrow(_stmt, "networkType")
        val _columnIndexOfNetworkExternalIp: Int = getColumnIndexOrThrow(_stmt, "networkExternalIp")
        val _columnIndexOfNetworkIspIp: Int = getColumnIndexOrThrow(_stmt, "networkIspIp")
        val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
        val _columnIndexOfIdQSIncident: Int = getColumnIndexOrThrow(_stmt, "idQSIncident")
        val _columnIndexOfIsSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
        val _columnIndexOfIdQSCycle: Int = getColumnIndexOrThrow(_stmt, "idQSCycle")
        // _result is assigned on exactly one branch and the other branch throws, which is why it
        // can be a non-null val.
        val _result: QSIncidentTicket
        // Only the first row step returns is read. If several rows ever shared the id, the others
        // would be ignored.
        if (_stmt.step()) {
          val _tmpId: Int
          // The stored id is narrowed with toInt exactly as in the list readers.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpObjectId: Int
          _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId).toInt()
          val _tmpDateTime: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateTime)
          }
          // DateConverter receives null for a NULL dateTime column, so a missing date stays
          // missing in the returned ticket.
          _tmpDateTime = DateConverter.longToDate(_tmp)
          val _tmpSubmitDatetime: Date?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfSubmitDatetime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSubmitDatetime)
          }
          _tmpSubmitDatetime = DateConverter.longToDate(_tmp_1)
          val _tmpDelayedTicket: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDelayedTicket).toInt()
          _tmpDelayedTicket = _tmp_2 != 0
          val _tmpThisDevice: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfThisDevice).toInt()
          // A nonzero thisDevice value reads as true, a 0 as false.
          _tmpThisDevice = _tmp_3 != 0
          val _tmpLocationLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLocationLatitude)) {
            _tmpLocationLatitude = null
          } else {
            _tmpLocationLatitude = _stmt.getDouble(_columnIndexOfLocationLatitude)
          }
          val _tmpLocationLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLocationLongitude)) {
            _tmpLocationLongitude = null
          } else {
            _tmpLocationLongitude = _stmt.getDouble(_columnIndexOfLocationLongitude)
          }
          val _tmpLocationCountryCode: String?
          if (_stmt.isNull(_columnIndexOfLocationCountryCode)) {
            _tmpLocationCountryCode = null
          } else {
            _tmpLocationCountryCode = _stmt.getText(_columnIndexOfLocationCountryCode)
          }
          val _tmpUserLocationType: LocationType?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfUserLocationType)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfUserLocationType)
          }
          // The same converter call as in the list readers, so a single-ticket read and a list
          // read decode this column identically.
          _tmpUserLocationType = LocationTypeConverter.textToLocationType(_tmp_4)
          val _tmpUserAddress: String?
          if (_stmt.isNull(_columnIndexOfUserAddress)) {
            _tmpUserAddress = null
          } else {
            _tmpUserAddress = _stmt.getText(_columnIndexOfUserAddress)
          }
          val _tmpUserComment: String?
          if (_stmt.isNull(_columnIndexOfUserComment)) {
            _tmpUserComment = null
          } else {
            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
          }
          val _tmpSimCountryCode: String?
          if (_stmt.isNull(_columnIndexOfSimCountryCode)) {
            _tmpSimCountryCode = null
          } else {
            _tmpSimCountryCode = _stmt.getText(_columnIndexOfSimCountryCode)
          }
          val _tmpSimMccmnc: String?
          if (_stmt.isNull(_columnIndexOfSimMccmnc)) {
            _tmpSimMccmnc = null
          } else {
            _tmpSimMccmnc = _stmt.getText(_columnIndexOfSimMccmnc)
          }
          val _tmpSimServiceProviderName: String?
          if (_stmt.isNull(_columnIndexOfSimServiceProviderName)) {
            _tmpSimServiceProviderName = null
          } else {
            _tmpSimServiceProviderName = _stmt.getText(_columnIndexOfSimServiceProviderName)
          }
          val _tmpSimImsi: String?
          if (_stmt.isNull(_columnIndexOfSimImsi)) {
            _tmpSimImsi = null
          } else {
            _tmpSimImsi = _stmt.getText(_columnIndexOfSimImsi)
          }
          val _tmpCellularApn: String?
          if (_stmt.isNull(_columnIndexOfCellularApn)) {
            _tmpCellularApn = null
          } else {
            _tmpCellularApn = _stmt.getText(_columnIndexOfCellularApn)
          }
          val _tmpCellularLac: String?
          if (_stmt.isNull(_columnIndexOfCellularLac)) {
            _tmpCellularLac = null
          } else {
            _tmpCellularLac = _stmt.getText(_columnIndexOfCellularLac)
          }
          val _tmpCellularCid: String?
          if (_stmt.isNull(_columnIndexOfCellularCid)) {
            _tmpCellularCid = null
          } else {
            _tmpCellularCid = _stmt.getText(_columnIndexOfCellularCid)
          }
          val _tmpNetworkTechno: QSNetworkTechno?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfNetworkTechno)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfNetworkTechno)
          }
          // Decoded with NetworkTypeConverter, consistent with how the binders encoded
          // networkTechno.
          _tmpNetworkTechno = NetworkTypeConverter.stringToNetworkTechno(_tmp_5)
          val _tmpNetworkType: QSNetworkFamily?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfNetworkType)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfNetworkType)
          }
          _tmpNetworkType = NetworkFamilyConverter.stringToNetworkFamily(_tmp_6)
          val _tmpNetworkExternalIp: String?
          if (_stmt.isNull(_columnIndexOfNetworkExternalIp)) {
            _tmpNetworkExternalIp = null
          } else {
            _tmpNetworkExternalIp = _stmt.getText(_columnIndexOfNetworkExternalIp)
          }
          val _tmpNetworkIspIp: String?
          if (_stmt.isNull(_columnIndexOfNetworkIspIp)) {
            _tmpNetworkIspIp = null
          } else {
            _tmpNetworkIspIp = _stmt.getText(_columnIndexOfNetworkIspIp)
          }
          val _tmpAppVersion: String?
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
          }
          val _tmpIdQSIncident: Int?
          if (_stmt.isNull(_columnIndexOfIdQSIncident)) {
            _tmpIdQSIncident = null
          } else {
            _tmpIdQSIncident = _stmt.getLong(_columnIndexOfIdQSIncident).toInt()
          }
          val _tmpIsSent: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsSent).toInt()
          // Unlike getAllIncidentTicketToSend, there is no filter here, so the ticket may be sent
          // or unsent.
          _tmpIsSent = _tmp_7 != 0
          val _tmpIdQSCycle: Int?
          if (_stmt.isNull(_columnIndexOfIdQSCycle)) {
            _tmpIdQSCycle = null
          } else {
            _tmpIdQSCycle = _stmt.getLong(_columnIndexOfIdQSCycle).toInt()
          }
          // Built with the same 27-argument order as the other readers, so a ticket read here
          // matches the one the list methods return for the same row.
          _result = QSIncidentTicket(_tmpId,_tmpObjectId,_tmpDateTime,_tmpSubmitDatetime,_tmpDelayedTicket,_tmpThisDevice,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationCountryCode,_tmpUserLocationType,_tmpUserAddress,_tmpUserComment,_tmpSimCountryCode,_tmpSimMccmnc,_tmpSimServiceProviderName,_tmpSimImsi,_tmpCellularApn,_tmpCellularLac,_tmpCellularCid,_tmpNetworkTechno,_tmpNetworkType,_tmpNetworkExternalIp,_tmpNetworkIspIp,_tmpAppVersion,_tmpIdQSIncident,_tmpIsSent,_tmpIdQSCycle)
        } else {
          // error throws an IllegalStateException with this message when no row matches the id.
          // The finally block still closes the statement, and the exception then leaves
          // performBlocking and reaches the caller.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <melnenix.Database.room.Entities.QSIncidentTicket>.")
        }
        // The lambda returns the only ticket read, and performBlocking passes it back unchanged.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with the given id and returns how many rows were removed. The result is 0 when
   * no ticket has that id, and that case does not throw. It runs writable inside a transaction.
   */
  public override fun deleteQSIncidentTicketWithId(id: Int): Int {
    val _sql: String = "DELETE from QSIncidentTicket WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound to the single placeholder. No nullif is applied, so 0 deletes only a row
        // whose id is 0.
        _stmt.bindLong(_argIndex, id.toLong())
        // One step runs the DELETE. The statement yields no result rows, so the return value of
        // step is not needed.
        _stmt.step()
        // getTotalChangedRows asks the connection how many rows the last statement changed. It has
        // to run right after step, before any other write on the same connection, or it would
        // report that other statement's count.
        getTotalChangedRows(_connection)
      } finally {
        // The statement is closed even when step or the change count throws.
        _stmt.close()
      }
    }
  }

  /**
   * Sets only idQSCycle on one ticket and returns the number of rows changed, 0 when
   * idIncidentTicket matches no row. All other columns are left as stored, unlike update, which
   * rewrites every column.
   */
  public override fun linkQSIncidentTicketWithQSCycle(idIncidentTicket: Int, idQSCycle: Int): Int {
    val _sql: String = "UPDATE QSIncidentTicket SET idQSCycle = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Position 1 is the SET placeholder and position 2 is the WHERE placeholder. A call with
        // idIncidentTicket 12 and idQSCycle 3 therefore runs SET idQSCycle = 3 WHERE id = 12.
        // Swapping the two binds would change a different ticket.
        _stmt.bindLong(_argIndex, idQSCycle.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, idIncidentTicket.toLong())
        // The UPDATE runs in a single step, inside the write transaction opened by
        // performBlocking.
        _stmt.step()
        // The count comes from the connection's record of the last statement, so it reflects only
        // this UPDATE.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Companion helpers for this DAO implementation. They are available without an instance.
   */
  public companion object {
    /**
     * The converters are called directly as members of their types in this class, and no converter
     * instance needs to be supplied from outside, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
