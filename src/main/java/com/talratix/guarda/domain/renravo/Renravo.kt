/*
 * Serializable, parcelable record of a token, an optional subcategory and an availability status.
 */
package com.talratix.guarda.domain.renravo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Renravo(
  val token: String,
  val subCategory: String?,
  val statusAvailability: RenravoStatusAvailability,
) : Parcelable
