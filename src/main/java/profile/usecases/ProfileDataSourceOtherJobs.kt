/*
 * Runs three jobs on one untyped source, each casting restingHeartRateDao to the type it needs:
 * opening a SQLite connection as a SQLiteDriver, fetching a month's progress summary, and fetching
 * milestones. The caller must pass a source of the type the chosen job expects; otherwise the cast
 * throws ClassCastException before any request is made.
 */
package profile.usecases

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import api.ApiResult
import app.booking.slot.DateUtils2
import app.care.model.DraraRoMilestones
import app.drararo.DraraRoMilestonesResponse
import app.drararo.MilestonesServiceCodeProvider
import app.chipper2.error
import app.ext.logger
import app.ext.toEmptyResult
import app.ext.toResult
import app.journey.mapping.toMilestones
import app.progress.ProgressSummaryService
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MapFailure
import app.result.Result2
import app.storage.dao.RestingHeartRateDao
import walkthrough.database.WalkthroughStepDao
import app.ui.helpers.ErrorMapper
import app.wearable.firmware.FirmwareUpdateServiceCodes
import health.restingheartrate.RestingHeartRateRequestBody
import java.util.ArrayList
import java.util.LinkedHashMap

// The progress summary, milestones and SQLite driver jobs that R8 merged into
// ProfileDataSource (its resting heart rates' load stands there), moved here unchanged: DraraRoMilestones, MilestonesServiceCodeProvider,
// ProgressSummaryService and Room's SupportSQLiteConnection stand nowhere in the tree.
internal class ProfileDataSourceOtherJobs(
    private val restingHeartRateDao: Any,
    private val kind: Int,
) : SQLiteDriver {
    override fun open(fileName: String): SQLiteConnection {
        // Each call wraps the helper's writableDatabase in a new SupportSQLiteConnection.
        return SupportSQLiteConnection((restingHeartRateDao as SupportSQLiteOpenHelper).writableDatabase)
    }

    suspend fun fetchProgressSummary(
        month: Int,
        year: Int,
        monthIndex: Int,
        display: String?,
    ): Any {
        val service = restingHeartRateDao as ProgressSummaryService
        // The four arguments go to getProgressSummary unchanged. Turning the ApiResult into the
        // returned value is left to toResult, not to a local when as in dispatch.
        return toResult(
            service.apiCall { service.getProgressSummary(month, year, monthIndex, display) },
        )
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun dispatch(): Any {
        // Every kind but 0 fetches milestones.
        return run {
            val service = restingHeartRateDao as MilestonesServiceCodeProvider
            when (
                val result: ApiResult<DraraRoMilestonesResponse> =
                    service.apiCall { service.getMilestones() }
            ) {
                is ApiResult.Success -> {
                    // A null body returns ApiResultFallback, the same object as MapFailure, so the
                    // caller cannot tell it from a mapping exception.
                    result.value?.let { apiMilestones ->
                        try {
                            // A throw in toMilestones is logged and becomes MapFailure instead of
                            // propagating to the caller.
                            val mappedResult1: app.result.Result2<DraraRoMilestones> =
                                Result2.Success(apiMilestones.toMilestones())
                            mappedResult1
                        } catch (e: Exception) {
                            logger.error("failed to map result: $e", e)
                            val mappedResult2: app.result.Result2<DraraRoMilestones> = MapFailure
                            mappedResult2
                        }
                    } ?: ApiResultFallback
                }

                is ApiResult.ApiError -> {
                    // API errors are mapped by code and data without logging.
                    ErrorMapper.map(result.errorCode, result.errorData)
                }
            }
        }
    }
}
