package app.ui.compose6

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Downloads Rive animation files into the cache ahead of the screens that play them (the
 * dispatcher and context form of TrainerSync, whose body R8 dropped).
 */
class RiveAnimationPreloader(
    private val dispatcher: CoroutineDispatcher,
    private val context: Context,
) {
    suspend fun preload(urls: List<String>) = withContext(dispatcher) {
        urls.forEach { url -> getCachedOrDownloadFile(context, url, false) }
    }
}
