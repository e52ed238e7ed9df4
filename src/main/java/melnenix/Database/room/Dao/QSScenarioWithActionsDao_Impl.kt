/*
 * Loads one QSScenario row together with its QSActionFactory rows from a Room database and returns
 * them as a single ScenarioWithActions. Each public query runs through performBlocking as a
 * read-only transaction. It walks its result once to collect scenario ids into a LongSparseArray
 * of empty lists, then resets the statement and fills those lists with one IN query through the
 * private relationship fetcher. Finally it steps again and maps only the first row, returning null
 * when nothing matched.
 */
package melnenix.Database.room.Dao

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.recursiveFetchLongSparseArray
import kotlin.reflect.KClass
import melnenix.Database.room.Associations.ScenarioWithActions
import melnenix.Database.room.Converters.QSActionTypeConverter
import melnenix.Database.room.Converters.ScenarioTypeConverter
import melnenix.Database.room.Entities.QSActionFactory
import melnenix.Database.room.Entities.QSScenario
import melnenix.TestModule.Model.QSScenarioDeviceType

@Suppress(
    "NAME_SHADOWING", "UNCHECKED_CAST", "ktlint:standard:max-line-length",
    "ktlint:standard:trailing-comma-on-call-site",
)
/**
 * Keeps no state between calls apart from the database; every statement is prepared inside a call
 * and closed in a finally block, so nothing is left open when a query throws.
 */
