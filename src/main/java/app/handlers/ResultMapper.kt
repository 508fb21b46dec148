/*
 * Maps a home-section API call to a Resource result and, as a future listener, handles failure for
 * the object held in target. Which role applies depends on what target is, and the no-argument
 * constructor puts an AtomicBoolean(false) there.
 */
package app.handlers

import androidx.camera.camera2.internal.m1_2
import androidx.camera.camera2.internal.s1_2
import api.ApiResult
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import errors.ErrorStates
import futures.FutureListener
import homeapi.HomeSectionsApi
import logging.AppLog
import logsource.LoggerProvider
import resource.MappingFailed
import resource.NoData
import resource.Resource
import sectiondto.SectionResponse
import java.util.concurrent.atomic.AtomicBoolean

class ResultMapper(val target: Any) : FutureListener<Void?> {

    constructor() : this(AtomicBoolean(false))

    suspend fun fetchSection(first: Int, second: Int): Any {
        val service = target as HomeSectionsApi
        val result = service.apiCall { service.requestSection(first, second) }
        // Null success data gives NoData, a mapping exception is logged and gives MappingFailed,
        // and an API failure becomes an error state built from its error and message.
        return when (result) {
            is ApiResult.Success -> {
                result.data?.let { data ->
                    try {
                        Resource.Success(SectionMappers.toSection(data as SectionResponse))
                    } catch (e: Exception) {
                        AppLog.logError(LoggerProvider.get(), "failed to map result: $e", e, null, 10)
                        MappingFailed
                    }
                } ?: NoData
            }
            is ApiResult.Failure -> ErrorStates.fromFailure(result.error, result.message)
        }
    }

    override fun onFailure(ex: Throwable) {
        val session = this.target as s1_2
        session.c()
        val repository = session.b
        // Close the sessions created before this one
        for (dependent in repository.b() as ArrayList<m1_2>) {
            // Entries are visited in list order and the walk stops on reaching this one, so later
            // entries are untouched; if this one is absent, every entry is visited.
            if (dependent === session) break
            dependent.c()
        }
        synchronized(repository.b) {
            repository.e.remove(session)
        }
    }

    override fun onSuccess(result: Void?) {
    }
}
