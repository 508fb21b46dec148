/*
 * Pins how HTTP error responses and ApiResult values become Result2 values, and how kotlinx JSON
 * primitives convert to org.json values.
 */
package app.ext

import api.ApiResult
import api.ErrorResponse
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.result.ResultEmpty
import app.result.ServerErrorResult
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResultMappingTest {

    @Test
    fun httpErrorCodesBecomeServerErrorsAndNoContentIsEmpty() {
        val reported = ArrayList<Int>()
        // 404 and 503 both give the ServerErrorResult singleton and hand their code to the
        // reporter, in order.
        assertSame(ServerErrorResult, mapHttpResponse(ErrorResponse(404), false, { reported += it }) { "mapped" })
        assertSame(ServerErrorResult, mapHttpResponse(ErrorResponse(503), false, { reported += it }) { "mapped" })
        assertEquals(listOf(404, 503), reported)
        // 4040 is expected to be mapped as success, so the mapper's value comes back.
        assertEquals(Result2.Success("mapped"), mapHttpResponse(ErrorResponse(4040), false) { "mapped" })
        // 204 gives ResultEmpty without using the mapper.
        assertSame(ResultEmpty, mapHttpResponse(ErrorResponse(204), false) { "mapped" })
    }

    @Test
    fun apiErrorsMapToNoNetworkOnlyForTheNetworkCodes() {
        // 10060 is expected to count as a network-unavailable code.
        assertTrue(ApiResult.ApiError(errorCode = 10060).toResult() is NetworkUnavailableResult)
        // A 500 carrying error data falls back to ApiResultFallback.
        assertTrue(ApiResult.ApiError(errorCode = 500, errorData = "{}").toResult() is ApiResultFallback)
        assertEquals(Result2.Success("member"), ApiResult.Success("member").toResult())
    }
}

/**
 * This class is plain JUnit, with no Robolectric runner.
 */
class JsonConvertersTest {

    @Test
    fun unquotedIntegersStayWholeNumbers() {
        assertEquals(1L, JsonPrimitive(1).toOrgJsonValue())
        // This value is 2^53+1, which a Double cannot hold exactly, so the test expects it to stay
        // a Long.
        assertEquals(9007199254740993L, JsonPrimitive(9007199254740993L).toOrgJsonValue())
        assertEquals(1.5, JsonPrimitive(1.5).toOrgJsonValue())
    }
}
