package app.mind.screens;

import SJ.F_2;

import app.cbt.CbtIntroViewModel;

import app.navigation18.ActivityNavigationObserver;

import function.o;

/**
 * Replays MindProgramEntry with its captured arguments. The field named authRepository holds the
 * navigation observer and goes in first.
 */
public final class MindProgramEntryBlock implements o {
    public final ActivityNavigationObserver $authRepository;
    public final CbtIntroViewModel $cbtIntroViewModel;
    public final int $modulesSize;
    public final boolean $showBanner;

    public MindProgramEntryBlock(ActivityNavigationObserver navigationObserver, boolean showBanner, int modulesSize, CbtIntroViewModel cbtIntroViewModel, int changed) {
        this.$authRepository = navigationObserver;
        this.$showBanner = showBanner;
        this.$modulesSize = modulesSize;
        this.$cbtIntroViewModel = cbtIntroViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        S0.o composer = (S0.o) composerObject;
        ((Number) changedObject).intValue();
        // The flags come from the constant 1. The constructor's changed value is dropped.
        int access$updateChangedFlags = Bp.h_2.j(1);
        MindScreens.MindProgramEntry(this.$authRepository, this.$showBanner, this.$modulesSize, this.$cbtIntroViewModel, composer, access$updateChangedFlags);
        return F_2.a;
    }
}
