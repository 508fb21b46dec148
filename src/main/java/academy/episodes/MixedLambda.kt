/*
 * Three unrelated callbacks share one function class, and branch selects which one runs. Branch 0
 * reduces EpisodesListUiState by putting a new episode list into the view model's current series
 * and setting the origin map. Branch 1 handles a position on annotated text: a HYPERLINK
 * annotation found there goes to the link handler, and otherwise the second value goes to an
 * optional fallback. Any other branch turns a finished HttpURLConnection into a TimerResult. That
 * result holds the status, the given date, normalized headers and a body channel bound to the call
 * context.
 */
package academy.episodes

import academy3.Episode
import app.date.GMTDate
import app.encoding.HttpHeaders
import app.encoding.HttpProtocolVersion
import app.encoding.HttpStatusCode
import app.timer.TimerKey
import app.timer.TimerResult
import app.timer.TimerStore
import app.timer.TimerEntry
import arrays.ArrayUtils
import channels.StreamByteReadChannel
import collections.ListUtils
import collections.MapBuilderKt
import io.ktor.utils.io.ByteReadChannel
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import results.Pair2
import streams.InputStreamSource
import androidx.compose.ui.text.AnnotatedString

class MixedLambda(
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * The third argument is dropped, the date takes the third slot, and branch is fixed at 2,
     * which lands in the else path.
     */
    constructor(
        captured0: CoroutineContext,
        captured1: TimerStore,
        captured2: Any?,
        captured3: GMTDate,
    ) : this(captured0, captured1, captured3, 2)

    override fun invoke(value: Any?): Any? {
        return when (branch) {
            0 -> {
                val viewModel = captured0 as EpisodesListViewModel
                val episodes = captured1 as ArrayList<Episode>
                val origin = captured2 as LinkedHashMap<String, Any?>
                val state = value as EpisodesListUiState
                val series = (viewModel.state.value as EpisodesListUiState).series
                state.copy(
                    series = series?.copyWith(episodes),
                    origin = origin,
                )
            }
            1 -> {
                val text = captured0 as AnnotatedString
                val onOther = captured1 as ((Any?) -> Any?)?
                val onLink = captured2 as (Any?) -> Any?
                val pair = value as Pair2
                val index = pair.first as Number
                val range = ListUtils.firstOrNull(
                    text.b(index.toInt(), index.toInt(), "HYPERLINK")
                ) as AnnotatedString.Range<*>?
                if (range != null) {
                    // When a HYPERLINK range covers the index, its item goes to onLink. Otherwise
                    // pair.second goes to onOther, and nothing happens if onOther is null.
                    onLink(range.item)
                } else {
                    onOther?.invoke(pair.second)
                }
                Unit
            }
            else -> {
                val callContext = captured0 as CoroutineContext
                val timer = captured1 as TimerStore
                val date = captured2 as GMTDate
                val connection = value as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                // The server's reason phrase is used when present. Otherwise a known status for
                // the code is looked up, falling back to "Unknown Status Code", so 418 with no
                // message maps to whatever byCode holds for it.
                val status = if (responseMessage != null) {
                    HttpStatusCode(responseCode, responseMessage)
                } else {
                    HttpStatusCode.byCode.get(responseCode)
                        ?: HttpStatusCode(responseCode, "Unknown Status Code")
                }
                val body: Any
                // 204 No Content and 304 Not Modified carry no body, so the stream is never opened
                // for them.
                if (ArrayUtils.asList(
                        arrayOf(HttpStatusCode.NO_CONTENT.value, HttpStatusCode.NOT_MODIFIED.value)
                    ).contains(responseCode)
                ) {
                    body = ByteReadChannel.Empty
                } else {
                    var stream: BufferedInputStream? = null
                    try {
                        // HttpURLConnection throws an IOException here for error statuses, so the
                        // catch block reads the error stream as the body instead.
                        val inputStream: InputStream? = connection.inputStream
                        if (inputStream != null) {
                            stream = if (inputStream is BufferedInputStream) {
                                inputStream
                            } else {
                                // An unbuffered stream is wrapped with an 8192-byte buffer, and an
                                // already buffered one is used as is.
                                BufferedInputStream(inputStream, 8192)
                            }
                        }
                    } catch (e: IOException) {
                        val errorStream: InputStream? = connection.errorStream
                        if (errorStream != null) {
                            stream = if (errorStream is BufferedInputStream) {
                                errorStream
                            } else {
                                BufferedInputStream(errorStream, 8192)
                            }
                        }
                    }
                    // If neither the input nor the error stream was available, the body is an
                    // empty channel rather than null.
                    body = if (stream != null) {
                        StreamByteReadChannel(InputStreamSource(stream), callContext)
                    } else {
                        ByteReadChannel.Empty
                    }
                }
                val headerFields = connection.headerFields
                val map = LinkedHashMap<String, List<String>>(MapBuilderKt.mapCapacity(headerFields.size))
                for (entry in headerFields.entries) {
                    val key: String? = entry.key
                    // HttpURLConnection lists the status line under a null key. It becomes an
                    // empty name here and is removed by the blank filter below. Names are
                    // lowercased, so two headers differing only in case collapse, and the later
                    // one wins.
                    val name = if (key != null) key.lowercase(Locale.ROOT) else ""
                    map.put(name, entry.value)
                }
                val filteredHeaders = LinkedHashMap<String, List<String>>()
                for (entry in map.entries) {
                    if (!entry.key.isBlank()) {
                        filteredHeaders.put(entry.key, entry.value)
                    }
                }
                val headers = HttpHeaders(filteredHeaders, 0)
                // An entry under TimerKey.KEY in the timer store replaces the body as the result's
                // value, and without one the body channel is used.
                val timerEntry: TimerEntry? = timer.store[TimerKey.KEY]
                val timerValue = timerEntry?.value ?: body
                TimerResult(status, date, headers, HttpProtocolVersion.DEFAULT, timerValue, callContext)
            }
        }
    }
}
