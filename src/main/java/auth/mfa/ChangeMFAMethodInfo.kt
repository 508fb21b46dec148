/*
 * Pairs MFA setup info with whether the keyboard was visible.
 */
package auth.mfa

import mfa.setup.MfaInfo

data class ChangeMFAMethodInfo(
    val wasKeyboardVisible: Boolean,
    val mfaInfo: MfaInfo
)
