/*
 * Parcelable address settings read from JSON, whose max_length stays null when absent.
 */
package app.pickup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressResponse(
    @SerializedName("max_length") val maxLength: Int? = null,
) : Parcelable
