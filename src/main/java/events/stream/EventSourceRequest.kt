/*
 * When the Media3 data source is opened, it POSTs a fixed body with OkHttp to start a server-sent
 * event stream. Every event from that stream goes to a MomentsStreamListener.
 */
package events.stream

import androidx.media3.datasource.DataSource
import app.loki.streaming.BaseLokiDataSource
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.sse.EventSources

class EventSourceRequest(
    private val requestBody: RequestBody,
    private val client: OkHttpClient,
    private val listener: MomentsStreamListener
) : BaseLokiDataSource(listener) {

    override fun onOpened() {
        val request = Request.Builder().apply {
            url(uri.toString())
            header("Accept", "application/json")
            // addHeader keeps the application/json value set just above, so the request carries
            // both Accept values.
            addHeader("Accept", "text/event-stream")
            method("POST", requestBody)
        }.build()
        // The stream needs an Accept header; add one if none is set
        val requestWithAcceptHeader = if (request.header("Accept") != null) {
            request
        } else {
            request.newBuilder().addHeader("Accept", "text/event-stream").build()
        }
        // The returned EventSource is not kept; the listener is handed a callback that can cancel
        // it.
        EventSources.createFactory(client).newEventSource(requestWithAcceptHeader, listener)
    }


    class Factory(
        private val requestBody: RequestBody,
        private val client: OkHttpClient,
        private val listener: MomentsStreamListener,
    ) : DataSource.Factory {

        override fun createDataSource(): BaseLokiDataSource {
            // Every data source made here shares the same body, client and listener.
            return EventSourceRequest(
                requestBody,
                client,
                listener
            )
        }
    }
}
