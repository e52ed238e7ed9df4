/*
 * Declares a parameterless update contract whose Java callers must handle InterruptedException and
 * ExecutionException.
 */
package qosi.fr.qosiui.Common

import java.util.concurrent.ExecutionException

interface IQSUpdateData {
    @Throws(InterruptedException::class, ExecutionException::class)
    fun update()
}
