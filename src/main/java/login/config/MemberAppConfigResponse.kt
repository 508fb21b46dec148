package login.config

import com.google.gson.annotations.SerializedName

/**
 * Member app configuration flags for invitation-code screen visibility and Google integration availability.
 */
data class MemberAppConfigResponse(
    @SerializedName("show_invitation_code_screen")
    val showInvitationCodeScreen: Boolean = false,
    @SerializedName("show_google_integration")
    val showGoogleIntegration: Boolean = false,
)
