/*
 * Gson-mapped, Parcelable body of the refresh call, reading access_token and extending
 * ErrorResponse.
 */
package app.auth.refresh

import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefreshTokenResponse(
    @field:SerializedName("access_token") val accessToken: String,
) : Parcelable, ErrorResponse()
