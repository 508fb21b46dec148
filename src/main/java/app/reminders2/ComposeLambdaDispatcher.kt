/*
 * Wraps one of several screen composables as a single no-argument composable function object, and
 * an integer variant chooses which one. Three untyped slots carry the arguments. invoke casts them
 * to the types the selected branch needs and forwards them in order. The general constructors take
 * the variant explicitly, while the typed constructor always selects variant 5. Callers must pair
 * each variant with slot values of the matching types, because a mismatch only shows up as a
 * ClassCastException when the composable runs.
 */
package app.reminders2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.home.HomeUiState
import app.homeactions.SectionClickReference
import app.homesections.SectionsList
import app.homeui.HomeCard
import app.home.viewmodel.HomeViewModel
import app.info.InfoBanner
import app.members.MembersOverview
import app.placeholder.PlaceholderScope
import app.placeholderstyle.PlaceholderStyles
import app.profile.ProfileContent
import app.profilestate.ProfileState
import app.remindersui.RemindersScreenState
import app.ui.dimens11.Dimens
import app.tracking.TrackingContent
import app.tracking.TrackingState
import com.talratix.guarda.domain.member.MemberUnitType

class ComposeLambdaDispatcher : @Composable () -> Unit {
    /**
     * Selects the branch in invoke. The values 0 through 5 each pick a specific screen, and any
     * other value, negative ones included, falls to the InfoBanner branch.
     */
    val variant: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        variant: Int
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        changed: Int,
        variant: Int
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Takes the arguments in first, third, second order, which is the order ProfileContent
     * receives them in branch 5.
     */
    constructor(
        first: FocusManager,
        third: ProfileState,
        second: (Any?) -> Unit,
        changed: Int
    ) {
        variant = 5
        this.first = first
        this.third = third
        this.second = second
    }

    @Composable
    override fun invoke() {
        // Casts to function types are unchecked for their parameter types. A lambda of the right
        // arity but wrong parameter types passes the cast and fails only when it is called.
        when (variant) {
            0 -> {
                val first = first as RemindersScreenState
                val second = second as (Any?) -> Unit
                val third = third as () -> Unit
                RemindersContent(first, second, third)
            }

            1 -> {
                val first = first as TrackingState
                val second = second as FocusManager
                val third = third as LazyListState
                TrackingContent(first, second, third)
            }

            2 -> {
                val first = first as String
                val second = second as String
                // The array is spread as varargs after the two strings, and the current composer
                // is passed explicitly.
                val third = third as Array<Any?>
                Y1.a_2.c(first, second, currentComposer, *third)
            }

            3 -> {
                val first = first as PlaceholderScope
                val second = second as HomeUiState
                val third = third as HomeViewModel
                val modifier = first.placeholder(PlaceholderStyles.Default)
                val sections = second.sections
                val isEditing = second.isEditing
                // Remembered against the view model, so the click handler object is rebuilt only
                // when a different HomeViewModel instance arrives.
                val onSectionClick = remember(third) { SectionClickReference(third, 1) } as (Any?) -> Unit
                SectionsList(
                    modifier = modifier,
                    onSectionClick = onSectionClick,
                    sections = sections,
                    isEditing = isEditing,
                )
            }

            4 -> {
                val first = first as HomeUiState
                val second = second as HomeViewModel
                val third = third as MemberUnitType
                HomeCard(Dimens.contentSpacing) {
                    MembersOverview(first, second, third)
                }
            }

            5 -> {
                val first = first as FocusManager
                val third = third as ProfileState
                val second = second as (Any?) -> Unit
                ProfileContent(first, third, second)
            }

            else -> {
                val first = first as String
                val second = second as String
                val third = third as () -> Unit
                InfoBanner(first, second, third)
            }
        }
    }
}
