package app.authentication

import app.result.Result2

/**
 * The member's password must be reset before logging in (HTTP 403, error 140302).
 */
class MemberAccountBroken : Result2.ErrorResult()
