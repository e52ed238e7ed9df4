/*
 * Stores QSActionConfiguration rows in SQLite through a Room database. Two statement adapters are
 * built once in init. They turn an entity into bound parameters for insert and update, and the
 * list query maps result rows back into entities. Every method runs its work through
 * performBlocking on the held database: writes run inside a transaction, and the list query runs
 * read-only. Booleans are stored as 1 or 0, the network family and the extra configuration are
 * stored as text made and parsed by their converters, and a null text stands for NULL. Each
 * configuration links to a factory through id_qsactionfactory, which is also the column the list
 * query filters on.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import melnenix.Database.room.Converters.ActionExtraConfigurationConverter
import melnenix.Database.room.Converters.NetworkFamilyConverter
import melnenix.Database.room.Entities.QSActionConfiguration
import melnenix.TestModule.Model.ActionExtraConfiguration.QSExtraConfiguration
import melnenix.TestModule.Model.QSNetworkFamily

@Suppress("UNCHECKED_CAST")
public class QSActionConfigurationDao_Impl(
    __db: RoomDatabase,
) : QSActionConfigurationDao {
    /**
     * Database whose connections every method borrows through performBlocking.
     */
    private val __db: RoomDatabase

    /**
     * Adapter used by insert(); its SQL and binding are set once at construction and reused on
     * every call.
     */
    private val __insertAdapterOfQSActionConfiguration: EntityInsertAdapter<QSActionConfiguration>

    /**
     * Adapter used by update(); it binds the same nine columns as the insert adapter, plus the id
     * again for the WHERE clause.
     */
    private val __updateAdapterOfQSActionConfiguration: EntityDeleteOrUpdateAdapter<QSActionConfiguration>

    init {
        this.__db = __db
        this.__insertAdapterOfQSActionConfiguration = object : EntityInsertAdapter<QSActionConfiguration>() {
            // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is
            // inserted without an explicit key and the database fills it in. OR ABORT makes a
            // constraint violation fail this statement with an exception.
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `QSActionConfiguration` (`id`,`objectId`,`endlessMode`,`isDefault`,`techno`,`timeout`,`waitDuration`,`extra`,`id_qsactionfactory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            // Parameter positions 1 to 9 must follow the column list order in createQuery;
            // reordering one side without the other writes values into the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: QSActionConfiguration) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.objectId)
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                val _tmp: Int = if (entity.isEndlessMode) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                val _tmp_1: Int = if (entity.isDefault) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                val _tmp_2: String? =
                    NetworkFamilyConverter.networkFamilyToString(entity.techno)
                // A null from the converter is bound as NULL rather than as text; the same applies
                // to the extra column below.
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_2)
                }
                statement.bindLong(6, entity.timeout)
                statement.bindLong(7, entity.waitDuration)
                val _tmp_3: String? =
                    ActionExtraConfigurationConverter.actionExtraConfigToString(entity.extra)
                if (_tmp_3 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_3)
                }
                statement.bindLong(9, entity.idQSActionFactory)
            }
        }
        this.__updateAdapterOfQSActionConfiguration = object : EntityDeleteOrUpdateAdapter<QSActionConfiguration>() {
            // SET id and WHERE id both take entity.id, so the row is found by its current id and
            // keeps its key. An entity whose id matches no row changes nothing.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `QSActionConfiguration` SET `id` = ?,`objectId` = ?,`endlessMode` = ?,`isDefault` = ?,`techno` = ?,`timeout` = ?,`waitDuration` = ?,`extra` = ?,`id_qsactionfactory` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: QSActionConfiguration) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.objectId)
                val _tmp: Int = if (entity.isEndlessMode) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                val _tmp_1: Int = if (entity.isDefault) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                val _tmp_2: String? =
                    NetworkFamilyConverter.networkFamilyToString(entity.techno)
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_2)
                }
                statement.bindLong(6, entity.timeout)
                statement.bindLong(7, entity.waitDuration)
                val _tmp_3: String? =
                    ActionExtraConfigurationConverter.actionExtraConfigToString(entity.extra)
                if (_tmp_3 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_3)
                }
                statement.bindLong(9, entity.idQSActionFactory)
                // The tenth parameter fills WHERE `id` = ?, after the nine SET values.
                statement.bindLong(10, entity.id.toLong())
            }
        }
    }

    /**
     * Runs the insert as a writable transaction and returns the row id SQLite reports for the new
     * row, including a key the database assigned when entity.id was 0.
     */
    public override fun insert(qsActionConfiguration: QSActionConfiguration): Long {
        val _result: Long = performBlocking(__db, false, true,
            fun(_connection: SQLiteConnection): Long {
                return __insertAdapterOfQSActionConfiguration.insertAndReturnId(_connection,
                    qsActionConfiguration)
            })
        return _result
    }

    /**
     * Returns the count of rows changed, which is 0 when no row has the entity's id.
     */
    public override fun update(qsActionConfiguration: QSActionConfiguration): Int {
        val _result: Int = performBlocking(__db, false, true,
            fun(_connection: SQLiteConnection):
                Int {
                return __updateAdapterOfQSActionConfiguration.handle(_connection, qsActionConfiguration)
            })
        return _result
    }

    /**
     * Loads every configuration of one factory, read-only and outside a transaction, ordered by
     * id. For example, rows with ids 12, 3 and 8 under factory 5 come back as 3, 8, 12 for id 5,
     * and a factory with no rows gives an empty list.
     */
    public override fun getAllQSActionConfigurationFromActionFactoryId(id: Long):
        List<QSActionConfiguration> {
        val _sql: String = "SELECT * from QSActionConfiguration WHERE id_qsactionfactory = ? order by id ASC"
        return performBlocking(__db, true, false,
            fun(_connection: SQLiteConnection): List<QSActionConfiguration> {
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    // Column positions are looked up by name once, before stepping. A missing
                    // column throws before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt,
                        "objectId")
                    val _columnIndexOfEndlessMode: Int = getColumnIndexOrThrow(_stmt,
                        "endlessMode")
                    val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt,
                        "isDefault")
                    val _columnIndexOfTechno: Int = getColumnIndexOrThrow(_stmt,
                        "techno")
                    val _columnIndexOfTimeout: Int = getColumnIndexOrThrow(_stmt,
                        "timeout")
                    val _columnIndexOfWaitDuration: Int = getColumnIndexOrThrow(_stmt,
                        "waitDuration")
                    val _columnIndexOfExtra: Int = getColumnIndexOrThrow(_stmt,
                        "extra")
                    val _columnIndexOfIdQSActionFactory: Int = getColumnIndexOrThrow(_stmt,
                        "id_qsactionfactory")
                    val _result: MutableList<QSActionConfiguration> =
                        ArrayList<QSActionConfiguration>()
                    // step() returns false once the rows run out, which ends the loop.
                    while (_stmt.step()) {
                        val _item: QSActionConfiguration
                        val _tmpObjectId: Long
                        _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId)
                        val _tmpEndlessMode: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfEndlessMode).toInt()
                        // Any non-zero stored value reads as true, not only 1.
                        _tmpEndlessMode = _tmp != 0
                        val _tmpIsDefault: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
                        _tmpIsDefault = _tmp_1 != 0
                        val _tmpTechno: QSNetworkFamily?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfTechno)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfTechno)
                        }
                        // A NULL column reaches the converter as null text, and whatever the
                        // converter returns for it becomes techno.
                        _tmpTechno = NetworkFamilyConverter.stringToNetworkFamily(_tmp_2)
                        val _tmpTimeout: Long
                        _tmpTimeout = _stmt.getLong(_columnIndexOfTimeout)
                        val _tmpWaitDuration: Long
                        _tmpWaitDuration = _stmt.getLong(_columnIndexOfWaitDuration)
                        val _tmpExtra: QSExtraConfiguration?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfExtra)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfExtra)
                        }
                        _tmpExtra =
                            ActionExtraConfigurationConverter.stringToQSExtraConfiguration(_tmp_3)
                        // The constructor takes the seven data fields in this order. The id and
                        // the factory link are not constructor parameters, so they are assigned
                        // afterwards.
                        _item = QSActionConfiguration(_tmpObjectId, _tmpEndlessMode,
                            _tmpIsDefault, _tmpTechno, _tmpTimeout, _tmpWaitDuration,
                            _tmpExtra)
                        // The entity's id is an Int, so the stored Long is converted with toInt().
                        _item.id = _stmt.getLong(_columnIndexOfId).toInt()
                        _item.idQSActionFactory = _stmt.getLong(_columnIndexOfIdQSActionFactory)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a
                    // converter throws.
                    _stmt.close()
                }
            })
    }

    /**
     * Deletes the row with the given id in a writable transaction and returns how many rows the
     * DELETE removed, which is 0 when the id is absent.
     */
    public override fun deleteQSActionConfigurationWithId(id: Long): Int {
        val _result: Int = performBlocking(__db, false, true,
            fun(_connection:
                SQLiteConnection): Int {
                val _sql: String = "DELETE from QSActionConfiguration WHERE id = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                    // getTotalChangedRows reads the change count of the statement that just ran on
                    // this connection, so it must come right after step().
                    return getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            })
        return _result
    }

    public companion object {
        /**
         * Empty because every converter is called directly through its type name, so the database
         * has no converter instances to supply to this class.
         */
        @JvmStatic
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
