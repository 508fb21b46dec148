/*
 * Request body that pairs a version number with the demographics answers, which may be null.
 */
package enrollment.demographics

import com.google.gson.annotations.SerializedName

data class EnrollmentDemographicsRequestBody(
    @SerializedName("version") private val version: Int,
    @SerializedName("data") private val data: EnrollmentDemographicsRequestBodyData?
)
