/*
 * Requests the walkthrough through apiService.apiCall and converts the response with toResult.
 * Only for a Result.Success does it then map the returned steps into WalkthroughStepEntity rows
 * and hand them to insertSteps. The caller receives the same Result either way, so a failed call
 * leaves the stored steps untouched.
 */
package walkthrough2

import app.ext.toResult
import app.walkthrough.api.GetWalkthroughRequestInvoke
import firmwareupdate.FirmwareUpdateEvent as AppApiService
import retrofit2.Response
import app.result.Result2 as Result
import com.talratix.guarda.storage.database.tables.walkthrough.WalkthroughStepEntity
import walkthrough.WalkthroughResponse
import walkthrough.database.WalkthroughStepDao

/** Fetches the walkthrough from the API and caches its steps locally. */
class GetWalkthroughUseCase(
    private val apiService: AppApiService,
    private val walkthroughStepsDao: WalkthroughStepDao
) {

    suspend operator fun invoke(): Result<WalkthroughResponse> {
        walkthroughStepsDao.observeSteps()
        return (apiService.apiCall { GetWalkthroughRequestInvoke(apiService)() as Response<Unit> }.toResult() as Result<WalkthroughResponse>).also {
            if (it is Result.Success) {
                // Each API step maps field for field onto an entity; a null steps list skips the
                // insert, while an empty list still calls insertSteps with nothing in it.
                it.data.steps?.map { step ->
                    WalkthroughStepEntity(
                        title = step.title,
                        description = step.description,
                        assetUrl = step.assetUrl,
                        assetType = step.assetType,
                        step = step.step
                    )
                }?.let {
                    walkthroughStepsDao.insertSteps(it)
                }
            }
        }
    }
}
