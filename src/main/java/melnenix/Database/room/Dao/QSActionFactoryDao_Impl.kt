/*
 * Stores QSActionFactory rows, each tied to a scenario by id_scenario. Insert and update adapters
 * built once in init bind an entity's five columns, while the list and delete methods prepare
 * their own statements. Writes run through performBlocking as writable transactions, and the list
 * query runs read-only. The type column is stored as text through QSActionTypeConverter, and
 * resource is stored as given, as text or NULL.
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
import melnenix.Database.room.Converters.QSActionTypeConverter
import melnenix.Database.room.Entities.QSActionFactory

@Suppress("UNCHECKED_CAST")
public class QSActionFactoryDao_Impl(
    __db: RoomDatabase,
) : QSActionFactoryDao {
    /**
     * Database whose connections every method borrows through performBlocking.
     */
    private val __db: RoomDatabase

    /**
     * Adapter used by insert(), built once and reused on every call.
     */
    private val __insertAdapterOfQSActionFactory: EntityInsertAdapter<QSActionFactory>

    /**
     * Adapter used by update(); it binds the id a second time for the WHERE clause.
     */
    private val __updateAdapterOfQSActionFactory: EntityDeleteOrUpdateAdapter<QSActionFactory>

    init {
        this.__db = __db
        this.__insertAdapterOfQSActionFactory = object : EntityInsertAdapter<QSActionFactory>() {
            // nullif(?, 0) lets an entity with id 0 be inserted with a NULL key for the database
            // to fill in. OR ABORT throws on a constraint violation instead of replacing or
            // skipping the row.
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `QSActionFactory` (`id`,`objectId`,`type`,`resource`,`id_scenario`) VALUES (nullif(?, 0),?,?,?,?)"

            // Positions 1 to 5 follow the column list id, objectId, type, resource, id_scenario;
            // both sides must change together.
            protected override fun bind(statement: SQLiteStatement, entity: QSActionFactory) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.objectId)
                val _tmp: String? = QSActionTypeConverter.qsActionTypeToString(entity.type)
                // A null converter result is bound as NULL, and so is a null resource below.
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp)
                }
                val _tmpResource: String? = entity.resource
                if (_tmpResource == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpResource)
                }
                statement.bindLong(5, entity.idScenario)
            }
        }
        this.__updateAdapterOfQSActionFactory = object : EntityDeleteOrUpdateAdapter<QSActionFactory>()
        {
            // The id is bound to both SET and WHERE, so the matching row keeps its key. If no row
            // has that id, nothing is updated.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `QSActionFactory` SET `id` = ?,`objectId` = ?,`type` = ?,`resource` = ?,`id_scenario` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: QSActionFactory) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.objectId)
                val _tmp: String? = QSActionTypeConverter.qsActionTypeToString(entity.type)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp)
                }
                val _tmpResource: String? = entity.resource
                if (_tmpResource == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpResource)
                }
                statement.bindLong(5, entity.idScenario)
                // The sixth parameter fills WHERE `id` = ?.
                statement.bindLong(6, entity.id)
            }
        }
    }

    /**
     * Returns the row id SQLite reports for the inserted row, including a key the database
     * assigned when entity.id was 0.
     */
    public override fun insert(qsActionFactory: QSActionFactory): Long {
        val _result: Long = performBlocking(__db, false, true,
            fun(_connection: SQLiteConnection): Long {
                return __insertAdapterOfQSActionFactory.insertAndReturnId(_connection, qsActionFactory)
            })
        return _result
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's id.
     */
    public override fun update(qsActionFactory: QSActionFactory): Int {
        val _result: Int = performBlocking(__db, false, true,
            fun(_connection: SQLiteConnection): Int {
                return __updateAdapterOfQSActionFactory.handle(_connection, qsActionFactory)
            })
        return _result
    }

    /**
     * Returns the scenario's factories ordered by id ascending, or an empty list when none match;
     * runs read-only and outside a transaction.
     */
    public override fun getAllQSActionFactoriesFromScenarioId(id: Long): List<QSActionFactory> {
        val _sql: String = "SELECT * from QSActionFactory WHERE id_scenario = ? order by id ASC"
        return performBlocking(__db, true, false,
            fun(_connection: SQLiteConnection): List<QSActionFactory> {
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    // Column positions are resolved once before stepping, and a missing column
                    // throws before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt,
                        "objectId")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt,
                        "type")
                    val _columnIndexOfResource: Int = getColumnIndexOrThrow(_stmt,
                        "resource")
                    val _columnIndexOfIdScenario: Int = getColumnIndexOrThrow(_stmt,
                        "id_scenario")
                    val _result: MutableList<QSActionFactory> = ArrayList<QSActionFactory>()
                    while (_stmt.step()) {
                        val _item: QSActionFactory
                        // The entity is built with no arguments, and every column, the id
                        // included, is then assigned as a property.
                        _item = QSActionFactory()
                        _item.id = _stmt.getLong(_columnIndexOfId)
                        _item.objectId = _stmt.getLong(_columnIndexOfObjectId)
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfType)
                        }
                        // A NULL type column reaches the converter as null.
                        val _tmpType = QSActionTypeConverter.stringToQSActionType(_tmp)
                        _item.type = _tmpType
                        val _tmpResource: String?
                        if (_stmt.isNull(_columnIndexOfResource)) {
                            _tmpResource = null
                        } else {
                            _tmpResource = _stmt.getText(_columnIndexOfResource)
                        }
                        _item.resource = _tmpResource
                        _item.idScenario = _stmt.getLong(_columnIndexOfIdScenario)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement even if a column lookup or the
                    // converter throws.
                    _stmt.close()
                }
            })
    }

    /**
     * Deletes by id in a writable transaction and returns the rows removed, which is 0 when the id
     * is absent.
     */
    public override fun deleteQSActionFactoryWithId(id: Long): Int {
        val _result: Int = performBlocking(__db, false, true,
            fun(_connection: SQLiteConnection): Int {
                val _sql: String = "DELETE from QSActionFactory WHERE id = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                    // The change count is read right after step() on the same connection, so it
                    // reflects this DELETE.
                    return getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            })
        return _result
    }

    public companion object {
        /**
         * Empty because QSActionTypeConverter is called through its type name, so no converter
         * instance has to be supplied.
         */
        @JvmStatic
        public val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
