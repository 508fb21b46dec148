/*
 * Pairing request body; Gson writes wearableType under the JSON key wearable_type.
 */
package DF

import com.google.gson.annotations.SerializedName

data class PairDeviceBody(
    @SerializedName("wearable_type") val wearableType: String
)
