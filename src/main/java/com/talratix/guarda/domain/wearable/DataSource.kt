/*
 * Lists the wearable data sources with their string ids, which findDataSource matches against.
 */
package com.talratix.guarda.domain.wearable

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class DataSource(val id: String) : Parcelable {
    WEAR_OS("wear_os"),
    MOVE_WEAR("move_wearable"),
    MBAND("mband"),
    FITBIT("fitbit"),
    /**
     * Has no OS counterpart, so sourceIdOf never returns this id.
     */
    HEALTH_CONNECT("health_connect")
}
