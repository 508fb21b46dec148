package app.assessment.ui;

/**
 * Handles a visibility change. Values are copied only when it turns false.
 */
public final class ToggleCallback implements iK.k_2 {
    public final S0.r0_2 $focusState;
    public final S0.r0_2 $inputState;
    public final n0.H0_2 $scrollState;
    public final S0.r0_2 $textState;
    public final S0.t0_2 $visible;

    public ToggleCallback(S0.r0_2 focusState, S0.r0_2 inputState, S0.r0_2 textState, n0.H0_2 scrollState,
                          S0.t0_2 visible) {
        $focusState = focusState;
        $inputState = inputState;
        $textState = textState;
        $scrollState = scrollState;
        $visible = visible;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing fails with NullPointerException if a null is passed.
        Boolean visibilityFlag = (Boolean) obj;
        if (!visibilityFlag) {
            // Values are copied before $visible is updated, so they hold the state from before the
            // hide.
            int scrollY = $inputState.s();
            $focusState.e(scrollY);

            int layoutHeight = $scrollState.a.s();
            $textState.e(layoutHeight);
        }

        $visible.setValue(visibilityFlag);

        return SJ.F_2.a;
    }
}
