package activitycard.ui;





import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import raltaren.RaltaRenSectionKt;

/**
 * The two-argument constructor sets caseIndex 1, giving RaltaRenSection. The three-argument one
 * sets 0, giving ActivityProgress, and does not store userChanged.
 */
public final class ProgressLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final int changedFlags;

    public ProgressLambda(Modifier modifier, int changedFlags) {
        super();
        this.caseIndex = 1;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public ProgressLambda(Modifier modifier, int changedFlags, int userChanged) {
        super();
        this.caseIndex = 0;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object c, Object x) {
        final Composer composer = (Composer) c;
        switch (caseIndex) {
            case 0:
                // Here changedFlags passes unchanged and RecomposeScopeImplKt.updateChangedFlags receives the constant 1, unlike the
                // default branch.
                ActivityCardPartsKt.ActivityProgress(modifier, composer, changedFlags, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                RaltaRenSectionKt.RaltaRenSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
