package game.viewmodel

import S0.q0_2

internal class DismissTutorialRef(
    private val animatable: q0_2,
) {
    fun run() {
        animatable.o(0f)
    }
}
