/*
 * Turns each page that Room's limit/offset paging asks for into a list of QSCycle objects. The
 * base LimitOffsetPagingSource receives the query and the table names it watches, and calls
 * convertRows with the query already limited to one page. convertRows reaches the database through
 * the DAO passed in at construction, then prepares and binds that page query on a read-only
 * connection. It resolves every column index by name once, then steps the rows and fills one
 * entity per row. Most columns are checked for NULL, converters build the date, location type and
 * duplex mode values, integer flags become booleans, and a finally block closes the statement
 * however the mapping ends.
 */
package melnenix.Database.room.Dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import melnenix.Database.room.Converters.DateConverter
import melnenix.Database.room.Converters.DuplexModeConverter
import melnenix.Database.room.Converters.LocationTypeConverter
import melnenix.Database.room.Entities.QSCycle

/* Paging source that maps cycle rows of a limit/offset query to QSCycle entities. */
class QSCycleDaoCyclePagingSource1 internal constructor(query: RoomRawQuery, dao: QSCycleDao_Impl, database: RoomDatabase, tableNames: Array<String>) : LimitOffsetPagingSource<QSCycle>(query, database, *tableNames) {

    /**
     * Reference to the DAO implementation, set once in init from the constructor argument;
     * convertRows reads its __db field to get the database it queries.
     */
    internal val `$tmpDao`: melnenix.Database.room.Dao.QSCycleDao_Impl

    init {
        this.`$tmpDao`=dao
    }

