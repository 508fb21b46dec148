/*
 * Holds an optional screen title and its streak pages, serializable with kotlinx and passable as
 * an Android Parcelable.
 */
package com.talratix.guarda.domain.streaks

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StreaksInfo(
    val screenTitle: String?,
    val pages: List<StreakPage>,
) : Parcelable
