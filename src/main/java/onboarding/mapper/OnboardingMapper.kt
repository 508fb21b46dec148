/*
 * Turns the onboarding network response into the domain Onboarding model, with the before-workout
 * and after-workout pages each sorted by pageOrder. toOnboardingFlow converts every page through
 * toPage, and toPage hands both Rive animations to toRiveAnimations. An unknown CTA, background or
 * event type, or a missing typed event value, throws and aborts the whole mapping. Other problems
 * are only logged through the shared logger. The one repair is that a dismiss target naming no
 * known page is dropped.
 */
package onboarding.mapper

import com.talratix.guarda.domain.onboarding.Background
import com.talratix.guarda.domain.onboarding.CtaAction
import com.talratix.guarda.domain.onboarding.Dismiss
import com.talratix.guarda.domain.onboarding.Event2
import com.talratix.guarda.domain.onboarding.Onboarding
import com.talratix.guarda.domain.onboarding.OnboardingPage
import com.talratix.guarda.domain.onboarding.Progress
import com.talratix.guarda.domain.onboarding.RiveAnimation
import com.talratix.guarda.domain.onboarding.StateMachineTimeline
import com.talratix.guarda.onboarding.logic.BackgroundType
import com.talratix.guarda.onboarding.logic.CtaActionType
import com.talratix.guarda.onboarding.logic.EventType
import app.chipper2.EventLogger
import app.onboarding8.OnboardingResponse
import app.onboarding8.RiveAnimationResponse
import app.onboarding8.WorkoutPageResponse

/**
 * Built on first use, so it is only created when a warning is actually logged.
 */
private val logger by lazy {
    EventLogger.create("OnboardingFlow Mapper")
}

internal fun OnboardingResponse.toOnboardingFlow(): Onboarding {
    // A null list maps to no pages. sortedBy is stable, so pages with equal pageOrder keep their
    // response order.
    val beforeWorkout = beforeWorkout.orEmpty().map { it.toPage() }.sortedBy { it.pageOrder }
    val afterWorkout = afterWorkout.orEmpty().map { it.toPage() }.sortedBy { it.pageOrder }

    // A misplaced CHAT page is only reported, never removed. For example, with pages [CHAT,
    // CONTINUE], index 0 is not lastIndex 1, so a warning is logged.
    beforeWorkout.forEachIndexed { index, page ->
        if (
            page.ctaAction == CtaAction.CHAT &&
            index != beforeWorkout.lastIndex
        ) {
            logger.warn("CHAT action found on page ${page.pageKey} but it's not the last page in beforeWorkout")
        }
    }

    afterWorkout.forEachIndexed { index, page ->
        if (
            page.ctaAction == CtaAction.CHAT &&
            index != afterWorkout.lastIndex
        ) {
            logger.warn("CHAT action found on page ${page.pageKey} but it's not the last page in afterWorkout")
        }
    }

    // The combined order only affects the order of warnings. Because both lists share one key set,
    // a beforeWorkout page may dismiss to an afterWorkout page.
    val allPages = afterWorkout + beforeWorkout

    allPages.forEach { page ->
        if (
            page.ctaAction == CtaAction.PLAY_VIDEO &&
            page.phsVideo.isNullOrEmpty()
        ) {
            logger.warn("CTA action is PLAY_VIDEO but phsVideo is null or empty for page ${page.pageKey}")
        }
    }

    // Only the top animation is checked. toRiveAnimations has already turned null URLs into empty
    // strings, so isNullOrEmpty catches both cases here.
    allPages.forEach { page ->
        page.riveAnimationTop.imageUrlsMap?.forEach { (key, url) ->
            if (url.isNullOrEmpty()) {
                logger.warn("Empty image url found for key=$key in riveAnimationTop on page ${page.pageKey}")
            }
        }
    }

    // Validate all page keys referenced by dismissTo
    val allPageKeys = allPages.map { it.pageKey }.toSet()

    // This is a local extension so it can read allPageKeys. It must run after both lists are
    // built, because a target may sit in either list.
    fun OnboardingPage.resolveDismissTo(): OnboardingPage {
        val dismissTo = dismiss?.pageKey
        // "force_finish" is accepted as a target even though it is not a page key.
        if (dismissTo == "force_finish" || dismissTo == null || allPageKeys.contains(dismissTo)) return this

        logger.warn("Dismiss pageKey $dismissTo does not exist in onboarding pages")
        // An unknown target clears the whole Dismiss, including its analytics event, so the page
        // behaves as if no dismiss was given.
        return copy(dismiss = null)
    }

    return Onboarding(
        beforeWorkout = beforeWorkout.map { it.resolveDismissTo() },
        afterWorkout = afterWorkout.map { it.resolveDismissTo() },
    )
}

