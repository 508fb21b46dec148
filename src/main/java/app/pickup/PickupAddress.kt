/*
 * Parcelable pickup address whose address line, state, city and zip code are all required strings
 * mapped from snake_case JSON keys.
 */
package app.pickup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickupAddress(
    @SerializedName("address") val address: String,
    @SerializedName("state") val state: String,
    @SerializedName("city") val city: String,
    @SerializedName("zip_code") val zipCode: String,
) : Parcelable
