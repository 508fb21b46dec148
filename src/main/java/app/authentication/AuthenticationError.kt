package app.authentication

import app.result.Result2

/**
 * The backend did not take the credential a request carried (the recovery e-mail's token is unknown or used up).
 */
class AuthenticationError : Result2.ErrorResult()
