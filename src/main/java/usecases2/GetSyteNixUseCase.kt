/*
 * Fetches the report through the service provider and converts the response into a Result2. On
 * success it preloads the highlight images, then turns the report into a weekly report for the app
 * locale. Error and loading results pass through unchanged. Any exception raised while mapping is
 * logged and replaced by ApiResultFallback.
 */
package usecases2

import app.ext.getLogger
import app.ext.toResult
import app.health.collectHighlightNames
import app.health.toWeeklyReport
import app.images.ImagePreloader
import app.result.ApiResultFallback
import app.result.Result2
import retrofit2.Response
import com.talratix.guarda.locale.AppLocaleResolver
import sytenix.getSyteNix
import sytenix.ServiceCodeProvider
import sytenix.SyteNixResponse

class GetSyteNixUseCase(
    private val api: ServiceCodeProvider,
    private val repository: ImagePreloader,
    private val localeManager: AppLocaleResolver,
) {
    suspend operator fun invoke(): Result2<*> {
        // Failures of the request itself are not caught here, only failures while mapping it.
        val toResult = api.apiCall { api.getSyteNix() as Response<Any> }.toResult()
        return try {
            when (toResult) {
                is Result2.Success -> (toResult.data as SyteNixResponse).let { report ->
                    val imageNames = report.collectHighlightNames()
                    // Preloading runs before the weekly report is built, so any exception thrown
                    // here also yields the fallback.
                    repository.preloadImages(imageNames)
                    Result2.Success(report.toWeeklyReport(localeManager.toLocale()))
                }
                is Result2.ErrorResult, is Result2.Loading -> toResult
            }
        } catch (errorResult: Exception) {
            getLogger().error("failed to map result: ${errorResult.message}")
            ApiResultFallback
        }
    }
}
