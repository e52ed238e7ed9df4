package melnenix.Webservices

/**
 * Errors reported by the web service calls.
 */
enum class QSApiError {
    unknownError,
    notFound,
    serverError,
    initialisationFailed,
    missingAttribute,
    cannotCreateURL;

    companion object {
        /**
         * Maps a server or HTTP error code: 404 is notFound, 5xx is serverError, any other code is
         * unknownError.
         */
        @JvmStatic
        fun fromErrorCode(code: Int): QSApiError {
            return when (code) {
                404 -> notFound
                in 500..599 -> serverError
                else -> unknownError
            }
        }
    }
}
