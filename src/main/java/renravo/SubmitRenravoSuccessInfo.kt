package renravo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Highlights may be null here, unlike the non-null list in SubmitRenravoSuccess.
 */
@Parcelize
data class SubmitRenravoSuccessInfo(
    @SerializedName("title") val title: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName("description_highlights") val descriptionHighlights: List<String>?,
) : Parcelable
