package app.auth.refresh

import android.os.Parcelable
import api.ErrorResponse
import k9.b_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefreshTokenResponse(
    @field:b_2("access_token") val accessToken: String,
) : Parcelable, ErrorResponse()
