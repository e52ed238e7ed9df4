/*
 * Maps QSTimeoutGroup entities to and from the QSTimeoutGroup table. Adapters bind all five
 * columns for INSERT and UPDATE, and the queries read the groups of one scenario or delete a
 * single group by id. Writes run read-write in a transaction through performBlocking, and reads
 * run read-only. The Int fields are widened to Long when bound and narrowed with toInt when read,
 * so a stored value outside the Int range would be truncated on read.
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

import melnenix.Database.room.Entities.QSTimeoutGroup

@Suppress("ktlint:standard:property-naming")
public class QSTimeoutGroupDao_Impl(
    private val __db: RoomDatabase,
) : QSTimeoutGroupDao {
    private val __insertAdapterOfQSTimeoutGroup: EntityInsertAdapter<QSTimeoutGroup> =
        object : EntityInsertAdapter<QSTimeoutGroup>() {
            // `from` is backticked because it is an SQL keyword. nullif writes an id of 0 as NULL,
            // while any other id, such as 7, is inserted as given.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `QSTimeoutGroup` (`id`,`from`,`length`,`timeout`,`id_scenario`) VALUES " +
                    "(nullif(" + "?" + ", 0),?,?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: QSTimeoutGroup,
            ) {
                // Slots follow the column list: 1 id, 2 from, 3 length, 4 timeout, 5 id_scenario.
                // None of these fields is nullable, so no bindNull branches are needed.
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.from.toLong())
                statement.bindLong(3, entity.length.toLong())
                statement.bindLong(4, entity.timeout.toLong())
                statement.bindLong(5, entity.idScenario)
            }
        }

    private val __updateAdapterOfQSTimeoutGroup: EntityDeleteOrUpdateAdapter<QSTimeoutGroup> =
        object : EntityDeleteOrUpdateAdapter<QSTimeoutGroup>() {
            override fun createQuery(): String =
                "UPDATE OR ABORT `QSTimeoutGroup` SET `id` = ?,`from` = ?,`length` = ?,`timeout` = ?,`id_scenario` = " +
                    "? WHERE `id` = ?"

            override fun bind(
                statement: SQLiteStatement,
                entity: QSTimeoutGroup,
            ) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.from.toLong())
                statement.bindLong(3, entity.length.toLong())
                statement.bindLong(4, entity.timeout.toLong())
                statement.bindLong(5, entity.idScenario)
                // The sixth slot is the WHERE id and must repeat the id bound in slot 1.
                statement.bindLong(6, entity.id.toLong())
            }
        }

    /**
     * Transactional write that returns the row id reported for the inserted row. An OR ABORT
     * conflict throws.
     */
    override fun insert(qsTimeoutGroup: QSTimeoutGroup): Long =
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfQSTimeoutGroup.insertAndReturnId(_connection, qsTimeoutGroup)
        }

    /**
     * The result is the changed-row count from handle, which is 0 if no row has this id.
     */
    override fun update(qsTimeoutGroup: QSTimeoutGroup): Int =
        performBlocking(__db, false, true) { _connection ->
            var _result = 0
            _result += __updateAdapterOfQSTimeoutGroup.handle(_connection, qsTimeoutGroup)
            _result
        }

    /**
     * Read-only query that returns only the groups with the given id_scenario, in ascending id
     * order, and an empty list when the scenario has none.
     */
    override fun getAllQSTimeoutGroupFromScenarioId(id: Long): List<QSTimeoutGroup> =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSTimeoutGroup WHERE id_scenario = ? order by id ASC"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
                val _columnIndexOfTimeout: Int = getColumnIndexOrThrow(_stmt, "timeout")
                val _columnIndexOfIdScenario: Int = getColumnIndexOrThrow(_stmt, "id_scenario")
                val _result: MutableList<QSTimeoutGroup> = mutableListOf()
                while (_stmt.step()) {
                    val _item: QSTimeoutGroup
                    // Built with the no-argument constructor and filled field by field.
                    // getLong().toInt() keeps only the low 32 bits, so a stored 4294967297 would
                    // read as 1.
                    _item = QSTimeoutGroup()
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item.id = _tmpId
                    val _tmpFrom: Int
                    _tmpFrom = _stmt.getLong(_columnIndexOfFrom).toInt()
                    _item.from = _tmpFrom
                    val _tmpLength: Int
                    _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
                    _item.length = _tmpLength
                    val _tmpTimeout: Int
                    _tmpTimeout = _stmt.getLong(_columnIndexOfTimeout).toInt()
                    _item.timeout = _tmpTimeout
                    val _tmpIdScenario: Long
                    _tmpIdScenario = _stmt.getLong(_columnIndexOfIdScenario)
                    _item.idScenario = _tmpIdScenario
                    _result.add(_item)
                }
                _result
            }
        }

    /**
     * step executes the DELETE, and the method returns the connection's changed-row count, which
     * is 0 when no group has that id.
     */
    override fun deleteQSTimeoutGroupWithId(id: Long): Int =
        performBlocking(__db, false, true) { _connection ->
            val _sql: String = "DELETE from QSTimeoutGroup WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
                getTotalChangedRows(_connection)
            }
        }

    public companion object {
        /**
         * Returns an empty list because this class uses no type converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
