package app.ui

import a1.i_2

object SpecHolder {
    /**
     * Built on DispatchFunction kind 0, which shows a loading indicator in the theme's primary
     * color.
     */
    @JvmField
    val spec: i_2 =
        i_2(-291093138, DispatchFunction(0.toByte(), 0), false)
}
