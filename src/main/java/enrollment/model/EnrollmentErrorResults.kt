package enrollment.model

import app.result.Result2

/** Error code 141001 with another message: the step could not be loaded (shown as no internet). */
data object ErrorNoInternetResult : Result2.ErrorResult()

/** Error code 141001 with "no_vaginal_anatomy": the member has no vaginal anatomy for this step. */
data object NoZalmeZaResult : Result2.ErrorResult()

/** Error codes 140407, 140406 and 140002: the enrollment was cancelled. */
data object CancelledResult : Result2.ErrorResult()
