package app.authentication

import app.result.Result2

/**
 * The member's account is suspended (HTTP 409, error 140902).
 */
class MemberAccountSuspended : Result2.ErrorResult()
