/*
 * Parcelable request body whose two private fields Gson writes under the snake_case keys
 * start_timestamp and duration_viewed.
 */
package cbt.logic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CbtSessionBody(
    @field:com.google.gson.annotations.SerializedName("start_timestamp")
    private val startTimestamp: String,
    @field:com.google.gson.annotations.SerializedName("duration_viewed")
    private val durationViewed: Int
) : Parcelable
