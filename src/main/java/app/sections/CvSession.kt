/*
 * Holds one session's display data together with a string resource for its button label.
 */
package app.sections

import androidx.annotation.StringRes

data class CvSession(
    val title: String?,
    val subtitle: String?,
    val isFirstSession: Boolean,
    val durationInSeconds: Int?,
    val thumbnailUrl: String?,
    val sessionId: Int?,
    val sessionNumber: Int?,
    val sessionType: String?,
    val hasPrescriptionAvailable: Boolean,
    val hasMaAvailable: Boolean,
    @StringRes val buttonTextRes: Int,
) {
    /**
     * True when duration and type are both set, or when neither availability flag is set; for
     * example, a duration of 300 with a null type and a prescription available gives false.
     */
    val isActionable: Boolean
        get() = (durationInSeconds != null && sessionType != null) || (!hasPrescriptionAvailable && !hasMaAvailable)
}
