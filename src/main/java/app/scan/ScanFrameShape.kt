package app.scan

import app.layout.RemappingEncoder

class ScanFrameShape(api: Int) : RemappingEncoder(api) {
    companion object {
        /**
         * A single shared instance built with api 5 and reused.
         */
        val Default = ScanFrameShape(5)
    }
}
