/*
 * Turns one response into a resumed continuation: a logs the error and resumes with the
 * FailedResult fallback, while b resumes with the response's images as a list inside
 * Result2.ApiResultFallback.
 */
package app.mband.sdk

import DJ.a_2
import app.result.ApiResultFallback as FailedResult
import app.result.Result2
import kotlin.coroutines.resume
import mband.sdk.LoggerHolder
import pJ.b_2
import rL.j_2
import xJ.c_2

class ImagesCallback(val continuation: j_2<Any?>) : b_2<a_2> {
    override fun a(
        error: c_2,
    ) {
        LoggerHolder.logger().error("error getting images: ${error.message}", throwable = error)
        continuation.resume(FailedResult)
    }

    override fun b(
        response: a_2,
    ) {
        val images = response.images
        val list = images.toList()
        continuation.resume(Result2.ApiResultFallback(list))
    }
}
