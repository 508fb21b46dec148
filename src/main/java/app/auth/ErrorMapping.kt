/*
 * Maps an HTTP status and an optional error id from the member-account API to the error result
 * class to produce. Any combination it does not recognise falls back to ApiResultFallback.
 */
@file:JvmName("ErrorMapping")

package app.auth

import app.authentication.MemberAccountSuspended
import app.authentication.MemberAccountBlocked
import app.authentication.MemberAccountBroken
import app.authentication.MemberMFASetupRequired
import app.authentication.MemberOTPCodeRequired
import app.authentication.MemberNotFound
import app.result.ApiResultFallback
import app.result.Result2

/**
 * 400, 401 and 404 ignore errorId. 403, 409 and 412 depend on it, and a null or unknown id falls
 * back. For example, (412, 141207) gives MemberMFASetupRequired, while (412, null) gives
 * ApiResultFallback.
 */
fun errorTypeFor(httpCode: Int, errorId: Int?): Class<out Result2.ErrorResult> =
    when (httpCode) {
        400, 401 -> MemberNotFound::class.java
        404 -> MemberNotFound::class.java
        409 -> when (errorId) {
            140902 -> MemberAccountSuspended::class.java
            140903 -> MemberAccountBlocked::class.java
            else -> ApiResultFallback::class.java
        }
        403 -> when (errorId) {
            140302 -> MemberAccountBroken::class.java
            else -> ApiResultFallback::class.java
        }
        412 -> when (errorId) {
            141206 -> MemberOTPCodeRequired::class.java
            141207 -> MemberMFASetupRequired::class.java
            else -> ApiResultFallback::class.java
        }
        else -> ApiResultFallback::class.java
    }
