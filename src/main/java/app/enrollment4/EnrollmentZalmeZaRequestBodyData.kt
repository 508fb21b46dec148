/*
 * A payload that sends the selected value under "vaginal_anatomy"; it must not be null.
 */
package app.enrollment4

import com.google.gson.annotations.SerializedName

data class EnrollmentZalmeZaRequestBodyData(
    @SerializedName("vaginal_anatomy")
    val selectedZalmeZa: String,
)
