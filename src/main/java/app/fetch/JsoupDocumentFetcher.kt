package app.fetch

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.io.IOException

/** Fetches a document with a GET request via Jsoup, sending the given User-Agent, with a 10 second timeout. */
class JsoupDocumentFetcher(val userAgent: String) : DocumentFetcher {
    /**
     * The timeout is 10,000 ms. Jsoup throws IOException on network errors, timeouts and
     * non-success status codes.
     */
    @Throws(IOException::class)
    override fun get(link: String): Document =
        Jsoup.connect(link).userAgent(userAgent).timeout(10_000).get()
}
