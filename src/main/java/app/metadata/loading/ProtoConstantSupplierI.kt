/*
 * When invoked, this takes the factory's current state and resolves the lambda registered for its
 * key. The deserializer then loads the constant from that lambda, the proto and the property's
 * return type.
 */
package app.metadata.loading

import kotlin.reflect.jvm.internal.impl.metadata.h_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.g_2
import reflect.lambdas.PropertyLambda

// Loads the constant value of the property's proto through the deserializer.
internal class ProtoConstantSupplierI(
    private val container: ItemFactory,
    private val proto: h_2,
    private val property: PropertyLambda,
) : () -> Any? {
    override fun invoke(): g_2 {
        val container = container.state
        val lambda = this.container.resolveDragLambda(container.key)!!
        // The cast throws if the deserializer returns anything other than a g_2.
        return container.context.deserializer.loadConstant(lambda, proto, property.returnType) as g_2
    }
}
