package app.exercise.history;

import com.talratix.guarda.session.ui.exercisehistory.ExerciseHistoryVideoActivity;

public final class ActivityContextListener implements j.b_2 {
    public final InjectableComponentActivity act;

    public ActivityContextListener(InjectableComponentActivity injectableComponentActivity) {
        this.act = injectableComponentActivity;
    }

    @Override
    public final void a(h.i_2 context) {
        // The flag is set before inject runs, so a repeated callback cannot inject twice. The
        // activity must be an ExerciseHistoryVideoActivity, or the cast throws.
        InjectableComponentActivity act = this.act;
        // Inject only once, through the generated component.
        if (!act.injected) {
            act.injected = true;
            ((ExerciseVideoInjector) act.b()).inject((ExerciseHistoryVideoActivity) act);
        }
    }
}
