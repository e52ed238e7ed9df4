/*
 * Stores and loads QSScenarioConfiguration objects as rows of the QSScenarioConfiguration table
 * through a RoomDatabase. Inserts and updates go through two adapters that bind the entity's
 * nineteen fields to SQL placeholders in the same column order, turning booleans into 1 or 0 and
 * the launch mode into text via QSLaunchModeConverter. The lookup by scenario id reverses those
 * conversions column by column on the first matching row. Every public method runs its work
 * through performBlocking on the stored database, with the lookup flagged read-only and the writes
 * run inside a transaction. The lookup and delete methods close their prepared statements in a
 * finally block, so a failure while binding or reading still releases them.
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
import melnenix.Database.room.Converters.QSLaunchModeConverter
import melnenix.Database.room.Entities.QSScenarioConfiguration

/**
 * Needs a RoomDatabase at construction; apart from that database and the two adapters, instances
 * hold no state, so every call works only on what the database holds.
 */
class QSScenarioConfigurationDao_Impl(
  __db: RoomDatabase,
) : QSScenarioConfigurationDao {
  /**
   * Assigned once in init and passed to every performBlocking call, so all reads and writes of
   * this class go to the same database.
   */
  private val __db: RoomDatabase

  /**
   * Builds the INSERT statement and binds one entity into it; insert uses it to add a row and
   * obtain the new row id.
   */
  private val __insertAdapterOfQSScenarioConfiguration: EntityInsertAdapter<QSScenarioConfiguration> =
      object : EntityInsertAdapter<QSScenarioConfiguration>() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a fresh key for the row; for
        // example an entity with id 0 gets the next free rowid, while one with id 7 is stored with
        // id 7. OR ABORT makes a constraint conflict, such as an id that already exists, fail the
        // statement instead of replacing the row.
        protected override fun createQuery(): String = "INSERT OR ABORT INTO `QSScenarioConfiguration` (`id`,`objectId`,`name`,`askUserInput`,`launchModeRaw`,`loopCount`,`loopDelay`,`autoLaunchFirstDelay`,`autoLaunchNextDelay`,`monitoringEnabled`,`monitoringFrequency`,`monitoringBatchSize`,`clockMode`,`sendCycleOnFinish`,`keepTraces`,`reverseGeocoding`,`ipGeocoding`,`launchMode`,`id_scenario`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder positions 1 to 19 follow the column list of the INSERT text, so adding,
        // removing or reordering a column means changing both the query and these binds together.
        protected override fun bind(statement: SQLiteStatement, entity: QSScenarioConfiguration) {
          // The id is always bound as a number, even when it is 0; the nullif in the query is what
          // turns 0 into NULL.
          statement.bindLong(1, entity.id.toLong())
          val _tmpObjectId: Int? = entity.objectId
          // Nullable fields are checked before binding because bindLong and bindText take non-null
          // values; a null field is stored as SQL NULL rather than as 0 or an empty string.
          if (_tmpObjectId == null) {
            statement.bindNull(2)
          } else {
            statement.bindLong(2, _tmpObjectId.toLong())
          }
          val _tmpName: String? = entity.name
          if (_tmpName == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpName)
          }
          // Booleans have no SQLite type of their own, so true is stored as 1 and false as 0; the
          // lookup reads any non-zero value back as true.
          val _tmp: Int = if (entity.askUserInput) 1 else 0
          statement.bindLong(4, _tmp.toLong())
          val _tmpLaunchModeRaw: String? = entity.launchModeRaw
          if (_tmpLaunchModeRaw == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpLaunchModeRaw)
          }
          // loopCount is non-nullable and is bound directly, so the column never receives NULL
          // from this adapter.
          statement.bindLong(6, entity.loopCount.toLong())
          val _tmpLoopDelay: Int? = entity.loopDelay
          if (_tmpLoopDelay == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmpLoopDelay.toLong())
          }
          val _tmpAutoLaunchFirstDelay: Int? = entity.autoLaunchFirstDelay
          if (_tmpAutoLaunchFirstDelay == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpAutoLaunchFirstDelay.toLong())
          }
          val _tmpAutoLaunchNextDelay: Int? = entity.autoLaunchNextDelay
          if (_tmpAutoLaunchNextDelay == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpAutoLaunchNextDelay.toLong())
          }
          val _tmp_1: Int = if (entity.monitoringEnabled) 1 else 0
          statement.bindLong(10, _tmp_1.toLong())
          val _tmpMonitoringFrequency: Int? = entity.monitoringFrequency
          if (_tmpMonitoringFrequency == null) {
            statement.bindNull(11)
          } else {
            statement.bindLong(11, _tmpMonitoringFrequency.toLong())
          }
          val _tmpMonitoringBatchSize: Int? = entity.monitoringBatchSize
          if (_tmpMonitoringBatchSize == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, _tmpMonitoringBatchSize.toLong())
          }
          val _tmp_2: Int = if (entity.clockMode) 1 else 0
          statement.bindLong(13, _tmp_2.toLong())
          val _tmp_3: Int = if (entity.sendCycleOnFinish) 1 else 0
          statement.bindLong(14, _tmp_3.toLong())
          val _tmp_4: Int = if (entity.keepTraces) 1 else 0
          statement.bindLong(15, _tmp_4.toLong())
          val _tmp_5: Int = if (entity.reverseGeocoding) 1 else 0
          statement.bindLong(16, _tmp_5.toLong())
          val _tmp_6: Int = if (entity.ipGeocoding) 1 else 0
          statement.bindLong(17, _tmp_6.toLong())
          // The launch mode is stored as the text returned by QSLaunchModeConverter; when that
          // text is null the column gets NULL.
          val _tmp_7: String? =
              QSLaunchModeConverter.qsLaunchmodeToString(entity.launchMode)
          if (_tmp_7 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmp_7)
          }
          // idScenario is already a Long, so it is bound without the toLong widening used for the
          // Int fields.
          val _tmpIdScenario: Long? = entity.idScenario
          if (_tmpIdScenario == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpIdScenario)
          }
        }
      }

  /**
   * Builds the UPDATE statement that rewrites every column of the row whose id matches the
   * entity's id; update uses it through handle.
   */
  private val __updateAdapterOfQSScenarioConfiguration: EntityDeleteOrUpdateAdapter<QSScenarioConfiguration> =
      object : EntityDeleteOrUpdateAdapter<QSScenarioConfiguration>() {
        // The WHERE clause matches on id, and id also appears in the SET list, so the twentieth
        // placeholder must carry the same value as the first for the row to keep its key.
        protected override fun createQuery(): String = "UPDATE OR ABORT `QSScenarioConfiguration` SET `id` = ?,`objectId` = ?,`name` = ?,`askUserInput` = ?,`launchModeRaw` = ?,`loopCount` = ?,`loopDelay` = ?,`autoLaunchFirstDelay` = ?,`autoLaunchNextDelay` = ?,`monitoringEnabled` = ?,`monitoringFrequency` = ?,`monitoringBatchSize` = ?,`clockMode` = ?,`sendCycleOnFinish` = ?,`keepTraces` = ?,`reverseGeocoding` = ?,`ipGeocoding` = ?,`launchMode` = ?,`id_scenario` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: QSScenarioConfiguration) {
          // Positions 1 to 19 are bound exactly as in the insert adapter, keeping the two write
          // paths in step with the same column order and conversions.
          statement.bindLong(1, entity.id.toLong())
          val _tmpObjectId: Int? = entity.objectId
          if (_tmpObjectId == null) {
            statement.bindNull(2)
          } else {
            statement.bindLong(2, _tmpObjectId.toLong())
          }
          val _tmpName: String? = entity.name
          if (_tmpName == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpName)
          }
          val _tmp: Int = if (entity.askUserInput) 1 else 0
          statement.bindLong(4, _tmp.toLong())
          val _tmpLaunchModeRaw: String? = entity.launchModeRaw
          if (_tmpLaunchModeRaw == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpLaunchModeRaw)
          }
          statement.bindLong(6, entity.loopCount.toLong())
          val _tmpLoopDelay: Int? = entity.loopDelay
          if (_tmpLoopDelay == null) {
            statement.bindNull(7)
          } else {
            statement.bindLong(7, _tmpLoopDelay.toLong())
          }
          val _tmpAutoLaunchFirstDelay: Int? = entity.autoLaunchFirstDelay
          if (_tmpAutoLaunchFirstDelay == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpAutoLaunchFirstDelay.toLong())
          }
          val _tmpAutoLaunchNextDelay: Int? = entity.autoLaunchNextDelay
          if (_tmpAutoLaunchNextDelay == null) {
            statement.bindNull(9)
          } else {
            statement.bindLong(9, _tmpAutoLaunchNextDelay.toLong())
          }
          val _tmp_1: Int = if (entity.monitoringEnabled) 1 else 0
          statement.bindLong(10, _tmp_1.toLong())
          val _tmpMonitoringFrequency: Int? = entity.monitoringFrequency
          if (_tmpMonitoringFrequency == null) {
            statement.bindNull(11)
          } else {
            statement.bindLong(11, _tmpMonitoringFrequency.toLong())
          }
          val _tmpMonitoringBatchSize: Int? = entity.monitoringBatchSize
          if (_tmpMonitoringBatchSize == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, _tmpMonitoringBatchSize.toLong())
          }
          val _tmp_2: Int = if (entity.clockMode) 1 else 0
          statement.bindLong(13, _tmp_2.toLong())
          val _tmp_3: Int = if (entity.sendCycleOnFinish) 1 else 0
          statement.bindLong(14, _tmp_3.toLong())
          val _tmp_4: Int = if (entity.keepTraces) 1 else 0
          statement.bindLong(15, _tmp_4.toLong())
          val _tmp_5: Int = if (entity.reverseGeocoding) 1 else 0
          statement.bindLong(16, _tmp_5.toLong())
          val _tmp_6: Int = if (entity.ipGeocoding) 1 else 0
          statement.bindLong(17, _tmp_6.toLong())
          val _tmp_7: String? =
              QSLaunchModeConverter.qsLaunchmodeToString(entity.launchMode)
          if (_tmp_7 == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmp_7)
          }
          val _tmpIdScenario: Long? = entity.idScenario
          if (_tmpIdScenario == null) {
            statement.bindNull(19)
          } else {
            statement.bindLong(19, _tmpIdScenario)
          }
          // The twentieth placeholder fills the WHERE id; for an entity with id 4, both position 1
          // and position 20 receive 4, so only row 4 is rewritten, and if no row 4 exists nothing
          // changes.
          statement.bindLong(20, entity.id.toLong())
        }
      }

  /**
   * Stores the constructor argument in the field that performBlocking later receives.
   */
  init {
    this.__db = __db
  }

  /**
   * Runs as a write inside a transaction and returns the row id of the new row, which is the key
   * SQLite assigned when the entity's id was 0.
   */
  public override fun insert(qsScenarioConfiguration: QSScenarioConfiguration): Long {
    return performBlocking(__db, false, true, { _connection ->
      __insertAdapterOfQSScenarioConfiguration.insertAndReturnId(_connection, qsScenarioConfiguration)
    })
  }

  public override fun update(qsScenarioConfiguration: QSScenarioConfiguration): Int {
    return performBlocking(__db, false, true, { _connection ->
      var _result: Int = 0
      // handle returns the number of rows the UPDATE changed, so the result is 1 when a row with
      // that id existed and 0 when none did.
      _result += __updateAdapterOfQSScenarioConfiguration.handle(_connection, qsScenarioConfiguration)
      _result
    })
  }

  public override
      fun getQSScenarioConfigurationFromScenarioId(id: Long): QSScenarioConfiguration? {
    // Several rows may share one id_scenario; ordering by id ascending means the row with the
    // smallest id comes first, and only that row is read below.
    val _sql: String = "SELECT * from QSScenarioConfiguration WHERE id_scenario = ? order by id ASC"
    // Flagged read-only and run without a transaction, since this method only reads.
    return performBlocking(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The scenario id is bound to the single placeholder at position 1.
        _stmt.bindLong(_argIndex, id)
        // Columns are found by name because SELECT * does not fix their positions in this code;
        // getColumnIndexOrThrow throws if the table lacks any of them.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAskUserInput: Int = getColumnIndexOrThrow(_stmt, "askUserInput")
        val _columnIndexOfLaunchModeRaw: Int = getColumnIndexOrThrow(_stmt, "launchModeRaw")
        val _columnIndexOfLoopCount: Int = getColumnIndexOrThrow(_stmt, "loopCount")
        val _columnIndexOfLoopDelay: Int = getColumnIndexOrThrow(_stmt, "loopDelay")
        val _columnIndexOfAutoLaunchFirstDelay: Int =
            getColumnIndexOrThrow(_stmt, "autoLaunchFirstDelay")
        val _columnIndexOfAutoLaunchNextDelay: Int =
            getColumnIndexOrThrow(_stmt, "autoLaunchNextDelay")
        val _columnIndexOfMonitoringEnabled: Int = getColumnIndexOrThrow(_stmt, "monitoringEnabled")
        val _columnIndexOfMonitoringFrequency: Int =
            getColumnIndexOrThrow(_stmt, "monitoringFrequency")
        val _columnIndexOfMonitoringBatchSize: Int =
            getColumnIndexOrThrow(_stmt, "monitoringBatchSize")
        val _columnIndexOfClockMode: Int = getColumnIndexOrThrow(_stmt, "clockMode")
        val _columnIndexOfSendCycleOnFinish: Int = getColumnIndexOrThrow(_stmt, "sendCycleOnFinish")
        val _columnIndexOfKeepTraces: Int = getColumnIndexOrThrow(_stmt, "keepTraces")
        val _columnIndexOfReverseGeocoding: Int = getColumnIndexOrThrow(_stmt, "reverseGeocoding")
        val _columnIndexOfIpGeocoding: Int = getColumnIndexOrThrow(_stmt, "ipGeocoding")
        val _columnIndexOfLaunchMode: Int = getColumnIndexOrThrow(_stmt, "launchMode")
        val _columnIndexOfIdScenario: Int = getColumnIndexOrThrow(_stmt, "id_scenario")
        val _result: QSScenarioConfiguration?
        if (_stmt.step()) {
          val _tmpKotlinx_nullExtensionsId: QSScenarioConfiguration
          // The entity is built with its no-argument constructor and then filled field by field
          // from the current row.
          _tmpKotlinx_nullExtensionsId = QSScenarioConfiguration()
          var _tmp: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits of a value beyond the Int range.
          _tmp = _stmt.getLong(_columnIndexOfId).toInt()
          _tmpKotlinx_nullExtensionsId.id = _tmp
          // Each nullable column is checked with isNull first, so a NULL in the table becomes a
          // null field instead of 0 or an empty string.
          if (_stmt.isNull(_columnIndexOfObjectId)) {
            _tmpKotlinx_nullExtensionsId.objectId = null
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfObjectId).toInt()
            _tmpKotlinx_nullExtensionsId.objectId = _tmp_1
          }
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpKotlinx_nullExtensionsId.name = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfName)
            _tmpKotlinx_nullExtensionsId.name = _tmp_2
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfAskUserInput).toInt()
          // Any non-zero stored value counts as true, so a stored 2 also reads back as true.
          _tmpKotlinx_nullExtensionsId.askUserInput = _tmp_3 != 0
          if (_stmt.isNull(_columnIndexOfLaunchModeRaw)) {
            _tmpKotlinx_nullExtensionsId.launchModeRaw = null
          } else {
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfLaunchModeRaw)
            _tmpKotlinx_nullExtensionsId.launchModeRaw = _tmp_4
          }
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfLoopCount).toInt()
          _tmpKotlinx_nullExtensionsId.loopCount = _tmp_5
          if (_stmt.isNull(_columnIndexOfLoopDelay)) {
            _tmpKotlinx_nullExtensionsId.loopDelay = null
          } else {
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(_columnIndexOfLoopDelay).toInt()
            _tmpKotlinx_nullExtensionsId.loopDelay = _tmp_6
          }
          if (_stmt.isNull(_columnIndexOfAutoLaunchFirstDelay)) {
            _tmpKotlinx_nullExtensionsId.autoLaunchFirstDelay = null
          } else {
            val _tmp_7: Int
            _tmp_7 = _stmt.getLong(_columnIndexOfAutoLaunchFirstDelay).toInt()
            _tmpKotlinx_nullExtensionsId.autoLaunchFirstDelay = _tmp_7
          }
          if (_stmt.isNull(_columnIndexOfAutoLaunchNextDelay)) {
            _tmpKotlinx_nullExtensionsId.autoLaunchNextDelay = null
          } else {
            val _tmp_8: Int
            _tmp_8 = _stmt.getLong(_columnIndexOfAutoLaunchNextDelay).toInt()
            _tmpKotlinx_nullExtensionsId.autoLaunchNextDelay = _tmp_8
          }
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfMonitoringEnabled).toInt()
          _tmpKotlinx_nullExtensionsId.monitoringEnabled = _tmp_9 != 0
          if (_stmt.isNull(_columnIndexOfMonitoringFrequency)) {
            _tmpKotlinx_nullExtensionsId.monitoringFrequency = null
          } else {
            val _tmp_10: Int
            _tmp_10 = _stmt.getLong(_columnIndexOfMonitoringFrequency).toInt()
            _tmpKotlinx_nullExtensionsId.monitoringFrequency = _tmp_10
          }
          if (_stmt.isNull(_columnIndexOfMonitoringBatchSize)) {
            _tmpKotlinx_nullExtensionsId.monitoringBatchSize = null
          } else {
            val _tmp_11: Int
            _tmp_11 = _stmt.getLong(_columnIndexOfMonitoringBatchSize).toInt()
            _tmpKotlinx_nullExtensionsId.monitoringBatchSize = _tmp_11
          }
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfClockMode).toInt()
          _tmpKotlinx_nullExtensionsId.clockMode = _tmp_12 != 0
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfSendCycleOnFinish).toInt()
          _tmpKotlinx_nullExtensionsId.sendCycleOnFinish = _tmp_13 != 0
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfKeepTraces).toInt()
          _tmpKotlinx_nullExtensionsId.keepTraces = _tmp_14 != 0
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfReverseGeocoding).toInt()
          _tmpKotlinx_nullExtensionsId.reverseGeocoding = _tmp_15 != 0
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfIpGeocoding).toInt()
          _tmpKotlinx_nullExtensionsId.ipGeocoding = _tmp_16 != 0
          val _tmp_17: String?
          if (_stmt.isNull(_columnIndexOfLaunchMode)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfLaunchMode)
          }
          // The stored text, or null for a NULL column, goes through QSLaunchModeConverter to
          // rebuild the launch mode, the reverse of what the write adapters bind.
          _tmpKotlinx_nullExtensionsId.launchMode = QSLaunchModeConverter.stringToQSLaunchMode(_tmp_17)
          if (_stmt.isNull(_columnIndexOfIdScenario)) {
            _tmpKotlinx_nullExtensionsId.idScenario = null
          } else {
            val _tmp_18: Long
            _tmp_18 = _stmt.getLong(_columnIndexOfIdScenario)
            _tmpKotlinx_nullExtensionsId.idScenario = _tmp_18
          }
          _result = _tmpKotlinx_nullExtensionsId
        } else {
          // No matching row gives null rather than an exception, so callers must handle a missing
          // configuration.
          _result = null
        }
        _result
      } finally {
        // Closing the statement in finally releases it whether reading succeeds or throws partway
        // through.
        _stmt.close()
      }
    })
  }

  public override fun deleteQSScenarioConfigurationWithId(id: Long): Int {
    // Deletes by the row's own id, not by id_scenario.
    val _sql: String = "DELETE from QSScenarioConfiguration WHERE id = ?"
    // Runs as a write inside a transaction, like insert and update.
    return performBlocking(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A single step executes the DELETE; it returns no rows, so its result is not used.
        _stmt.step()
        // Returns the number of rows removed by the DELETE just run, so deleting id 5 gives 1 when
        // that row existed and 0 when it did not.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list; the launch-mode conversion here is done by calling
     * QSLaunchModeConverter directly, not through a converter instance supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
