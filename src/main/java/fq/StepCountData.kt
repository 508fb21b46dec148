/*
 * A step total paired with its date string, as sent in JSON.
 */
package fq

import com.google.gson.annotations.SerializedName

data class StepCountData(
    @SerializedName("date")
    val date: String,
    @SerializedName("steps")
    val steps: Int,
)
