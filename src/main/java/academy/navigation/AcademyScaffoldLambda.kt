/*
 * Implements a three-argument composable body whose branch is chosen by kind, with receiver
 * holding the object that branch casts to and p2 always the Composer. Kind 0 gives the top bar and
 * the content the same lazy list state, puts both in the top navigation scaffold, and then
 * composes a toast only while the view model's uiState carries a toast text. Each callback is kept
 * in the composer's remembered slot and reused until the view model changes, so recompositions
 * pass the same function instance on. Every branch returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.talratix.guarda.R
import androidx.compose.material.J0_2
import colors.AppColors
import app.ui.dimens11.Dimens
import app.academy.interests.AcademyPersonalInterestsState
import app.academy.interests.AcademyPersonalInterestsViewModel
import app.workout.kickoff.OnCloseFunction
import app.workout.kickoff.WorkoutKickOffViewModel
import app.pair.ModifierExtKt
import ui.topnav.TopNavigationConfigs
import app.compose.screen.ThemeLocals
import app.ui.components4.ToastDataConfig
import app.ui.components4.ToastKt
import app.topnav.TopNavigationComposables
import app.wearos.intro.OnBackReference
import app.wearos.intro.SetupWearOSViewModel

/**
 * Kind 0 builds the interests scaffold and kind 1 forwards to the ComposableLambda content. Kind 2 binds
 * onClose of SetupWearOSViewModel to a safeClickable modifier, and every other kind does the same
 * for WorkoutKickOffViewModel.
 */
