/*
 * Each member casts the stored dependency to the type it needs. The renderer list members read
 * capabilities, size and release from an array that was initialized when it was built.
 * getCalendarConnectionStatus and fetchById each wrap a call in apiCall and turn the ApiResult
 * into a DataResult. Only the matching constructor makes a member usable.
 */
package app.mind.session

import androidx.media3.common.util.Clock
import app.logging.error
import app.ext.logger
import app.ext.toResult
import app.ui.helpers.ErrorMapper
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.RendererCapabilitiesList
import androidx.media3.exoplayer.analytics.PlayerId
import api.ApiResult
import academy.audio.requests.WatchedTimeServiceRequest
import app.bodymass.ServiceEndpoint
import app.mindfulness.audio.fetchMindfulnessActivityAudio
import calendar.connectionstatus.CalendarConnectionStatusContinuation
import calendar.connectionstatus.CalendarConnectionStatusResponse
import calendar.connectionstatus.toCalendarConnectionStatus
import com.talratix.guarda.mind.setup.logic.domain.CalendarConnectionStatus
import app.fenritix.MindDayDao
import app.network.request.BaseRequest
import app.preferences2.MemberPreferences
import app.result.Result2 as DataResult
import app.result.ApiResultFallback as MappingFailed
import app.result.ApiResultFallback
import retrofit2.Response

/**
 * Holds a single dependency: a remote data source, the shared preferences, the mind day DAO
 * or a set of renderers whose capabilities it exposes. Each member expects the matching one.
 */
class FenriTixRepository : RendererCapabilitiesList {

    /**
     * This is set once by whichever constructor runs. A member that casts it to another type
     * throws ClassCastException.
     */
    val source: Any

    constructor(dataSource: BaseRequest<*>) {
        source = dataSource
    }

    override fun getRendererCapabilities(): Array<RendererCapabilities> {
        val renderers = source as Array<Renderer>
        // The result is filled index by index, so entry i is the capabilities of renderer i. Two
        // renderers give a two-element array.
        return Array(renderers.size) { index -> renderers[index].capabilities }
    }

    suspend fun getCalendarConnectionStatus(): DataResult<CalendarConnectionStatus> {
        val dataSource = source as ServiceEndpoint
        // A success with null data becomes ApiResultFallback. An error is mapped from its error and message.
        return when (val result = dataSource.apiCall { CalendarConnectionStatusContinuation(dataSource)() as Response<Any> }) {
            is ApiResult.Success -> result.value?.let { response ->
                try {
                    // The cast and the mapping run inside try, so a response of the wrong type or
                    // a failed conversion is caught here instead of reaching the caller.
                    DataResult.Success((response as CalendarConnectionStatusResponse).toCalendarConnectionStatus())
                } catch (e: Exception) {
                    logger().error("failed to map result: $e", e)
                    // MappingFailed is an alias of ApiResultFallback. The caller therefore gets
                    // the same value for a mapping failure as for a success with null data.
                    MappingFailed
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    suspend fun fetchById(id: String): DataResult<*> {
        val dataSource = source as WatchedTimeServiceRequest
        // Unlike the calendar status call, conversion is left entirely to toResult, with no local
        // catch or fallback.
        return dataSource.apiCall { dataSource.fetchMindfulnessActivityAudio(id) as Response<Any> }.toResult()
    }

    /**
     * Renderers are released in array order. This needs the Array<Renderer> constructor.
     */
    override fun release() {
        for (renderer in source as Array<Renderer>) {
            renderer.release()
        }
    }

    override fun size(): Int = (source as Array<Renderer>).size

    constructor(appSharedPreferences: MemberPreferences) {
        source = appSharedPreferences
    }

    constructor(mindDayDao: MindDayDao) {
        source = mindDayDao
    }

    constructor(renderers: Array<Renderer>) {
        // copyOf copies only references. The stored array is independent of the caller's array,
        // but both hold the same renderer objects, which are then initialized.
        val copy = renderers.copyOf()
        source = copy
        for (index in renderers.indices) {
            // Each renderer gets its own array index, an unset player id and the default clock.
            // This runs before capabilities can be read.
            copy[index].init(index, PlayerId.UNSET, Clock.DEFAULT)
        }
    }
}
