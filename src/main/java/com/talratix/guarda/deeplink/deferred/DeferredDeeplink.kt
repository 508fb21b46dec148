/*
 * Parcelable holder of a deferred link's key and query parameters, both optional.
 */
package com.talratix.guarda.deeplink.deferred

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeferredDeeplink(val key: String? = null, val query: Map<String, String>? = null) : Parcelable
