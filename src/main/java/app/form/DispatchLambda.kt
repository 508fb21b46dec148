/*
 * Routes one composable call to a fixed target chosen by kind, using the captured object as that
 * target's argument. The Compose runtime calls it as a Function2 with the Composer and an Int of
 * changed flags. Kind 2 runs the skip check itself and wraps screen content in AppTheme. Every
 * other branch casts captured and calls its target straight away. A captured value of the wrong
 * type for its kind fails with ClassCastException when invoke runs, not at construction.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.address.AddressContent
import app.home.cards.PainLevelIndicator
import app.pincode.ui.pinCodeRow
import app.session.dto.PainValue
import app.theme.AppTheme
import app.ui.base.BaseComposeActivity
import app.ui.compose.ScreenContentLambda
import com.talratix.guarda.kit.delivery.ui.details.BelreVelDetailsActivity
import com.talratix.guarda.move.progress.ui.MoveProgressActivity

class DispatchLambda(
    @Suppress("UNUSED_PARAMETER") ignored: Int,
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Sets up the themed-screen branch: kind 2, the activity as captured, and 0 for the ignored
     * first argument.
     */
    constructor(activity: BaseComposeActivity) : this(0, 2, activity)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val list = captured as List<*>
                val composer = p1 as Composer
                p2 as Int
                // The incoming flags are cast but not forwarded; the target receives
                // updateChangedFlags(1), as in every other non-themed branch.
                renderItemRange(list, composer, updateChangedFlags(1))
            }

            1 -> {
                val modifier = captured as Modifier
                val composer = p1 as Composer
                p2 as Int
                AddressContent(modifier, composer, updateChangedFlags(1))
            }

            2 -> {
                val activity = captured as BaseComposeActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                // With changed = 2, (2 and 3) is 2, so parametersChanged is false and the composer
                // may skip to the group end. With changed = 0 or 1 the result is not 2, and the
                // body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Throws when the lateinit provider has not been set yet.
                    val resourcesProvider = activity.resourcesProvider
                    AppTheme(
                        0,
                        resourcesProvider,
                        rememberComposableLambda(1965258334, true, ScreenContentLambda(activity, 3), composer),
                        composer,
                        384,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val activity = captured as MoveProgressActivity
                val composer = p1 as Composer
                p2 as Int
                activity.Content(composer, updateChangedFlags(1))
            }

            4 -> {
                val painValue = captured as PainValue
                val composer = p1 as Composer
                p2 as Int
                PainLevelIndicator(painValue, composer, updateChangedFlags(1))
            }

            5 -> {
                val digits = captured as Array<String>
                val composer = p1 as Composer
                p2 as Int
                pinCodeRow(digits, composer, updateChangedFlags(1))
            }

            else -> {
                // Handles kind 6 and any other unmatched value; a captured object that is not a
                // BelreVelDetailsActivity throws ClassCastException.
                val activity = captured as BelreVelDetailsActivity
                val composer = p1 as Composer
                p2 as Int
                activity.Content(composer, updateChangedFlags(1))
            }
        }
        return Unit
    }
}
