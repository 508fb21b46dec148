/*
 * Parcelable feedback text whose hasFreeText flag is false for blank or whitespace-only text.
 */
package app.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcademyFeedbackData(
    val freeText: String = "",
) : Parcelable {
    val hasFreeText: Boolean = freeText.isNotBlank()
}
