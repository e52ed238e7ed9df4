/*
 * Bundles an IV, a tag and a ciphertext string as one immutable value.
 */
package melnenix.TestModule.Model

class EncryptionOutput
(
    val iv : ByteArray,
    val tag : ByteArray,
    val ciphertext : String
)
