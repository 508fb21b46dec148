package app.result

/**
 * A profile save refused for any other reason than the phone number; parsed from the error's data
 * by SaveProfileUseCase.
 */
class ProfileSaveError : Result2.ErrorResult()
