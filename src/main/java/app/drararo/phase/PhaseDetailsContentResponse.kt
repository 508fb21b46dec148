/*
 * Holds a phase's name, type, description and image URL, filled by Gson from JSON keys and passed
 * between components as a Parcelable.
 */
package app.drararo.phase

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhaseDetailsContentResponse(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("description") val description: String,
    @SerializedName("image_url") val imageUrl: String
) : Parcelable
