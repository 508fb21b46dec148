/*
 * Defines workout focus kinds, each pairing a stored string id with an icon. They are Parcelable
 * so they can travel in bundles.
 */
package com.talratix.guarda.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.talratix.guarda.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Focus(
    val id: String,
    @DrawableRes val drawableRes: Int,
) : Parcelable {
    CARDIO("cardio", R.drawable.ic_cardio),
    MOBILITY("mobility", R.drawable.ic_mobility),
    BREATH_WORK("breath_work", R.drawable.ic_breathwork),
    BALANCE("balance", R.drawable.ic_balance),
    STRENGTH("strength", R.drawable.ic_strength),
    CALORIES("calories", R.drawable.ic_calories),
    CORE("core", R.drawable.ic_core),
    MIXED("mixed", R.drawable.ic_mix_exercise),
    MAX_BPM("max_bpm", R.drawable.ic_max_bpm),
    ;

    companion object {
        /**
         * Unknown or empty keys fall back to default. For example, findById("yoga") returns
         * CARDIO, while findById("core", MIXED) returns CORE.
         */
        fun findById(key: String, default: Focus = CARDIO): Focus {
            return Focus.entries.firstOrNull { it.id == key } ?: default
        }
    }
}
