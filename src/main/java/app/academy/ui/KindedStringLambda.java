package app.academy.ui;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import game.viewmodel.ExerciseScreensKt;



public final class KindedStringLambda implements Function2 {
    public final int kind;
    public final String value;

    /**
     * Kind comes last here, and the middle int is never stored.
     */
    public KindedStringLambda(String value, int ignoredFlags, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Kind 0 renders a section title; any other value renders an exercise subtitle.
        switch (this.kind) {
            case 0: {
                int bits = RecomposeScopeImplKt.updateChangedFlags(1);
                AcademySectionContent.renderSectionTitle(this.value, (Composer) composer, bits);
                break;
            }
            default: {
                int bits = RecomposeScopeImplKt.updateChangedFlags(1);
                ExerciseScreensKt.ExerciseSubtitle(this.value, (Composer) composer, bits);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
