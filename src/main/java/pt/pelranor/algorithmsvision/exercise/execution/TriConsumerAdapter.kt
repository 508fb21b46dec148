/*
 * Wraps a three-argument Kotlin function as a TriConsumer, discarding its result, and exposes it
 * through FunctionAdapter so that equality and hash code follow the wrapped function.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import app.util.functions.TriConsumer
import kotlin.jvm.internal.FunctionAdapter

class TriConsumerAdapter internal constructor(private val function: (Any?, Any?, Any?) -> Unit?) : TriConsumer<Any?,Any?,Any?>,FunctionAdapter {
    override fun accept(p1: Any?, p2: Any?, p3: Any?) {
        function.invoke(p1,p2,p3)
    }



    override fun equals(other: Any?): Boolean {
        // Any TriConsumer that is also a FunctionAdapter compares equal when its delegate equals
        // this function, not only other TriConsumerAdapter instances.
        if (other is TriConsumer<*,*,*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }


}
