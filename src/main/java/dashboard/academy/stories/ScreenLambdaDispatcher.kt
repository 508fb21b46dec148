/*
 * Runs one of six one-argument lambdas chosen by kind. The two captures come from construction,
 * and the argument is the semantics scope, UI state, new text or navigation graph builder that the
 * caller supplies. State branches return a copied state, and the others return Unit after their
 * side effects. Kind 0 wraps an ActionLambdaDispatcher of kind 0 around the same captures, which
 * links this class to that one. A capture or argument of the wrong type for the kind fails with
 * ClassCastException.
 */
package dashboard.academy.stories

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import academy3.AcademyStorySectionItem
import app.common.AppUtils
import app.game.components.buildRouteDeepLink
import app.model.WorkoutActivity
import app.profile.Profile
import app.referral.navigation.ReferralProgramDetailsDeepLinkBuilder
import app.referral.navigation.ReferralProgramDetailsRoute
import app.textfield.TextFieldValidationState
import app.workout4.WorkoutSession
import nordalix.NordaLixUiState
import chat.media.MessageMedia.LinkThumbnail
import chat.ui.ChatUiState
import editprofile.EditProfileUiState
import editprofile.EditProfileViewModel
import enablecamera.PermissionPrimerContentLambda
import app.ui.util.ComposeUiUtils
import referral.program.details.ReferralProgramDetailsViewModel

internal class ScreenLambdaDispatcher(
    private val kind: Int,
    private val firstCapture: Any,
    private val secondCapture: Any
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 2 and swaps the argument order, storing the change callback first and the
     * validation field second, which is the order branch 2 casts them in.
     */
    constructor(
        field: TextFieldValidationState,
        onValueChange: Function1<Any?, Any?>
    ) : this(2, onValueChange, field)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val onVideoItemSwap = firstCapture as Function1<Any?, Any?>
                val videoItem = secondCapture as AcademyStorySectionItem
                val scope = p0 as SemanticsPropertyReceiver
                L1.I_2.e(scope, 0)
                // When invoked, the registered action passes the video item to onVideoItemSwap and
                // returns true.
                L1.I_2.b(scope, ActionLambdaDispatcher(0, onVideoItemSwap, videoItem))
                return Unit
            }
            1 -> {
                val activity = firstCapture as WorkoutActivity
                val plannedWorkout = secondCapture as WorkoutSession
                val currentState = p0 as NordaLixUiState
                val name = activity.name
                val focus = activity.focus
                val id = activity.id
                val approxTimeInMin = activity.approxTimeInMin
                // Loading ends, and the activity's name, focus, id and duration plus the planned
                // session and its isUnplanned flag replace those fields; all other state fields
                // keep their values.
                return currentState.copy(
                    isLoading = false,
                    approxTimeInMillis = java.util.concurrent.TimeUnit.MINUTES.toMillis(approxTimeInMin.toLong()),
                    focusIcon = focus.drawableRes,
                    activityName = name,
                    focus = focus,
                    emphasisId = id,
                    isUnplanned = plannedWorkout.isUnplanned,
                    welsaRo = plannedWorkout
                )
            }
            2 -> {
                val validationField = secondCapture as TextFieldValidationState
                val onTextChange = firstCapture as Function1<Any?, Any?>
                val newText = p0 as String
                // The validation field is updated with the new text before onTextChange runs.
                validationField.setValue(newText)
                onTextChange(newText)
                return Unit
            }
            3 -> {
                val viewModel = firstCapture as EditProfileViewModel
                val profile = secondCapture as Profile
                val state = p0 as EditProfileUiState
                val savedStateHandle = viewModel.savedStateHandle
                val subTab = savedStateHandle.get<String>("sub_tab")
                // Expansion needs the saved sub_tab to equal openInsuranceDetails; a missing or
                // empty value gives false.
                val shouldExpandInsurance =
                    subTab?.isNotEmpty() == true && subTab == "openInsuranceDetails"
                val user = profile.user
                val insurance = profile.insurance
                // Only the profile-derived fields are replaced; the rest of the state is kept.
                return state.copy(
                    isInsuranceDetailsData = shouldExpandInsurance,
                    isAdmitPatientAvailability = insurance.configs?.payers?.isNotEmpty() == true,
                    personalInfo = ComposeUiUtils.mapToEditProfileState(user),
                    firstName = user.firstName,
                    lastName = user.lastName,
                    email = user.email,
                    signupDate = user.signupDate,
                    healthInsuranceState = ComposeUiUtils.mapToProfileSelector(insurance)
                )
            }
            4 -> {
                val thumbnail = firstCapture as LinkThumbnail
                val thumbnailUrl = secondCapture as String
                val state = p0 as ChatUiState
                val messageReply = state.messageReply
                // Only the reply's media is swapped for the thumbnail carrying the new preview
                // URL; with no messageReply, the copy keeps it null.
                return state.copy(
                    messageReply = messageReply?.copy(
                        media = LinkThumbnail.withImagePreviewUrl(thumbnail, thumbnailUrl)
                    )
                )
            }
            else -> {
                val context = firstCapture as Context
                val vm = secondCapture as ReferralProgramDetailsViewModel
                val host = p0 as NavGraphBuilder
                // Registers the referral program details destination with a deep link built from
                // the context and a fixed numeric id, with no custom transitions and
                // PermissionPrimerContentLambda with selector 1 as its content.
                host.composable(
                    ReferralProgramDetailsRoute::class,
                    typeMap = emptyMap(),
                    deepLinks = listOf(
                        buildRouteDeepLink(
                            ReferralProgramDetailsRoute::class,
                            AppUtils.buildDeepLink(context, 2131960247, null),
                            emptyMap(),
                            ReferralProgramDetailsDeepLinkBuilder
                        )
                    ),
                    enterTransition = null,
                    exitTransition = null,
                    popEnterTransition = null,
                    popExitTransition = null,
                    content = PermissionPrimerContentLambda(vm, 1)
                )
                return Unit
            }
        }
    }
}
