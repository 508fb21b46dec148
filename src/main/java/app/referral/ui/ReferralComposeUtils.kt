/*
 * Holds the referral UI helpers: a listener and cache stub class, plus companion functions for
 * index stepping, referral item lists, serialization lookups and errors, response-to-model
 * mapping, float state construction and remembered Compose navigation and pager state. Most
 * functions are independent and share no mutable state. The composable helpers must run inside
 * composition because they call remember or read composition locals.
 */
package app.referral.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import android.content.Context
import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.LayoutDirection
import app.chat.modules.ChatNotificationProvider
import app.holder.SourceHolder
import app.navigation18.ActivityNavigationObserver
import app.onboarding4.AboutYou
import app.onboarding4.MemberProgram
import app.onboarding4.Welcome
import app.onboarding4.WelcomeItem
import app.testimonial.form.SessionNavGraphBuilder
import com.google.android.gms.tasks.OnFailureListener
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import java.io.File
import kotlinx.serialization.descriptors.SerialDescriptor
import navigation.AnimatedNavHostDefaults
import program.response.MemberProgramResponse
import referral2.ReferralInformationAction
import referral.program2.EvsaBexUi

/**
 * Referral screen helpers. An instance is a cache that never stores anything and a listener
 * that logs failed feature-availability checks.
 */
