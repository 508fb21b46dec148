package app.academy.watchedtime

import com.google.gson.annotations.SerializedName

/** Request body of the academy watched-time calls (episodes, shorts, audios): seconds watched, null when unknown. */
data class WatchedTimeBody(
    @SerializedName("watched_time") val watchedTime: Int?,
)
