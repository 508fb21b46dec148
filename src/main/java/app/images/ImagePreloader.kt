package app.images

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ImagePreloader(
    private val scope: CoroutineDispatcher,
    private val context: Context,
) {

    /**
     * Returns a list of URLs collected below. An empty input returns at once, without building a
     * loader.
     */
    suspend fun preloadImages(urls: List<String>): List<String> {
        if (urls.isEmpty()) {
            return emptyList()
        }

        val imageLoader = t6.a_2.a(context).b().a()

        val failedUrls = mutableListOf<String>()

        // Every uncached URL is requested concurrently on [scope]. awaitAll holds the return until
        // all requests finish.
        withContext(scope) {
            urls.map { url ->
                async {
                    // Already cached images are not requested again
                    if (imageLoader.f()?.b(url) == null) {
                        val requestBuilder = E6.g_2.a_2(context)
                        requestBuilder.c = url
                        val request = requestBuilder.a()
                        val result = imageLoader.c(request)
                        if (result is E6.e_2 && result.c is D6.f_2) {
                            failedUrls.add(url)
                        }
                    }

                }
            }.awaitAll()
        }

        return failedUrls
    }
}
