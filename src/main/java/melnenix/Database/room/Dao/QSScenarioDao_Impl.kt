/*
 * Stores and reads QSScenario records in the QSScenario table of a Room database, one row per
 * scenario across eight columns. Writes go through two statement adapters built once in init. They
 * bind entity fields to numbered parameters, while reads prepare SQL, look up column positions by
 * name, step through the rows and rebuild each entity field by field. Queries run read-only
 * without a transaction, while inserts, updates and deletes run in a write transaction. The
 * scenario type passes through ScenarioTypeConverter, the device type through a local name
 * mapping, and the active flag is stored as 1 or 0.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import melnenix.Database.room.Converters.ScenarioTypeConverter
import melnenix.Database.room.Entities.QSScenario
import melnenix.TestModule.Model.QSScenarioDeviceType

/**
 * QSScenarioDao backed by the given RoomDatabase; instances hold no cache, so every call goes to
 * the database.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class QSScenarioDao_Impl(
  __db: RoomDatabase,
) : QSScenarioDao {
  /**
   * Source of connections for every method; each call obtains its own connection through
   * performBlocking.
   */
  private val __db: RoomDatabase

  /**
   * Prepares and binds the insert statement; built once and reused for every insert call.
   */
  private val __insertAdapterOfQSScenario: EntityInsertAdapter<QSScenario>

  /**
   * Prepares and binds the update statement that matches a row by id; reused for every update
   * call.
   */
  private val __updateAdapterOfQSScenario: EntityDeleteOrUpdateAdapter<QSScenario>

  /**
   * Both adapters are created here so that their bind logic and SQL are fixed for the life of this
   * DAO instance.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfQSScenario = object : EntityInsertAdapter<QSScenario>() {
      // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 leaves the key value to
      // SQLite, while any other id is written as given; OR ABORT makes a constraint clash fail the
      // statement and throw.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `QSScenario` (`id`,`objectId`,`name`,`details`,`type`,`deviceType`,`active`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Parameter numbers follow the column list in the SQL above, 1 for id through 8 for tag, so
      // a change to either must be mirrored in the other.
      protected override fun bind(statement: SQLiteStatement, entity: QSScenario) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.objectId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        val _tmpDetails: String? = entity.details
        if (_tmpDetails == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDetails)
        }
        // A null result from the converter is bound as SQL NULL rather than as text.
        val _tmp: String? = ScenarioTypeConverter.scenarioTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        // The device type is stored by its constant name, for example master becomes the text
        // "master"; a null device type is stored as NULL.
        val _tmp_1: String? = if (entity.deviceType == null) null else __QSScenarioDeviceType_enumToString(entity.deviceType!!)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        // The flag becomes 1 or 0, the same values that getAllActiveScenarios and activate compare
        // against.
        val _tmp_2: Int = if (entity.isActive) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTag)
        }
      }
    }
    this.__updateAdapterOfQSScenario = object : EntityDeleteOrUpdateAdapter<QSScenario>() {
      // Same eight columns as the insert, plus a ninth parameter for the WHERE key, so the row is
      // found by the entity's id and every column is overwritten.
      protected override fun createQuery(): String = "UPDATE OR ABORT `QSScenario` SET `id` = ?,`objectId` = ?,`name` = ?,`details` = ?,`type` = ?,`deviceType` = ?,`active` = ?,`tag` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: QSScenario) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.objectId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        val _tmpDetails: String? = entity.details
        if (_tmpDetails == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDetails)
        }
        val _tmp: String? = ScenarioTypeConverter.scenarioTypeToString(entity.type)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmp_1: String? = if (entity.deviceType == null) null else __QSScenarioDeviceType_enumToString(entity.deviceType!!)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        val _tmp_2: Int = if (entity.isActive) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTag)
        }
        // The id is bound a second time here as the WHERE key; with the SET value equal to it, the
        // key of the matched row stays the same.
        statement.bindLong(9, entity.id)
      }
    }
  }

  /**
   * Returns the row id SQLite reports for the new row; a constraint clash throws instead of
   * returning.
   */
  public override fun insert(qsScenario: QSScenario): Long = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfQSScenario.insertAndReturnId(_connection, qsScenario)
      }

  /**
   * Returns how many rows the update touched, 0 when no row carries the entity's id.
   */
  public override fun update(qsScenario: QSScenario): Int = performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfQSScenario.handle(_connection, qsScenario).toInt()
      }

  /**
   * Reads the whole table in ascending id order; an empty table yields an empty list, not null.
   */
  public override fun getAllScenarios(): List<QSScenario> {
    val _sql: String = "SELECT * from QSScenario order by id ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions are resolved once per query by name, and a missing column throws before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _result: MutableList<QSScenario> = mutableListOf()
        // Each step moves to the next row and returns false after the last, which ends the loop.
        while (_stmt.step()) {
          val _item: QSScenario = QSScenario()
          _item.id = _stmt.getLong(_columnIndexOfId)
          _item.objectId = _stmt.getLong(_columnIndexOfObjectId)
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null
          } else {
            _item.name = _stmt.getText(_columnIndexOfName)
          }
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _item.details = null
          } else {
            _item.details = _stmt.getText(_columnIndexOfDetails)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfType)
          }
          // The converter is also handed null when the column is NULL, so its null handling
          // decides the resulting type.
          _item.type = ScenarioTypeConverter.stringToScenarioType(_tmp)
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDeviceType)
          }
          // Stored text that is not one of the three known names throws IllegalArgumentException,
          // which aborts the whole query rather than skipping the row.
          _item.deviceType = if (_tmp_1 == null) null else __QSScenarioDeviceType_stringToEnum(_tmp_1)
          val _tmp_2: Int
          // Any nonzero stored value reads as active, so 2 becomes true just as 1 does.
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _item.isActive = _tmp_2 != 0
          if (_stmt.isNull(_columnIndexOfTag)) {
            _item.tag = null
          } else {
            _item.tag = _stmt.getText(_columnIndexOfTag)
          }
          _result.add(_item)
        }
        _result
      } finally {
        // Runs whether mapping succeeded or threw, so the prepared statement is always released.
        _stmt.close()
      }
    }
  }

  /**
   * Filters on the exact value 1, so a row holding 2 is read as active by the mapping below but is
   * not returned by this query.
   */
  public override fun getAllActiveScenarios(): List<QSScenario> {
    val _sql: String = "SELECT * from QSScenario WHERE active = 1 order by id ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _result: MutableList<QSScenario> = mutableListOf()
        while (_stmt.step()) {
          val _item: QSScenario = QSScenario()
          _item.id = _stmt.getLong(_columnIndexOfId)
          _item.objectId = _stmt.getLong(_columnIndexOfObjectId)
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null
          } else {
            _item.name = _stmt.getText(_columnIndexOfName)
          }
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _item.details = null
          } else {
            _item.details = _stmt.getText(_columnIndexOfDetails)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfType)
          }
          _item.type = ScenarioTypeConverter.stringToScenarioType(_tmp)
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDeviceType)
          }
          _item.deviceType = if (_tmp_1 == null) null else __QSScenarioDeviceType_stringToEnum(_tmp_1)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _item.isActive = _tmp_2 != 0
          if (_stmt.isNull(_columnIndexOfTag)) {
            _item.tag = null
          } else {
            _item.tag = _stmt.getText(_columnIndexOfTag)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllScenariosObjectIds(): List<Long?> {
    // One entry per distinct objectId value.
    val _sql: String = "SELECT DISTINCT(objectId) from QSScenario order by id ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Long?> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long?
          if (_stmt.isNull(0)) {
            _item = null
          } else {
            _item = _stmt.getLong(0)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The Int argument is widened to Long for binding. If several rows share the objectId, only the
   * first row stepped is returned, and null is returned when none match.
   */
  public override fun getScenario(objectId: Int): QSScenario? {
    val _sql: String = "SELECT * from QSScenario WHERE objectId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, objectId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _result: QSScenario?
        if (_stmt.step()) {
          val _tmpName: String?
          val _tmpDetails: String?
          _result = QSScenario()
          _result.id = _stmt.getLong(_columnIndexOfId)
          _result.objectId = _stmt.getLong(_columnIndexOfObjectId)
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _result.name = _tmpName
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails = null
          } else {
            _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          }
          _result.details = _tmpDetails
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfType)
          }
          _result.type = ScenarioTypeConverter.stringToScenarioType(_tmp)
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDeviceType)
          }
          _result.deviceType = if (_tmp_1 == null) null else __QSScenarioDeviceType_stringToEnum(_tmp_1)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _result.isActive = _tmp_2 != 0
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          _result.tag = _tmpTag
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getScenariosByType(type: String?): List<QSScenario> {
    // Compares against the raw stored text, so the argument must match what ScenarioTypeConverter
    // writes, and results come newest id first. A null argument binds NULL, and type = NULL
    // matches no row in SQL, giving an empty list.
    val _sql: String = "SELECT * from QSScenario WHERE type = ? ORDER BY id DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (type == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, type)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _result: MutableList<QSScenario> = mutableListOf()
        while (_stmt.step()) {
          val _item: QSScenario = QSScenario()
          _item.id = _stmt.getLong(_columnIndexOfId)
          _item.objectId = _stmt.getLong(_columnIndexOfObjectId)
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null
          } else {
            _item.name = _stmt.getText(_columnIndexOfName)
          }
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _item.details = null
          } else {
            _item.details = _stmt.getText(_columnIndexOfDetails)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfType)
          }
          _item.type = ScenarioTypeConverter.stringToScenarioType(_tmp)
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDeviceType)
          }
          _item.deviceType = if (_tmp_1 == null) null else __QSScenarioDeviceType_stringToEnum(_tmp_1)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfActive).toInt()
          _item.isActive = _tmp_2 != 0
          if (_stmt.isNull(_columnIndexOfTag)) {
            _item.tag = null
          } else {
            _item.tag = _stmt.getText(_columnIndexOfTag)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets active to 1 on every row with this objectId and returns the number of rows the UPDATE
   * matched, which counts rows that were already active.
   */
  public override fun activate(objectId: Long): Int {
    val _sql: String = "UPDATE QSScenario SET active = 1  WHERE objectId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, objectId)
        // The UPDATE yields no result rows, so a single step runs it to completion.
        _stmt.step()
        // Reads the change count of the last statement on this same connection, which is why it
        // must follow the step inside this block.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by primary id and returns how many rows were removed, 0 when the id is absent.
   */
  public override fun deleteQSScenarioWithId(id: Long): Int {
    val _sql: String = "DELETE from QSScenario WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table and returns the number of rows removed, 0 on an already empty table.
   */
  public override fun deleteAllScenarios(): Int {
    val _sql: String = "DELETE from QSScenario"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when covers every constant without an else branch, so adding a constant to
   * QSScenarioDeviceType fails compilation here until a name is given for it.
   */
  private fun __QSScenarioDeviceType_enumToString(_value: QSScenarioDeviceType): String = when (_value) {
    QSScenarioDeviceType.specific -> "specific"
    QSScenarioDeviceType.master -> "master"
    QSScenarioDeviceType.slave -> "slave"
  }

  /**
   * Inverse of the mapping above and case-sensitive: "Master" or any other text throws instead of
   * falling back to a default.
   */
  private fun __QSScenarioDeviceType_stringToEnum(_value: String): QSScenarioDeviceType = when (_value) {
    "specific" -> QSScenarioDeviceType.specific
    "master" -> QSScenarioDeviceType.master
    "slave" -> QSScenarioDeviceType.slave
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports that no type converter instances need to be supplied for this DAO; the list is always
   * empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
