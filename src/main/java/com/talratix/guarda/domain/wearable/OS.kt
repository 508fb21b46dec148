/*
 * Operating systems a Device can report; unlike DataSource, there is no Health Connect entry.
 */
package com.talratix.guarda.domain.wearable

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class OS : Parcelable {
    WEAR_OS,
    MOVE_WEAR,
    MBAND,
    FITBIT
}
