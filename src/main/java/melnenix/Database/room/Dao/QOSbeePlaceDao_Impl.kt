/*
 * Carries out QOSbeePlaceDao operations on the QOSbeePlace table through Room's blocking
 * connection API. Writes run inside a transaction via performBlocking. They either use the insert
 * and update adapters created once in init, or prepare a DELETE statement directly. Reads prepare
 * a SELECT * statement, look up column indexes by name, and copy each row into a fresh
 * QOSbeePlace. Every prepared statement is closed in a finally block. The database and the two
 * adapters are the only state, and every call shares them.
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
import melnenix.Database.room.Entities.QOSbeePlace

internal class QOSbeePlaceDao_Impl(
    __db: RoomDatabase
) : QOSbeePlaceDao {
    private val __db: RoomDatabase

    /**
     * Reused for each insert; its SQL turns an id of 0 into NULL, so SQLite picks the row id.
     */
    private val __insertAdapterOfQOSbeePlace: EntityInsertAdapter<QOSbeePlace>

    /**
     * Reused for each update; it matches the target row by the entity's id.
     */
    private val __updateAdapterOfQOSbeePlace: EntityDeleteOrUpdateAdapter<QOSbeePlace>

    init {
        this.__db = __db
        this.__insertAdapterOfQOSbeePlace = QOSbeePlaceInsertAdapter()
        this.__updateAdapterOfQOSbeePlace = QOSbeePlaceUpdateAdapter()
    }

    /**
     * Returns the row id reported by insertAndReturnId. An entity with id 0 gets a generated id,
     * while an entity whose id already exists makes the OR ABORT insert fail with an exception.
     */
    override fun insert(qosbeePlace: QOSbeePlace): Long = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true
    ) { _connection ->
        val _rowId: Long = __insertAdapterOfQOSbeePlace.insertAndReturnId(_connection, qosbeePlace)
        _rowId
    }

    /**
     * Adds the changed-row count from handle, so the result is 1 when a row with the entity's id
     * was rewritten and 0 when none exists.
     */
    override fun update(qosbeePlace: QOSbeePlace): Int = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true
    ) { _connection ->
        var _result: Int = 0
        _result += __updateAdapterOfQOSbeePlace.handle(_connection, qosbeePlace)
        _result
    }

    /**
     * Returns every row ordered by id, or an empty list when the table is empty.
     */
    override fun getAllQOSbeePlaces(): MutableList<QOSbeePlace> {
        val _sql: String = "SELECT * from QOSbeePlace order by id ASC"
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are resolved by column name once, before stepping, so the table's column
                // order does not matter; a missing column throws here, before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _result: MutableList<QOSbeePlace> = mutableListOf()
                while (_stmt.step()) {
                    val _item: QOSbeePlace = QOSbeePlace()
                    // The stored long is narrowed to Int, so an id of 2147483648 would come back
                    // as -2147483648.
                    _item.id = _stmt.getLong(_columnIndexOfId).toInt()
                    // Each nullable column is tested with isNull first, because getText and
                    // getDouble return values rather than null.
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _item.name = null
                    } else {
                        _item.name = _stmt.getText(_columnIndexOfName)
                    }
                    if (_stmt.isNull(_columnIndexOfAddress)) {
                        _item.address = null
                    } else {
                        _item.address = _stmt.getText(_columnIndexOfAddress)
                    }
                    if (_stmt.isNull(_columnIndexOfLongitude)) {
                        _item.longitude = null
                    } else {
                        _item.longitude = _stmt.getDouble(_columnIndexOfLongitude)
                    }
                    if (_stmt.isNull(_columnIndexOfLatitude)) {
                        _item.latitude = null
                    } else {
                        _item.latitude = _stmt.getDouble(_columnIndexOfLatitude)
                    }
                    if (_stmt.isNull(_columnIndexOfCountryCode)) {
                        _item.countryCode = null
                    } else {
                        _item.countryCode = _stmt.getText(_columnIndexOfCountryCode)
                    }
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _item.city = null
                    } else {
                        _item.city = _stmt.getText(_columnIndexOfCity)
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
     * Returns the row with the given id, or null when no row matches.
     */
    override fun getQOSbeePlace(id: Int): QOSbeePlace? {
        val _sql: String = "SELECT * from QOSbeePlace WHERE id = ?"
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Binding positions are 1-based, and this fills the only placeholder in the WHERE
                // clause.
                _stmt.bindLong(_argIndex, id.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                // Steps only once, so just the first matching row is mapped.
                if (_stmt.step()) {
                    val _item: QOSbeePlace = QOSbeePlace()
                    _item.id = _stmt.getLong(_columnIndexOfId).toInt()
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _item.name = null
                    } else {
                        _item.name = _stmt.getText(_columnIndexOfName)
                    }
                    if (_stmt.isNull(_columnIndexOfAddress)) {
                        _item.address = null
                    } else {
                        _item.address = _stmt.getText(_columnIndexOfAddress)
                    }
                    if (_stmt.isNull(_columnIndexOfLongitude)) {
                        _item.longitude = null
                    } else {
                        _item.longitude = _stmt.getDouble(_columnIndexOfLongitude)
                    }
                    if (_stmt.isNull(_columnIndexOfLatitude)) {
                        _item.latitude = null
                    } else {
                        _item.latitude = _stmt.getDouble(_columnIndexOfLatitude)
                    }
                    if (_stmt.isNull(_columnIndexOfCountryCode)) {
                        _item.countryCode = null
                    } else {
                        _item.countryCode = _stmt.getText(_columnIndexOfCountryCode)
                    }
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _item.city = null
                    } else {
                        _item.city = _stmt.getText(_columnIndexOfCity)
                    }
                    _item
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Takes a Long id, while getQOSbeePlace takes an Int.
     */
    override fun deleteQOSbeePlaceWithId(id: Long): Int = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true
    ) { _connection ->
        var _result: Int = 0
        val sql: String = "DELETE from QOSbeePlace WHERE id = ?"
        val stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            stmt.bindLong(_argIndex , id )
            stmt.step()
            // Reads the change count from the connection after step(), so it must stay after the
            // step; it is 0 when no row had this id.
            _result = getTotalChangedRows(_connection)
        } finally {
            stmt.close()
        }

        _result
    }

    /**
     * Removes every row and returns how many were removed, which is 0 on an empty table.
     */
    override fun deleteAllQOSbeePlaces(): Int = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true
    ) { _connection ->
        var _result: Int = 0
        val sql: String = "DELETE from QOSbeePlace"
        val stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            stmt.step()
            _result = getTotalChangedRows(_connection)
        } finally {
            stmt.close()
        }

        _result
    }

    companion object {
        /**
         * The mapping uses only long, text and double columns, so no type converter classes are
         * required.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
