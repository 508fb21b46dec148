package app.result

/**
 * A profile save refused for its phone number (error keyword "validatePhone"); parsed from the
 * error's data by SaveProfileUseCase.
 */
class PhoneValidationError : Result2.ErrorResult()
