package events.stream

import UM.a_2
import app.loki.streaming.BaseLokiDataSource
import datasource.RequestFactory
import okhttp3.Request
import okhttp3.RequestBody
import zM.m_2

class EventSourceRequest(
    private val requestBody: RequestBody,
    private val client: m_2,
    private val listener: MomentsStreamListener
) : BaseLokiDataSource(listener) {

    override fun onOpened() {
        val request = Request.Builder().apply {
            url(uri.toString())
            // header() followed by addHeader() leaves two Accept values on the request: JSON and
            // event stream.
            header("Accept", "application/json")
            addHeader("Accept", "text/event-stream")
            // The stream is opened with a POST that carries the given body.
            method("POST", requestBody)
        }.build()
        // The stream needs an Accept header; add one if none is set
        val requestWithAcceptHeader = if (request.header("Accept") != null) {
            request
        } else {
            request.newBuilder().addHeader("Accept", "text/event-stream").build()
        }
        // The event source is built from the same request that is passed to the client.
        val newEventSource = a_2(requestWithAcceptHeader, listener)
        val activeCall = client.b(requestWithAcceptHeader)
        activeCall.L0(newEventSource)
        newEventSource.d = activeCall
    }


    /**
     * Each create() builds a new source that shares the same body, client and listener.
     */
    class Factory(
        private val requestBody: RequestBody,
        private val client: m_2,
        private val listener: MomentsStreamListener,
    ) : RequestFactory {

        override fun create(): BaseLokiDataSource {
            return EventSourceRequest(
                requestBody,
                client,
                listener
            )
        }
    }
}
