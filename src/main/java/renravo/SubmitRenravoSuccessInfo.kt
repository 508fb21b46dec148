package renravo

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Highlights may be null here, unlike the non-null list in SubmitRenravoSuccess.
 */
@Parcelize
data class SubmitRenravoSuccessInfo(
    @b_2("title") val title: String,
    @b_2("image_url") val imageUrl: String,
    @b_2("description") val description: String,
    @b_2("description_highlights") val descriptionHighlights: List<String>?,
) : Parcelable
