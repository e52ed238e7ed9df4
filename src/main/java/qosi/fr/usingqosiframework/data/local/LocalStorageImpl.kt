/*
 * Stores a contact by encrypting only its name, email and phone, serialized as JSON with
 * EncryptUtils. Consent flags, test type and uuid stay in plain fields of FccContactV2.
 * convertFccContactToFccEncContact builds that form, its JSON is saved under one preferences key,
 * and getSavedContact reverses the steps through getFCCContactFromJson.
 */
package qosi.fr.usingqosiframework.data.local

import android.util.Base64
import com.google.gson.Gson
import qosi.fr.usingqosiframework.model.FccContact
import qosi.fr.usingqosiframework.model.FccContactV2
import qosi.fr.usingqosiframework.model.FccEncContact
import qosi.fr.usingqosiframework.util.SharedPreferencesUtil
import melnenix.QOSI
import melnenix.TestModule.Model.EncryptionOutput
import melnenix.Utils.EncryptUtils

class LocalStorageImpl : LocalStorage {

    override fun getFCCContactFromJson(jsonString: String): FccContact {
        val fccContactV2 = Gson().fromJson(jsonString, FccContactV2::class.java)
        val cipherText = fccContactV2.encryptedData
        // Nonce and tag arrive Base64 encoded without line wrapping, matching how
        // convertFccContactToFccEncContact writes them; the ciphertext string is passed on without
        // decoding.
        val nonce = Base64.decode(fccContactV2.nonce.toByteArray(), Base64.NO_WRAP)
        val tag = Base64.decode(fccContactV2.tag.toByteArray(), Base64.NO_WRAP)
        val outPut = EncryptUtils.decryptAESWithSalt(EncryptionOutput(nonce,tag,cipherText))
        val fccEncContact = Gson().fromJson(outPut, FccEncContact::class.java)
        // Personal fields come from the decrypted payload, and all other fields come from the
        // outer record.
        return FccContact(
            fccEncContact.firstName,
            fccEncContact.lastName,
            fccEncContact.email,
            fccEncContact.phoneNumber,
            fccContactV2.agreeTerms,
            fccContactV2.acknowledgeInfo,
            fccContactV2.acknowledgeDataFlightMode,
            fccContactV2.subscriber,
            fccContactV2.acknowledgeService,
            fccContactV2.testType,
            fccContactV2.uuid
        )
    }

    override fun convertFccContactToFccEncContact(contact: FccContact): FccContactV2 {

        val fccEncContact = FccEncContact(
            contact.firstName,contact.lastName,contact.email,contact.phoneNumber
        )
        val userInformation = Gson().toJson(fccEncContact)
        var output = EncryptUtils.encryptAESWithSalt(userInformation)

        val cipherText = output?.ciphertext.toString()
        // The cipher's iv is stored under the nonce field, which getFCCContactFromJson decodes
        // back into the first EncryptionOutput argument.
        val nonce = Base64.encodeToString(output?.iv, Base64.NO_WRAP)
        val tag = Base64.encodeToString(output?.tag, Base64.NO_WRAP)

        return FccContactV2(
            cipherText,nonce,tag,
            contact.agreeTerms,
            contact.acknowledgeInfo,
            contact.acknowledgeDataFlightMode,
            contact.subscriber,
            contact.acknowledgeService,
            contact.testType,
            contact.uuid
        )
    }

    /**
     * Overwrites any earlier contact, since one fixed key holds it.
     */
    override fun saveContactJson(json: String) {
        SharedPreferencesUtil.saveString(QOSI.applicationContext,"contact_information_v2", json)
    }

    override fun getSavedContact(): FccContact? {
       val userInformation = SharedPreferencesUtil.getString(
            QOSI.applicationContext,
            "contact_information_v2", null
        )
        // A missing or empty preference yields null; otherwise parsing and decryption run, and
        // malformed JSON makes Gson throw.
        if (!userInformation.isNullOrEmpty()){
            return getFCCContactFromJson(userInformation)
        }
        return null
    }
}
