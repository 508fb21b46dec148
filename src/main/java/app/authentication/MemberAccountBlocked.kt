package app.authentication

import app.result.Result2

/**
 * The member's account is blocked (HTTP 409, error 140903).
 */
class MemberAccountBlocked : Result2.ErrorResult()
