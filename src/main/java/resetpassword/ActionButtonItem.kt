package resetpassword

import app.ui.button.OutlinedTextButton

/**
 * Lazy list item with a full-width outlined button.
 */
class ActionButtonItem(
    @JvmField val onClick: Function0<*>,
    @JvmField val enabled: Boolean,
) : iK.p_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o
        val changed = p3 as Int
        // The check is false only when changed masked with 0x11 equals exactly 16.
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            // The button is disabled whenever enabled is false. onClick is passed through
            // unchanged.
            OutlinedTextButton.drawOutlinedTextButton(t0.E0_2.e(h1.k_2.a_2.a, 1.0f), 0.0f, false, J1.g_2.g(composer, 2131958741), 0, null, null, 0L, false, enabled, 0.0f, onClick, 0, null, null, composer, 6, 0, 30198)
        } else {
            composer.H()
        }
        return SJ.F_2.a
    }
}
