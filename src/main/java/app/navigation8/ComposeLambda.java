package app.navigation8;

import Bp.h_2;

import SJ.F_2;

import app.form2.FormFieldsKt;
import app.form2.SchedulePickupCalendarViewModel;

import app.navigation18.ActivityNavigationObserver;

import app.pair.ModifierExtKt;

import app.splash.injection.VideoPlayerScreenKt;
import app.splash.injection.VideoPlayerViewModel;

import base.BaseViewModel;

import function.o;

import n0.H0_2;

/**
 * viewModel is stored as BaseViewModel and cast per kind, so kind 0 needs a
 * SchedulePickupCalendarViewModel and kind 1 needs a VideoPlayerViewModel. Each constructor fixes
 * the matching kind.
 */
public final class ComposeLambda implements o {
    // Selects which composable body invoke() runs.
    public final int kind;
    public final Object first;
    public final BaseViewModel viewModel;

    public ComposeLambda(H0_2 scrollState, SchedulePickupCalendarViewModel viewModel) {
        this.kind = 0;
        this.first = scrollState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                H0_2 scrollState = (H0_2) this.first;
                SchedulePickupCalendarViewModel viewModel = (SchedulePickupCalendarViewModel) this.viewModel;
                S0.o composer = (S0.o) composerArg;
                int changed = (Integer) changedArg;
                // Renders only when composer.r returns true, and calls composer.H() otherwise. For
                // changed = 3 it receives 1 and true.
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    FormFieldsKt.renderForm(ModifierExtKt.actionBarPadding(h1.k_2.a_2.a), scrollState, viewModel, composer, 0);
                } else {
                    composer.H();
                }
                return F_2.a;
            }
            default: {
                ActivityNavigationObserver navigator = (ActivityNavigationObserver) this.first;
                VideoPlayerViewModel playerViewModel = (VideoPlayerViewModel) this.viewModel;
                S0.o composer = (S0.o) composerArg;
                // This branch ignores changedArg and always passes h_2.j(1).
                int flags = h_2.j(1);
                VideoPlayerScreenKt.VideoPlayerContent(navigator, playerViewModel, composer, flags);
                return F_2.a;
            }
        }
    }

    public ComposeLambda(ActivityNavigationObserver navigator, VideoPlayerViewModel viewModel, int ignored) {
        this.kind = 1;
        this.first = navigator;
        this.viewModel = viewModel;
    }
}
