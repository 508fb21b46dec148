package badges.assign

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignBadgeRequestBody(
    @b_2("badge_key")
    val badgeKey: String
) : Parcelable
