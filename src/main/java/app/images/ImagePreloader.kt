/*
 * Warms the image cache for a list of URLs and reports which ones failed with an HTTP error. URLs
 * not yet in the disk cache are fetched concurrently on the given dispatcher, and the call returns
 * only after every fetch has finished.
 */
package app.images

import android.content.Context
import coil.Coil
import coil.network.HttpException
import coil.request.ErrorResult
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ImagePreloader(
    private val scope: CoroutineDispatcher,
    private val context: Context,
) {

    suspend fun preloadImages(urls: List<String>): List<String> {
        if (urls.isEmpty()) {
            return emptyList()
        }

        val imageLoader = Coil.imageLoader(context).newBuilder().build()

        val failedUrls = mutableListOf<String>()

        withContext(scope) {
            urls.map { url ->
                async {
                    // Already cached images are not requested again
                    if (imageLoader.diskCache?.openSnapshot(url)?.also { it.close() } == null) {
                        val request = ImageRequest.Builder(context).data(url).build()
                        val result = imageLoader.execute(request)
                        // Only HTTP errors are recorded; other failures leave the URL out of the
                        // result.
                        if (result is ErrorResult && result.throwable is HttpException) {
                            // The lock is needed because the async blocks may run on several
                            // threads at once.
                            synchronized(failedUrls) { failedUrls.add(url) }
                        }
                    }

                }
            }.awaitAll()
        }

        // Failed URLs appear in the order their fetches finished, not input order; for example,
        // with a and b where only b gets a 404, the result is just b.
        return failedUrls
    }
}