    /**
     * The base class calls this with a query that already carries the page's LIMIT and OFFSET, and
     * the returned list holds exactly the rows that query yields, in cursor order.
     */
    protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<QSCycle> {
        val _tmpDao=`$tmpDao`
        val __db=_tmpDao.__db
        // Runs the block on a connection from the database, with the two flags asking for
        // read-only access and no transaction, suspending until the block returns; the list built
        // inside becomes this method's result.
        return performSuspending(__db, true, false) { _connection->
            val _stmt:SQLiteStatement=_connection.prepare(limitOffsetQuery.sql)
            // Binds the page query's arguments, such as its limit and offset values, onto the
            // prepared statement; this has to happen before the first step, since the query reads
            // its parameters when it runs.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            // The try opens after preparing and binding, and the matching finally closes the
            // statement whether mapping succeeds or throws.
            try
            {
                // Each index is looked up by column name once, before the row loop, so per-row
                // reads use plain integer positions; if any listed column is absent from the
                // result, getColumnIndexOrThrow throws and no rows are mapped.
                val _columnIndexOfId: Int=getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSyncId: Int=getColumnIndexOrThrow(_stmt, "syncId")
                val _columnIndexOfUsage: Int=getColumnIndexOrThrow(_stmt, "dataUsage")
                val _columnIndexOfScriptStartDateMS: Int=getColumnIndexOrThrow(_stmt,
                    "scriptDate")
                val _columnIndexOfImsi: Int=getColumnIndexOrThrow(_stmt, "imsi")
                val _columnIndexOfVersion: Int=getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfBatteryLevel: Int=getColumnIndexOrThrow(_stmt,
                    "batteryLevel")
                val _columnIndexOfSimIsoCountryCode: Int=getColumnIndexOrThrow(_stmt,
                    "simIsoCountryCode")
                val _columnIndexOfMCCMNC: Int=getColumnIndexOrThrow(_stmt, "mccmnc")
                val _columnIndexOfNonce: Int=getColumnIndexOrThrow(_stmt, "nonce")
                val _columnIndexOfEncrypted_data: Int=getColumnIndexOrThrow(_stmt,
                    "encrypted_data")
                val _columnIndexOfTag: Int=getColumnIndexOrThrow(_stmt, "tag")
                val _columnIndexOfSimServiceProviderName: Int=getColumnIndexOrThrow(_stmt,
                    "simServiceProviderName")
                val _columnIndexOfWifiMacAdress: Int=getColumnIndexOrThrow(_stmt,
                    "wifiMacAdress")
                val _columnIndexOfApn: Int=getColumnIndexOrThrow(_stmt, "apn")
                val _columnIndexOfServerId: Int=getColumnIndexOrThrow(_stmt, "serverId")
                val _columnIndexOfUserReference: Int=getColumnIndexOrThrow(_stmt,
                    "userReference")
                val _columnIndexOfUserComment: Int=getColumnIndexOrThrow(_stmt,
                    "userComment")
                val _columnIndexOfContactName: Int=getColumnIndexOrThrow(_stmt,
                    "contactName")
                val _columnIndexOfContactMobileNumber: Int=getColumnIndexOrThrow(_stmt,
                    "contactMobileNumber")
                val _columnIndexOfContactEmail: Int=getColumnIndexOrThrow(_stmt,
                    "contactEmail")
                val _columnIndexOfSubmissionCategory: Int=getColumnIndexOrThrow(_stmt,
                    "submissionCategory")
                val _columnIndexOfLocationType: Int=getColumnIndexOrThrow(_stmt,
                    "userLocationType")
                val _columnIndexOfSlotIndex: Int=getColumnIndexOrThrow(_stmt, "slot_index")
                val _columnIndexOfIsManualSelection: Int=getColumnIndexOrThrow(_stmt,
                    "is_manual_selection")
                val _columnIndexOfDuplexMode: Int=getColumnIndexOrThrow(_stmt,
                    "duplex_mode")
                val _columnIndexOfIncidentTicketId: Int=getColumnIndexOrThrow(_stmt,
                    "userIncidentIdTicket")
                val _columnIndexOfMemberId: Int=getColumnIndexOrThrow(_stmt, "memberId")
                val _columnIndexOfScenarioId: Int=getColumnIndexOrThrow(_stmt,
                    "scenarioId")
                val _columnIndexOfIsSent: Int=getColumnIndexOrThrow(_stmt, "isSent")
                val _columnIndexOfIsComplete: Int=getColumnIndexOrThrow(_stmt,
                    "isComplete")
                val _columnIndexOfToken: Int=getColumnIndexOrThrow(_stmt, "token")
                // Starts empty and grows by one entity per row, so a page past the last row comes
                // back as an empty list.
                val _result: MutableList<QSCycle> = ArrayList<QSCycle>()
                // step() moves to the next row and returns false when no rows remain, which ends
                // the loop.
                while (_stmt.step())
                {
                    var _item:QSCycle
                    // The id is read as a Long and narrowed with toInt, which keeps the low 32
                    // bits: 42 stays 42, while 4294967297 would become 1. Only the id goes through
                    // the constructor; every other field is assigned afterwards.
                    _item=QSCycle(_stmt.getLong(_columnIndexOfId).toInt())
                    // Pattern used for nullable columns: test isNull and assign null, otherwise
                    // read the typed value; syncId keeps its Long type.
                    if (_stmt.isNull(_columnIndexOfSyncId))
                    {
                        _item.syncId = (null)
                    } 
                    else
                    {
                        _item.syncId = (_stmt.getLong(_columnIndexOfSyncId))
                    }
                    if (_stmt.isNull(_columnIndexOfUsage))
                    {
                        _item.dataUsage = (null)
                    } 
                    else
                    {
                        _item.dataUsage = (_stmt.getText(_columnIndexOfUsage))
                    }
                    // The date column is passed as a Long or as null to DateConverter.longToDate,
                    // so the converter alone decides what a NULL date turns into.
                    _item.scriptDate = (DateConverter.longToDate((if (_stmt.isNull(_columnIndexOfScriptStartDateMS))
                    {
                        null
                    }
                    else{ _stmt.getLong(_columnIndexOfScriptStartDateMS)})))
                    if (_stmt.isNull(_columnIndexOfImsi))
                    {
                        _item.imsi = (null)
                    } 
                    else
                    {
                        _item.imsi = (_stmt.getText(_columnIndexOfImsi))
                    }
                    if (_stmt.isNull(_columnIndexOfVersion))
                    {
                        _item.version = (null)
                    } 
                    else
                    {
                        _item.version = (_stmt.getText(_columnIndexOfVersion))
                    }
                    // Read without a null check, as a double narrowed to Float; for example a
                    // stored 0.85 becomes 0.85f in the entity.
                    _item.batteryLevel = (_stmt.getDouble(_columnIndexOfBatteryLevel).toFloat())
                    if (_stmt.isNull(_columnIndexOfSimIsoCountryCode))
                    {
                        _item.simIsoCountryCode = (null)
                    } 
                    else
                    {
                        _item.simIsoCountryCode = (_stmt.getText(_columnIndexOfSimIsoCountryCode))
                    }
                    if (_stmt.isNull(_columnIndexOfMCCMNC))
                    {
                        _item.mccmnc = (null)
                    } 
                    else
                    {
                        _item.mccmnc = (_stmt.getText(_columnIndexOfMCCMNC))
                    }
                    if (_stmt.isNull(_columnIndexOfNonce))
                    {
                        _item.nonce = (null)
                    } 
                    else
                    {
                        _item.nonce = (_stmt.getText(_columnIndexOfNonce))
                    }
                    if (_stmt.isNull(_columnIndexOfEncrypted_data))
                    {
                        _item.encrypted_data = (null)
                    } 
                    else
                    {
                        _item.encrypted_data = (_stmt.getText(_columnIndexOfEncrypted_data))
                    }
                    if (_stmt.isNull(_columnIndexOfTag))
                    {
                        _item.tag = (null)
                    } 
                    else
                    {
                        _item.tag = (_stmt.getText(_columnIndexOfTag))
                    }
                    if (_stmt.isNull(_columnIndexOfSimServiceProviderName))
                    {
                        _item.simServiceProviderName = (null)
                    } 
                    else
                    {
                        _item.simServiceProviderName = (_stmt.getText(_columnIndexOfSimServiceProviderName))
                    }
                    if (_stmt.isNull(_columnIndexOfWifiMacAdress))
                    {
                        _item.wifiMacAdress = (null)
                    } 
                    else
                    {
                        _item.wifiMacAdress = (_stmt.getText(_columnIndexOfWifiMacAdress))
                    }
                    if (_stmt.isNull(_columnIndexOfApn))
                    {
                        _item.apn = (null)
                    } 
                    else
                    {
                        _item.apn = (_stmt.getText(_columnIndexOfApn))
                    }
                    // serverId, like batteryLevel, userIncidentIdTicket, memberId, isSent and
                    // isComplete, has no isNull test, so the mapping expects these columns to hold
                    // values.
                    _item.serverId = (_stmt.getLong(_columnIndexOfServerId))
                    if (_stmt.isNull(_columnIndexOfUserReference))
                    {
                        _item.userReference = (null)
                    } 
                    else
                    {
                        _item.userReference = (_stmt.getText(_columnIndexOfUserReference))
                    }
                    if (_stmt.isNull(_columnIndexOfUserComment))
                    {
                        _item.userComment = (null)
                    } 
                    else
                    {
                        _item.userComment = (_stmt.getText(_columnIndexOfUserComment))
                    }
                    if (_stmt.isNull(_columnIndexOfContactName))
                    {
                        _item.contactName = (null)
                    } 
                    else
                    {
                        _item.contactName = (_stmt.getText(_columnIndexOfContactName))
                    }
                    if (_stmt.isNull(_columnIndexOfContactMobileNumber))
                    {
                        _item.contactMobileNumber = (null)
                    } 
                    else
                    {
                        _item.contactMobileNumber = (_stmt.getText(_columnIndexOfContactMobileNumber))
                    }
                    if (_stmt.isNull(_columnIndexOfContactEmail))
                    {
                        _item.contactEmail = (null)
                    } 
                    else
                    {
                        _item.contactEmail = (_stmt.getText(_columnIndexOfContactEmail))
                    }
                    if (_stmt.isNull(_columnIndexOfSubmissionCategory))
                    {
                        _item.submissionCategory = (null)
                    } 
                    else
                    {
                        _item.submissionCategory = (_stmt.getText(_columnIndexOfSubmissionCategory))
                    }
                    // The location type text, or null, goes through
                    // LocationTypeConverter.textToLocationType, whose result is assigned to
                    // userLocationType.
                    _item.userLocationType = (LocationTypeConverter.textToLocationType((if (_stmt.isNull(_columnIndexOfLocationType))
                    {
                        null
                    }
                    else{ _stmt.getText(_columnIndexOfLocationType)})))
                    if (_stmt.isNull(_columnIndexOfSlotIndex))
                    {
                        _item.slotIndex = (null)
                    } 
                    else
                    {
                        _item.slotIndex = (_stmt.getLong(_columnIndexOfSlotIndex).toInt())
                    }
                    // Three-state flag: NULL stays null, 0 becomes false and any other integer
                    // becomes true, so both 1 and 2 give true; the result is passed to
                    // setIsManualSelection.
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsManualSelection))
                    {
                        _tmp = null
                    } 
                    else
                    {
                        _tmp=_stmt.getLong(_columnIndexOfIsManualSelection).toInt()
                    }
                    _item.setIsManualSelection(if (_tmp != null) ((_tmp) != 0)else null)
                    // The duplex mode text, or null, becomes the entity's duplexMode through
                    // DuplexModeConverter.stringToDuplexMode.
                    _item.duplexMode = (DuplexModeConverter.stringToDuplexMode((if (_stmt.isNull(_columnIndexOfDuplexMode))
                    {
                        null
                    }
                    else{ _stmt.getText(_columnIndexOfDuplexMode)})))
                    _item.userIncidentIdTicket = (_stmt.getLong(_columnIndexOfIncidentTicketId).toInt())
                    _item.memberId = (_stmt.getLong(_columnIndexOfMemberId).toInt())
                    // scenarioId keeps the NULL distinction and stays a Long, unlike memberId just
                    // above, which is narrowed to Int with no null test.
                    if (_stmt.isNull(_columnIndexOfScenarioId))
                    {
                        _item.scenarioId = (null)
                    } 
                    else
                    {
                        _item.scenarioId = (_stmt.getLong(_columnIndexOfScenarioId))
                    }
                    // Stored as an integer and turned into a boolean by a non-zero test: 1 gives
                    // isSent true and 0 gives false.
                    val _tmp_1: Int
                    _tmp_1=_stmt.getLong(_columnIndexOfIsSent).toInt()
                    _item.isSent = (_tmp_1 != 0)
                    val _tmp_2: Int
                    _tmp_2=_stmt.getLong(_columnIndexOfIsComplete).toInt()
                    _item.isComplete = (_tmp_2 != 0)
                    if (_stmt.isNull(_columnIndexOfToken))
                    {
                        _item.token = (null)
                    } 
                    else
                    {
                        _item.token = (_stmt.getText(_columnIndexOfToken))
                    }
                    // Rows are appended in the order the statement returns them, so the list keeps
                    // the page query's ordering.
                    _result.add(_item)
                }
                // Last expression of the try, and so the value of the block, which
                // performSuspending hands back to the caller.
                _result
            }
            finally
            {
                // Releases the prepared statement in every case, including when a column lookup or
                // a converter throws.
                _stmt.close()
            }
        }
    }
}
