/*
 * Parcelable config from JSON whose optional address section carries address settings such as max
 * length.
 */
package app.pickup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigsResponse(
    @SerializedName("address") val address: AddressResponse? = null,
) : Parcelable
