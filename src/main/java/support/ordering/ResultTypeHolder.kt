package support.ordering

import kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3
import results.ResultValue

/**
 * One instance shared by all callers, so the same token is always reused.
 */
object ResultTypeHolder {
    /**
     * Shared token typed with [ResultValue].
     */
    val resultType = object : a_3<ResultValue>() {}
}
