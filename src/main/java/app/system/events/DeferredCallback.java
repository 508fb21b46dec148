/*
 * Deferred action whose kind selects what invoke does with the stored target and argument. The
 * actions are: unregister a broadcast receiver, hide a bottom sheet and then run its dismiss
 * callback, pass a string to a callback, go back or else finish an activity, look up a link, or
 * spread a liked episode's fields into a four-argument callback. Every kind returns Unit except
 * kind 4, which returns the target's result.
 */
package app.system.events;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.ui.base.BaseComposeActivity;
import com.talratix.guarda.topnavigationbar.podserialnumber.PodSerialNumberActivity;

import academy3.LikedEpisode;
import navigation.NavController;
import function.Function1;
import function.Function4;

import kotlin.jvm.functions.Function0;

import sheet.BottomSheetState;

import kotlin.Unit;

public final class DeferredCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Context) target).unregisterReceiver((BroadcastReceiver) argument);
                return Unit.a;
            case 1:
                BottomSheetState sheetState = (BottomSheetState) target;
                Function0 onDismiss = (Function0) argument;
                // The sheet is hidden before onDismiss runs, so the callback already sees it as
                // not visible.
                sheetState.setVisible(false);
                onDismiss.invoke();
                return Unit.a;
            case 2:
                ((Function1) target).invoke((String) argument);
                return Unit.a;
            case 3:
                NavController navController = (NavController) target;
                // The argument must be a PodSerialNumberActivity; any other object throws
                // ClassCastException here.
                BaseComposeActivity baseComposeActivity = (PodSerialNumberActivity) argument;
                // When popBack returns false, the activity is finished instead of navigating back.
                if (!navController.popBack()) {
                    baseComposeActivity.finish();
                }
                return Unit.a;
            case 4:
                String link = (String) argument;
                return ((androidx.room.a_2.a_3) target).a(link);
            // Kinds other than 0 to 4 expect a Function4 target and a LikedEpisode argument.
            default:
                Function4 callback = (Function4) target;
                LikedEpisode episode = (LikedEpisode) argument;
                callback.invoke(episode.getId(), episode.getSeriesId(), episode.getTitle(), episode.getType());
                return Unit.a;
        }
    }
}
