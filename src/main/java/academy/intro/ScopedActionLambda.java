/*
 * A no-argument action with two behaviours, chosen by which constructor was used. The first starts
 * a GarteZaViewModel block in a coroutine scope. The second deletes a reminder with the current
 * permission result. The two cases share the fields, which hold different types in each.
 */
package academy.intro;


import kotlin.Unit;
import app.reminders2.SendHomeBroadcastAndFinishCallbackI;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import coroutines.CoroutineScope;

import coroutines.CoroutineLauncher;

import states.ComposeLambda;

import lazylist.LazyListState;

import app.reminders.updatereminder.UpdateReminderViewModel;

import app.lifecycle.MultiplePermissionsState;

import app.lifecycle.PermissionsState;

public final class ScopedActionLambda implements Function0 {

    public final int switching_field;

    /**
     * Holds the coroutine scope in case 0 and the UpdateReminderViewModel in case 1.
     */
    public final Object scope;

    public final Object state;

    /**
     * Holds the LazyListState in case 0 and the Context in case 1.
     */
    public final Object extra;

    public final Function0 callback;

    public ScopedActionLambda(CoroutineScope coroutineScope, ComposeLambda composeLambda, Function0 function0, LazyListState lazyListState) {
        this.switching_field = 0;
        this.scope = coroutineScope;
        this.state = composeLambda;
        this.callback = function0;
        this.extra = lazyListState;
    }

    public ScopedActionLambda(UpdateReminderViewModel updateReminderViewModel, MultiplePermissionsState multiplePermissionsState, Context context, Function0 function0) {
        this.switching_field = 1;
        this.scope = updateReminderViewModel;
        this.state = multiplePermissionsState;
        this.extra = context;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Each invocation builds a new block from the state, the callback and the list
                // state, and calls launch$default again.
                CoroutineLauncher.launch$default((CoroutineScope) this.scope, null, null, new GarteZaViewModel((ComposeLambda) this.state, this.callback, (LazyListState) this.extra, null), 3);
                return Unit.INSTANCE;
            default:
                UpdateReminderViewModel updateReminderViewModel = (UpdateReminderViewModel)this.scope;
                PermissionsState permissionsState = (PermissionsState)this.state;
                Context context = (Context)this.extra;
                // The permission status is read when the action is invoked, not at construction,
                // so a grant made after the lambda was built is seen.
                boolean granted = permissionsState.isGranted();
                // deleteReminder receives a SendHomeBroadcastAndFinishCallbackI built from the
                // stored context and callback, together with the grant result.
                updateReminderViewModel.deleteReminder(new SendHomeBroadcastAndFinishCallbackI(context, this.callback), granted);
                return Unit.INSTANCE;
        }
    }
}
