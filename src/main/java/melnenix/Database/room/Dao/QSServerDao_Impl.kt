/*
 * Maps QSServer entities to and from the QSServer table through Room's connection API. Two
 * statement adapters bind an entity's fields for INSERT and UPDATE, and the query methods step
 * through result rows to rebuild QSServer objects. Each method runs its SQL inside performBlocking
 * on the given RoomDatabase: writes run read-write in a transaction, and reads run read-only
 * without one. The url column passes through one shared ServerUrlConverter in both directions, and
 * the nullable video flag is stored as 1, 0 or NULL. The binding order in each adapter must match
 * the column list in its SQL text.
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

import melnenix.Database.room.Converters.ServerUrlConverter
import melnenix.Database.room.Entities.QSServer

@Suppress("ktlint:standard:property-naming")
public class QSServerDao_Impl(
    private val __db: RoomDatabase,
) : QSServerDao {
    /**
     * Shared by both adapters and both readers, so the stored url text is produced and parsed by
     * the same converter instance.
     */
    private val __serverUrlConverter: ServerUrlConverter = ServerUrlConverter()

    private val __insertAdapterOfQSServer: EntityInsertAdapter<QSServer> =
        object : EntityInsertAdapter<QSServer>() {
            // nullif(?, 0) writes an id of 0 as NULL rather than 0, while an id such as 5 is
            // stored as 5. OR ABORT makes a constraint conflict abort the statement with an
            // exception.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `QSServer` (`id`,`objectId`,`ip`,`port`,`name`,`url`,`video`) VALUES (nullif(" +
                    "?" +
                    ", 0),?,?,?,?,?,?)"

            // Parameter indexes are 1-based and follow the column list above: 1 id, 2 objectId, 3
            // ip, 4 port, 5 name, 6 url, 7 video. Each nullable field gets bindNull instead of
            // text.
            override fun bind(
                statement: SQLiteStatement,
                entity: QSServer,
            ) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.objectId)
                val _tmpIp = entity.ip
                if (_tmpIp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpIp)
                }
                val _tmpPort = entity.port
                if (_tmpPort == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPort)
                }
                val _tmpName = entity.name
                if (_tmpName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpName)
                }
                val _tmpUrl = entity.url
                // The converter is called even when url is null, and a null result from it is
                // stored as SQL NULL.
                val _tmp = __serverUrlConverter.serverUrlToString(_tmpUrl)
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp)
                }
                val _tmpVideo = entity.video
                // Boolean? becomes an integer: true gives 1, false gives 0 and null gives NULL,
                // which matches the it != 0 test the readers apply.
                val _tmp_1: Int? =
                    if (_tmpVideo == null) {
                        null
                    } else {
                        if (_tmpVideo) 1 else 0
                    }
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_1.toLong())
                }
            }
        }

    private val __updateAdapterOfQSServer: EntityDeleteOrUpdateAdapter<QSServer> =
        object : EntityDeleteOrUpdateAdapter<QSServer>() {
            // SET rewrites id itself, and WHERE matches on the entity's current id. If no row has
            // that id, nothing changes and the count is 0.
            override fun createQuery(): String =
                "UPDATE OR ABORT `QSServer` SET `id` = ?,`objectId` = ?,`ip` = ?,`port` = ?,`name` = ?,`url` = " +
                    "?,`video` = ? WHERE `id` = ?"

            override fun bind(
                statement: SQLiteStatement,
                entity: QSServer,
            ) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.objectId)
                val _tmpIp = entity.ip
                if (_tmpIp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpIp)
                }
                val _tmpPort = entity.port
                if (_tmpPort == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPort)
                }
                val _tmpName = entity.name
                if (_tmpName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpName)
                }
                val _tmpUrl = entity.url
                val _tmp = __serverUrlConverter.serverUrlToString(_tmpUrl)
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp)
                }
                val _tmpVideo = entity.video
                val _tmp_1: Int? =
                    if (_tmpVideo == null) {
                        null
                    } else {
                        if (_tmpVideo) 1 else 0
                    }
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_1.toLong())
                }
                // The eighth parameter feeds WHERE `id` = ?, so it must be the same id that is
                // bound in slot 1.
                statement.bindLong(8, entity.id)
            }
        }

    /**
     * Runs read-write inside a transaction and returns the row id SQLite reports for the new row.
     * An OR ABORT conflict surfaces as an exception.
     */
    override fun insert(qsServer: QSServer): Long =
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfQSServer.insertAndReturnId(_connection, qsServer)
        }

    /**
     * handle returns the number of rows the UPDATE changed, so the result is 0 when no row has the
     * entity's id.
     */
    override fun update(qsServer: QSServer): Int =
        performBlocking(__db, false, true) { _connection ->
            var _result = 0
            _result += __updateAdapterOfQSServer.handle(_connection, qsServer)
            _result
        }

    /**
     * Runs read-only without a transaction. Rows come back in ascending id order, and an empty
     * table gives an empty list rather than null.
     */
    override fun getAllServers(): List<QSServer> =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSServer order by id ASC"
            // use closes the statement even if reading throws. Column indexes are resolved by name
            // once before the loop, and getColumnIndexOrThrow throws if a column is missing from
            // the result.
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
                val _columnIndexOfIp: Int = getColumnIndexOrThrow(_stmt, "ip")
                val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
                val _result: MutableList<QSServer> = mutableListOf()
                while (_stmt.step()) {
                    val _item: QSServer
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    // The constructor takes only the id, and every other column is assigned to the
                    // object afterwards.
                    _item = QSServer(_tmpId)
                    val _tmpObjectId: Long
                    _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId)
                    _item.objectId = _tmpObjectId
                    if (_stmt.isNull(_columnIndexOfIp)) {
                        _item.ip = null
                    } else {
                        _item.ip = _stmt.getText(_columnIndexOfIp)
                    }
                    if (_stmt.isNull(_columnIndexOfPort)) {
                        _item.port = null
                    } else {
                        _item.port = _stmt.getText(_columnIndexOfPort)
                    }
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _item.name = null
                    } else {
                        _item.name = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    }
                    // A NULL column is handed to the converter as null, and whatever it returns is
                    // stored in url.
                    _item.url = __serverUrlConverter.stringToServerUrl(_tmpUrl)
                    val _tmpVideo: Int?
                    if (_stmt.isNull(_columnIndexOfVideo)) {
                        _tmpVideo = null
                    } else {
                        _tmpVideo = _stmt.getLong(_columnIndexOfVideo).toInt()
                    }
                    // Any nonzero stored value reads as true, zero as false and NULL as null; for
                    // example, 1 gives true and 0 gives false.
                    _item.video = _tmpVideo?.let { it != 0 }
                    _result.add(_item)
                }
                _result
            }
        }

    /**
     * Matches on objectId, not on id, and the Int argument is widened to Long before binding. When
     * several rows share that objectId, only the first row stepped is returned, and no match
     * returns null.
     */
    override fun getServer(id: Int): QSServer? =
        performBlocking(__db, true, false) { _connection ->
            val _sql: String = "SELECT * from QSServer WHERE objectId = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, id.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
                val _columnIndexOfIp: Int = getColumnIndexOrThrow(_stmt, "ip")
                val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
                val _result: QSServer?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    _result = QSServer(_tmpId)
                    val _tmpObjectId: Long
                    _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId)
                    _result.objectId = _tmpObjectId
                    if (_stmt.isNull(_columnIndexOfIp)) {
                        _result.ip = null
                    } else {
                        _result.ip = _stmt.getText(_columnIndexOfIp)
                    }
                    if (_stmt.isNull(_columnIndexOfPort)) {
                        _result.port = null
                    } else {
                        _result.port = _stmt.getText(_columnIndexOfPort)
                    }
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _result.name = null
                    } else {
                        _result.name = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    }
                    _result.url = __serverUrlConverter.stringToServerUrl(_tmpUrl)
                    val _tmpVideo: Int?
                    if (_stmt.isNull(_columnIndexOfVideo)) {
                        _tmpVideo = null
                    } else {
                        _tmpVideo = _stmt.getLong(_columnIndexOfVideo).toInt()
                    }
                    _result.video = _tmpVideo?.let { it != 0 }
                } else {
                    _result = null
                }
                _result
            }
        }

    /**
     * step runs the DELETE, and getTotalChangedRows then reads the connection's change count, so
     * an id with no row gives 0.
     */
    override fun deleteQSServerWithId(id: Long): Int =
        performBlocking(__db, false, true) { _connection ->
            val _sql: String = "DELETE from QSServer WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
                getTotalChangedRows(_connection)
            }
        }

    /**
     * With no WHERE clause this removes every row and returns how many were deleted, or 0 on an
     * empty table.
     */
    override fun deleteAllServers(): Int =
        performBlocking(__db, false, true) { _connection ->
            val _sql: String = "DELETE from QSServer"
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
                getTotalChangedRows(_connection)
            }
        }

    public companion object {
        /**
         * Returns an empty list because the one converter this class uses is constructed in its
         * own __serverUrlConverter field.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