/**
 * Matching lowercases the response string first, so letter case in the response is ignored as long
 * as the enum values are lower case. A null or unmatched ctaAction throws
 * IllegalArgumentException.
 */
private fun WorkoutPageResponse.toPage(): OnboardingPage {
    return OnboardingPage(
        riveAnimationTop = riveAnimationTop.toRiveAnimations(),
        riveAnimationBottom = riveAnimationBottom.toRiveAnimations(),
        ctaAnalyticsEvent = ctaAnalyticsEvent,
        abTestParameter = abTestParameter,
        pageOrder = pageOrder,
        pageKey = pageKey,
        ctaCopy = ctaCopy,
        ctaAction = when (
            ctaAction
                ?.let { value -> CtaActionType.entries.find { it.value == value.lowercase() } }
                ?: throw IllegalArgumentException("Invalid CtaAction value: $ctaAction")
        ) {
            CtaActionType.FINISH -> CtaAction.FINISH
            CtaActionType.HOME -> CtaAction.HOME
            CtaActionType.CONTINUE -> CtaAction.CONTINUE
            CtaActionType.CHAT -> CtaAction.CHAT
            CtaActionType.PLAY_VIDEO -> CtaAction.PLAY_VIDEO
            CtaActionType.GO_TO_WORKOUT -> CtaAction.GO_TO_WORKOUT
        },
        ctaMsToAppear = ctaMsToAppear,
        phoenixAudio = phoenixAudio,
        progress = progress?.let {
            Progress(
                current = it.current,
                total = it.total,
            )
        },
        // A missing background type falls back to LIGHT; an unknown one is rejected
        backgroundType = when (
            backgroundType?.let { value ->
                BackgroundType.entries.find { it.value == value.lowercase() }
                    ?: throw IllegalArgumentException("Invalid BackgroundType value: $value")
            }
        ) {
            BackgroundType.LIGHT -> Background.LIGHT
            BackgroundType.HEAVY -> Background.HEAVY
            BackgroundType.NEUTRAL -> Background.NEUTRAL
            null -> Background.LIGHT
        },
        dismiss = dismissTo?.let { Dismiss(it, analyticsEvent = dismissAnalyticsEvent) }?.also {
            if (dismissAnalyticsEvent == null) {
                logger.warn("Dismiss analytics event is null for dismissTo=$dismissTo in page $pageKey")
            }
        },
        phsVideo = phsVideo,
    )
}

/**
 * A null or unrecognized event type throws IllegalArgumentException. A BOOL event without
 * boolValue, or a NUMBER event without numberValue, fails through error with
 * IllegalStateException.
 */
private fun RiveAnimationResponse.toRiveAnimations(): RiveAnimation {
    val riveAnimation = this
    return RiveAnimation(
        url = riveAnimation.url,
        stateMachineTimeline = riveAnimation.stateMachineTimeline?.let { timeline ->
            StateMachineTimeline(
                stateMachineName = timeline.stateMachineName,
                events = timeline.events.map { event ->
                    when (
                        EventType.entries.find { it.value == event.type?.lowercase() }
                            ?: throw IllegalArgumentException("Invalid EventType value: ${event.type}")
                    ) {
                        EventType.BOOL -> Event2.Bool(
                            atMs = event.atMs,
                            input = event.input,
                            value = event.boolValue
                                ?: error("boolValue is null for ${EventType.BOOL.value} event type"),
                        )

                        EventType.NUMBER -> Event2.Number(
                            input = event.input,
                            atMs = event.atMs,
                            value = event.numberValue
                                ?: error("numberValue is null for ${EventType.NUMBER.value} event type"),
                        )

                        // A trigger carries no value, so any boolValue or numberValue on it is
                        // ignored.
                        EventType.TRIGGER -> Event2.Trigger(
                            atMs = event.atMs,
                            input = event.input,
                        )
                    }
                },
            )
        },
        imageUrlsMap = parameters?.images?.associate { it.key to it.url.orEmpty() },
        textMap = parameters?.text?.associate { it.key to it.text },
    )
}
