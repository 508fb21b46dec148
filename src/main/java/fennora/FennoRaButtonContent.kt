package fennora

import button.OutlinedTextButtonKt
import app.ui.dimens11.Dimens
import spacing.SpacerKt
import t0.E0_2
import testing.testTagged

/**
 * Create-account button with the same spacing above and below it.
 */
class FennoRaButtonContent(
    val modifier: h1.k_2,
    val onClick: FennoRaSubmit,
) : (v0.f_2, S0.o, Int) -> Unit {
    override fun invoke(
        item: v0.f_2,
        composer: S0.o,
        changed: Int,
    ) {
        // Skips the content when nothing changed since the last composition
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val spacing = Dimens.spacing32
            val emptyModifier = h1.k_2.a_2.a
            SpacerKt.Spacer(composer, E0_2.f(emptyModifier, spacing))
            // The test tag lets UI tests find the button. A click runs FennoRaSubmit.
            OutlinedTextButtonKt.OutlinedTextButton(
                E0_2.e(modifier.testTagged("signup_create_account_button"), 1.0f),
                0.0f,
                false,
                J1.g_2.g(composer, 2131953345),
                0,
                null,
                null,
                0L,
                false,
                false,
                0.0f,
                onClick,
                0,
                null,
                null,
                composer,
                0,
                0,
                30710,
            )
            SpacerKt.Spacer(composer, E0_2.f(emptyModifier, spacing))
        } else {
            composer.H()
        }
    }
}
