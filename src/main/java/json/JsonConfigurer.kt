package json

import LL.c_2

object JsonConfigurer {

    // Settings applied to the Json builder
    fun c_2.configure() {
        c = false
        g = true
    }
}
