/*
 * Puts two composable bodies behind one four-argument function chosen by variant. Variant 0 is a
 * navigation destination: it obtains a ScreenViewModel from the current view-model store owner,
 * starts an effect tied to the lifecycle that observes its navigation events, registers a back
 * callback and draws a screen with the theme's background colour. Any other variant renders one
 * section item and forwards its section and a callback. Both fields are untyped slots whose
 * meaning changes with variant, so invoke casts them per branch and a wrong pairing fails with a
 * cast error.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import C0.x1_2
import S0.X_2
import androidx.compose.material.r1_2
import androidx.lifecycle.LifecycleOwner
import app.navigation.NavigationObserver
import app.navigation12.BaseStateViewModel
import app.screen.ScreenViewModel
import app.sections.Section
import app.sections.SectionEntry
import app.sections.SectionItemData
import app.sections.ui.SectionItemKt
import colors.AppColors
import app.compose.screen.ThemeLocals.LocalAppColors
import i5.u_2

class NavigationComposableLambda(
    val examsProgressRemoteDataSource: Any?,
    val feedbackViewModel: Function<*>,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * For variant 0 the arguments are an animated content scope, a navigation value, the composer
     * and a flags int; for other variants they are an int, the item data, the composer and the
     * changed flags.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?
    ): Any? {
        when (variant) {
            0 -> {
                val observer = this.examsProgressRemoteDataSource as NavigationObserver
                val onBack = this.feedbackViewModel as Function0<*>
                first as AnimatedContentScope
                val navigationHandler = second as u_2
                val composer = third as Composer
                fourth as Int

                // A null result means no view-model store owner is available, and that is raised
                // as an illegal state instead of going on.
                val viewModel = VN.a_2.a(navigationHandler, "it", composer, 1890788296, composer)
                if (viewModel == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }

                val factory = J3.a_2.a(viewModel, composer)

                composer.startReplaceableGroup(1729797275)

                // Creation extras come from the owner when it is a j_2; otherwise the fallback
                // value is used.
                val extras = if (viewModel is androidx.lifecycle.j_2) {
                    viewModel.getDefaultViewModelCreationExtras()
                } else {
                    P3.a_2.a_3.b
                }

                // Requests a ScreenViewModel instance for this owner, using the factory and extras
                // found above.
                val createdViewModel = Q3.c_2.b(
                    ScreenViewModel::class.java,
                    viewModel,
                    null,
                    factory,
                    extras,
                    composer
                )

                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                // This cast relies on the created ScreenViewModel also being a BaseStateViewModel.
                val feedbackViewModel = createdViewModel as BaseStateViewModel
                val membershipState = composer.consume(N3.c_2.a) as LifecycleOwner

                // The effect lambda is rebuilt when the view model, the lifecycle owner taken from
                // the composition local or the observer changes, so each new combination gets its
                // own observation.
                val changed = composer.changed(feedbackViewModel) or composer.changed(membershipState) or composer.changed(observer)
                var navigationEffect = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || navigationEffect == empty) {
                    // It is created with no continuation; its invoke makes a copy bound to the
                    // continuation it receives before observing.
                    navigationEffect = NavigationLifecycleCollector(feedbackViewModel, membershipState, observer, null)
                    composer.updateRememberedValue(navigationEffect)
                }

                X_2.d(composer, navigationEffect as Function2<*, *, *>, feedbackViewModel)

                val screenViewModel = feedbackViewModel as ScreenViewModel
                // The back callback is remembered per onBack instance, so it keeps the same
                // identity across recompositions.
                val onBackChanged = composer.changedInstance(onBack)
                var backCallback = composer.rememberedValue()
                if (onBackChanged || backCallback == empty) {
                    backCallback = Ig.c_2(1, onBack)
                    composer.updateRememberedValue(backCallback)
                }

                i.d_2.a(0, 1, composer, backCallback as Function0<*>, false)

                // Only the background colour from LocalAppColors and the content lambda, which
                // captures onBack and the screen view model, are passed explicitly; the other
                // arguments are null, zero or false.
                r1_2.a(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    0.0f,
                    0L,
                    0L,
                    0L,
                    (composer.consume(LocalAppColors) as AppColors).screenBackground,
                    0L,
                    a1.j_2.c(
                        -703623485,
                        x1_2(3, onBack, screenViewModel),
                        composer
                    ),
                    composer,
                    0,
                    98303
                )
            }
            else -> {
                // Section branch: the slots hold the Section and a four-argument callback that is
                // handed to the item.
                val apiBaseUrl = this.examsProgressRemoteDataSource as Section
                val navHostController = this.feedbackViewModel as Function4<*, *, *, *>
                // The leading int is cast but not used.
                first as Int
                val request = second as SectionItemData
                val composer = third as Composer
                var changed = fourth as Int

                // If the caller left the 0x30 bits unset, they are filled from changedInstance: 32
                // when the item instance changed, 16 when it did not.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changedInstance(request)) 32 else 16
                }

                // Example: changed = 0 with an unchanged item becomes 16, and 16 and 0x91 is 16,
                // not 144, so the item is drawn; only when the masked value is exactly 144 may the
                // composer skip.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // request is cast to SectionEntry here, so the item must be both
                    // SectionItemData and SectionEntry.
                    SectionItemKt.SectionItem(apiBaseUrl, request as SectionEntry, navHostController, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        // Returns Unit for both variants.
        return Unit
    }
}
