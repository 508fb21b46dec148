/*
 * Holds a kind and up to two captured values, and runs one of seven actions when called with one
 * argument. Kind 0 fills a lazy list scope from a story list. Kinds 1 and 2 pass the argument and
 * captured rows to a DAO's insert adapter or converter. Kind 3 handles an eligibility form
 * submission, kind 4 forwards to a message callback, and kind 5 registers the rotate-phone route
 * with its deep link. Only the default branch returns something other than Unit, an Int.
 */
package dashboard.academy.stories

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import com.talratix.guarda.R
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.eligibility2.EligibilityScreenForm
import app.game.components.buildRouteDeepLink
import app.navigation.screens.WorkoutRotatePhoneDeepLinkConfig
import app.navigation.screens.WorkoutRotatePhoneRoute
import app.navigation18.ActivityNavigationObserver
import app.sessions.SessionWithExercisesDaoImpl
import app.storage.steps.StepsDaoImpl
import app.signup.eligibility.SignupViewModel
import app.signup.eligibility.SwitchLanguageContinuation
import chat.message2.Message2
import kotlinx.coroutines.launch
import routes.RouteContentLambda
import signupnav.prepareForSignupRegion
import text.getString

/**
 * first and second are untyped, and each kind casts them differently. The values stored must match
 * what that kind's branch casts, or invoke throws ClassCastException.
 */
class StoryLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Stores the rows in first and the DAO in second. Kind 2 uses the reverse layout, with the DAO
     * in first.
     */
    constructor(table: SessionWithExercisesDaoImpl, toInsert: List<Any?>) : this(
        kind = 1,
        first = toInsert,
        second = table,
    )

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // The list size sets the item count, and the same list goes to both the item key
                // lambda and the item content.
                val storyList = (first as List<*>);
                val action = (second as Function1<Int, Unit>);
                (p1 as LazyListScope)
                    .e(
                        storyList.size,
                        null,
                        StoryListLambda(storyList, 0),
                        ComposableLambda(802480018, StoryItemContent(action, storyList), true),
                    );
                Unit
            }
            1 -> {
                (second as SessionWithExercisesDaoImpl).insertAdapter.C(p1 as C5.a_2, first as List<*>)
                Unit
            }
            // Kind 2 casts second to ArrayList, so any other List type fails here.
            2 -> {
                (first as StepsDaoImpl).converter.C(p1 as C5.a_2, second as ArrayList<*>);
                Unit
            }
            3 -> {
                val isError = first as MutableState<Boolean>;
                val viewModel = second as SignupViewModel;
                (p1 as EligibilityScreenForm);
                // The error flag is cleared at the start, so an earlier error stops showing on
                // each submission.
                isError.value = false;
                val prefilledCode = viewModel.prefilledCode;
                val prefilledEmail = viewModel.prefilledEmail;
                viewModel.settingsEvents.track("signup")
                // The form is handed to SwitchLanguageContinuation only when a checkbox entry
                // exists or any text field is non-blank. An all-blank form skips this step, but
                // the navigation below still runs.
                if (p1.checkBoxList.isNotEmpty() ||
                    !p1.firstName.isNullOrBlank() ||
                    !p1.lastName.isNullOrBlank() ||
                    !p1.email.isNullOrBlank() ||
                    !p1.birthDate.isNullOrBlank() ||
                    !p1.zipCode.isNullOrBlank()
                ) {
                    viewModel.viewModelScope.launch(block = SwitchLanguageContinuation(viewModel, p1, null))
                }
                // Prefilled values are read before navigating. navigateTo runs right after the
                // launch and does not wait for the coroutine.
                val event = prepareForSignupRegion(
                    signupPrefilledEmail = prefilledEmail,
                    signupPrefilledCode = prefilledCode,
                );
                viewModel.navigateTo(event);
                Unit
            }
            4 -> {
                // Calls the captured callback with the captured message and the String argument.
                val onMessageLike = first as (Message2, String) -> Unit
                val message = second.let { it as Message2 }
                onMessageLike(message, p1 as String)
                Unit
            }
            5 -> {
                val context = first as Context
                val bloom = second as ActivityNavigationObserver
                (p1 as i5.H_2);
                // The deep link title is a string resource resolved against the captured context.
                val title = getString(context, R.string.common_rule);
                k5.o.a(
                    p1,
                    WorkoutRotatePhoneRoute::class,
                    emptyMap(),
                    listOf(
                        buildRouteDeepLink(
                            WorkoutRotatePhoneRoute::class,
                            title,
                            emptyMap(),
                            WorkoutRotatePhoneDeepLinkConfig,
                        )
                    ),
                    null,
                    null,
                    null,
                    null,
                    ComposableLambda(654324219, RouteContentLambda(bloom, 1), true),
                );
                Unit
            }
            else -> {
                // The argument is a position. The value returned is the Int from mixedItems.u,
                // computed from the item at that position and params.a.
                val params = (first as w0.u_2);
                val mixedItems = second as w0.t_2;
                val position = p1 as Int;
                val item = params.e.e(position);
                val realSpanCount = params.a(0, item);
                val newPosition = mixedItems.u(position, 0, item, mixedItems.d, realSpanCount);
                newPosition
            }
        }
    }
}
