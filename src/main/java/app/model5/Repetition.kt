/*
 * Holds one repetition record as read by Gson from the named JSON keys and carried between Android
 * components as a Parcelable; only value may be null.
 */
package app.model5

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Repetition(
    @field:SerializedName("direction") val direction: String,
    @field:SerializedName("level") val level: Float,
    @field:SerializedName("order") val order: Int,
    @field:SerializedName("side") val side: String,
    @field:SerializedName("state") val state: String,
    @field:SerializedName("value") val value: Float?
) : Parcelable
