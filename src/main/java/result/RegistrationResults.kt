package result

import app.result.Result2

/** The registration was refused because the member's phone country is required. */
object CountriesRequiredResult : Result2.ErrorResult()

/** The registration was refused because the password is not secure enough. */
object PasswordInsecureResult : Result2.ErrorResult()
