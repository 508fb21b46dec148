/*
 * Seven one-argument UI callbacks are gathered into one reference class, and the kind field set at
 * construction picks the receiver type, the cast of the argument and the handler body. Branches
 * cover message replies on a GoSession, locale selection, link opening for two view models,
 * referral drawer clicks, low-touch activity navigation and wearable model selection. The
 * companion functions give owner, name and signature to FunctionReferenceImpl, so construction
 * needs only the receiver and kind. Each branch casts both the argument and the receiver, so a
 * mismatched pair throws ClassCastException at call time.
 */
package app.callbacks3

import androidx.lifecycle.viewModelScope
import chat.message2.MessageReply
import app.chat.replies.ReplyAction
import app.destinations.Destination
import app.destinations.NavOptions
import fennora.FennoRaViewModel
import app.language.picker.LanguagePickerViewModel
import referral2.ReferralInformationAction
import app.signup.eligibility.SignupViewModel
import app.url.isValidUrl
import app.url.normalizeUrl
import com.talratix.guarda.locale.AppLocale
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import enrollment.wearable.WearableSearchUiState
import enrollment.wearable.WearableSearchViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import move.home.MoveHomeViewModel
import move.home.EvsaBexUpdateFunction
import move.unplanned.destinations.ActivityDestinations
import move.unplanned.lowtouch.LowTouchActivitiesViewModel
import workouts.LowTouchActivity

/**
 * Arity and flags are fixed at 1 and 0; kind picks both the invoke branch and, through the
 * companion, the reported owner, name and signature.
 */
