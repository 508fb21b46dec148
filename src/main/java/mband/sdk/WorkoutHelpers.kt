package mband.sdk

import com.talratix.guarda.domain.streaks.StreakStatus
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$stored_data` as stored_data
import java.io.ByteArrayInputStream

/**
 * Helper functions that the code calls on WorkoutHelpers; only the members that built callers use.
 */
object WorkoutHelpers {

    /** The streak status whose id is the stored one; null for an empty or unknown id. */
    @JvmStatic
    fun findStreakStatusById(id: String?): StreakStatus? = StreakStatus.entries.firstOrNull { it.id == id }

    /** The band's stored data, joined from its packets: its samples one after another, each after its length. */
    @JvmStatic
    fun parseStoredDataList(bytes: ByteArray): List<stored_data> {
        val input = ByteArrayInputStream(bytes)
        return generateSequence { stored_data.parseDelimitedFrom(input) }.toList()
    }
}
