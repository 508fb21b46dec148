/*
 * Adapts the moments listener into a media DataSource. When the base source opens, it connects a
 * web socket to the source's uri and sends the stored url string.
 */
package moments.websocket

import app.loki.streaming.BaseLokiDataSource
import androidx.media3.datasource.DataSource
import okhttp3.OkHttpClient
import okhttp3.Request

class WebSocketRequest(
    private val url: String,
    private val client: OkHttpClient,
    private val listener: MomentsWebSocketListener
) : BaseLokiDataSource(listener) {

    override fun onOpened() {
        client.newWebSocket(
            Request.Builder().url(uri.toString()).build(),
            listener
        ).send(url)
    }

    /**
     * Each createDataSource call builds a new request, but every request shares one listener.
     */
    class WebSocketRequestFactory(
        private val url: String,
        private val client: OkHttpClient,
        private val listener: MomentsWebSocketListener
    ) : DataSource.Factory {

        override fun createDataSource(): DataSource {
            return WebSocketRequest(url, client, listener)
        }
    }
}
