package melnenix.Webservices

import com.google.gson.annotations.SerializedName
import melnenix.QOSI

/**
 * The authenticated app user, as returned by GET /appuser.
 */
data class QSAppUser(
    @SerializedName(QOSI.APP_USER_EMAIL_KEY) val email: String? = null,
    @SerializedName(QOSI.APP_USER_FIRST_NAME_KEY) val firstName: String? = null,
    @SerializedName(QOSI.APP_USER_LAST_NAME_KEY) val lastName: String? = null,
    @SerializedName(QOSI.APP_USER_SOCIAL_ID) val socialId: String? = null
)
