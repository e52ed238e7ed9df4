/*
 * Offers two encryption schemes. The local scheme base64-decodes a key from KeyManager, hashes it
 * with SHA-512 and splits the digest into an AES-256 key and an IV for AES-GCM, with results in
 * NO_WRAP base64. The salted scheme hands off to AESGCMEncryption using the QOSI password and
 * salt, and authenticates first to obtain a salt when none is stored. The local scheme turns
 * failures into null or empty strings, while the salted scheme returns null only on authentication
 * problems and lets cipher exceptions propagate.
 */
package melnenix.Utils

import android.util.Base64
import fr.sylevel.melnenix.keys.KeyManager
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import melnenix.QOSI
import melnenix.TestModule.Model.EncryptionOutput
import melnenix.Webservices.APIServices.IApiCompletionHandler
import melnenix.Webservices.QSApiError
import timber.log.Timber

object EncryptUtils {

    private const val GCM_MODE: String = "AES/GCM/NoPadding"
    /**
     * Sets the 128-bit GCM tag, so encrypted output is 16 bytes longer than its input.
     */
    const val TAG_LENGTH_BIT = 128

    /**
     * Round-trips a fixed string through the local scheme and prints each stage.
     */
    fun sample() {
        val aesKey = "SAMPLE_KEY"
        println("Key SAMPLE_KEY")
        val passwordEnc = encryptByAES256("SAMPLE_TEST".toByteArray(), aesKey.toByteArray())
        val encryptedBase64String = passwordEnc?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
        println("Encrypted Value $encryptedBase64String")
        val dec = encryptedBase64String?.toByteArray()?.let { Base64.decode(it, Base64.NO_WRAP) }
        val dec2 = dec?.let { decryptByAES256(it, aesKey.toByteArray()) }
        println("dec value ${dec2?.let { String(it) }}")
    }

