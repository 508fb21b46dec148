package activitycard.ui;





import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import raltaren.RaltaRenSectionKt;

/**
 * The two-argument constructor sets caseIndex 1, giving RaltaRenSection. The three-argument one
 * sets 0, giving ActivityProgress, and stores userChanged as the default mask.
 */
public final class ProgressLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final int changedFlags;
    private final int defaultFlags;

    public ProgressLambda(Modifier modifier, int changedFlags) {
        super();
        this.caseIndex = 1;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = 0;
    }

    public ProgressLambda(Modifier modifier, int changedFlags, int userChanged) {
        super();
        this.caseIndex = 0;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = userChanged;
    }

    @Override
    public final Object invoke(Object c, Object x) {
        final Composer composer = (Composer) c;
        switch (caseIndex) {
            case 0:
                // Here changedFlags passes through RecomposeScopeImplKt.updateChangedFlags as in the default branch, and the
                // stored default mask follows.
                ActivityCardPartsKt.ActivityProgress(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            default:
                RaltaRenSectionKt.RaltaRenSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