class AcademyScaffoldLambda(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * All arguments are cast before anything is composed, so passing the wrong type for a kind
     * throws ClassCastException up front.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = receiver as AcademyPersonalInterestsViewModel
                val paddingValues = p1 as PaddingValues
                val composerLambda = p2 as Composer
                val intBits = p3 as Int

                // Bits 2 and 4 (mask 6) describe paddingValues. When the caller left them as 0,
                // changedInstance fills in 4 for a new instance or 2 for the same one. For
                // example, p3 = 0 with the same padding becomes 2.
                var combinedPadding = intBits
                if ((combinedPadding and 6) == 0) {
                    combinedPadding = combinedPadding or (if (composerLambda.changedInstance(paddingValues)) 4 else 2)
                }

                // 0x13 keeps the force bit, the padding bits and the 16 bit. With flags 2, 2 &
                // 0x13 = 2 is not 18, so the body runs. With flags 18, 18 & 0x13 = 18, so only the
                // force bit or a non-skipping composer runs it.
                if (composerLambda.shouldExecute((combinedPadding and 0x13) != 18, combinedPadding and 1)) {

                    // The lazyListState goes both to scrollElevation and to ContentLambda, which
                    // ties the top navigation attributes to the same list state the content
                    // receives.
                    val lazyListState = v0.J_2.a(0, composerLambda, 3)
                    val contentModifier = Modifier.padding(paddingValues)
                    val bottomNavigationItemLayoutDirection = J1.g_2.g(composerLambda, R.string.term_academy)
                    val topNavigationAttributes = TopNavigationComposables.scrollElevation(lazyListState, 0.0f, composerLambda, 0, 3)

                    // On a first composition rememberedValue returns Composer.Empty, so a callback
                    // is always built at least once.
                    val centerTitle = composerLambda.changed(viewModel)
                    val nextComposerGroupMap = composerLambda.rememberedValue()
                    val empty = Composer.Empty

                    // A new InterestsTopBarReference is made and passed to s only when
                    // C(viewModel) is true or z() returned the same instance as Composer.Empty.
                    // Otherwise the value from z() is reused. The toast dismiss callback and the
                    // onClose references below follow the same pattern.
                    val isFullyDrawnImpl = if (centerTitle || nextComposerGroupMap === empty) {
                        val onBrowseCoursesFunction = InterestsTopBarReference(viewModel, 0)
                        composerLambda.updateRememberedValue(onBrowseCoursesFunction)
                        onBrowseCoursesFunction
                    } else {
                        nextComposerGroupMap
                    }

                    // The remembered InterestsTopBarReference is the only function handed to the
                    // top navigation config, next to the elevation attributes and the term_academy
                    // title value.
                    val stringListComposable = TopNavigationConfigs.Factory.createDefault(
                        false,
                        0L,
                        null,
                        topNavigationAttributes,
                        bottomNavigationItemLayoutDirection,
                        false,
                        0L,
                        isFullyDrawnImpl as kotlin.jvm.functions.Function0<Unit>,
                        composerLambda,
                        1855
                    )

                    // ContentLambda kind 0 gets the same view model and list state as the top bar,
                    // and its result fills the scaffold's content slot.
                    val content = a1.j_2.c(-1947852131, ContentLambda(0, viewModel, lazyListState), composerLambda)

                    TopNavigationComposables.TopNavigationScaffold(
                        contentModifier,
                        stringListComposable,
                        null,
                        null,
                        null,
                        null,
                        content,
                        composerLambda,
                        1572864,
                        60
                    )

                    // Shows the toast while the state holds one
                    val activeToastDataPayloadNavStateMap = viewModel.uiState
                    // Both a missing toast and a toast without textResId take the null branch, so
                    // nothing is shown.
                    val explicitPropertyToastNumericIdentifierPayload = (activeToastDataPayloadNavStateMap.value as AcademyPersonalInterestsState).toast?.textResId

                    if (explicitPropertyToastNumericIdentifierPayload == null) {
                        // Each branch opens a replace group under its own key, which keeps the
                        // toast and no-toast layouts apart. The single endReplaceGroup after the
                        // if closes whichever group was opened.
                        composerLambda.startReplaceGroup(-8792976)
                    } else {
                        composerLambda.startReplaceGroup(-8792975)
                        val intValue1 = explicitPropertyToastNumericIdentifierPayload.toInt()

                        val toastModifier = t0.m0_2.f(Modifier).fillMaxWidth(1.0f)

                        // The text id, style and position all come from the current
                        // AcademyPersonalInterestsState held in uiState.
                        val toastConfig = ToastDataConfig(
                            intValue1,
                            null,
                            null,
                            (activeToastDataPayloadNavStateMap.value as AcademyPersonalInterestsState).toastStyle,
                            (activeToastDataPayloadNavStateMap.value as AcademyPersonalInterestsState).toastPosition,
                            38
                        )

                        val vmChanged = composerLambda.changed(viewModel)
                        val nextActionCallback = composerLambda.rememberedValue()
                        // The remembered dismiss function is keyed only on the view model, so a
                        // new toast text alone reuses the stored InterestsToastReference.
                        val topNavigationDataModelEvaluation = if (vmChanged || nextActionCallback === empty) {
                            val onDismissFunction = InterestsToastReference(viewModel, 0)
                            composerLambda.updateRememberedValue(onDismissFunction)
                            onDismissFunction
                        } else {
                            nextActionCallback
                        }

                        ToastKt.CustomToast(
                            toastModifier,
                            toastConfig,
                            0L,
                            0L,
                            null,
                            null,
                            topNavigationDataModelEvaluation as kotlin.jvm.functions.Function0<Unit>,
                            composerLambda,
                            64,
                            60
                        )
                    }
                    composerLambda.endReplaceGroup()
                } else {
                    // Skipping leaves the whole group, remembered callbacks included, as the
                    // previous composition left it.
                    composerLambda.skipToGroupEnd()
                }
                Unit
            }
            // The ComposableLambda from receiver is invoked with changed flags 0, so the content
            // itself decides whether to skip.
            1 -> {
                val content = receiver as ComposableLambda
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                content.invoke(composer, 0)
                Unit
            }
            2 -> {
                val puzzleLazyColumnCellRegistry = receiver as SetupWearOSViewModel
                val boxScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // 17 keeps the force bit and the 16 bit. changed = 16 gives 16, so without force
                // shouldExecute may skip, while 0 or 17 make the body run.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val n = Modifier.size(Dimens.sizeSixteen)
                    // changedInstance compares the view model by reference identity, so only a
                    // different instance causes a rebuild.
                    val z = composer.changedInstance(puzzleLazyColumnCellRegistry)
                    val z2 = composer.rememberedValue()

                    // The onClose reference is rebuilt and passed to s only when O(viewModel) is
                    // true or z() returned Composer.Empty; otherwise the stored one is reused.
                    val l = if (z || z2 === Composer.Empty) {
                        // The reference holds the view model together with its class, the name
                        // onClose and the JVM descriptor onClose()V, which takes no arguments and
                        // returns nothing.
                        val onBackReference = OnBackReference(
                            0,
                            puzzleLazyColumnCellRegistry,
                            SetupWearOSViewModel::class.java,
                            "onClose",
                            "onClose()V",
                            0
                        )
                        composer.updateRememberedValue(onBackReference)
                        onBackReference
                    } else {
                        z2
                    }

                    // The clickable modifier of size Dimens.sizeSixteen carries the remembered
                    // reference, the tint is contentPrimary from LocalColors, and the second
                    // argument is an empty string.
                    J0_2.a(
                        J1.d_2.a(2131231279, composer, 0),
                        "",
                        ModifierExtKt.safeClickable(n, false, false, l as kotlin.jvm.functions.Function0<Unit>, 15),
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).contentPrimary,
                        composer,
                        48,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Does the same as kind 2 for WorkoutKickOffViewModel, except that changed, which
                // compares by equality rather than identity, decides when OnCloseFunction is
                // rebuilt.
                val puzzleLazyColumnCellRegistry = receiver as WorkoutKickOffViewModel
                val boxScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val n = Modifier.size(Dimens.sizeSixteen)
                    val z = composer.changed(puzzleLazyColumnCellRegistry)
                    val z2 = composer.rememberedValue()
                    val l = if (z || z2 === Composer.Empty) {
                        val onCloseFunction = OnCloseFunction(
                            0,
                            puzzleLazyColumnCellRegistry,
                            WorkoutKickOffViewModel::class.java,
                            "onClose",
                            "onClose()V",
                            0
                        )
                        composer.updateRememberedValue(onCloseFunction)
                        onCloseFunction
                    } else {
                        z2
                    }
                    J0_2.a(
                        J1.d_2.a(2131231279, composer, 0),
                        "",
                        ModifierExtKt.safeClickable(n, false, false, l as kotlin.jvm.functions.Function0<Unit>, 15),
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).contentPrimary,
                        composer,
                        48,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
