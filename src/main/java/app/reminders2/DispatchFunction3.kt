package app.reminders2

import app.help.ui.HelpScreenContent
import app.wearable.ui.DeviceStatusIcon
import app.ui.resources.ScreenHelper
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import enrollment.connection.ConnectionTip

class DispatchFunction3(
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The composer is always the second argument, and the third holds its change flags.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> {
            val notifyMeTimeOption = first as NotifyMeTimeOption
            val composer = second as S0.o
            (third as Int).javaClass

            // This group start must be matched by the end call below on every path.
            composer.P(-343772589)

            val stringResource = ScreenHelper.getStringResource(composer, notifyMeTimeOption.optionRes)

            composer.I()

            stringResource
        }
        1 -> {
            val cardScope = first as t0.t_2
            val composer = second as S0.o
            val intValue = third as Int

            // Content is skipped only when the masked flags equal 16 and the composer allows
            // skipping.
            if (composer.r(intValue and 1, (intValue and 17) != 16)) {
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
                composer.H()
            }
            Unit
        }

        2 -> {
            val boxScope = first as t0.m_2
            val composer = second as S0.o
            var arg3 = third as Int

            // When neither low change bit is set, the scope's state is worked out here: 4 if it
            // changed, 2 if not.
            if (arg3 and 6 == 0) {
                arg3 = arg3 or if (composer.O(boxScope)) 4 else 2
            }

            if (composer.r(arg3 and 1, (arg3 and 19) != 18)) {
                // Only the scope's change bits (mask 14) are passed on.
                DeviceStatusIcon(boxScope, composer, arg3 and 14)
            } else {
                composer.H()
            }
            Unit
        }
        else -> {
            val boxScope = first as t0.A0_2
            val composer = second as S0.o
            val anyInteger = third as Int

            // This kind renders no content; it only handles the skip path.
            if (!composer.r(anyInteger and 1, (anyInteger and 17) != 16)) {
                composer.H()
            }
            Unit
        }

    }
}
