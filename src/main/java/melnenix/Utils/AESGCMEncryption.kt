/*
 * Derives an AES key from a password and a base64 salt with PBKDF2, then encrypts and decrypts
 * with AES-GCM while carrying the IV and authentication tag separately from the ciphertext.
 * encrypt returns base64 ciphertext plus the raw 12-byte IV and 16-byte tag. decrypt needs those
 * same three pieces and a key derived from the same password and salt.
 */
package melnenix.Utils

import android.util.Base64
import java.security.Key
import java.security.SecureRandom
import java.security.spec.KeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object AESGCMEncryption {

    private const val KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA256"
    private const val ITERATION_COUNT = 100_000
    private const val KEY_SIZE = 256
    private const val ENCRYPTION_ALGORITHM = "AES/GCM/NoPadding"
    private const val IV_SIZE = 12
    private const val TAG_LENGTH_BIT = 128

    fun deriveKey(password: String, base64Salt: String?): Key {
        val salt = Base64.decode(base64Salt, Base64.DEFAULT)
        // Produces a 256-bit key with 100,000 iterations, and the same password and salt always
        // give the same key, which decrypt depends on.
        val spec: KeySpec = PBEKeySpec(password.toCharArray(), salt, ITERATION_COUNT, KEY_SIZE)
        val f = SecretKeyFactory.getInstance(KEY_DERIVATION_ALGORITHM)
        val keyBytes = f.generateSecret(spec).encoded
        return SecretKeySpec(keyBytes, "AES")
    }

    fun encrypt(plaintext: ByteArray, key: Key): Triple<String, ByteArray, ByteArray> {
        val cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM)
        val iv = ByteArray(IV_SIZE)
        // Each call draws a new random 12-byte IV, because GCM must not repeat an IV under one
        // key.
        SecureRandom().nextBytes(iv)

        val spec = GCMParameterSpec(TAG_LENGTH_BIT, iv)
        cipher.init(Cipher.ENCRYPT_MODE, key, spec)

        val fullCiphertext = cipher.doFinal(plaintext)

        // Tag is the last 16 bytes of the output
        val tagSize = TAG_LENGTH_BIT / 8
        // The cipher appends the tag to its output, so a 10-byte plaintext yields 26 bytes, split
        // here into 10 bytes of ciphertext and a 16-byte tag.
        val tag = fullCiphertext.copyOfRange(fullCiphertext.size - tagSize, fullCiphertext.size)
        val ciphertextOnly = fullCiphertext.copyOfRange(0, fullCiphertext.size - tagSize)

        val ciphertextBase64 = Base64.encodeToString(ciphertextOnly, Base64.DEFAULT)

        return Triple(ciphertextBase64, iv, tag)
    }

    fun decrypt(ciphertext: String, key: Key, iv: ByteArray, tag: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM)
        val spec = GCMParameterSpec(TAG_LENGTH_BIT, iv)

        cipher.init(Cipher.DECRYPT_MODE, key, spec)

        val ciphertextBytes = Base64.decode(ciphertext, Base64.DEFAULT)

        // The cipher expects the ciphertext followed by the tag, and doFinal throws if either was
        // altered or the key differs.
        val combined = ciphertextBytes + tag

        return cipher.doFinal(combined)
    }
}
