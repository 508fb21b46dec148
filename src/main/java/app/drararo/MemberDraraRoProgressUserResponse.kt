/*
 * Gson model for the user block of care-journey progress, holding a picture URL.
 */
package app.drararo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberDraraRoProgressUserResponse(
    @SerializedName("picture_url") val pictureUrl: String? = null,
) : Parcelable
