package app.fetch

import org.jsoup.nodes.Document
import java.io.IOException

/** Fetches a Document for a URL. */
fun interface DocumentFetcher {
    @Throws(IOException::class)
    fun get(url: String): Document
}
