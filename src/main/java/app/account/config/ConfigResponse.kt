/*
 * Gson-mapped config payload, parcelable through Parcelize, carrying web links and inheriting from
 * ErrorResponse.
 */
package app.account.config

import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigResponse(
    @SerializedName("webLinks") val webLinks: WebLinks
) : ErrorResponse(), Parcelable
