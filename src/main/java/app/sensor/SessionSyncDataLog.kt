/*
 * Records whether a session sync succeeded and whether it was the final sync, and compares
 * instances by both flags.
 */
package app.sensor

class SessionSyncDataLog(
    val isSyncSuccessful: Boolean,
    val isFinalSync: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionSyncDataLog) return false

        if (isSyncSuccessful != other.isSyncSuccessful) return false
        return isFinalSync == other.isFinalSync
    }

    override fun hashCode(): Int {
        var result = isSyncSuccessful.hashCode()
        // Booleans hash to 1231 or 1237, so two true flags give 1231 times 31 plus 1231, which is
        // 39392.
        result = 31 * result + isFinalSync.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionSyncDataLog(isSyncSuccessful=$isSyncSuccessful, isFinalSync=$isFinalSync)"
    }
}
