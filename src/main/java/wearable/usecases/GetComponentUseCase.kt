/*
 * Fetches a component response in the app's current language through the service-code source, and
 * lazily supplies a volley directory under the app cache directory.
 */
package wearable.usecases

import android.content.Context
import app.ext.toResult
import app.result.Result2
import app.onboarding.ServiceCodeSource
import app.preferences2.MemberPreferences
import component.ComponentRequestContinuation
import component.ComponentResponse
import retrofit2.Response
import java.io.File

class GetComponentUseCase(
    private val serviceCodeSource: ServiceCodeSource,
    private val appSharedPreferences: MemberPreferences
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun getComponent(): Result2<ComponentResponse> {
        // The language is read before the request is built, so the call uses the value current at
        // invocation.
        val currentLanguage = appSharedPreferences.currentAppLanguage
        // The response is cast to Response<Any> for apiCall, and the converted result is cast
        // back. These generic casts are unchecked, so a type mismatch shows up only where the
        // value is used.
        return serviceCodeSource.apiCall {
            ComponentRequestContinuation(
                serviceCodeSource,
                currentLanguage
            )() as Response<Any>
        }.toResult() as Result2<ComponentResponse>
    }

}

class VolleyCacheDir(
    private val context: Context
) {
    private var cacheDir: File? = null
    /**
     * The File is built on the first call and reused afterwards. It is not created on disk here.
     */
    fun getVolleyCacheDir(): File =
        cacheDir ?: File(context.cacheDir, "volley").also { cacheDir = it }
}
