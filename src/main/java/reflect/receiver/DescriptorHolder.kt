/*
 * Receiver parameter contract that additionally exposes a b_2 descriptor.
 */
package reflect.receiver

import wK.b_2

interface DescriptorHolder : ReceiverParameter {
    val descriptor: b_2
}
