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
        arguments = listOf(
            "wasKeyboardVisible" to wasKeyboardVisible,
            // A Bundle holds the null; the list's type does not say so.
            @Suppress("UNCHECKED_CAST")
            ("mfaInfo" to mfaInfo?.toJson()) as Pair<String, Any>,
        ),
    )
}
