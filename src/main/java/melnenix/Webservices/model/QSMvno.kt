/*
 * Extends GenericApiResponse with a mutable is_mvno flag; @Expose keeps it under Gson's
 * expose-only filtering.
 */
package melnenix.Webservices.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import melnenix.Webservices.ApiResponse.GenericApiResponse

data class QSMvno(
    @Expose
    @SerializedName("is_mvno")
    var isMvno: Boolean
) : GenericApiResponse()
