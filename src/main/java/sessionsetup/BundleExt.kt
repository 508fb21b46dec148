/*
 * Turns key-value pairs into a Bundle, with bundleOf picking each value's type.
 */
package sessionsetup

import android.os.Bundle
import androidx.core.os.bundleOf

internal fun List<Pair<String, Any?>>.toBundle(): Bundle {
    val pairs = toTypedArray()
    return bundleOf(*pairs)
}
