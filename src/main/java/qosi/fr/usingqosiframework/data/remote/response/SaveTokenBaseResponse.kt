/*
 * Holds a SaveTokenResponse one level down, in its single content field.
 */
package qosi.fr.usingqosiframework.data.remote.response

data class SaveTokenBaseResponse(
    val content: SaveTokenResponse
)
