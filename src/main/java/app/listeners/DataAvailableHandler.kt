/*
 * Gathers parsed packets of one data type from incoming payloads into a shared list and counter,
 * and passes the list to flow as a batch. Payloads that are null or carry a different action text
 * are dropped before parsing.
 */
package app.listeners

import app.util4.Payload
import builders.PacketParser
import kotlin.jvm.internal.Ref
import tL.a_2

class DataAvailableHandler(
    private val dataType: String,
    private val counter: Ref.IntRef,
    private val collected: ArrayList<HashMap<String, Any?>>,
    private val flow: a_2,
) : (Payload?) -> Unit {
    override fun invoke(payload: Payload?) {
        if (payload == null || payload.text != "com.jstylelife.ble.service.ACTION_DATA_AVAILABLE") return
        val data = PacketParser.parse(payload.bytes)
        val matchesType = (data["dataType"] as String?) == dataType
        // Every parsed packet must hold dataEnd as a Boolean, even one of another type, or this
        // cast throws.
        val ending = data["dataEnd"] as Boolean
        if (matchesType) {
            counter.element++
            collected.add(data)
            // Hand over the batch every 50 packets or once the last packet arrives
            if (counter.element == 50 || ending) {
                // The pair puts the ending flag first, so the receiver can tell a final batch from
                // an intermediate one.
                flow.p(Pair(ending, collected))
            }
        }
    }
}
