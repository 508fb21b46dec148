package app.wearable.ui;

import SJ.F_2;

import function.o;

import t0.m_2;

import app.login.ui3.AccountSuspendedViewModel;

import app.login.ui3.AccountSuspendedScreenKt;

import ui.common.PermissionEffects;

/**
 * id 0 draws DeviceImage from an m_2 state; every other id draws AccountSuspendedScreen, so state
 * must match the id or the cast fails.
 */
public final class SwitchableLambda implements o {

    public final int changed;
    public final int _id;
    public final Object state;

    public SwitchableLambda(int changed, int id, Object state) {
        _id = id;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // default comes first here but applies only to ids other than 0.
        switch (_id) {
            default: {
                AccountSuspendedViewModel backgroundViewModel = (AccountSuspendedViewModel) state;
                ((Integer) changedArg).getClass();
                S0.o composer = (S0.o) composerArg;
                // Both branches set bit 0 of changed before spreadBits.
                AccountSuspendedScreenKt.AccountSuspendedScreen(backgroundViewModel, composer, PermissionEffects.spreadBits(this.changed | 1));
                return F_2.a;
            }
            case 0: {
                m_2 boxScope = (m_2) state;
                ((Integer) changedArg).intValue();
                S0.o composer = (S0.o) composerArg;
                DeviceIconsKt.DeviceImage(boxScope, composer, PermissionEffects.spreadBits(this.changed | 1));
                return F_2.a;
            }
        }
    }
}
