package app.logging2

import com.talratix.chipper.CalibrationData

interface Logger2 {
    fun log(event: CalibrationData)

    /**
     * Holds one shared CompositeLogger, guarded by lock; it starts as null.
     */
    object LoggerHolder {
        private val lock = Any()
        private var defaultLogger: CompositeLogger? = null
    }
}
