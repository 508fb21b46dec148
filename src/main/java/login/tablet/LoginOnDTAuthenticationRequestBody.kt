/*
 * Carries a scanned QR code and its PIN, serialized by Gson under the "qr_code" and "pin" keys.
 */
package login.tablet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginOnDTAuthenticationRequestBody(
    @SerializedName("qr_code") private val qrCode: String,
    @SerializedName("pin") private val pin: String,
) : Parcelable
