/*
 * Contract for converting one InputModal value into an OutputModal inside a coroutine.
 */
package qosi.fr.usingqosiframework.util

interface Mapper<InputModal, OutputModal> {
    suspend fun map(from: InputModal): OutputModal
}
