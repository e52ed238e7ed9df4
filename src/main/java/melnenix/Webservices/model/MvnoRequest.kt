/*
 * Wraps a list of ProvidersData entries in one immutable value.
 */
package melnenix.Webservices.model

data class MvnoRequest(
    val providers: List<ProvidersData>
)
