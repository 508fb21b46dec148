/*
 * Maps an enrollment error code, and for one code also the message text, to the error result class
 * the caller should build. Branches are checked from top to bottom, and the first match wins. Any
 * code that matches no branch, including a null code, falls back to ApiResultFallback.
 */
package enrollment.model

import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2

private const val FOR_RE_SUBMITTING = 141206
private const val NO_VAGINAL_ANATOMY_ERROR = 141001
private const val NO_VAGINAL_ANATOMY_TEXT = "no_vaginal_anatomy"
private const val FOR_VALIDATE_ELIGIBILITY = 141201
private const val NETWORK_UNAVAILABLE_ECG_LOGIN_ERROR = 10020
private const val NETWORK_UNAVAILABLE_ECG_PRE_LOGIN_ERROR = 10030

object EnrollmentErrorMapper {
@Suppress("CyclomaticComplexMethod")
internal fun errorClassFor(
    errorMessage: String,
    errCode: Int?,
): Class<out Result2.ErrorResult> = when {
    errCode == FOR_RE_SUBMITTING ->
        EnrollmentReSubmit::class.java
    // Order matters here: this exact-text check must stay above the code-only branch below, which
    // would otherwise catch the same code and return ErrorNoInternetResult.
    errCode == NO_VAGINAL_ANATOMY_ERROR && errorMessage == NO_VAGINAL_ANATOMY_TEXT ->
        NoZalmeZaResult::class.java
    errCode == NO_VAGINAL_ANATOMY_ERROR ->
        ErrorNoInternetResult::class.java
    errCode == FOR_VALIDATE_ELIGIBILITY ->
        EnrollmentValidateEligibility::class.java
    errCode == NETWORK_UNAVAILABLE_ECG_LOGIN_ERROR || errCode == NETWORK_UNAVAILABLE_ECG_PRE_LOGIN_ERROR ->
        NetworkUnavailableResult::class.java
    errCode == 140407 || errCode == 140406 || errCode == 140002 ->
        CancelledResult::class.java
    else ->
        ApiResultFallback::class.java
}
}
