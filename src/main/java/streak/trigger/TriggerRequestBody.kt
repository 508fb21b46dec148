/*
 * Gson request body carrying the streak trigger type and UTC offset.
 */
package streak.trigger

import com.google.gson.annotations.SerializedName

data class TriggerRequestBody(
    @SerializedName("type") private val type: String?,
    @SerializedName("utc_offset") private val utcOffset: String
)
