/*
 * Receiver parameter contract that additionally exposes a Name value.
 */
package reflect.receiver

import kotlin.reflect.jvm.internal.impl.name.Name

interface NamedReceiver : ReceiverParameter {

    val name: Name
}
