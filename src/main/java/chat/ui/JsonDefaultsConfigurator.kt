package chat.ui

import LL.c_2

/**
 * Json builder lambda.
 */
internal class JsonDefaultsConfigurator : kotlin.jvm.functions.Function1<c_2, kotlin.Unit> {
    /** Enables the builder flags c and g. */
    override fun invoke(jsonConfig: c_2) {
        // Only flags c and g are set; other builder flags keep their defaults.
        jsonConfig.c = true
        jsonConfig.g = true
    }
}
