/*
 * Supplies configuration strings, each one a computed property that reads an encoded value from
 * KeyManager and decrypts it through getValue. Nothing is cached, so every read decodes and
 * decrypts again.
 */
package melnenix.Utils

import android.util.Base64

import fr.sylevel.melnenix.keys.KeyManager

import kotlin.text.Charsets

object KeyFetcher {
    /**
     * Each getter reads one KeyManager slot, from getKey2 through getKey14. getKey1 is used only
     * as the decryption key in getValue.
     */
    val apiKey: String
        get() = getValue(KeyManager.getKey2())
    val secretKey: String
        get() = getValue(KeyManager.getKey3())
    val defaultIP: String
        get() = getValue(KeyManager.getKey4())
    val defaultTestServer: String
        get() = getValue(KeyManager.getKey5())
    val baseUrl: String
        get() = getValue(KeyManager.getKey6())
    val baseServer: String
        get() = getValue(KeyManager.getKey7())
    val baseSecure: String
        get() = getValue(KeyManager.getKey8())
    val baseSecurePass: String
        get() = getValue(KeyManager.getKey9())
    val aboutUs: String
        get() = getValue(KeyManager.getKey10())
    val privacyPolicy: String
        get() = getValue(KeyManager.getKey11())
    val secureProtocol: String
        get() = getValue(KeyManager.getKey12())
    val protocol: String
        get() = getValue(KeyManager.getKey13())
    val webSock: String
        get() = getValue(KeyManager.getKey14())

    // Stored values are Base64-encoded AES-256 ciphertext, decrypted with key1; empty string on failure
    private fun getValue(data: String): String {
        // The key's UTF-8 bytes are passed to EncryptUtils as they are, with no hashing or padding
        // here.
        val key1 = KeyManager.getKey1()
        val valor: ByteArray? = EncryptUtils.decryptByAES256(
            Base64.decode(data.toByteArray(Charsets.UTF_8), Base64.DEFAULT),
            key1.toByteArray(Charsets.UTF_8)
        )
        // A null result becomes an empty string, so callers cannot tell a failed decryption from
        // an empty stored value.
        return if (valor != null) {
            String(valor, Charsets.UTF_8)
        } else {
            ""
        }
    }
}
