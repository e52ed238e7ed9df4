/*
 * Stores and reads monitoring-session rows of the QSMonitoringSession table through a Room
 * database, mapping each row's seventeen columns to and from a QSMonitoringSession object. Writes
 * go through two adapters built once in the constructor: one binds an entity into an INSERT, the
 * other into an UPDATE keyed by id. Reads run a SELECT, look up each column's position by name,
 * then walk the rows and copy every column into a fresh object. Dates pass through DateConverter,
 * and booleans are stored as 1 or 0. Each public method runs on a connection obtained from
 * performBlocking and closes its statement before returning.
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
import melnenix.Database.room.Entities.QSMonitoringSession

/**
 * The DAO keeps no mutable state of its own beyond the database handle and the two adapters. Every
 * call prepares its own statement, so calls do not depend on each other's order; a row inserted by
 * insert is visible to the reads as soon as insert returns.
 */
@Suppress("UNCHECKED_CAST")
public class QSMonitoringSessionDao_Impl(
  __db: RoomDatabase,
) : QSMonitoringSessionDao {
  /**
   * Database handle shared by every method; performBlocking takes a connection from it for each
   * call.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT text and the binding of an entity's fields to its seventeen parameters;
   * insert is its only user here.
   */
  private val __insertAdapterOfQSMonitoringSession: EntityInsertAdapter<QSMonitoringSession>

  /**
   * Holds the UPDATE text and the binding of an entity's fields to its eighteen parameters; update
   * is its only user here.
   */
  private val __updateAdapterOfQSMonitoringSession: EntityDeleteOrUpdateAdapter<QSMonitoringSession>
  /**
   * All three fields are assigned here before any method can run, so the adapters are ready on
   * first use.
   */
  init {
    this.__db = __db
    // The column list in the SQL and the parameter numbers in bind must stay in the same order;
    // adding or moving a column means renumbering every bind call after it.
    this.__insertAdapterOfQSMonitoringSession = object : EntityInsertAdapter<QSMonitoringSession>() {
      // OR ABORT makes a constraint conflict, such as a duplicate id, fail the statement and throw
      // instead of replacing the row. nullif(?, 0) turns an id of 0 into NULL and leaves any other
      // id unchanged: an entity with id 0 writes NULL into id, one with id 42 writes 42.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `QSMonitoringSession` (`id`,`serverId`,`date`,`duration`,`imsi`,`simIsoCountryCode`,`simMccmnc`,`simServiceProviderName`,`apn`,`voiceMail`,`userReference`,`userComment`,`userIncidentIdTicket`,`isSent`,`scenarioId`,`token`,`isStandAlone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameters are numbered from 1 in the order of the column list: id at 1, date at 3, the
      // nine text or nullable fields at 5 to 13, isSent at 14, and isStandAlone at 17.
      protected override fun bind(statement: SQLiteStatement, entity: QSMonitoringSession) {
        // The id is bound as it is; the nullif in the SQL decides whether 0 becomes NULL.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.serverId.toLong())
        // The date is stored as the Long that DateConverter.dateToLong gives; when that is null
        // the column gets SQL NULL rather than a number.
        val _tmp: Long? = DateConverter.dateToLong(entity.date)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        // Non-null Int fields widen to Long for binding, so every Int value fits without loss.
        statement.bindLong(4, entity.duration.toLong())
        // Each nullable text field follows the same pattern: null binds SQL NULL, any other string
        // binds as text, so an empty string stays distinct from NULL.
        val _tmpImsi: String? = entity.imsi
        if (_tmpImsi == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImsi)
        }
        val _tmpSimIsoCountryCode: String? = entity.simIsoCountryCode
        if (_tmpSimIsoCountryCode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSimIsoCountryCode)
        }
        val _tmpSimMccmnc: String? = entity.simMccmnc
        if (_tmpSimMccmnc == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSimMccmnc)
        }
        val _tmpSimServiceProviderName: String? = entity.simServiceProviderName
        if (_tmpSimServiceProviderName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSimServiceProviderName)
        }
        val _tmpApn: String? = entity.apn
        if (_tmpApn == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpApn)
        }
        val _tmpVoiceMail: String? = entity.voiceMail
        if (_tmpVoiceMail == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpVoiceMail)
        }
        val _tmpUserReference: String? = entity.userReference
        if (_tmpUserReference == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUserReference)
        }
        val _tmpUserComment: String? = entity.userComment
        if (_tmpUserComment == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUserComment)
        }
        // A nullable Int is bound as NULL or as a widened Long, and reading it back gives null or
        // the Int again.
        val _tmpUserIncidentIdTicket: Int? = entity.userIncidentIdTicket
        if (_tmpUserIncidentIdTicket == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpUserIncidentIdTicket.toLong())
        }
        // isSent is stored as 1 for true and 0 for false; the "isSent = 0" filters in the queries
        // below rely on false being written as exactly 0.
        val _tmp_1: Int = if (entity.isSent) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
        // scenarioId is non-null and is always bound as a number.
        statement.bindLong(15, entity.scenarioId.toLong())
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpToken)
        }
        // isStandAlone is written only as 1 or 0 here, which is what lets the two filtered queries
        // below, one on isStandAlone = 0 and one on isStandAlone = 1, split the unsent rows
        // written by this class between them.
        val _tmp_2: Int = if (entity.isStandAlone) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
      }
    }
    // The update binding repeats the insert binding for positions 1 to 17 and adds the row key at
    // 18; changes to one binding must be mirrored in the other.
    this.__updateAdapterOfQSMonitoringSession = object : EntityDeleteOrUpdateAdapter<QSMonitoringSession>() {
      // Every column, id included, is overwritten, and only the row whose id equals the entity's
      // id is touched. No nullif is used here, so an entity with id 0 targets a stored row with id
      // 0 and does not create one.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `QSMonitoringSession` SET `id` = ?,`serverId` = ?,`date` = ?,`duration` = ?,`imsi` = ?,`simIsoCountryCode` = ?,`simMccmnc` = ?,`simServiceProviderName` = ?,`apn` = ?,`voiceMail` = ?,`userReference` = ?,`userComment` = ?,`userIncidentIdTicket` = ?,`isSent` = ?,`scenarioId` = ?,`token` = ?,`isStandAlone` = ? WHERE `id` = ?"

      // Positions 1 to 17 match the SET list in order, so the value at each position lands in the
      // column named at that place.
      protected override fun bind(statement: SQLiteStatement, entity: QSMonitoringSession) {
        // Setting id to the entity's own id leaves the key unchanged for the row that the WHERE
        // clause selects.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.serverId.toLong())
        val _tmp: Long? = DateConverter.dateToLong(entity.date)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        statement.bindLong(4, entity.duration.toLong())
        val _tmpImsi: String? = entity.imsi
        if (_tmpImsi == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpImsi)
        }
        val _tmpSimIsoCountryCode: String? = entity.simIsoCountryCode
        if (_tmpSimIsoCountryCode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSimIsoCountryCode)
        }
        val _tmpSimMccmnc: String? = entity.simMccmnc
        if (_tmpSimMccmnc == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSimMccmnc)
        }
        val _tmpSimServiceProviderName: String? = entity.simServiceProviderName
        if (_tmpSimServiceProviderName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSimServiceProviderName)
        }
        val _tmpApn: String? = entity.apn
        if (_tmpApn == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpApn)
        }
        val _tmpVoiceMail: String? = entity.voiceMail
        if (_tmpVoiceMail == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpVoiceMail)
        }
        val _tmpUserReference: String? = entity.userReference
        if (_tmpUserReference == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUserReference)
        }
        val _tmpUserComment: String? = entity.userComment
        if (_tmpUserComment == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUserComment)
        }
        val _tmpUserIncidentIdTicket: Int? = entity.userIncidentIdTicket
        if (_tmpUserIncidentIdTicket == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpUserIncidentIdTicket.toLong())
        }
        val _tmp_1: Int = if (entity.isSent) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
        statement.bindLong(15, entity.scenarioId.toLong())
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpToken)
        }
        val _tmp_2: Int = if (entity.isStandAlone) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        // The 18th parameter fills the WHERE clause; because it uses the same entity.id as
        // position 1, the row is found by its current key.
        statement.bindLong(18, entity.id.toLong())
      }
    }
  }

  /**
   * performBlocking is called as not read-only and inside a transaction. insertAndReturnId returns
   * the new row's rowid, so an entity passed with id 0 gets back the key the database picked. A
   * conflict under OR ABORT throws rather than returning a value.
   */
  public override fun insert(qsMonitoringCycle: QSMonitoringSession): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfQSMonitoringSession.insertAndReturnId(_connection, qsMonitoringCycle)
    _result
  }

  /**
   * handle runs the UPDATE for the single entity and returns how many rows changed: 1 when a row
   * with that id exists, 0 when none does. Nothing is inserted for a missing id.
   */
  public override fun update(qsMonitoringCycle: QSMonitoringSession): Int = performBlocking(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfQSMonitoringSession.handle(_connection, qsMonitoringCycle)
    _result
  }

  /**
   * Returns every stored session, newest id first, or an empty list when the table is empty.
   */
  public override fun getAllMonitoringCycles(): List<QSMonitoringSession> {
    // Ordering by id descending puts higher ids first; rows with ids 3, 7 and 5 come back as 7, 5,
    // 3.
    val _sql: String = "SELECT * from QSMonitoringSession order by id DESC"
    // Reads are run read-only and outside a transaction, so the list reflects the table at the
    // moment the SELECT steps through it.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement whether mapping finishes or throws partway
      // through.
      try {
        // SELECT * returns whatever columns the table has; looking each one up by name keeps the
        // mapping right if the column order differs, and throws if a named column is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
        val _columnIndexOfSimIsoCountryCode: Int = getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
        val _columnIndexOfSimMccmnc: Int = getColumnIndexOrThrow(_stmt, "simMccmnc")
        val _columnIndexOfSimServiceProviderName: Int = getColumnIndexOrThrow(_stmt, "simServiceProviderName")
        val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
        val _columnIndexOfVoiceMail: Int = getColumnIndexOrThrow(_stmt, "voiceMail")
        val _columnIndexOfUserReference: Int = getColumnIndexOrThrow(_stmt, "userReference")
        val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
        val _columnIndexOfUserIncidentIdTicket: Int = getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
        val _columnIndexOfIsSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
        val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfIsStandAlone: Int = getColumnIndexOrThrow(_stmt, "isStandAlone")
        // Rows are appended in the order step returns them, which is the ORDER BY order.
        val _result: MutableList<QSMonitoringSession> = mutableListOf()
        // step advances to the next row and returns false after the last one, so zero rows leave
        // the list empty.
        while (_stmt.step()) {
          val _item: QSMonitoringSession
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits; a value written by this class from an Int comes back unchanged.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpServerId: Int
          _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          // A NULL date column is passed to DateConverter.longToDate as null; any other value is
          // passed as its stored Long.
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = DateConverter.longToDate(_tmp)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          // Each nullable text column is checked with isNull first, so SQL NULL becomes null and
          // stored text, including an empty string, is returned as text.
          val _tmpImsi: String?
          if (_stmt.isNull(_columnIndexOfImsi)) {
            _tmpImsi = null
          } else {
            _tmpImsi = _stmt.getText(_columnIndexOfImsi)
          }
          val _tmpSimIsoCountryCode: String?
          if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
            _tmpSimIsoCountryCode = null
          } else {
            _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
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
          val _tmpApn: String?
          if (_stmt.isNull(_columnIndexOfApn)) {
            _tmpApn = null
          } else {
            _tmpApn = _stmt.getText(_columnIndexOfApn)
          }
          val _tmpVoiceMail: String?
          if (_stmt.isNull(_columnIndexOfVoiceMail)) {
            _tmpVoiceMail = null
          } else {
            _tmpVoiceMail = _stmt.getText(_columnIndexOfVoiceMail)
          }
          val _tmpUserReference: String?
          if (_stmt.isNull(_columnIndexOfUserReference)) {
            _tmpUserReference = null
          } else {
            _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
          }
          val _tmpUserComment: String?
          if (_stmt.isNull(_columnIndexOfUserComment)) {
            _tmpUserComment = null
          } else {
            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
          }
          // The nullable Int column is restored to null or to its narrowed value, matching how
          // bind wrote it.
          val _tmpUserIncidentIdTicket: Int?
          if (_stmt.isNull(_columnIndexOfUserIncidentIdTicket)) {
            _tmpUserIncidentIdTicket = null
          } else {
            _tmpUserIncidentIdTicket = _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
          }
          val _tmpIsSent: Boolean
          val _tmp_1: Int
          // Booleans are read back as any nonzero value meaning true: a stored 1 gives true, 0
          // gives false, and a stored 2 would also give true.
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSent).toInt()
          _tmpIsSent = _tmp_1 != 0
          val _tmpScenarioId: Int
          _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId).toInt()
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpIsStandAlone: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStandAlone).toInt()
          _tmpIsStandAlone = _tmp_2 != 0
          // The object is built with its no-argument constructor and then filled field by field,
          // so every column read above overwrites whatever default that constructor set.
          _item = QSMonitoringSession()
          _item.id = _tmpId
          _item.serverId = _tmpServerId
          _item.date = _tmpDate
          _item.duration = _tmpDuration
          _item.imsi = _tmpImsi
          _item.simIsoCountryCode = _tmpSimIsoCountryCode
          _item.simMccmnc = _tmpSimMccmnc
          _item.simServiceProviderName = _tmpSimServiceProviderName
          _item.apn = _tmpApn
          _item.voiceMail = _tmpVoiceMail
          _item.userReference = _tmpUserReference
          _item.userComment = _tmpUserComment
          _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
          _item.isSent = _tmpIsSent
          _item.scenarioId = _tmpScenarioId
          _item.token = _tmpToken
          _item.isStandAlone = _tmpIsStandAlone
          _result.add(_item)
        }
        // The finished list is the block's value and becomes the method's return value.
        _result
      } finally {
        // Closing releases the prepared statement; the next call prepares a fresh one.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the sessions with isSent stored as 0, newest id first; sessions marked sent are
   * skipped.
   */
  public override fun getAllMonitoringCyclesToSend(): List<QSMonitoringSession> {
    // The filter uses the stored 0, which bind writes for false; the ordering follows the same
    // descending id rule as the full list.
    val _sql: String = "SELECT * from QSMonitoringSession WHERE isSent = 0 order by id DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
        val _columnIndexOfSimIsoCountryCode: Int = getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
        val _columnIndexOfSimMccmnc: Int = getColumnIndexOrThrow(_stmt, "simMccmnc")
        val _columnIndexOfSimServiceProviderName: Int = getColumnIndexOrThrow(_stmt, "simServiceProviderName")
        val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
        val _columnIndexOfVoiceMail: Int = getColumnIndexOrThrow(_stmt, "voiceMail")
        val _columnIndexOfUserReference: Int = getColumnIndexOrThrow(_stmt, "userReference")
        val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
        val _columnIndexOfUserIncidentIdTicket: Int = getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
        val _columnIndexOfIsSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
        val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfIsStandAlone: Int = getColumnIndexOrThrow(_stmt, "isStandAlone")
        val _result: MutableList<QSMonitoringSession> = mutableListOf()
        // The row-to-object mapping here is the same as in getAllMonitoringCycles; a new column
        // has to be added to both the SQL mapping and every read loop.
        while (_stmt.step()) {
          val _item: QSMonitoringSession
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpServerId: Int
          _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = DateConverter.longToDate(_tmp)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpImsi: String?
          if (_stmt.isNull(_columnIndexOfImsi)) {
            _tmpImsi = null
          } else {
            _tmpImsi = _stmt.getText(_columnIndexOfImsi)
          }
          val _tmpSimIsoCountryCode: String?
          if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
            _tmpSimIsoCountryCode = null
          } else {
            _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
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
          val _tmpApn: String?
          if (_stmt.isNull(_columnIndexOfApn)) {
            _tmpApn = null
          } else {
            _tmpApn = _stmt.getText(_columnIndexOfApn)
          }
          val _tmpVoiceMail: String?
          if (_stmt.isNull(_columnIndexOfVoiceMail)) {
            _tmpVoiceMail = null
          } else {
            _tmpVoiceMail = _stmt.getText(_columnIndexOfVoiceMail)
          }
          val _tmpUserReference: String?
          if (_stmt.isNull(_columnIndexOfUserReference)) {
            _tmpUserReference = null
          } else {
            _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
          }
          val _tmpUserComment: String?
          if (_stmt.isNull(_columnIndexOfUserComment)) {
            _tmpUserComment = null
          } else {
            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
          }
          val _tmpUserIncidentIdTicket: Int?
          if (_stmt.isNull(_columnIndexOfUserIncidentIdTicket)) {
            _tmpUserIncidentIdTicket = null
          } else {
            _tmpUserIncidentIdTicket = _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
          }
          val _tmpIsSent: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSent).toInt()
          _tmpIsSent = _tmp_1 != 0
          val _tmpScenarioId: Int
          _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId).toInt()
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpIsStandAlone: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStandAlone).toInt()
          _tmpIsStandAlone = _tmp_2 != 0
          _item = QSMonitoringSession()
          _item.id = _tmpId
          _item.serverId = _tmpServerId
          _item.date = _tmpDate
          _item.duration = _tmpDuration
          _item.imsi = _tmpImsi
          _item.simIsoCountryCode = _tmpSimIsoCountryCode
          _item.simMccmnc = _tmpSimMccmnc
          _item.simServiceProviderName = _tmpSimServiceProviderName
          _item.apn = _tmpApn
          _item.voiceMail = _tmpVoiceMail
          _item.userReference = _tmpUserReference
          _item.userComment = _tmpUserComment
          _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
          _item.isSent = _tmpIsSent
          _item.scenarioId = _tmpScenarioId
          _item.token = _tmpToken
          _item.isStandAlone = _tmpIsStandAlone
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns unsent sessions whose isStandAlone is stored as 0, newest id first.
   */
  public override fun getScenarioAlongMonitoringCyclesToSend(): List<QSMonitoringSession> {
    // Both conditions must hold: a row with isSent 0 and isStandAlone 1 is left out here and shows
    // up in getMonitoringCyclesToSend instead.
    val _sql: String = "SELECT * from QSMonitoringSession WHERE isSent = 0 AND isStandAlone = 0 order by id DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
        val _columnIndexOfSimIsoCountryCode: Int = getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
        val _columnIndexOfSimMccmnc: Int = getColumnIndexOrThrow(_stmt, "simMccmnc")
        val _columnIndexOfSimServiceProviderName: Int = getColumnIndexOrThrow(_stmt, "simServiceProviderName")
        val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
        val _columnIndexOfVoiceMail: Int = getColumnIndexOrThrow(_stmt, "voiceMail")
        val _columnIndexOfUserReference: Int = getColumnIndexOrThrow(_stmt, "userReference")
        val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
        val _columnIndexOfUserIncidentIdTicket: Int = getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
        val _columnIndexOfIsSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
        val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfIsStandAlone: Int = getColumnIndexOrThrow(_stmt, "isStandAlone")
        val _result: MutableList<QSMonitoringSession> = mutableListOf()
        // Each matching row is mapped in full, isStandAlone included, even though the filter
        // already fixes it at 0 for every row returned.
        while (_stmt.step()) {
          val _item: QSMonitoringSession
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpServerId: Int
          _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = DateConverter.longToDate(_tmp)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpImsi: String?
          if (_stmt.isNull(_columnIndexOfImsi)) {
            _tmpImsi = null
          } else {
            _tmpImsi = _stmt.getText(_columnIndexOfImsi)
          }
          val _tmpSimIsoCountryCode: String?
          if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
            _tmpSimIsoCountryCode = null
          } else {
            _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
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
          val _tmpApn: String?
          if (_stmt.isNull(_columnIndexOfApn)) {
            _tmpApn = null
          } else {
            _tmpApn = _stmt.getText(_columnIndexOfApn)
          }
          val _tmpVoiceMail: String?
          if (_stmt.isNull(_columnIndexOfVoiceMail)) {
            _tmpVoiceMail = null
          } else {
            _tmpVoiceMail = _stmt.getText(_columnIndexOfVoiceMail)
          }
          val _tmpUserReference: String?
          if (_stmt.isNull(_columnIndexOfUserReference)) {
            _tmpUserReference = null
          } else {
            _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
          }
          val _tmpUserComment: String?
          if (_stmt.isNull(_columnIndexOfUserComment)) {
            _tmpUserComment = null
          } else {
            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
          }
          val _tmpUserIncidentIdTicket: Int?
          if (_stmt.isNull(_columnIndexOfUserIncidentIdTicket)) {
            _tmpUserIncidentIdTicket = null
          } else {
            _tmpUserIncidentIdTicket = _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
          }
          val _tmpIsSent: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSent).toInt()
          _tmpIsSent = _tmp_1 != 0
          val _tmpScenarioId: Int
          _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId).toInt()
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpIsStandAlone: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStandAlone).toInt()
          _tmpIsStandAlone = _tmp_2 != 0
          _item = QSMonitoringSession()
          _item.id = _tmpId
          _item.serverId = _tmpServerId
          _item.date = _tmpDate
          _item.duration = _tmpDuration
          _item.imsi = _tmpImsi
          _item.simIsoCountryCode = _tmpSimIsoCountryCode
          _item.simMccmnc = _tmpSimMccmnc
          _item.simServiceProviderName = _tmpSimServiceProviderName
          _item.apn = _tmpApn
          _item.voiceMail = _tmpVoiceMail
          _item.userReference = _tmpUserReference
          _item.userComment = _tmpUserComment
          _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
          _item.isSent = _tmpIsSent
          _item.scenarioId = _tmpScenarioId
          _item.token = _tmpToken
          _item.isStandAlone = _tmpIsStandAlone
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns unsent sessions whose isStandAlone is stored as 1, newest id first.
   */
  public override fun getMonitoringCyclesToSend(): List<QSMonitoringSession> {
    // For rows written through bind, this result and that of
    // getScenarioAlongMonitoringCyclesToSend together hold the same rows as
    // getAllMonitoringCyclesToSend.
    val _sql: String = "SELECT * from QSMonitoringSession WHERE isSent = 0 AND isStandAlone = 1 order by id DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
        val _columnIndexOfSimIsoCountryCode: Int = getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
        val _columnIndexOfSimMccmnc: Int = getColumnIndexOrThrow(_stmt, "simMccmnc")
        val _columnIndexOfSimServiceProviderName: Int = getColumnIndexOrThrow(_stmt, "simServiceProviderName")
        val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
        val _columnIndexOfVoiceMail: Int = getColumnIndexOrThrow(_stmt, "voiceMail")
        val _columnIndexOfUserReference: Int = getColumnIndexOrThrow(_stmt, "userReference")
        val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
        val _columnIndexOfUserIncidentIdTicket: Int = getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
        val _columnIndexOfIsSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
        val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfIsStandAlone: Int = getColumnIndexOrThrow(_stmt, "isStandAlone")
        val _result: MutableList<QSMonitoringSession> = mutableListOf()
        // The read loop is the same as in the other list queries, so every field of each returned
        // object is filled from its row.
        while (_stmt.step()) {
          val _item: QSMonitoringSession
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpServerId: Int
          _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = DateConverter.longToDate(_tmp)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpImsi: String?
          if (_stmt.isNull(_columnIndexOfImsi)) {
            _tmpImsi = null
          } else {
            _tmpImsi = _stmt.getText(_columnIndexOfImsi)
          }
          val _tmpSimIsoCountryCode: String?
          if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
            _tmpSimIsoCountryCode = null
          } else {
            _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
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
          val _tmpApn: String?
          if (_stmt.isNull(_columnIndexOfApn)) {
            _tmpApn = null
          } else {
            _tmpApn = _stmt.getText(_columnIndexOfApn)
          }
          val _tmpVoiceMail: String?
          if (_stmt.isNull(_columnIndexOfVoiceMail)) {
            _tmpVoiceMail = null
          } else {
            _tmpVoiceMail = _stmt.getText(_columnIndexOfVoiceMail)
          }
          val _tmpUserReference: String?
          if (_stmt.isNull(_columnIndexOfUserReference)) {
            _tmpUserReference = null
          } else {
            _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
          }
          val _tmpUserComment: String?
          if (_stmt.isNull(_columnIndexOfUserComment)) {
            _tmpUserComment = null
          } else {
            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
          }
          val _tmpUserIncidentIdTicket: Int?
          if (_stmt.isNull(_columnIndexOfUserIncidentIdTicket)) {
            _tmpUserIncidentIdTicket = null
          } else {
            _tmpUserIncidentIdTicket = _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
          }
          val _tmpIsSent: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSent).toInt()
          _tmpIsSent = _tmp_1 != 0
          val _tmpScenarioId: Int
          _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId).toInt()
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpIsStandAlone: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStandAlone).toInt()
          _tmpIsStandAlone = _tmp_2 != 0
          _item = QSMonitoringSession()
          _item.id = _tmpId
          _item.serverId = _tmpServerId
          _item.date = _tmpDate
          _item.duration = _tmpDuration
          _item.imsi = _tmpImsi
          _item.simIsoCountryCode = _tmpSimIsoCountryCode
          _item.simMccmnc = _tmpSimMccmnc
          _item.simServiceProviderName = _tmpSimServiceProviderName
          _item.apn = _tmpApn
          _item.voiceMail = _tmpVoiceMail
          _item.userReference = _tmpUserReference
          _item.userComment = _tmpUserComment
          _item.userIncidentIdTicket = _tmpUserIncidentIdTicket
          _item.isSent = _tmpIsSent
          _item.scenarioId = _tmpScenarioId
          _item.token = _tmpToken
          _item.isStandAlone = _tmpIsStandAlone
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one session by id and returns it, or throws when no row has that id; it never returns
   * null.
   */
  public override fun getMonitoringCycle(id: Long): QSMonitoringSession {
    val _sql: String = "SELECT * from QSMonitoringSession WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The id is bound as a Long at parameter 1, the only placeholder in the query.
        var _argIndex: Int = 1
        // Binding happens before the column lookups and before step, so the query already has its
        // value when it first runs.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfImsi: Int = getColumnIndexOrThrow(_stmt, "imsi")
        val _columnIndexOfSimIsoCountryCode: Int = getColumnIndexOrThrow(_stmt, "simIsoCountryCode")
        val _columnIndexOfSimMccmnc: Int = getColumnIndexOrThrow(_stmt, "simMccmnc")
        val _columnIndexOfSimServiceProviderName: Int = getColumnIndexOrThrow(_stmt, "simServiceProviderName")
        val _columnIndexOfApn: Int = getColumnIndexOrThrow(_stmt, "apn")
        val _columnIndexOfVoiceMail: Int = getColumnIndexOrThrow(_stmt, "voiceMail")
        val _columnIndexOfUserReference: Int = getColumnIndexOrThrow(_stmt, "userReference")
        val _columnIndexOfUserComment: Int = getColumnIndexOrThrow(_stmt, "userComment")
        val _columnIndexOfUserIncidentIdTicket: Int = getColumnIndexOrThrow(_stmt, "userIncidentIdTicket")
        val _columnIndexOfIsSent: Int = getColumnIndexOrThrow(_stmt, "isSent")
        val _columnIndexOfScenarioId: Int = getColumnIndexOrThrow(_stmt, "scenarioId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfIsStandAlone: Int = getColumnIndexOrThrow(_stmt, "isStandAlone")
        val _result: QSMonitoringSession
        // Only the first result row is read; since rows are matched on id, at most one is
        // expected.
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpServerId: Int
          _tmpServerId = _stmt.getLong(_columnIndexOfServerId).toInt()
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = DateConverter.longToDate(_tmp)
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpImsi: String?
          if (_stmt.isNull(_columnIndexOfImsi)) {
            _tmpImsi = null
          } else {
            _tmpImsi = _stmt.getText(_columnIndexOfImsi)
          }
          val _tmpSimIsoCountryCode: String?
          if (_stmt.isNull(_columnIndexOfSimIsoCountryCode)) {
            _tmpSimIsoCountryCode = null
          } else {
            _tmpSimIsoCountryCode = _stmt.getText(_columnIndexOfSimIsoCountryCode)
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
          val _tmpApn: String?
          if (_stmt.isNull(_columnIndexOfApn)) {
            _tmpApn = null
          } else {
            _tmpApn = _stmt.getText(_columnIndexOfApn)
          }
          val _tmpVoiceMail: String?
          if (_stmt.isNull(_columnIndexOfVoiceMail)) {
            _tmpVoiceMail = null
          } else {
            _tmpVoiceMail = _stmt.getText(_columnIndexOfVoiceMail)
          }
          val _tmpUserReference: String?
          if (_stmt.isNull(_columnIndexOfUserReference)) {
            _tmpUserReference = null
          } else {
            _tmpUserReference = _stmt.getText(_columnIndexOfUserReference)
          }
          val _tmpUserComment: String?
          if (_stmt.isNull(_columnIndexOfUserComment)) {
            _tmpUserComment = null
          } else {
            _tmpUserComment = _stmt.getText(_columnIndexOfUserComment)
          }
          val _tmpUserIncidentIdTicket: Int?
          if (_stmt.isNull(_columnIndexOfUserIncidentIdTicket)) {
            _tmpUserIncidentIdTicket = null
          } else {
            _tmpUserIncidentIdTicket = _stmt.getLong(_columnIndexOfUserIncidentIdTicket).toInt()
          }
          val _tmpIsSent: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSent).toInt()
          _tmpIsSent = _tmp_1 != 0
          val _tmpScenarioId: Int
          _tmpScenarioId = _stmt.getLong(_columnIndexOfScenarioId).toInt()
          val _tmpToken: String?
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken)
          }
          val _tmpIsStandAlone: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsStandAlone).toInt()
          _tmpIsStandAlone = _tmp_2 != 0
          _result = QSMonitoringSession()
          _result.id = _tmpId
          _result.serverId = _tmpServerId
          _result.date = _tmpDate
          _result.duration = _tmpDuration
          _result.imsi = _tmpImsi
          _result.simIsoCountryCode = _tmpSimIsoCountryCode
          _result.simMccmnc = _tmpSimMccmnc
          _result.simServiceProviderName = _tmpSimServiceProviderName
          _result.apn = _tmpApn
          _result.voiceMail = _tmpVoiceMail
          _result.userReference = _tmpUserReference
          _result.userComment = _tmpUserComment
          _result.userIncidentIdTicket = _tmpUserIncidentIdTicket
          _result.isSent = _tmpIsSent
          _result.scenarioId = _tmpScenarioId
          _result.token = _tmpToken
          _result.isStandAlone = _tmpIsStandAlone
        } else {
          // error throws IllegalStateException with this message; the finally block still closes
          // the statement before the exception reaches the caller.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <melnenix.Database.room.Entities.QSMonitoringSession>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with the given id and returns how many rows were removed, which is 0 when no
   * row has that id.
   */
  public override fun deleteQSMonitoringSessionWithId(id: Long): Int {
    val _sql: String = "DELETE from QSMonitoringSession WHERE id = ?"
    // The delete runs as a write inside a transaction, the same way insert and update do.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound at parameter 1 before the statement is stepped.
        _stmt.bindLong(_argIndex, id)
        // A single step runs the DELETE; it produces no rows, so the result of step is not used.
        _stmt.step()
        // The changed-row count is read from the same connection right after the DELETE, so it
        // counts that statement's rows.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists type converters the database needs supplied for this DAO.
   */
  public companion object {
    /**
     * The list is empty; DateConverter is called directly as an object in this class, so no
     * converter instance has to be provided.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
