/*
 * Lets a composer run a streak activation view again with the same stored inputs. The constructor
 * fixes the values once, and each invoke passes them to the view together with the composer it
 * receives.
 */
package streaks.ui;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType;


/**
 * Holds the nine arguments for one StreakActivationView.StreakActivation call, and the changed
 * value that the restart spreads.
 */
public final class StreakBlock implements Function2 {
    public final Modifier modifier;
    public final boolean completed;
    public final String title;
    public final String subtitle;
    public final String date;
    public final boolean active;
    public final String label;
    public final String description;
    public final StreaksActivationType type;
    /**
     * Unlike the other fields, this one is private, so only invoke reads it. It supplies the part
     * of the merged flags that comes from whoever built the block.
     */
    private final int changed;

    public StreakBlock(final Modifier modifier, final boolean completed, final String title, final String subtitle, final String date, final boolean active, final String label, final String description, final StreaksActivationType type, final int changed) {
        this.modifier = modifier;
        this.completed = completed;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.active = active;
        this.label = label;
        this.description = description;
        this.type = type;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // The composer is cast from the first argument. Any other type fails here with
        // ClassCastException before anything is drawn.
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Arguments keep constructor order; the stored changed value is spread with 1.
        StreakActivationView.StreakActivation(this.modifier, this.completed, this.title, this.subtitle, this.date, this.active, this.label, this.description, this.type, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // Returns Unit.INSTANCE because the Function2 contract needs an Object, even though the
        // result carries no data.
        return Unit.INSTANCE;
    }
}