class SwitchingFunction1(
    receiver: Any?,
    private val kind: Int,
) : FunctionReferenceImpl(
    1,
    receiver,
    ownerOf(kind),
    nameOf(kind),
    signatureOf(kind),
    0,
),
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val reply = p0 as MessageReply
                val receiver = receiver as GoSession
                val action = ReplyAction(1, receiver, reply)
                // The reply action runs only while isLoaded is false.
                if (!receiver.isLoaded) action.invoke()
            }

            1 -> {
                val locale = p0 as AppLocale
                val receiver = receiver as LanguagePickerViewModel
                // copy keeps every other language-picker field and swaps only the selected locale.
                receiver.mutableUiState.value = receiver.mutableUiState.value.copy(selectedLocale = locale)
            }

            2 -> {
                val url = p0 as String
                val receiver = receiver as SignupViewModel
                // An invalid url is ignored and nothing navigates. A valid one is normalized and
                // sent as the first route argument, followed by two "false" strings, with a
                // slide-up animation.
                if (isValidUrl(url)) {
                    receiver.navigateTo(
                        Destination.Route(
                            2131960278,
                            listOf(normalizeUrl(url), "false", "false"),
                            animation = NavOptions.Animation.SLIDE_UP,
                        ),
                    )
                }
            }

            3 -> {
                val url = p0 as String
                val receiver = receiver as FennoRaViewModel
                // Same flow as kind 2, but on a FennoRaViewModel.
                if (isValidUrl(url)) {
                    receiver.navigateTo(
                        Destination.Route(
                            2131960278,
                            listOf(normalizeUrl(url), "false", "false"),
                            animation = NavOptions.Animation.SLIDE_UP,
                        ),
                    )
                }
            }

            4 -> {
                val action = p0 as ReferralInformationAction
                val receiver = receiver as MoveHomeViewModel
                val analytics = receiver.analytics
                val referralType = action.type
                // With no referral information or no link, an empty string is used for both the
                // entry point and the details call.
                val url = receiver.uiState.value.referralInformation?.link ?: ""
                // Multimode, and family invitations with an explicit how-to, follow the same three
                // steps: mark the image visible, track a drawer action with a mode-specific label,
                // then open details in a coroutine. Each branch passes its type as a fixed
                // constant. Any other referral type does nothing.
                when (referralType) {
                    ReferralType.MULTIMODE -> {
                        val type =
                            ReferralType.MULTIMODE
                        receiver.evsaBexUpdate(
                            EvsaBexUpdateFunction(
                                referralType = type,
                                isImageVisible = true,
                            ),
                        )
                        analytics.trackReferral(
                            referralMode = "family",
                            actionType = "drawer",
                            entryPoint = url,
                        )
                        receiver.viewModelScope.launch {
                            receiver.openReferralDetails(action, type, url)
                        }
                    }
                    // Without explicitHowTo, pageSource is set to "family" before the coroutine
                    // that calls familyInvitationClick is launched.
                    ReferralType.FAMILY_INVITATION ->
                        if (action.explicitHowTo != null) {
                            val type =
                                ReferralType.FAMILY_INVITATION
                            receiver.evsaBexUpdate(
                                EvsaBexUpdateFunction(
                                    referralType = type,
                                    isImageVisible = true,
                                ),
                            )
                            analytics.trackReferral(
                                referralMode = "family_invitation",
                                actionType = "drawer",
                                entryPoint = url,
                            )
                            receiver.viewModelScope.launch {
                                receiver.openReferralDetails(action, type, url)
                            }
                        } else {
                            receiver.pageSource = "family"
                            receiver.viewModelScope.launch {
                                receiver.familyInvitationClick(referralType, url)
                            }
                        }
                    // Coworker invitations skip the analytics and image update; only the page
                    // source and coworkerInvitationClick are involved.
                    ReferralType.COWORKER_INVITATION -> {
                        receiver.pageSource = "coworker"
                        receiver.viewModelScope.launch {
                            receiver.coworkerInvitationClick(url)
                        }
                    }
                    else -> Unit
                }
            }

            5 -> {
                val activity = p0 as LowTouchActivity
                val receiver = receiver as LowTouchActivitiesViewModel
                // Only the activity id is read from the clicked item.
                receiver.navigateTo(ActivityDestinations.details(6, activity.id, null))
            }

            else -> {
                // Reached for kind 6 and for any kind the branches above do not list.
                val modelId = p0 as String
                val receiver = receiver as WearableSearchViewModel
                // firstOrNull yields null when no available model has this id, and that null
                // becomes the selection in the new state.
                val model = receiver.uiState.value.availableModels().firstOrNull { it.id == modelId }
                val state = receiver.mutableUiState.value
                // Only brand is carried over from the current state; the looked-up model replaces
                // the previous one.
                receiver.mutableUiState.value = WearableSearchUiState(state.brand, model)
            }
        }
    }

    private companion object {
        /**
         * Owner reported for each kind; unknown kinds report GoSession.
         */
        fun ownerOf(kind: Int): Class<*> =
            when (kind) {
                0 -> GoSession::class.java
                1 -> LanguagePickerViewModel::class.java
                2 -> SignupViewModel::class.java
                3 -> FennoRaViewModel::class.java
                4 -> MoveHomeViewModel::class.java
                5 -> LowTouchActivitiesViewModel::class.java
                6 -> WearableSearchViewModel::class.java
                else -> GoSession::class.java
            }

        /**
         * Handler names match the kinds one to one, and unknown kinds are reported as
         * onMessageReplyClick.
         */
        fun nameOf(kind: Int): String =
            when (kind) {
                0 -> "onMessageReplyClick"
                1 -> "onSelectedLanguage"
                2 -> "openLegalLinkUrl"
                3 -> "openLinkUrl"
                4 -> "onEvsaBexClicked"
                5 -> "onActivityClick"
                6 -> "onSelectModel"
                else -> "onMessageReplyClick"
            }

        /**
         * These JVM descriptors pair with the names above; each takes one argument and returns
         * void, written V.
         */
        fun signatureOf(kind: Int): String =
            when (kind) {
                0 -> "onMessageReplyClick(Lcom/talratix/guarda/chat/logic/domain/message/MessageReply;)V"
                1 -> "onSelectedLanguage(Lcom/talratix/guarda/locale/AppLocale;)V"
                2 -> "openLegalLinkUrl(Ljava/lang/String;)V"
                3 -> "openLinkUrl(Ljava/lang/String;)V"
                4 -> "onEvsaBexClicked(Lcom/talratix/guarda/referral/program/logic/domain/ReferralInformationAction;)V"
                5 -> "onActivityClick(Lcom/talratix/guarda/move/unplanned/activity/ui/providers/LowTouchActivity;)V"
                6 -> "onSelectModel(Ljava/lang/String;)V"
                else -> "onMessageReplyClick(Lcom/talratix/guarda/chat/logic/domain/message/MessageReply;)V"
            }
    }
}
