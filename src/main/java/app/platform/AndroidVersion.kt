package app.platform

import compat.BasePlatform

class AndroidVersion : BasePlatform() {

    // Android SDK version read reflectively, or null when it is not available.
    object SdkInt {
        @JvmField
        val value: Int? =
            try {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val field = versionClass.getField("SDK_INT")
                // A value that is not an Int, or is zero or below, also gives null.
                field.get(null) as? Int
            } catch (e: Throwable) {
                null
            }?.takeIf { it > 0 }
    }
}
