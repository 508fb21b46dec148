/*
 * Renders up to six channel menu buttons in a fixed order: reminders, notifications, icon option,
 * program summary, delete and leave. For each button, the matching show flag picks one of two
 * replace-group keys. Only the shown branch reads bodyMedium from ThemeLocals and emits an
 * IconTextKt.ActionButton with its callback. Every branch closes its group, so the group structure
 * stays balanced whatever the flags are. isReadOnly reaches only the first four buttons, and the
 * summary button also needs canGenerateSummary.
 */
package app.chat.menu;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

import app.compose.screen.ThemeLocals;

import app.typography.Typography;

import app.ui.button.IconTextKt;

import colors.AppColors;

import kotlin.jvm.functions.Function0;




/**
 * Composable content that shows each enabled menu option.
 */
public final class ChannelMenuOptions implements Function2 {
    /**
     * When a show flag is false its button is left out, but an empty group is still opened and
     * closed under the other key.
     */
    public final boolean showSetReminders;
    public final boolean showNotifications;
    public final boolean showIconOption;
    public final boolean showGenerateSummary;
    public final boolean showDeleteOption;
    public final boolean showLeaveOption;
    public final boolean isReadOnly;
    /**
     * Only the reminders button receives this, in a position where every other button passes null.
     */
    public final Function2 reminderContent;
    public final Function0 onSetReminders;
    /**
     * Passed in the fifth argument position of the notifications button. In that position the
     * reminders button passes null and the icon, summary, delete and leave buttons pass fixed
     * ints.
     */
    public final int notificationsLabelRes;
    public final Function0 onNotifications;
    public final Function0 onIconOption;
    /**
     * Has an effect only when showGenerateSummary is true, and it is combined with isReadOnly
     * below.
     */
    public final boolean canGenerateSummary;
    public final Function0 onGenerateSummary;
    public final Function0 onDelete;
    public final Function0 onLeave;

