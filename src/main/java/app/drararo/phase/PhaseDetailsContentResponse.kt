package app.drararo.phase

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * All four fields are non-null; Parcelize builds the Parcelable code from them.
 */
@Parcelize
data class PhaseDetailsContentResponse(
    @b_2("name") val name: String,
    @b_2("type") val type: String,
    @b_2("description") val description: String,
    @b_2("image_url") val imageUrl: String
) : Parcelable
