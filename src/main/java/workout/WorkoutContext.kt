/*
 * Parcelable set of identifiers and flags for one workout session. Every field has a default, so
 * WorkoutContext() is valid. Only sessionId and editReason are nullable; the other strings default
 * to empty and the numbers to 0.
 */
package workout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkoutContext(
    val activityKey: String = "",
    val activityName: String = "",
    val activityType: String = "",
    val sessionId: String? = null,
    val prescriptionId: String = "",
    val week: Int =0,
    val day: Int = 0,
    val year: Int = 0,
    val isDemo: Boolean = false,
    val isUnplanned: Boolean = false,
    val isFavorite: Boolean = false,
    val isLowTouch: Boolean = false,
    val sessionType: String = "",
    val editReason: String? = null,
    val protocolItemId: String = ""
): Parcelable
