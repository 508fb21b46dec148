/*
 * Supplies destination content that casts the third argument to the Composer and ignores the other
 * three. It builds a PasswordStrengthWrapperLambda from the stored observer and view model, passes
 * it through a1.j_2.c and hands the result to e2.l_2.b.
 */
package app.navigation.routes3

import androidx.compose.runtime.Composer
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import passwordstrength.PasswordStrengthWrapperLambda

/** Destination content that shows [PasswordStrengthWrapperLambda] inside a composable lambda. */
class ThemedContentLambda(
    @JvmField val state: ActivityNavigationObserver,
    @JvmField val config: EnrollmentViewModel,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val composer = p3 as Composer
        // Apart from the wrapped lambda and the composer, every argument here is a fixed constant.
        e2.l_2.b(
            null,
            0L,
            app.back.T_2(false, 1),
            a1.j_2.c(1893779292,
                PasswordStrengthWrapperLambda(4, state, config), composer),
            composer,
            27648,
        )
        return Unit
    }
}