public class QSScenarioWithActionsDao_Impl(
    __db: RoomDatabase,
) : QSScenarioWithActionsDao {
    /**
     * Database that every query borrows a connection from; assigned once in init and never
     * replaced.
     */
    private val __db: RoomDatabase



    init {
        this.__db = __db
    }

    /**
     * Runs read-only inside a transaction so the scenario query and the later action query read
     * the same data. The result is null when no scenario row has this id, and otherwise holds the
     * first matching row with its actions.
     */
    public override fun getScenariosWithActions(id: Int): ScenarioWithActions? {
        val _sql: String = "SELECT * from QSScenario WHERE id = ?"
        return performBlocking(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Bind indices are 1-based, so the single placeholder in the WHERE clause is index
                // 1.
                _stmt.bindLong(_argIndex, id.toLong())
                // Name lookups throw when a column is missing, so a schema mismatch fails here
                // instead of reading the wrong column.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
                val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
                val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                // Maps a scenario id to the list that will hold its actions; the fetcher appends
                // into these same list objects, so the lists later taken from this map are already
                // filled.
                val _collectionActions: LongSparseArray<MutableList<QSActionFactory>> = LongSparseArray()
                // First pass collects the scenario ids so their actions can be loaded in one query
                while (_stmt.step()) {
                    val _tmpKey: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getLong(_columnIndexOfId)
                    }
                    if (_tmpKey != null) {
                        // A repeated id keeps its first list, so each scenario's actions are
                        // gathered into one list only.
                        if (!_collectionActions.containsKey(_tmpKey)) {
                            _collectionActions.put(_tmpKey, ArrayList<QSActionFactory>())
                        }
                    }
                }
                // Rewinds the statement so that the next step returns the first row again; the two
                // passes share one prepared statement.
                _stmt.reset()
                // Has to run after the first pass, because the map keys are the ids it queries
                // for; it fills the lists in place and returns nothing.
                __fetchRelationshipQSActionFactoryAsqosiframeworkDatabaseRoomEntitiesQSActionFactory(_connection,
                        _collectionActions)
                val _result: ScenarioWithActions?
                if (_stmt.step()) {
                    val _tmpQsScenario: QSScenario?
                    if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfObjectId) &&
                            _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfDetails) &&
                            _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfDeviceType) &&
                            _stmt.isNull(_columnIndexOfActive) && _stmt.isNull(_columnIndexOfTag)) {
                        _tmpQsScenario = null
                    } else {
                        _tmpQsScenario = QSScenario()
                        // SQLite reads a NULL integer column as 0, so a null id or objectId comes
                        // back here as 0 instead of failing.
                        _tmpQsScenario.setId(_stmt.getLong(_columnIndexOfId))
                        _tmpQsScenario.setObjectId(_stmt.getLong(_columnIndexOfObjectId))
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpQsScenario.setName(null)
                        } else {
                            _tmpQsScenario.setName(_stmt.getText(_columnIndexOfName))
                        }
                        if (_stmt.isNull(_columnIndexOfDetails)) {
                            _tmpQsScenario.setDetails(null)
                        } else {
                            _tmpQsScenario.setDetails(_stmt.getText(_columnIndexOfDetails))
                        }
                        // The text, or null when the column is NULL, goes to
                        // ScenarioTypeConverter, which decides how null is handled.
                        _tmpQsScenario.setType(ScenarioTypeConverter.stringToScenarioType(if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)))
                        if (_stmt.isNull(_columnIndexOfDeviceType)) {
                            _tmpQsScenario.setDeviceType(null)
                        } else {
                            // Only non-null text reaches the private mapper, which throws on any
                            // unknown name.
                            _tmpQsScenario.setDeviceType(__QSScenarioDeviceType_stringToEnum(_stmt.getText(_columnIndexOfDeviceType)))
                        }
                        val _tmp: Int
                        // Active is stored as an integer and any non-zero value means true: 1
                        // gives true, 0 gives false, and NULL reads as 0 and therefore gives
                        // false.
                        _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
                        _tmpQsScenario.setActive(_tmp != 0)
                        if (_stmt.isNull(_columnIndexOfTag)) {
                            _tmpQsScenario.setTag(null)
                        } else {
                            _tmpQsScenario.setTag(_stmt.getText(_columnIndexOfTag))
                        }
                    }
                    val __key: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        __key = null
                    } else {
                        __key = _stmt.getLong(_columnIndexOfId)
                    }
                    val _tmpActionsCollection: MutableList<QSActionFactory>
                    // The first pass put every non-null id into the map, so this lookup returns
                    // the list the fetcher filled; a row with a null id gets a fresh empty list.
                    if (__key != null) {
                        _tmpActionsCollection = _collectionActions.get(__key) ?: error("Required value was null.".toString())
                    } else {
                        _tmpActionsCollection = ArrayList<QSActionFactory>()
                    }
                    _result = ScenarioWithActions()
                    _result.qsScenario = _tmpQsScenario
                    _result.actions = _tmpActionsCollection
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Same two-pass load as the id overload, but with no filter. It returns the first row the
     * table yields, and SQL fixes no row order without ORDER BY; an empty table gives null.
     */
    public override fun getScenariosWithActions(): ScenarioWithActions? {
        val _sql: String = "SELECT * from QSScenario "
        return performBlocking(__db, true, true) { _connection ->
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
                val _collectionActions: LongSparseArray<MutableList<QSActionFactory>> = LongSparseArray()
                // First pass collects the scenario ids so their actions can be loaded in one query
                while (_stmt.step()) {
                    val _tmpKey: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getLong(_columnIndexOfId)
                    }
                    if (_tmpKey != null) {
                        if (!_collectionActions.containsKey(_tmpKey)) {
                            _collectionActions.put(_tmpKey, ArrayList<QSActionFactory>())
                        }
                    }
                }
                // No arguments were bound here, so rewinding is all that is needed before the
                // second pass.
                _stmt.reset()
                __fetchRelationshipQSActionFactoryAsqosiframeworkDatabaseRoomEntitiesQSActionFactory(_connection,
                        _collectionActions)
                val _result: ScenarioWithActions?
                if (_stmt.step()) {
                    val _tmpQsScenario: QSScenario?
                    if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfObjectId) &&
                            _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfDetails) &&
                            _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfDeviceType) &&
                            _stmt.isNull(_columnIndexOfActive) && _stmt.isNull(_columnIndexOfTag)) {
                        _tmpQsScenario = null
                    } else {
                        _tmpQsScenario = QSScenario()
                        _tmpQsScenario.setId(_stmt.getLong(_columnIndexOfId))
                        _tmpQsScenario.setObjectId(_stmt.getLong(_columnIndexOfObjectId))
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpQsScenario.setName(null)
                        } else {
                            _tmpQsScenario.setName(_stmt.getText(_columnIndexOfName))
                        }
                        if (_stmt.isNull(_columnIndexOfDetails)) {
                            _tmpQsScenario.setDetails(null)
                        } else {
                            _tmpQsScenario.setDetails(_stmt.getText(_columnIndexOfDetails))
                        }
                        _tmpQsScenario.setType(ScenarioTypeConverter.stringToScenarioType(if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)))
                        if (_stmt.isNull(_columnIndexOfDeviceType)) {
                            _tmpQsScenario.setDeviceType(null)
                        } else {
                            _tmpQsScenario.setDeviceType(__QSScenarioDeviceType_stringToEnum(_stmt.getText(_columnIndexOfDeviceType)))
                        }
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfActive).toInt()
                        _tmpQsScenario.setActive(_tmp != 0)
                        if (_stmt.isNull(_columnIndexOfTag)) {
                            _tmpQsScenario.setTag(null)
                        } else {
                            _tmpQsScenario.setTag(_stmt.getText(_columnIndexOfTag))
                        }
                    }
                    val __key: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        __key = null
                    } else {
                        __key = _stmt.getLong(_columnIndexOfId)
                    }
                    val _tmpActionsCollection: MutableList<QSActionFactory>
                    if (__key != null) {
                        _tmpActionsCollection = _collectionActions.get(__key) ?: error("Required value was null.".toString())
                    } else {
                        _tmpActionsCollection = ArrayList<QSActionFactory>()
                    }
                    _result = ScenarioWithActions()
                    _result.qsScenario = _tmpQsScenario
                    _result.actions = _tmpActionsCollection
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Appends every QSActionFactory whose id_scenario is a key of the map to that key's list. An
     * empty map returns without running a query. Above 999 keys, recursiveFetchLongSparseArray
     * calls back with smaller maps, so 2500 ids run as queries of 999, 999 and 502 keys.
     */
    private fun __fetchRelationshipQSActionFactoryAsqosiframeworkDatabaseRoomEntitiesQSActionFactory(_connection:
            SQLiteConnection, _map: LongSparseArray<MutableList<QSActionFactory>>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are split into chunks to stay under SQLite's bound-variable limit
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                __fetchRelationshipQSActionFactoryAsqosiframeworkDatabaseRoomEntitiesQSActionFactory(_connection,
                        _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Columns are named explicitly, in this order, so the fixed indices 0 to 4 below match the
        // result.
        _stringBuilder.append("SELECT `id`,`objectId`,`type`,`resource`,`id_scenario` FROM `QSActionFactory` WHERE `id_scenario` IN (")
        val _inputSize: Int = _map.size()
        // Writes one comma-separated placeholder per key, so three keys give "?,?,?" inside the
        // parentheses.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the map's index order starting at 1, one per placeholder.
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // A result of -1 means the key column is absent; the method then returns with the
            // lists left empty, and the finally block still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id_scenario")
            if (_itemKeyIndex == -1) {
                return
            }
            // These positions follow the SELECT list above.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfObjectId: Int = 1
            val _columnIndexOfType: Int = 2
            val _columnIndexOfResource: Int = 3
            val _columnIndexOfIdScenario: Int = 4
            while (_stmt.step()) {
                val _tmpKey: Long
                // The key column is read as a plain long with no null check; a NULL here reads as
                // 0.
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                // Rows whose id_scenario has no list in the map are skipped.
                val _values: MutableList<QSActionFactory>? = _map.get(_tmpKey)
                if (_values != null) {
                    val _item_1: QSActionFactory
                    _item_1 = QSActionFactory()
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    _item_1.setId(_tmpId)
                    val _tmpObjectId: Long
                    _tmpObjectId = _stmt.getLong(_columnIndexOfObjectId)
                    _item_1.setObjectId(_tmpObjectId)
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    // The type text is passed to QSActionTypeConverter even when it is null, so
                    // null handling is left to the converter.
                    _item_1.setType(QSActionTypeConverter.stringToQSActionType(_tmpType))
                    val _tmpResource: String?
                    if (_stmt.isNull(_columnIndexOfResource)) {
                        _tmpResource = null
                    } else {
                        _tmpResource = _stmt.getText(_columnIndexOfResource)
                    }
                    _item_1.setResource(_tmpResource)
                    val _tmpIdScenario: Long
                    _tmpIdScenario = _stmt.getLong(_columnIndexOfIdScenario)
                    _item_1.setIdScenario(_tmpIdScenario)
                    // Appending to the list shared with the caller's map is how the loaded actions
                    // reach the result.
                    _values.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Matches the stored text exactly and case-sensitively against the three enum names; any other
     * value throws IllegalArgumentException, which ends the enclosing query.
     */
    private fun __QSScenarioDeviceType_stringToEnum(_value: String): QSScenarioDeviceType {
        when (_value) {
            "master" -> return QSScenarioDeviceType.master
            "slave" -> return QSScenarioDeviceType.slave
            "specific" -> return QSScenarioDeviceType.specific
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }

    public companion object {
        /**
         * Empty, since this DAO needs no converter instances supplied at runtime;
         * ScenarioTypeConverter and QSActionTypeConverter are called directly on their types.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
