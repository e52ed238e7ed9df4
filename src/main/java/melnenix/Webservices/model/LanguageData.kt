/*
 * Immutable record holding a language's name, native name and code.
 */
package melnenix.Webservices.model

data class LanguageData(
    val name: String,
    val native: String,
    val code: String
)
