/*
 * Contract for turning contacts into their encrypted JSON form and back, and for persisting and
 * reloading the saved contact.
 */
package qosi.fr.usingqosiframework.data.local

import qosi.fr.usingqosiframework.model.FccContact
import qosi.fr.usingqosiframework.model.FccContactV2

interface LocalStorage {
    fun convertFccContactToFccEncContact(fccContact: FccContact): FccContactV2
    fun getFCCContactFromJson(jsonString: String): FccContact
    fun saveContactJson(json: String)
    fun getSavedContact(): FccContact?
}
