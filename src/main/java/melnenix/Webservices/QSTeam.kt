package melnenix.Webservices

/**
 * A team of the account, as listed by GET /account/teams.
 */
data class QSTeam(val id: Int? = null, val name: String? = null)
