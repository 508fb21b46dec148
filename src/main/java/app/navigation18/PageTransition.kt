/*
 * Defines a closed set of page transitions, each carrying four animation resource ids and four
 * Compose builders for the same four roles. A caller picks one singleton and either reads the
 * resource ids or calls enter, exit, popEnter and popExit. Each call takes the current
 * AnimatedContentTransitionScope and a duration in milliseconds and returns an EnterTransition or
 * ExitTransition built on that duration. The transitionTime field travels with each variant, but
 * no builder here reads it, so the duration argument alone sets their timing. Because each variant
 * is a @Parcelize data object of a Parcelable class, a choice can be written into a parcel or
 * Bundle.
 */
package app.navigation18

import android.os.Parcelable
import androidx.annotation.AnimRes
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.navigation.TransitionTime
import kotlinx.parcelize.Parcelize

/**
 * The AnimRes use-site targets annotate both the constructor parameter and the backing field, so
 * lint checks resource types where values are passed and where they are read. A slot holding 0 is
 * a plain int rather than an anim resource; NoAnimation and SlideInFromBottomTransition pass it
 * for roles without one.
 */
sealed class PageTransition(
    @param:AnimRes @field:AnimRes
    val enterRes: Int,
    @param:AnimRes @field:AnimRes
    val exitRes: Int,
    @param:AnimRes @field:AnimRes
    val popEnterRes: Int,
    @param:AnimRes @field:AnimRes
    val popExitRes: Int,
    val transitionTime: TransitionTime,
) : Parcelable {

    /**
     * scope is passed because slideIntoContainer and slideOutOfContainer are members of
     * AnimatedContentTransitionScope; builders that only fade ignore it.
     */
    abstract fun enter(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        duration: Int
    ): EnterTransition

    abstract fun exit(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        duration: Int
    ): ExitTransition

    /**
     * In the variants that slide in both roles, popEnter moves in the opposite direction to enter.
     */
    abstract fun popEnter(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        duration: Int
    ): EnterTransition

    /**
     * In the variants that slide in both roles, popExit moves opposite to exit.
     */
    abstract fun popExit(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
        duration: Int
    ): ExitTransition

    /**
     * Plain slides with the default tween easing and no alpha change: in enter and exit both pages
     * move toward the start edge, and in the pop roles both move toward the end edge, so they
     * travel together.
     */
    @Parcelize
    data object PagerLikeAnimation : PageTransition(
        enterRes = R.anim.slide_in_end,
        exitRes = R.anim.slide_out_end,
        popEnterRes = R.anim.fragment_close_enter_popl,
        popExitRes = R.anim.slide_out_start,
        transitionTime = TransitionTime.Long,
    ) {

        override fun enter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = with(scope) {
            // SlideDirection.Start brings the page in from the end edge toward the start,
            // following the container's layout direction.
            slideIntoContainer(SlideDirection.Start, tween(durationMillis = duration))
        }

        override fun exit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = with(scope) {
            slideOutOfContainer(SlideDirection.Start, tween(durationMillis = duration))
        }

        override fun popEnter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = with(scope) {
            slideIntoContainer(SlideDirection.End, tween(durationMillis = duration))
        }

        override fun popExit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = with(scope) {
            slideOutOfContainer(SlideDirection.End, tween(durationMillis = duration))
        }
    }

    /**
     * Fades linearly between 0.25 and full opacity; popEnter and popExit repeat enter and exit
     * exactly, so back and forward steps look the same.
     */
    @Parcelize
    data object FadeInAndOutTransition : PageTransition(
        enterRes = R.anim.fade_in_dlg,
        exitRes = R.anim.fade_out_dlg,
        popEnterRes = R.anim.fade_in_dlg,
        popExitRes = R.anim.fade_out_dlg,
        transitionTime = TransitionTime.Short,
    ) {
        // The form most callers read the object under.
        val instance get() = this


        /**
         * Alpha rises linearly from 0.25 to 1, so the page never starts fully transparent; with
         * duration 300 it is 0.25 + 0.75 × 0.5 = 0.625 at 150 ms.
         */
        override fun enter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = fadeIn(
            animationSpec = tween(durationMillis = duration, easing = LinearEasing),
            initialAlpha = 0.25f
        )

        /**
         * Alpha falls linearly from 1 and stops at 0.25 instead of reaching zero.
         */
        override fun exit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = fadeOut(
            animationSpec = tween(durationMillis = duration, easing = LinearEasing),
            targetAlpha = 0.25f
        )

        override fun popEnter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = fadeIn(
            animationSpec = tween(durationMillis = duration, easing = LinearEasing),
            initialAlpha = 0.25f
        )

        override fun popExit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = fadeOut(
            animationSpec = tween(durationMillis = duration, easing = LinearEasing),
            targetAlpha = 0.25f
        )
    }

    /**
     * enter and popExit add a fade to the slide, while exit and popEnter are plain slides; every
     * tween here uses linear easing.
     */
    @Parcelize
    data object SlideInFromRightFadedTransition : PageTransition(
        enterRes = R.anim.slide_in_end,
        exitRes = R.anim.slide_out_end,
        popEnterRes = R.anim.fragment_close_enter_popl,
        popExitRes = R.anim.slide_out_transparent,
        transitionTime = TransitionTime.Medium,
    ) {
        // The form most callers read the object under.
        val instance get() = this


        override fun enter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = with(scope) {
            // plus merges the slide and the fade into one EnterTransition, and both run together
            // over the same duration; with duration 400 the page is halfway across at 200 ms with
            // alpha 0.4 + 0.6 × 0.5 = 0.7.
            slideIntoContainer(
                SlideDirection.Start,
                tween(durationMillis = duration, easing = LinearEasing)
            ).plus(
                fadeIn(
                    animationSpec = tween(durationMillis = duration, easing = LinearEasing),
                    initialAlpha = 0.4f
                )
            )
        }

        override fun exit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = with(scope) {
            slideOutOfContainer(SlideDirection.Start, tween(durationMillis = duration, easing = LinearEasing))
        }

        override fun popEnter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = with(scope) {
            slideIntoContainer(SlideDirection.End, tween(durationMillis = duration, easing = LinearEasing))
        }

        override fun popExit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = with(scope) {
            // Reverses enter: the page slides toward the end edge while alpha falls linearly from
            // 1 to 0.4.
            slideOutOfContainer(
                SlideDirection.End,
                tween(durationMillis = duration, easing = LinearEasing)
            ).plus(
                fadeOut(
                    animationSpec = tween(durationMillis = duration, easing = LinearEasing),
                    targetAlpha = 0.4f
                )
            )
        }
    }

    /**
     * Slide directions are opposite to SlideInFromRightFadedTransition, and the 0.4 fade sits on
     * the other pair of roles: enter and popExit are plain slides, while exit and popEnter add the
     * fade.
     */
    @Parcelize
    data object SlideInFromLeftFadedTransition : PageTransition(
        enterRes = R.anim.slide_in_start_faded,
        exitRes = R.anim.slide_out_start,
        popEnterRes = R.anim.fragment_close_enter_popl,
        popExitRes = R.anim.slide_out_transparent,
        transitionTime = TransitionTime.Medium,
    ) {

        override fun enter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = with(scope) {
            slideIntoContainer(SlideDirection.End, tween(durationMillis = duration, easing = LinearEasing))
        }

        override fun exit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = with(scope) {
            // Here the outgoing page carries the fade, ending at alpha 0.4 as it slides toward the
            // end edge.
            slideOutOfContainer(
                SlideDirection.End,
                tween(durationMillis = duration, easing = LinearEasing)
            ).plus(
                fadeOut(
                    animationSpec = tween(durationMillis = duration, easing = LinearEasing),
                    targetAlpha = 0.4f
                )
            )
        }

        override fun popEnter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = with(scope) {
            slideIntoContainer(
                SlideDirection.Start,
                tween(durationMillis = duration, easing = LinearEasing)
            ).plus(
                fadeIn(
                    animationSpec = tween(durationMillis = duration, easing = LinearEasing),
                    initialAlpha = 0.4f
                )
            )
        }

        override fun popExit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = with(scope) {
            slideOutOfContainer(SlideDirection.Start, tween(durationMillis = duration, easing = LinearEasing))
        }
    }

    /**
     * Every builder returns a None transition and ignores both scope and duration, so content
     * changes without animation.
     */
    @Parcelize
    data object NoAnimation : PageTransition(
        enterRes = 0,
        exitRes = 0,
        popEnterRes = 0,
        popExitRes = 0,
        transitionTime = TransitionTime.Short,
    ) {

        override fun enter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = EnterTransition.None

        override fun exit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = ExitTransition.None

        override fun popEnter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = EnterTransition.None

        override fun popExit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = ExitTransition.None
    }

    /**
     * enter slides the new page up from the bottom edge and popExit slides it back down, while the
     * page beneath it in exit and popEnter only fades.
     */
    @Parcelize
    data object SlideInFromBottomTransition : PageTransition(
        enterRes = R.anim.slide_in_from_bottom,
        exitRes = 0,
        popEnterRes = 0,
        popExitRes = R.anim.slide_out_to_bottom,
        transitionTime = TransitionTime.Medium,
    ) {
        // The form most callers read the object under.
        val instance get() = this


        override fun enter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = with(scope) {
            // SlideDirection.Up brings the page in from below; this tween keeps the default
            // easing, unlike the linear tweens of the faded variants.
            slideIntoContainer(SlideDirection.Up, tween(durationMillis = duration))
        }

        /**
         * fadeOut() uses the library's default spec, so this fade ignores duration and can finish
         * on a different schedule than the slide.
         */
        override fun exit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = fadeOut()

        /**
         * Also uses the default spec, so duration plays no part in the revealed page's fade.
         */
        override fun popEnter(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): EnterTransition = fadeIn()

        override fun popExit(
            scope: AnimatedContentTransitionScope<NavBackStackEntry>,
            duration: Int
        ): ExitTransition = with(scope) {
            slideOutOfContainer(SlideDirection.Down, tween(durationMillis = duration))
        }
    }
}
