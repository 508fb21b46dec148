package app.fitbit.sync

import app.result.Result2

private class ReadAllPagedContinuation {

    /**
     * Always returns Result2.SUCCESS_UNIT without reading anything, so it never fails.
     */
    suspend operator fun invoke(): Result2.Success<Unit> {
        return Result2.SUCCESS_UNIT
    }
}
