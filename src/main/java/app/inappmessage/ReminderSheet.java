/*
 * Builds the composable body of the reminders list. It remembers two callbacks keyed on the view
 * model and the NavController, then renders SessionRemindersScreen with them. The event handler is
 * a MultiCaseLambda. The add handler is ActionHandler case 0, which checks notification permission
 * before opening either the new-reminder route or the permission sheet.
 */
package app.inappmessage;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.callbacks2.MultiCaseLambda;
import function.Function1;
import HA.MyRemindersViewModel;
import navigation.NavController;
import app.reminders2.SessionRemindersKt;

import kotlin.jvm.functions.Function0;

public final class ReminderSheet implements Function2 {
    public final MyRemindersViewModel viewModel;
    public final NavController navController;

    public ReminderSheet(MyRemindersViewModel viewModel, NavController navController) {
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // body is skipped and the earlier output is kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MyRemindersViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.changed(viewModel);
            NavController navController = this.navController;
            // A change to either input rebuilds the handler, so it never keeps an old view model
            // or NavController.
            boolean renewEventHandler = viewModelChanged | composer.changed(navController);
            // rememberedValue reads the next slot in sequence, so the two remember blocks must run
            // in this same order on every composition.
            Object rememberedEventHandler = composer.rememberedValue();
            Composer.ComposerEmpty.EmptyMarker empty = Composer.ComposerEmpty.EMPTY;
            if (renewEventHandler || rememberedEventHandler == empty) {
                rememberedEventHandler = new MultiCaseLambda(3, viewModel, navController);
                composer.updateRememberedValue(rememberedEventHandler);
            }

            Function1 eventHandler = (Function1) rememberedEventHandler;
            boolean renewAddHandler = composer.changed(viewModel) | composer.changed(navController);
            Object rememberedAddHandler = composer.rememberedValue();
            if (renewAddHandler || rememberedAddHandler == empty) {
                rememberedAddHandler = new ActionHandler(0, viewModel, navController);
                composer.updateRememberedValue(rememberedAddHandler);
            }

            // The list screen gets the view model directly; navigation happens only through the
            // two remembered callbacks.
            SessionRemindersKt.SessionRemindersScreen(viewModel, eventHandler, (Function0) rememberedAddHandler, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
