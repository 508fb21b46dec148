/*
 * Background styles for streak screens, each tied to a string key and usable with both Parcelable
 * and kotlinx serialization.
 */
package com.talratix.guarda.domain.streaks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class BackgroundType(val key: String) : Parcelable {
    YELLOW("yellow"),
    LIGHT("light"),
    GRADIENT("gradient");

    companion object {
        /**
         * Matches the key exactly and case-sensitively, so "Yellow" or null returns null.
         */
        fun fromKey(key: String?): BackgroundType? {
            return entries.firstOrNull { it.key == key }
        }
    }
}
