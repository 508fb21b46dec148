/*
 * Stores the full set of menu flags, callbacks and content. When invoked as a Compose lambda, it
 * forwards all of them, with the composer, to SettingsSections.showRemindersSection. The incoming
 * changed int is read and discarded, and a fixed value from updateChangedFlags(1) is passed
 * instead, so every invocation sends the same changed value.
 */
package app.chat.menu;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;



public final class ChannelMenuOptionsWrapper implements Function2 {
    public final boolean showSetReminders;
    public final boolean showNotifications;
    public final boolean showIconOption;
    public final boolean showGenerateSummary;
    public final boolean showDeleteOption;
    public final boolean showLeaveOption;
    public final boolean isReadOnly;
    /**
     * Passed through to showRemindersSection as its last argument before the composer.
     */
    public final Function2 menuContent;
    /**
     * Passed through to showRemindersSection; this class does not read it itself.
     */
    public final boolean showFinalOption;
    public final Function0 onSetReminders;
    public final int notificationsLabelRes;
    public final Function0 onNotifications;
    public final Function0 onIconOption;
    public final Function0 onGenerateSummary;
    public final Function0 onDelete;
    public final Function0 onLeave;

    public ChannelMenuOptionsWrapper(
            final boolean showSetReminders,
            final boolean showNotifications,
            final boolean showIconOption,
            final boolean showGenerateSummary,
            final boolean showDeleteOption,
            final boolean showLeaveOption,
            final boolean isReadOnly,
            final boolean showFinalOption,
            final int notificationsLabelRes,
            final Function0 onSetReminders,
            final Function0 onNotifications,
            final Function0 onIconOption,
            final Function0 onGenerateSummary,
            final Function0 onDelete,
            final Function0 onLeave,
            final Function2 menuContent,
            final int n) {
        // The constructor's parameter order differs from ChannelMenuOptions: showFinalOption and
        // notificationsLabelRes come before the callbacks, and menuContent comes after onLeave.
        // Callers that pass arguments by position must follow this order.
        this.showSetReminders = showSetReminders;
        this.showNotifications = showNotifications;
        this.showIconOption = showIconOption;
        this.showGenerateSummary = showGenerateSummary;
        this.showDeleteOption = showDeleteOption;
        this.showLeaveOption = showLeaveOption;
        this.isReadOnly = isReadOnly;
        this.showFinalOption = showFinalOption;
        this.notificationsLabelRes = notificationsLabelRes;
        this.onSetReminders = onSetReminders;
        this.onNotifications = onNotifications;
        this.onIconOption = onIconOption;
        this.onGenerateSummary = onGenerateSummary;
        this.onDelete = onDelete;
        this.onLeave = onLeave;
        this.menuContent = menuContent;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The unboxing just above still runs, so p2 must be a non-null Integer even though its
        // value is not used.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are passed in the constructor's parameter order. The six Function0 callbacks
        // share one type, so swapping any two of them would still compile.
        SettingsSections.showRemindersSection(this.showSetReminders, this.showNotifications, this.showIconOption, this.showGenerateSummary, this.showDeleteOption, this.showLeaveOption, this.isReadOnly, this.showFinalOption, this.notificationsLabelRes, this.onSetReminders, this.onNotifications, this.onIconOption, this.onGenerateSummary, this.onDelete, this.onLeave, this.menuContent, $composer, $changed);
        return Unit.INSTANCE;
    }
}
