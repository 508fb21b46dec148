/*
 * Supplies four composable lambda bodies through one three-argument function, picking the body by
 * kind. Each body takes its scope or item first, the Composer second and the Compose change flags
 * third, and reads the flags to decide whether to emit content or skip to the end of its group.
 * Kind 0 returns a label string, and the other kinds return Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.reminders2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.help.ui.HelpScreenContent
import app.wearable.ui.DeviceStatusIcon
import app.ui.resources.ScreenHelper
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import enrollment.connection.ConnectionTip

class DispatchFunction3(
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The third argument must be an Int in every branch; any kind other than 0, 1 or 2 runs the
     * RowScope branch.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> {
            val notifyMeTimeOption = first as NotifyMeTimeOption
            val composer = second as Composer
            (third as Int).javaClass

            // The lookup runs in its own replaceable group, which endReplaceGroup must close
            // before the string is returned.
            composer.startReplaceGroup(-343772589)

            val stringResource = ScreenHelper.getStringResource(composer, notifyMeTimeOption.optionRes)

            composer.endReplaceGroup()

            stringResource
        }
        1 -> {
            val cardScope = first as ColumnScope
            val composer = second as Composer
            val intValue = third as Int

            // Flags 16 make the first argument false, letting the composer skip, while flags 0 or
            // 17 make it true.
            if (composer.shouldExecute((intValue and 17) != 16, intValue and 1)) {
                HelpScreenContent.ItemsList(
                    listOf(
                        ConnectionTip(
                            2131231429,
                            2131952372
                        ),
                        ConnectionTip(
                            2131231463,
                            2131952373
                        ),
                    ),
                    composer,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val boxScope = first as BoxScope
            val composer = second as Composer
            var arg3 = third as Int

            // With bits 2 and 4 both clear the scope's state is unknown, so the branch sets 4 when
            // the scope instance changed and 2 when it did not.
            if (arg3 and 6 == 0) {
                arg3 = arg3 or if (composer.changedInstance(boxScope)) 4 else 2
            }

            // Once the scope bits are set, flags 18 give false and may skip, while 20 gives true.
            if (composer.shouldExecute((arg3 and 19) != 18, arg3 and 1)) {
                // Only the bits under mask 14 are forwarded to DeviceStatusIcon.
                DeviceStatusIcon(boxScope, composer, arg3 and 14)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val boxScope = first as RowScope
            val composer = second as Composer
            val anyInteger = third as Int

            // This branch draws nothing when it runs; it only skips the group when the composer
            // allows it.
            if (!composer.shouldExecute((anyInteger and 17) != 16, anyInteger and 1)) {
                composer.skipToGroupEnd()
            }
            Unit
        }

    }
}
