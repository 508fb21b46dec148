package app.model3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One selectable option of a list the server sends (profile answers, equipments): its code, the
 * label shown, and an optional description and image. Parcelable, as the profile answer lists
 * travel in UserResponse's parcel.
 */
@Parcelize
data class Option(
    val code: String,
    val label: String,
    val description: String?,
    val imageUrl: String?,
) : Parcelable
