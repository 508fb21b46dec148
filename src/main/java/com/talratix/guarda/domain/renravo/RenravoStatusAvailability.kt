/*
 * Serializable, parcelable status enum whose string values are matched leniently, with OTHER
 * absorbing anything unrecognized, plus a check that is true only for AVAILABLE and
 * PARTIALLY_SUBMITTED.
 */
package com.talratix.guarda.domain.renravo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class RenravoStatusAvailability(val value: String) : Parcelable {
  AVAILABLE("available"),
  SUBMITTED("submitted"),
  EXPIRED("expired"),
  PARTIALLY_SUBMITTED("partially_submitted"),
  OTHER("other");

  companion object {

    /**
     * Matching ignores case, so "Submitted" gives SUBMITTED; null or an unmatched string such as
     * "pending" falls back to OTHER rather than throwing.
     */
    fun fromValue(value: String?): RenravoStatusAvailability =
      entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: OTHER
  }

  val isAvailableOrPartiallySubmitted: Boolean
    get() = when (this) {
      AVAILABLE,
      PARTIALLY_SUBMITTED -> true

      else -> false
    }

}
