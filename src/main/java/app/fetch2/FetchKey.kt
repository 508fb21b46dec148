/*
 * Fetch outcome that carries a source handle, an optional key and the data source, with equality
 * and hashing over all three fields.
 */
package app.fetch2

import app.source.SourceHandle
import coil.decode.DataSource

class FetchKey(
    @JvmField val model: SourceHandle,
    @JvmField val key: String?,
    @JvmField val dataSource: DataSource,
) : FetchOutcome() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FetchKey &&
            model == other.model &&
            key == other.key &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = model.hashCode()
        // A null key contributes 0 here, consistent with equals treating two null keys as equal.
        result = 31 * result + (key?.hashCode() ?: 0)
        return 31 * result + dataSource.hashCode()
    }
}
