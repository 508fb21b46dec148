/*
 * Holds the content of one streak page: the media type and URL, the title texts, the background,
 * the streak counts, the call-to-action copy and the next badge.
 */
package com.talratix.guarda.domain.streaks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, but type, url, title and subtitle have no defaults, so callers must
 * pass them explicitly.
 */
@Serializable
@Parcelize
data class StreakPage(
    val id: String? = null,
    val type: UrlType?,
    val url: String?,
    val title: String?,
    val subtitle: String?,
    val backgroundType: BackgroundType? = null,
    val longestStreak: Int? = null,
    val streakCounter: Int? = null,
    val ctaCopy: String? = null,
    val nextBadge: Int? = null,
) : Parcelable
