/*
 * Kinds of media a streak page URL can point to, keyed by lowercase strings.
 */
package com.talratix.guarda.domain.streaks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class UrlType(val key: String) : Parcelable {
    ANIMATION("animation"),
    IMAGE("image");

    companion object {
        /**
         * Matches keys exactly, so "Image", an unknown key or null all return null.
         */
        fun fromKey(key: String?): UrlType? {
            return entries.firstOrNull { it.key == key }
        }
    }
}
