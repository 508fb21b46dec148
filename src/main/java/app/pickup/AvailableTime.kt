/*
 * Parcelable pickup time option from JSON, pairing a key with its time range string.
 */
package app.pickup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableTime(
    @SerializedName("key") val timeKey: String,
    @SerializedName("value") val timeRange: String,
) : Parcelable
