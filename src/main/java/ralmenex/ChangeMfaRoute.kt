package ralmenex

import app.ext.toJson
import app.navigation18.NavDirection
import mfa.setup.MfaInfo

/**
 * Result code 1000 and both parameters go back to the calling activity. A null mfaInfo still sends
 * the "mfaInfo" key, with a null value.
 */
internal fun createChangeMfaRoute(wasKeyboardVisible: Boolean, mfaInfo: MfaInfo?): NavDirection.FinishActivityWithResultDirection {
    return NavDirection.FinishActivityWithResultDirection(
        resultCode = 1000,
        parameters = listOf(
            "wasKeyboardVisible" to wasKeyboardVisible,
            "mfaInfo" to mfaInfo?.toJson(),
        ),
    )
}
