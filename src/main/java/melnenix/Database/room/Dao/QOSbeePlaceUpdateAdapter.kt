/*
 * Binds a QOSbeePlace to an UPDATE OR ABORT statement that rewrites all seven columns of the row
 * whose id equals the entity's id. createQuery supplies the SQL, and bind fills positions 1 to 7
 * in SET order. Null fields are written as SQL NULL, so a null field clears any stored value.
 * Position 8 feeds the WHERE clause.
 */
package melnenix.Database.room.Dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import melnenix.Database.room.Entities.QOSbeePlace

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class QOSbeePlaceUpdateAdapter : EntityDeleteOrUpdateAdapter<QOSbeePlace>() {
    /**
     * The id appears both in SET and in WHERE. Both take the entity's id, so the row keeps its id,
     * and an entity with no matching row changes nothing.
     */
    protected override fun createQuery(): String =
    "UPDATE OR ABORT `QOSbeePlace` SET `id` = ?,`name` = ?,`address` = ?,`longitude` = ?,`latitude` = ?,`countryCode` = ?,`city` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: QOSbeePlace) {
        // Positions 1 to 7 must follow the SET column order, or values would land in the wrong
        // columns.
        statement.bindLong(index = 1 , value = entity.id.toLong() )
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
            statement.bindNull(index = 2 )
        } else {
            statement.bindText(index = 2 , value = _tmpName )
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
            statement.bindNull(index = 3 )
        } else {
            statement.bindText(index = 3 , value = _tmpAddress )
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
            statement.bindNull(index = 4 )
        } else {
            statement.bindDouble(index = 4 , value = _tmpLongitude )
        }
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
            statement.bindNull(index = 5 )
        } else {
            statement.bindDouble(index = 5 , value = _tmpLatitude )
        }
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
            statement.bindNull(index = 6 )
        } else {
            statement.bindText(index = 6 , value = _tmpCountryCode )
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
            statement.bindNull(index = 7 )
        } else {
            statement.bindText(index = 7 , value = _tmpCity )
        }
        // Must carry the same id as position 1; a different value here would move the matched row
        // to a new id or update a different row.
        statement.bindLong(index = 8 , value = entity.id.toLong() )
    }
}
