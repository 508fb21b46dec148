/*
 * A Gson request body that sends a version number alongside the selection payload.
 */
package app.enrollment4

import com.google.gson.annotations.SerializedName

data class EnrollmentZalmeZaRequestBody(
    @SerializedName("version")
    val version: Int,
    @SerializedName("data")
    val data: EnrollmentZalmeZaRequestBodyData,
)
