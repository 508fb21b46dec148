/*
 * Gson-serialised, Parcelable request payload carrying the badge key under badge_key.
 */
package badges.assign

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignBadgeRequestBody(
    @SerializedName("badge_key")
    val badgeKey: String
) : Parcelable
