/*
 * Declares the contact operations the domain layer relies on. Every call suspends and returns a
 * Flow of FccResult wrapping an FccContact, even the save that takes an FccContactV2.
 */
package qosi.fr.usingqosiframework.domain.respository

import kotlinx.coroutines.flow.Flow
import qosi.fr.usingqosiframework.model.FccContact
import qosi.fr.usingqosiframework.model.FccContactV2
import qosi.fr.usingqosiframework.model.FccResult

interface ContactRepository {

    suspend fun getContactInfoV3(): Flow<FccResult<FccContact>>

    suspend fun saveContact(updatedFccContact: FccContact): Flow<FccResult<FccContact>>

    suspend fun saveContactInfoV3(contact: FccContactV2): Flow<FccResult<FccContact>>
}
