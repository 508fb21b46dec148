package wearable.usecases

import api.ApiResult
import app.ext.logger
import app.logging.error
import app.ui.helpers.ErrorMapper
import legal.LegalDocumentsResult as LegalDocument
import legal.LegalDocumentsDataSource
import app.learnmore.LearnMoreContent
import com.talratix.guarda.domain.member.MemberUnitType
import learnmore.LearnMoreDataSource
import mappers.toLearnMoreContent
import app.preferences2.WearablePreferences
import app.result.Result2 as DataResult
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingError

/**
 * Holds a single dependency whose role is selected by [kind].
 */
class WearableRepository(private val dependency: Any, private val kind: Int) {

    constructor(wearablePreference: WearablePreferences) : this(wearablePreference, 0)

    constructor() : this(ArrayDeque<Any>(), 1)

    /**
     * Loads the legal documents (kind 3): the dependency must be a LegalDocumentsDataSource. The
     * other kinds' branches stand in WearableRepositoryOtherJobs.
     */
    suspend fun load(): Any {
        val dataSource = dependency as LegalDocumentsDataSource
        return when (val response = dataSource.apiCall { dataSource.requestLegalDocuments() }) {
            is ApiResult.Success -> {
                // A successful response with a null body gives ApiResultFallback, not an empty list.
                response.value?.let { value ->
                    try {
                        DataResult.Success(value.map { LegalDocument(it.title, it.url) })
                    } catch (e: Exception) {
                        // A mapping failure is logged and returned as MappingError instead of
                        // propagating to the caller.
                        logger().error("failed to map result: $e", e)

                        MappingError
                    }
                } ?: ApiResultFallback
            }
            is ApiResult.ApiError -> {
                ErrorMapper.map(response.errorCode, response.errorData)
            }
        }
    }

    /**
     * Loads the learn more content of a unit: the dependency must be a LearnMoreDataSource.
     */
    suspend fun getMemberConfig(unitType: MemberUnitType): DataResult<LearnMoreContent> {
        val dataSource = dependency as LearnMoreDataSource
        val unit = unitType.value
        return when (val response = dataSource.apiCall { dataSource.requestLearnMore(unit) }) {
            is ApiResult.Success -> {
                // Same rules as the legal documents branch: a null body gives ApiResultFallback, and a
                // failed mapping gives MappingError.
                response.value?.let { value ->
                    try {
                        DataResult.Success(value.toLearnMoreContent())
                    } catch (e: Exception) {
                        logger().error("failed to map result: $e", e)

                        MappingError
                    }
                } ?: ApiResultFallback
            }
            is ApiResult.ApiError -> {
                ErrorMapper.map(response.errorCode, response.errorData)
            }
        }
    }
}
