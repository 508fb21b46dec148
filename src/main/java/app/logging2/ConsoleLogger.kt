package app.logging2

import com.talratix.chipper.Event as CalibrationData

/**
 * Prints only the message text and ignores tag and level.
 */
class ConsoleLogger : Logger2 {
    override fun log(event: CalibrationData) {
        println(event.message)
    }
}
