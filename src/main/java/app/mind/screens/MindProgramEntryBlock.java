/*
 * Holds the arguments of MindScreens.MindProgramEntry, which are a navigation observer, a banner
 * flag, a module count and a CBT intro view model. The Compose runtime can then run the call again
 * with a new Composer. Each invoke passes them on with flags from updateChangedFlags(1).
 */
package app.mind.screens;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.cbt.CbtIntroViewModel;

import app.navigation18.ActivityNavigationObserver;


public final class MindProgramEntryBlock implements Function2 {
    /**
     * The field holds an ActivityNavigationObserver despite its repository name, and it is
     * MindProgramEntry's first argument.
     */
    public final ActivityNavigationObserver $authRepository;
    public final CbtIntroViewModel $cbtIntroViewModel;
    public final int $modulesSize;
    public final boolean $showBanner;

    /**
     * The changed value is not stored, so the incoming flags play no part in later calls.
     */
    public MindProgramEntryBlock(ActivityNavigationObserver navigationObserver, boolean showBanner, int modulesSize, CbtIntroViewModel cbtIntroViewModel, int changed) {
        this.$authRepository = navigationObserver;
        this.$showBanner = showBanner;
        this.$modulesSize = modulesSize;
        this.$cbtIntroViewModel = cbtIntroViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The changed value from the runtime is read and dropped, so the flags always start from
        // 1.
        int access$updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MindScreens.MindProgramEntry(this.$authRepository, this.$showBanner, this.$modulesSize, this.$cbtIntroViewModel, composer, access$updateChangedFlags);
        return Unit.INSTANCE;
    }
}