class ReferralComposeUtils : OnFailureListener, h7.a_2 {
    /**
     * No-op: the key and writer are ignored, so nothing is ever written.
     */
    override fun b(key: e7.c_2, writer: com.bumptech.glide.load.engine.g_2) {}
    /**
     * Logs the failure and returns without rethrowing, so the caller's failure path ends here.
     */
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }
    /**
     * Returns null for every key, matching the empty b above.
     */
    override fun a(key: e7.c_2): File? {
        return null
    }

    companion object {
        const val REFERRAL_STATE_A = 0
        const val REFERRAL_STATE_D = 0
        const val REFERRAL_STATE_G = 0
        const val REFERRAL_STATE_R = 0
        const val REFERRAL_STATE_S = 0
        const val REFERRAL_STATE_E = 0

        /**
         * Maps 0 to 14 and 16 to the next value; every other value, 15 included, maps to 0.
         */
        fun nextIndex(currentState: Int): Int {
            // Example: 14 gives 15, 15 gives 0, 16 gives 17, and any negative value such as -1
            // gives 0.
            return when (currentState) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                10 -> 11
                11 -> 12
                12 -> 13
                13 -> 14
                14 -> 15
                16 -> 17
                else -> 0
            }
        }

        /**
         * Builds the referral items for the multimode, family invitation and member invitation
         * actions found in [actions], in that order.
         */
        fun buildReferralItems(
            actions: List<ReferralInformationAction>
        ): List<EvsaBexUi> = buildList {
            // findAction yields at most one action per call, and a null result skips that type. An
            // empty actions list therefore returns an empty list, and the output holds at most
            // three items.
            ChatNotificationProvider.findAction(
                actions = actions,
                type = ReferralType.MULTIMODE
            )?.let { action ->
                add(
                    EvsaBexUi(
                        action = action,
                        iconResId = 2131231822,
                        subtitleResId = 1
                    )
                )
            }

            // Uses the same iconResId as the multimode item, and subtitleResId is 1 for all three
            // items.
            ChatNotificationProvider.findAction(
                actions = actions,
                type = ReferralType.FAMILY_INVITATION
            )?.let { action ->
                add(
                    EvsaBexUi(
                        action = action,
                        iconResId = 2131231822,
                        subtitleResId = 1
                    )
                )
            }

            // Only this third item uses a different iconResId.
            ChatNotificationProvider.findAction(
                actions = actions,
                type = ReferralType.MEMBER_INVITATION
            )?.let { action ->
                add(
                    EvsaBexUi(
                        action = action,
                        iconResId = 2131231821,
                        subtitleResId = 1
                    )
                )
            }
        }

        /**
         * Returns b when the descriptor is an IL.b_2. For a KL.D0_2 it recurses into that
         * descriptor's a, so nested wrappers unwrap until one of the two cases ends the chain. Any
         * other descriptor gives null.
         */
        val SerialDescriptor.serialClass: pK.d_2<*>?
            get() {
                if (this is IL.b_2) return b
                return if (this is KL.D0_2) a.serialClass else null
            }

        /**
         * Returns Nothing because every path throws GL.l_2. The message names baseClass via its
         * C() result.
         */
        fun throwSubclassNotFound(baseClass: pK.d_2<*>, className: String?): Nothing {
            val baseClassName = baseClass.C()
            throw GL.l_2(
                if (className == null) {
                    buildString {
                        append("Class discriminator was missing and no default serializers were registered ")
                        append("in the polymorphic scope of '$baseClassName'.")
                    }
                } else {
                    buildString {
                        append("Serializer for subclass '$className' is not found ")
                        append("in the polymorphic scope of '$baseClassName'.\n")
                        append("Check if class with serial name '$className' exists and serializer is registered in a corresponding SerializersModule.\n")
                        append("To be registered automatically, class '$className' has to be '@Serializable', and the base class '$baseClassName' has to be sealed and '@Serializable'.")
                    }
                }
            )
        }

        /**
         * Maps a [MemberProgramResponse] to a [MemberProgram], including its welcome items
         * and about you section.
         */
        fun toSerialModel(d: MemberProgramResponse): MemberProgram {
            val title = d.title
            val startedUrl = d.startedUrl

            // Copies the fields one by one. The welcome items are mapped in their original order,
            // so an empty item list stays empty.
            return MemberProgram(
                title = title,
                startedUrl = startedUrl,
                welcome = d.welcome.let { w ->
                    Welcome(
                        title = w.title,
                        subtitle = w.subtitle,
                        items = w.items.map { wi ->
                            WelcomeItem(
                                title = wi.title,
                                description = wi.description
                            )
                        }
                    )
                },
                aboutYou = d.aboutYou.let { a ->
                    AboutYou(
                        title = a.title,
                        titlePlaceholderKey = a.titlePlaceholderKey,
                        description = a.description
                    )
                },
            )
        }

        /**
         * Builds a new instance that keeps the state's a, g, r and s fields and substitutes value
         * and a freshly wrapped velocity. With no overrides, the defaults come from state.d.value
         * and state.e.a, reproducing those fields.
         */
        fun copyFloatAnimationState(
            state: l0.l_2<Float, l0.m_2>,
            value: Float = state.d.value,
            velocity: Float = state.e.a
        ): l0.l_2<Float, l0.m_2> = l0.l_2(
            state.a,
            value,
            l0.m_2(velocity),
            state.g,
            state.r,
            state.s
        )

        /**
         * Builds a new instance from app.animation.A0_2.a and the given value. Velocity defaults
         * to 0f, both Long fields are set to Long.MIN_VALUE and the last flag is false.
         */
        fun createFloatSpring(
            value: Float,
            velocity: Float = 0f
        ): l0.l_2<Float, l0.m_2> =
            l0.l_2(
                app.animation.A0_2.a,
                value,
                l0.m_2(velocity),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false
            )

        @Composable
        fun ReferralNavHost(
            context: Context,
            navController: i5.J_2,
            activityNavigationObserver: ActivityNavigationObserver,
            startDestination: String,
            sourceHolder: SourceHolder
        ) {
            // Keyed on the three constructor inputs, so the builder is recreated only when one of
            // them changes. navController and startDestination go straight to the host and are not
            // keys.
            val sessionNavGraphBuilder = remember(
                activityNavigationObserver, sourceHolder, context
            ) {
                SessionNavGraphBuilder(
                    activityNavigationObserver,
                    sourceHolder,
                    context
                )
            }
            AnimatedNavHostDefaults(
                navController = navController,
                startDestination = startDestination,
                builder = sessionNavGraphBuilder
            )
        }

        @Composable
        fun rememberOrientationState(
            source: PagerState,
            orientation: Orientation
        ): y0.a_2 {
            // Keyed only on source, so a later call with the same source but another orientation
            // returns the object first built.
            return remember(source) {
                y0.a_2(source, orientation)
            }
        }

        @Composable
        fun rememberScrollableState(
            source: PagerState
        ): p0.e1_2 {
            // snapPosition and both animation specs are created on every recomposition, before
            // remember decides whether to rebuild.
            val snapPosition = y0.F_2(0)
            val decayAnimationSpec = k0.X0_2.a()
            app.animation.L0_2.a
            val snapAnimationSpec = l0.k_2.d(0f, 400f, 1f, 1)
            // Reads two composition locals of type Density and LayoutDirection from the current
            // composition.
            val density: Density = E1.G0_2.h_4.current
            val layoutDirection: LayoutDirection = E1.G0_2.n_3.current
            // All six values are keys, so a change in density or layout direction rebuilds the
            // result.
            return remember(source, decayAnimationSpec, snapAnimationSpec, snapPosition, density, layoutDirection) {
                // Layout direction is passed together with source into Jt.a_2, and that result
                // plus snapPosition feed q0.e_2.
                val layoutInfoProvider = q0.e_2(source, Jt.a_2(1, source, layoutDirection), snapPosition)
                q0.o.a
                q0.j_2(layoutInfoProvider, decayAnimationSpec, snapAnimationSpec)
            }
        }
    }
}
