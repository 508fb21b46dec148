package app.sessiondata

import app.ext.toEmptyResult
import app.result.Result2
import requests.IntPairRequest

/**
 * The paged fetch that R8 merged into SendSessionDataUseCase, moved here unchanged; it works only
 * on an instance built from an IntPairRequest.
 */
suspend fun SendSessionDataUseCase.fetch(first: Int, second: Int): Result2<Unit> {
        val request = delegate as IntPairRequest
        val response = request.apiCall {
            request.execute(first, second)
        }
        return response.toEmptyResult()
    }
