/*
 * Wraps each contact call to the remote API in a cold Flow that runs on Dispatchers.IO and emits
 * Loading, then exactly one Success or Error. Each successful response goes through the same path:
 * the V2 response mapper, then Gson serialization to JSON, then storage through LocalStorage, then
 * a rebuild from that JSON, which is the contact emitted. Only the read falls back to the locally
 * saved contact when the request fails; the two save methods report failures as Error.
 */
package qosi.fr.usingqosiframework.data.repository

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import qosi.fr.usingqosiframework.data.local.LocalStorage
import qosi.fr.usingqosiframework.data.remote.ApiService
import qosi.fr.usingqosiframework.data.remote.request.ContactRequestV2Mapper
import qosi.fr.usingqosiframework.data.remote.response.ContactResponseV2Mapper
import qosi.fr.usingqosiframework.domain.respository.ContactRepository
import qosi.fr.usingqosiframework.model.FccContact
import qosi.fr.usingqosiframework.model.FccContactV2
import qosi.fr.usingqosiframework.model.FccResult

class ContactRepositoryImpl(
    private val api: ApiService,
    private val localStorage: LocalStorage
) : ContactRepository {
    /**
     * Only gates stack-trace printing in the save methods' catch blocks, and nothing shown sets it
     * to true.
     */
    private var DBG = false
    override suspend fun getContactInfoV3(): Flow<FccResult<FccContact>> {
        return flow {
            emit(FccResult.Loading)
            try {
                // execute() blocks until the response arrives, which is why the flow is moved onto
                // Dispatchers.IO below.
                val res = api.getContactInfoV3().execute()
                if (res.isSuccessful && res.body() != null) {
                    val contact =
                        ContactResponseV2Mapper().map(res.body()!!.content)
                    val contactJson = Gson().toJson(contact)
                    localStorage.saveContactJson(contactJson)
                    // The emitted contact is rebuilt from the stored JSON rather than being the
                    // mapped object itself, so callers see the same form a later getSavedContact
                    // read would give.
                    val dt = localStorage.getFCCContactFromJson(contactJson)
                    emit(
                        FccResult.Success(dt)
                    )
                } else {
                    // Fall back to the locally saved contact, if any
                    val contact = localStorage.getSavedContact()
                    // A non-success status or an empty body is handled like an offline read, and
                    // the "NEW_CONTACT" error is reserved for the case where no contact was ever
                    // saved.
                    if (contact != null)
                        emit(FccResult.Success(contact))
                    else
                        emit(FccResult.Error(Exception("NEW_CONTACT")))
                }
            } catch (e: Exception) {
                // Any exception here, whether from the network, the mapper or storage, gets the
                // same fallback as a failed response, so a previously saved contact is still
                // served.
                val contact = localStorage.getSavedContact()
                if (contact == null)
                    emit(FccResult.Error(Exception("NEW_CONTACT")))
                else
                    emit(FccResult.Success(contact))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun saveContactInfoV3(contact: FccContactV2): Flow<FccResult<FccContact>> {
        return flow {
            emit(FccResult.Loading)
            try {
                // The request goes to the same save endpoint that saveContact uses.
                val req = ContactRequestV2Mapper().map(contact)
                val res = api.saveContactInfoV2(req).execute()

                // Local storage changes only on success, so a failed save leaves the previously
                // saved contact in place.
                if (res.isSuccessful && res.body() != null) {
                    val contact = ContactResponseV2Mapper().map(res.body()!!.content)
                    val contactJson = Gson().toJson(contact)
                    localStorage.saveContactJson(contactJson)
                    val dt = localStorage.getFCCContactFromJson(contactJson)
                    emit(
                        FccResult.Success(
                            dt
                        )
                    )
                } else
                    emit(FccResult.Error(Exception("Internal Error")))
            } catch (e: Exception) {
                if (DBG)
                    e.printStackTrace()
                // Failures reach the collector as an emitted Error instead of a thrown exception.
                emit(FccResult.Error(e))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun saveContact(updatedFccContact: FccContact): Flow<FccResult<FccContact>> {
        return flow {
            emit(FccResult.Loading)
            try {
                // LocalStorage first converts the plain contact into the type the request mapper
                // accepts. After that, the flow follows the same path as saveContactInfoV3.
                val _updatedFccContact =
                    localStorage.convertFccContactToFccEncContact(updatedFccContact)
                val req =
                    ContactRequestV2Mapper().map(_updatedFccContact)

                val res =
                    api.saveContactInfoV2(req).execute()

                if (res.isSuccessful && res.body() != null) {
                    val contact =
                        ContactResponseV2Mapper().map(res.body()!!.content)
                    val contactJson = Gson().toJson(contact)
                    localStorage.saveContactJson(contactJson)
                    val dt = localStorage.getFCCContactFromJson(contactJson)
                    emit(
                        FccResult.Success(
                            dt
                        )
                    )
                } else
                    emit(FccResult.Error(Exception("Internal Error")))
            } catch (e: Exception) {
                if (DBG)
                    e.printStackTrace()
                emit(FccResult.Error(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
