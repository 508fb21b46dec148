package authentication.recoverpassword.token

import app.auth.AuthApi2

/**
 * Casts the request's api to AuthApi2 and sends the token and both password fields in one body;
 * any other api type throws ClassCastException.
 */
internal suspend fun recoverPasswordByTokenCoroutine(request: ServiceCodeRequest, token: String, password: String, passwordConfirmation: String) = (request.api as AuthApi2).recoverPasswordByToken(
  recoverPasswordByTokenRequestBody = RecoverPasswordByTokenRequestBody(
  token = token,
  password = password,
  passwordConfirmation = passwordConfirmation
)
)
