/*
 * Fetches the page with OkHttp on the IO dispatcher and pulls the first og:image or twitter:image
 * meta content out of its HTML with a regex. A non-2xx status, a missing or blank match, and any
 * thrown exception each come back as Failed.
 */
package chat.usecases

import app.result.Failed
import app.result.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads the preview image of a link a chat message replies to: the page's og:image (or
 * twitter:image) meta tag.
 */
class AnalyticsHttpClient(
    private val client: OkHttpClient,
) {
    suspend fun getSignedUrl(url: String): Result2<String> = withContext(Dispatchers.IO) {
        try {
            val html = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext Failed("HTTP ${response.code}")
                response.body?.string().orEmpty()
            }
            // The regex needs property or name to come before content inside the same tag, so a
            // meta tag that lists content first does not match.
            val image = PREVIEW_IMAGE.find(html)?.groupValues?.get(1)
            if (image.isNullOrBlank()) Failed("no preview image") else Result2.Success(image)
        } catch (e: Exception) {
            Failed(e.message)
        }
    }

    private companion object {
        val PREVIEW_IMAGE = Regex(
            "<meta[^>]+(?:property|name)=[\"'](?:og|twitter):image[\"'][^>]*content=[\"']([^\"']+)[\"']",
            RegexOption.IGNORE_CASE,
        )
    }
}
