package app.signup.eligibility

import app.activities.SkeletonLoader
import app.layout.ContentPadding
import app.pendingactions.PendingActionDivider
import app.ui.image.PlaceholderImage
import app.ui.image.PlaceholderLoader
import app.ui.image.PlaceholderSize
import app.compose.screen.ThemeLocals
import app.theme.colors.AppColors
import com.talratix.guarda.R

/**
 * contentId picks the content drawn. Every id above 4 draws the centred image.
 */
class ComposeSlotLambda(
    val contentId: Int,
) : (S0.o, Int) -> Unit {
    /**
     * The first argument is ignored, so both constructors build the same lambda.
     */
    constructor(unused: Int, contentId: Int) : this(contentId)

    override fun invoke(
        composer: S0.o,
        changed: Int,
    ) {
        when (contentId) {
            // Cases 0 and 2 have no skip check here. They call straight through with Bp.h_2.j(1)
            // as the final argument.
            0 -> showHeading(composer, Bp.h_2.j(1))
            1 -> {
                // changed is tested with mask 3 against 2 here, where the field items use 0x11
                // against 16.
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    val fillMaxSize = t0.E0_2.c
                    val themeLocal = ThemeLocals
                    // The same theme colour is used for the background and for the image itself.
                    PlaceholderImage(
                        t0.q0_2.f(
                            n0.n_2.c(
                                fillMaxSize,
                                (composer.N(themeLocal) as AppColors).primary,
                                androidx.compose.ui.graphics.e_2.a,
                            ),
                            ContentPadding,
                        ),
                        PlaceholderSize.Large,
                        (composer.N(themeLocal) as AppColors).primary,
                        0L,
                        null,
                        composer,
                        0,
                        24,
                    )
                } else {
                    composer.H()
                }
            }
            2 -> SkeletonLoader(composer, Bp.h_2.j(1))
            3 -> {
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    PlaceholderLoader(t0.E0_2.c, PlaceholderSize.ExtraSmall, 0, null, 0L, 0L, composer, 6, 60)
                } else {
                    composer.H()
                }
            }
            4 -> {
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    PendingActionDivider(composer, 0)
                } else {
                    composer.H()
                }
            }
            else -> {
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Full-width box with the image centred inside it.
                    val modifierCompanion = h1.k_2.a_2.a
                    val boxModifier = t0.E0_2.e(modifierCompanion, 1.0f)
                    val center = h1.e_2.a_2.e
                    val measurePolicy = t0.i_2.d(center, false)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.m())
                    val localMap = composer.p()
                    val materializedModifier = h1.j_2.c(composer, boxModifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
                    // A null from l() throws NullPointerException before F() is reached.
                    if (composer.l() == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(nodeConstructor)
                    } else {
                        composer.q()
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The key hash is written only on the h() path or when the stored value
                    // differs from it.
                    if (composer.h() || composer.z() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                    // This is the same call as the box modifier, with 0.8f where the box used
                    // 1.0f.
                    val imageModifier = t0.E0_2.e(modifierCompanion, 0.8f)
                    n0.d0_2.a(
                        J1.d_2.a(R.drawable.img_dexa, composer, 0),
                        "",
                        imageModifier,
                        center,
                        androidx.compose.ui.layout.j_2.a_2.d,
                        0.0f,
                        null,
                        composer,
                        28080,
                        96,
                    )
                    composer.t()
                } else {
                    composer.H()
                }
            }
        }
    }
}
