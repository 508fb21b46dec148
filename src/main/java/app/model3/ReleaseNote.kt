package app.model3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One release note as it is stored: GetReleaseNotesUseCase builds it from the response, with an image
 * that failed to preload dropped.
 */
@Parcelize
data class ReleaseNote(
    val title: String?,
    val description: String?,
    val image: String?,
) : Parcelable
