/*
 * Wraps one of two row renderers as a two-argument composable function. The first constructor
 * fixes kind 0 and renders chat preferences against a HomeViewModel. The second fixes kind 1 and
 * draws an academy episode list item from the stored count, an Episode and a click callback. In
 * both branches p0 is the Composer, and only kind 1 reads p1.
 */
package app.compose.lambdas;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import academy3.Episode;

import app.academy2.AcademyEpisodeComponents;
import app.home.viewmodel.HomeViewModel;

/**
 * What count means depends on kind. Kind 0 ORs it with 1 and passes the result to RecomposeScopeImplKt.updateChangedFlags. Kind 1
 * passes it as the first argument to EpisodeListItem.
 */
public final class ListItemLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the ChatPreferences form and 1 for the Episode form.
     * invoke sends every non-zero value to the episode branch.
     */
    public final /* synthetic */ int kind;
    public final int count;
    public final /* synthetic */ Object state;
    public final /* synthetic */ Object callback;

    public /* synthetic */ ListItemLambda(ChatPreferences chatPreferences, HomeViewModel homeViewModel, int i) {
        this.kind = 0;
        this.state = chatPreferences;
        this.callback = homeViewModel;
        this.count = i;
    }

    public /* synthetic */ ListItemLambda(int i, Episode episode, Function1 function1) {
        this.kind = 1;
        this.count = i;
        this.state = episode;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                ChatPreferences chatPreferences = (ChatPreferences) this.state;
                HomeViewModel viewModel = (HomeViewModel) this.callback;
                Composer composer = (Composer) p0;
                // ORing with 1 always sets the lowest flag bit, whatever count holds. For example,
                // count 4 gives 5 and count 5 stays 5.
                chatPreferences.render(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.count | 1));
                return Unit.INSTANCE;
            }
            default: {
                Episode episode = (Episode) this.state;
                Function1 onClick = (Function1) this.callback;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Kind 1 may skip when the low two bits of p1 equal 2, as for changed = 2. With
                // any other pattern, such as 3, it draws the item.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The count from the constructor goes in as the first argument and the flags
                    // are fixed at 0.
                    AcademyEpisodeComponents.EpisodeListItem(this.count, episode, onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
