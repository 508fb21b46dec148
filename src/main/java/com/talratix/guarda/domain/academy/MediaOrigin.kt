/*
 * Names the places a media item can be opened from, each with a lowercase value string. The enum
 * is both serializable and Parcelable. Parceling writes just the constant name, and CREATOR
 * restores it with valueOf.
 */
package com.talratix.guarda.domain.academy

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The default kotlinx enum serializer encodes constant names such as ACADEMY_HOME, not value
 * strings such as "home".
 */
@Serializable
enum class MediaOrigin(val value: String) : Parcelable {
    ACADEMY_HOME("home"),

    STORIES("stories"),

    SEARCH("search"),

    SERIES_SCREEN("series_screen"),

    DEEPLINK("deeplink"),

    CHAT("chat"),

    PUSH_NOTIFICATION("push_notification"),

    PENDING_ACTIONS("pending_actions"),

    ACTIVATION_MINI_JOURNEY("activation_mini_journey"),

    ALL_TOPICS("all_topics"),

    SERIES_ICON("series_icon"),

    YOUR_LEARNING_MOMENT("your_learning_moment"),

    INTERESTS("interests"),

    UNFINISHED_CONTENT("unfinished_content");

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaOrigin> {
            // Throws on a null or unrecognised name, so the parcel must have been written by this
            // enum's writeToParcel.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<MediaOrigin>(size)
        }
    }
}
