/*
 * Parcelable Gson model of an info item with an icon and text; its link may be null.
 */
package com.talratix.guarda.mind.session.logic.details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreInfoResponse(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("text")
    val text: String,
) : Parcelable
