package app.authentication.otp

import app.result.Result2

/**
 * The one-time code was not accepted: the server knows no such code for the member (error 140411).
 */
class OtpInvalidError : Result2.ErrorResult()

/**
 * The one-time code is no longer valid (error 141208).
 */
class OtpExpiredError : Result2.ErrorResult()
