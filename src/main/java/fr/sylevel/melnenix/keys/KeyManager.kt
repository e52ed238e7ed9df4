/*
 * Exposes fourteen string values implemented in native code; the object's initializer loads the
 * native library on first access, before any of these external functions can run.
 */
package fr.sylevel.melnenix.keys

object KeyManager {
    init {
        System.loadLibrary("native-lib")
    }

    external fun getKey1(): String
    external fun getKey2(): String
    external fun getKey3(): String
    external fun getKey4(): String
    external fun getKey5(): String
    external fun getKey6(): String
    external fun getKey7(): String
    external fun getKey8(): String
    external fun getKey9(): String
    external fun getKey10(): String
    external fun getKey11(): String
    external fun getKey12(): String
    external fun getKey13(): String
    external fun getKey14(): String
}
