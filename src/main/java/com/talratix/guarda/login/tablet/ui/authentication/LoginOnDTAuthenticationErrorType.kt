/*
 * Maps each login-on-DT authentication failure to the four resource ids an error screen shows:
 * page title, image, subtitle and message. Most failures come in a QR_CODE and a LOGIN_CODE form.
 * The two forms differ in page title: QR code cases use welcome_to_our_program and login code
 * cases use login_on_dt_title. The two unknown-error cases use the ic_error_hand image, and every
 * other case uses illu_error_state. Both unknown cases also share their subtitle and message, so
 * they differ only by page title.
 */
package com.talratix.guarda.login.tablet.ui.authentication

import com.talratix.guarda.R

enum class LoginOnDTAuthenticationErrorType(
    val pageTitle: Int,
    val image: Int,
    val subtitle: Int,
    val message: Int
) {
    QR_CODE_INVALID_CODE_ERROR(
        pageTitle = R.string.welcome_to_our_program,
        image = R.drawable.illu_error_state,
        subtitle = R.string.journeyengine_loginondt_expiredcodetitle,
        message = R.string.journeyengine_loginondt_invalidcodemessage
    ),

    QR_CODE_EXPIRED_CODE_ERROR(
        pageTitle = R.string.welcome_to_our_program,
        image = R.drawable.illu_error_state,
        subtitle = R.string.journeyengine_loginondt_invalidcodetitle,
        message = R.string.journeyengine_loginondt_expiredcodemessage
    ),

    /**
     * Login-code errors have expired, already-taken and unknown cases. The invalid-code case
     * exists only for QR codes.
     */
    LOGIN_CODE_EXPIRED_CODE_ERROR(
        pageTitle = R.string.login_on_dt_title,
        image = R.drawable.illu_error_state,
        subtitle = R.string.journeyengine_loginondt_expiredcodetitle,
        message = R.string.journeyengine_loginondt_expiredlogincodemessage
    ),

    QR_CODE_ALREADY_TAKEN_ERROR(
        pageTitle = R.string.welcome_to_our_program,
        image = R.drawable.illu_error_state,
        subtitle = R.string.journeyengine_loginondt_qrcodealreadytakentitle,
        message = R.string.journeyengine_loginondt_qrcodealreadytakenmessage
    ),

    LOGIN_CODE_ALREADY_TAKEN_ERROR(
        pageTitle = R.string.login_on_dt_title,
        image = R.drawable.illu_error_state,
        subtitle = R.string.journeyengine_loginondt_logincodelreadytakentitle,
        message = R.string.journeyengine_loginondt_logincodealreadytakenmessage
    ),

    QR_CODE_UNKNOWN_ERROR(
        pageTitle = R.string.welcome_to_our_program,
        image = R.drawable.ic_error_hand,
        subtitle = R.string.journeyengine_loginondt_unknownerrortitle,
        message = R.string.journeyengine_loginondt_unknownerrormessage
    ),

    LOGIN_CODE_UNKNOWN_ERROR(
        pageTitle = R.string.login_on_dt_title,
        image = R.drawable.ic_error_hand,
        subtitle = R.string.journeyengine_loginondt_unknownerrortitle,
        message = R.string.journeyengine_loginondt_unknownerrormessage
    );

    /**
     * The empty companion object lets other code declare extension functions called on the enum
     * type itself, such as a lookup from an error.
     */
    companion object
}
