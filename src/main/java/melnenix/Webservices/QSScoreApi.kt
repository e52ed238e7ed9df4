package melnenix.Webservices

/**
 * The score the server computed for a cycle, as returned by GET /cycle/{id}/score.
 */
data class QSScoreApi(val score: Int? = null)
