/*
 * Gson model of the deferred link reply. Both fields default to null when the JSON leaves them
 * out, and the model can be parcelled.
 */
package com.talratix.guarda.deeplink.deferred

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeferredDeeplinkResponse(
    @SerializedName("key") val key: String? = null,
    @SerializedName("query") val query: Map<String, String>? = null
) : Parcelable
