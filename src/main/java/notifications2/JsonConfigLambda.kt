/*
 * Single function object whose behaviour is fixed at construction by kind.
 */
package notifications2

import app.metadata.loading.q_2
import LL.c_2
import kotlin.reflect.jvm.internal.impl.name.b_2
import wK.K_2

// kind selects which of the two functions this instance implements.
class JsonConfigLambda private constructor(
    val kind: Int,
) : (Any) -> Any {
    constructor() : this(0)

    /**
     * The q_2 argument is not stored; it only selects kind 1.
     */
    constructor(q: q_2) : this(1)

    override fun invoke(receiver: Any): Any = when (kind) {
        0 -> {
            val builder = receiver as c_2
            builder.c  = false
            builder.g = true
            Unit
        }
        else -> {
            receiver as b_2
            K_2.a
        }
    }
}