    /**
     * Picks from 62 alphanumeric characters, and a length of zero or less gives an empty string.
     */
    fun getRandomString(length: Int) : String {
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    fun getLocalEncryption(data: String): String {
        val _key = KeyManager.getKey1().toByteArray()
        // Flag 2 is Base64.NO_WRAP, the same flag used on the encrypted output.
        val key1Bytes: ByteArray = Base64.decode(_key, 2)
        val dataToBytes = data.toByteArray()
        val encode = encryptByAES256(
            dataToBytes,
            key1Bytes
        )
        // Returns an empty string when encryption fails, which includes empty data, since
        // symmetricTemplate rejects empty input.
        return encode?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""
    }

    fun getLocalDecrypt(data: String): String {
        val dataBytes = data.toByteArray()
        // Malformed base64 throws here, outside the catch in symmetricTemplate.
        val dataToDecrypt: ByteArray = Base64.decode(dataBytes, 2)
        val key1prime = KeyManager.getKey1().toByteArray()
        val key1Bytes = Base64.decode(key1prime, 2)

        val response = decryptByAES256(
            dataToDecrypt,
            key1Bytes
        )
        // An empty string also covers a tag that fails verification, because symmetricTemplate
        // catches that failure and returns null.
        return if (response != null) {
            String(response)
        } else {
            ""
        }
    }

    /**
     * Key and IV come only from aesKey and are never stored with the ciphertext, so
     * decryptByAES256 must slice the digest the same way.
     */
    private fun encryptByAES256(content: ByteArray, aesKey: ByteArray): ByteArray? {
        val secretBytes: ByteArray = encryptSHA512(aesKey) ?: return null
        val keyBytes =
            ByteArray(32) //is used for encrypt AES256 algorithm. This conversion is ideal for the length requirement (256/8 = 32)
        val ivBytes = ByteArray(16) //16-byte IV taken from the digest
        System.arraycopy(secretBytes, 0, keyBytes, 0, 32)
        // The IV is the last 16 bytes of the 64-byte digest, at offsets 48 to 63.
        System.arraycopy(secretBytes, 48, ivBytes, 0, 16)
        return encryptAES(content, keyBytes, GCM_MODE, ivBytes)
    }

    /**
     * content must be raw bytes with the 16-byte tag at the end, already base64-decoded.
     */
    fun decryptByAES256(content: ByteArray, aesKey: ByteArray): ByteArray? {
        val secretBytes: ByteArray = encryptSHA512(aesKey) ?: return null
        val keyBytes =
            ByteArray(32) //is used for encrypt AES256 algorithm. This conversion is ideal for the length requirement (256/8 = 32)
        val ivBytes = ByteArray(16) //16-byte IV taken from the digest
        System.arraycopy(secretBytes, 0, keyBytes, 0, 32)
        System.arraycopy(secretBytes, 48, ivBytes, 0, 16)
        return decryptAES(content, keyBytes, GCM_MODE, ivBytes)
    }

    private fun encryptAES(
        data: ByteArray?,
        key: ByteArray?,
        transformation: String = "AES/GCM/NoPadding",
        iv: ByteArray?
    ): ByteArray? {
        return symmetricTemplate(data, key, "AES", transformation, iv, true)
    }

    private fun decryptAES(
        data: ByteArray?,
        key: ByteArray?,
        transformation: String = "AES/GCM/NoPadding",
       iv: ByteArray?
    ): ByteArray? {
        return symmetricTemplate(data, key, "AES", transformation, iv, false)
    }

    private fun symmetricTemplate(
        data: ByteArray?,
        key: ByteArray?,
        algorithm: String,
        transformation: String,
        iv: ByteArray?,
        isEncrypt: Boolean
    ): ByteArray? {
        // Null or empty data or key returns null before any cipher work.
        if (data == null || data.isEmpty() || key == null || key.isEmpty()) return null
        try {
            val secretKey = SecretKeySpec(key, algorithm)
            val cipher = Cipher.getInstance(transformation)
            val mode = if (isEncrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE
            // Both callers here pass a 16-byte IV, so GCM runs with that IV and a 128-bit tag.
            if (iv != null && iv.isNotEmpty()) {
                val ivSpec = GCMParameterSpec(TAG_LENGTH_BIT, iv)
                cipher.init(mode, secretKey, ivSpec)
            } else {
                cipher.init(mode, secretKey)
            }
            // When decrypting, a tag mismatch throws, and the catch below logs it and returns
            // null.
            return cipher.doFinal(data)
        } catch (e: Throwable) {
            Timber.e(e, "EncryptUtils symmetricTemplate")
        }
        return null
    }

    /**
     * Returns the 64-byte SHA-512 digest, or null if the algorithm is unavailable.
     */
    private fun encryptSHA512(data: ByteArray?): ByteArray? {
        return try {
            val md: MessageDigest = MessageDigest.getInstance("SHA-512")
            md.update(data)
            md.digest()
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }

    /**
     * Blocks the calling thread while a salt is being fetched.
     */
    fun encryptAESWithSalt(value: String): EncryptionOutput? {
        val password = QOSI.getPassword()
        var salt = QOSI.getSalt()

        // An empty salt means none is stored yet, so it authenticates on a background thread to
        // obtain one.
        if (salt.isEmpty()) {
            // Either callback releases the latch, and await has no timeout, so the caller waits
            // until one of them runs.
            val latch = CountDownLatch(1)
            // Carries the error message from the callback thread back to the waiting thread.
            val errorRef: AtomicReference<String?> = AtomicReference(null)


            Thread {
                QOSI.authenticate(QOSI.applicationContext, KeyFetcher.apiKey, KeyFetcher.secretKey, object : IApiCompletionHandler<String> {
                    // The result is only logged, and the salt is read again from QOSI once the
                    // latch opens.
                    override fun onSuccess(result: String?) {
                        Timber.d("response object --> $result")
                        latch.countDown()
                    }

                    override fun onError(qsApiError: QSApiError, message: String, response: Any?) {
                        errorRef.set(message)
                        latch.countDown()
                    }
                })
            }.start()

            try {
                latch.await()
            } catch (e: InterruptedException) {
                Timber.e("Thread interrupted: ${e.message}")
                return null
            }

            // Only onError sets a message, so a null message means success.
            if (errorRef.get() != null) {
                Timber.e("Failed to get salt: ${errorRef.get()}")
                return null
            }

            salt = QOSI.getSalt()
            Timber.d("response salt --> $salt")
        }

        Timber.d("Using salt: $salt")

        // A new key is derived on each call, costing 100,000 PBKDF2 iterations.
        val key = AESGCMEncryption.deriveKey(password, salt)
        val plaintext = value.toByteArray(Charsets.UTF_8)

        val (ciphertext, iv, tag) = AESGCMEncryption.encrypt(plaintext, key)

        return EncryptionOutput(
            iv = iv,
            tag = tag,
            ciphertext = ciphertext
        )
    }

    /**
     * Uses the stored salt without fetching one, so the password and salt must match those used to
     * encrypt, otherwise decrypt throws to the caller.
     */
    fun decryptAESWithSalt(value: EncryptionOutput): String {

        val password = QOSI.getPassword()
        val salt = QOSI.getSalt()

        val key = AESGCMEncryption.deriveKey(password, salt)

        val decrypted = AESGCMEncryption.decrypt(
            ciphertext = value.ciphertext,
            key = key,
            iv = value.iv,
            tag = value.tag
        )
        return String(decrypted, Charsets.UTF_8)
    }
}
