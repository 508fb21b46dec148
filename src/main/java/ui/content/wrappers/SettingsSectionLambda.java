/*
 * Puts two different composables behind one Function2; the constructor that is used fixes both
 * kind and the stored value's type. Kind 0, from the String constructor, calls
 * SettingsSectionHeader.SectionTitle. Kind 1, from the Integer constructor, calls
 * ExerciseScreensKt.RiveAnimation. Both pass fixed flags from updateChangedFlags(1).
 */
package ui.content.wrappers;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import game.viewmodel.ExerciseScreensKt;

public final class SettingsSectionLambda implements Function2 {
    public final int kind;
    public final Object $$this$SettingsSectionHeader;
    public final int $titleTintRes;

    /**
     * The Integer constructor sets kind 1, so invoke's default branch can cast the value back to
     * Integer.
     */
    public SettingsSectionLambda(int titleTintRes, int changed, Integer value) {
        this.kind = 1;
        this.$$this$SettingsSectionHeader = value;
        this.$titleTintRes = titleTintRes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ((Number) p2).intValue();
                SettingsSectionHeader.SectionTitle(this.$titleTintRes, RecomposeScopeImplKt.updateChangedFlags(1), (Composer) p1, (String) this.$$this$SettingsSectionHeader);
                return Unit.INSTANCE;
            default:
                ((Number) p2).intValue();
                // Here titleTintRes comes after the Composer, whereas SectionTitle takes it first.
                ExerciseScreensKt.RiveAnimation((Integer) this.$$this$SettingsSectionHeader, (Composer) p1, this.$titleTintRes, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public SettingsSectionLambda(int titleTintRes, String value, int changed) {
        this.kind = 0;
        this.$titleTintRes = titleTintRes;
        this.$$this$SettingsSectionHeader = value;
    }
}
