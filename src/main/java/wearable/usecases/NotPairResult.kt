package wearable.usecases

import app.result.Result2

/**
 * What ConnectWearableUseCase.connect emits when no wearable is paired.
 */
data object NotPairResult : Result2.ErrorResult()
