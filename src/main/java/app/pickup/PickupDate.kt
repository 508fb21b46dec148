/*
 * Parcelable month and year from JSON, with the list of available day numbers within it.
 */
package app.pickup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickupDate(
    @SerializedName("month") val month: Int,
    @SerializedName("year") val year: Int,
    @SerializedName("available_days") val availableDays: List<Int>,
) : Parcelable