    public ChannelMenuOptions(
            final boolean showSetReminders,
            final boolean showNotifications,
            final boolean showIconOption,
            final boolean showGenerateSummary,
            final boolean showDeleteOption,
            final boolean showLeaveOption,
            final boolean isReadOnly,
            final Function2 reminderContent,
            final Function0 onSetReminders,
            final int notificationsLabelRes,
            final Function0 onNotifications,
            final Function0 onIconOption,
            final boolean canGenerateSummary,
            final Function0 onGenerateSummary,
            final Function0 onDelete,
            final Function0 onLeave) {
        this.showSetReminders = showSetReminders;
        this.showNotifications = showNotifications;
        this.showIconOption = showIconOption;
        this.showGenerateSummary = showGenerateSummary;
        this.showDeleteOption = showDeleteOption;
        this.showLeaveOption = showLeaveOption;
        this.isReadOnly = isReadOnly;
        this.reminderContent = reminderContent;
        this.onSetReminders = onSetReminders;
        this.notificationsLabelRes = notificationsLabelRes;
        this.onNotifications = onNotifications;
        this.onIconOption = onIconOption;
        this.canGenerateSummary = canGenerateSummary;
        this.onGenerateSummary = onGenerateSummary;
        this.onDelete = onDelete;
        this.onLeave = onLeave;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer $composer = (Composer) p1;
        final int $changed = (Integer) p2;
        // The low two bits of $changed decide the first argument: a value of 2 passes false and
        // anything else passes true, while bit 0 is passed separately. For example, $changed 2
        // gives (false, 0) and 3 gives (true, 1). When this returns false, no groups are opened
        // and the body is skipped.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            final boolean showSetReminders = this.showSetReminders;
            final boolean isReadOnly = this.isReadOnly;
            if (showSetReminders) {
                // -1977844983 keys the shown branch and -1978103678 keys the hidden one. All six
                // buttons use the same pair, and a flag change switches the key, so the composer
                // treats the button's content as a different group.
                $composer.startReplaceGroup(-1977844983);

                // Typography is read only inside the shown branch, so a hidden button never reads
                // ThemeLocals.typography.
                final TextStyle bodyMedium = ((Typography) $composer.consume(ThemeLocals.typography)).bodyMedium;
                IconTextKt.ActionButton(null, "menu_option_set_reminders", 0.0f, false, null, null, null, 2131968917, null, null, null, null, null, 0L, 0L, 0L, null, 0.0f, 0.0f, false, null, bodyMedium, 0L, 0L, 0L, 0L, null, 0.0f, null, null, 0.0f, null, null, false, !isReadOnly, false, false, 0, 0, null, false, this.reminderContent, null, false, this.onSetReminders, $composer, 48, 0, 0, 1572864, 0, 2145386365, 23511);
            } else {
                $composer.startReplaceGroup(-1978103678);
            }
            // Closes whichever group the branch above opened. It must stay outside both the if and
            // the else so that each start has exactly one end.
            $composer.endReplaceGroup();
            final boolean showNotifications = this.showNotifications;
            final int n = this.notificationsLabelRes;
            if (showNotifications) {
                $composer.startReplaceGroup(-1977844983);

                final TextStyle bodyMedium = ((Typography) $composer.consume(ThemeLocals.typography)).bodyMedium;
                // Unlike the reminders button, this one passes the label int n in the fifth
                // position and null in place of reminderContent.
                IconTextKt.ActionButton(null, "menu_option_notifications", 0.0f, false, n, null, null, 2131967085, null, null, null, null, null, 0L, 0L, 0L, null, 0.0f, 0.0f, false, null, bodyMedium, 0L, 0L, 0L, 0L, null, 0.0f, null, null, 0.0f, null, null, false, !isReadOnly, false, false, 0, 0, null, false, null, null, false, this.onNotifications, $composer, 48, 0, 0, 1572864, 0, 2145386349, 24535);
            } else {
                $composer.startReplaceGroup(-1978103678);
            }
            $composer.endReplaceGroup();
            final boolean showIconOption = this.showIconOption;
            final boolean isReadOnly2 = this.isReadOnly;
            if (showIconOption) {
                $composer.startReplaceGroup(-1977844983);

                final TextStyle bodyMedium = ((Typography) $composer.consume(ThemeLocals.typography)).bodyMedium;
                // No string identifier is passed here, unlike the reminders, notifications and
                // summary buttons.
                IconTextKt.ActionButton(null, null, 0.0f, false, 2131231176, null, null, 2131969640, null, null, null, null, null, 0L, 0L, 0L, null, 0.0f, 0.0f, false, null, bodyMedium, 0L, 0L, 0L, 0L, null, 0.0f, null, null, 0.0f, null, null, false, !isReadOnly2, false, false, 0, 0, null, false, null, null, false, this.onIconOption, $composer, 0, 0, 0, 1572864, 0, 2145386351, 24535);
            } else {
                $composer.startReplaceGroup(-1978103678);
            }
            $composer.endReplaceGroup();
            final boolean showGenerateSummary = this.showGenerateSummary;
            if (showGenerateSummary) {
                $composer.startReplaceGroup(-1977844983);
                final TextStyle bodyMedium = ((Typography) $composer.consume(ThemeLocals.typography)).bodyMedium;
                // accent is read twice from the same ThemeLocals.colors field, once passed as a
                // raw long and once wrapped in a Color. highlight goes in a long position of its
                // own.
                final long highlight = ((AppColors) $composer.consume(ThemeLocals.colors)).highlight;
                final long accent = ((AppColors) $composer.consume(ThemeLocals.colors)).accent;
                final long accent2 = ((AppColors) $composer.consume(ThemeLocals.colors)).accent;
                final boolean canGenerateSummary = this.canGenerateSummary;
                // This value is true only when a summary can be generated and the menu is not
                // read-only. For example, canGenerateSummary=true with isReadOnly=false gives
                // true, and canGenerateSummary=false gives false. The reminders, notifications and
                // icon buttons pass !isReadOnly in this slot instead.
                final boolean b = canGenerateSummary && !isReadOnly2;
                // Only this button passes theme colors; the others leave those positions at 0L and
                // null.
                IconTextKt.ActionButton(null, "menu_option_generate_program_summary", 0.0f, false, 2131231495, null, null, 2131968937, null, null, null, null, null, 0L, 0L, highlight, null, 0.0f, 0.0f, false, null, bodyMedium, 0L, 0L, accent, 0L, null, 0.0f, new Color(accent2), null, 0.0f, null, null, false, b, false, false, 0, 0, null, false, null, null, false, this.onGenerateSummary, $composer, 48, 0, 0, 1572912, 0, 1860140909, 24534);
            } else {
                $composer.startReplaceGroup(-1978103678);
            }
            $composer.endReplaceGroup();
            final boolean showDeleteOption = this.showDeleteOption;
            if (showDeleteOption) {
                $composer.startReplaceGroup(-1977844983);

                final TextStyle bodyMedium = ((Typography) $composer.consume(ThemeLocals.typography)).bodyMedium;
                // The delete and leave buttons pass false where the other buttons pass !isReadOnly
                // or b, so isReadOnly has no effect on them.
                IconTextKt.ActionButton(null, null, 0.0f, false, 2131231236, null, null, 2131968936, null, null, null, null, null, 0L, 0L, 0L, null, 0.0f, 0.0f, false, null, bodyMedium, 0L, 0L, 0L, 0L, null, 0.0f, null, null, 0.0f, null, null, false, false, false, false, 0, 0, null, false, null, null, false, this.onDelete, $composer, 0, 0, 0, 0, 0, 2145386351, 24575);
            } else {
                $composer.startReplaceGroup(-1978103678);
            }
            $composer.endReplaceGroup();
            final boolean showLeaveOption = this.showLeaveOption;
            if (showLeaveOption) {
                $composer.startReplaceGroup(-1977844983);

                final TextStyle bodyMedium = ((Typography) $composer.consume(ThemeLocals.typography)).bodyMedium;
                // Same shape as the delete button, apart from its ints and the onLeave callback.
                IconTextKt.ActionButton(null, null, 0.0f, false, 2131231222, null, null, 2131969281, null, null, null, null, null, 0L, 0L, 0L, null, 0.0f, 0.0f, false, null, bodyMedium, 0L, 0L, 0L, 0L, null, 0.0f, null, null, 0.0f, null, null, false, false, false, false, 0, 0, null, false, null, null, false, this.onLeave, $composer, 0, 0, 0, 0, 0, 2145386351, 24575);
            } else {
                $composer.startReplaceGroup(-1978103678);
            }
            $composer.endReplaceGroup();
        } else {
            // Taken when shouldExecute returns false: no button is emitted and the group's
            // existing content is kept.
            $composer.skipToGroupEnd();
        }
        // Both the rendered and the skipped path return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
