/*
 * Data sent when submitting a CSAT rating, with an optional reason and resolution flag.
 */
package com.sendbird.android.params

data class CSATSubmitParams(
    val csat: Int,
    val type: String,
    val csatReason: String? = null,
    val isResolved: Boolean? = null,
)
