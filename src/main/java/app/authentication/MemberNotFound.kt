package app.authentication

import app.result.Result2

/**
 * The login was refused: no member with these credentials (HTTP 400, 401 or 404).
 */
class MemberNotFound : Result2.ErrorResult()
