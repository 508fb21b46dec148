package app.assessment.card

import app.ui.graphics.o
import app.ui.graphics.s_2

// Haze effect configuration that uses half of the given radius.
fun hazeBlurEffect(radius: Float): o.() -> Unit = {
    d0(s_2.b_2.a(radius / 2.0f))
}
