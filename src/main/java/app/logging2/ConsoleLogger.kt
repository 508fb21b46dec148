/*
 * Prints only the event message to standard output, ignoring tag and level.
 */
package app.logging2

import com.talratix.chipper.Event

class ConsoleLogger : Logger2 {
    override fun log(event: Event) {
        println(event.message)
    }
}
