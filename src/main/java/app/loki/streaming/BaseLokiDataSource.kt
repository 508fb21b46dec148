package app.loki.streaming

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec

/**
 * A Media3 data source over a Loki stream: [open] starts the transport ([onOpened]) and [read]
 * hands the player the audio chunks as the handler receives them.
 */
abstract class BaseLokiDataSource(private val handler: LokiStreamHandler) : BaseDataSource(true) {
    private var openedUri: Uri? = null
    private var current: ByteArray? = null
    private var position = 0

    /** Starts the request to [getUri]. */
    abstract fun onOpened()

    override fun open(dataSpec: DataSpec): Long {
        openedUri = dataSpec.uri
        transferInitializing(dataSpec)
        onOpened()
        transferStarted(dataSpec)
        return C.LENGTH_UNSET.toLong()
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        while (true) {
            val chunk = current
            if (chunk != null && position < chunk.size) {
                val count = minOf(length, chunk.size - position)
                System.arraycopy(chunk, position, buffer, offset, count)
                position += count
                bytesTransferred(count)
                return count
            }
            current = handler.takeChunk() ?: return C.RESULT_END_OF_INPUT
            position = 0
        }
    }

    override fun getUri(): Uri? = openedUri

    override fun close() {
        if (openedUri != null) {
            openedUri = null
            current = null
            transferEnded()
        }
    }
}
