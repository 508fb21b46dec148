/*
 * Packs one of six composable calls into a two-argument function object, so that any of them can
 * be handed on as a content lambda. Each constructor stores two captured values and a branch
 * selector. invoke casts its first argument to the composer handle, casts the stored values to the
 * types the chosen branch expects, and calls that composable. Branches 1 and 4 read the changed
 * flags from the second argument and skip their work when nothing changed. The other branches pass
 * fixed flags through updateChangedFlags straight to the callee.
 */
package app.lorralia.visualsignals;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import academy.theme.AcademyBanner;

import app.enrollment.summary2.SummaryContentViewsKt;
import app.layout.RemappingEncoder;
import app.session7.ExerciseConfigs;
import app.sheet.SheetComposablesKt;
import app.ui.button.OutlinedTextButton;
import app.ui.dimens11.Dimens;
import app.ui.resources.ScreenHelper;
import app.workout.kickoff.StartKickOffAction;
import app.workout.kickoff.WorkoutKickOffUiState;
import app.workout.kickoff.WorkoutKickOffViewModel;

import callbacks.ActionCallback;

import com.talratix.guarda.domain.member.MemberUnitType;

import content.ContentLambda;

import function.Invokable2;

import kotlin.jvm.functions.Function0;



import rowcontent.RowAccessory;

import rows.RowItem;

import rowui.ListRowKt;

import runtime.ComposerHandle;

import sessionsetup.SetupStateFunction;

import sizing.PaddingHelper;
import sizing.SizeElement;


public final class ComposeActionWrapper implements Invokable2 {
    /**
     * Captured value read by every branch; its type is fixed by Second, for example a RowItem for
     * branch 1 or a String for the default branch.
     */
    public final Object First;
    // Selects which composable this wrapper renders.
    public final int Second;
    /**
     * Second captured value, cast in invoke alongside First to the type the selected branch
     * expects.
     */
    public final Object Third;

    /**
     * Always selects branch 3 and ignores i. The arguments are stored crosswise (second into
     * Third, third into First), so branch 3 hands them to showSheetActions in the order they were
     * passed here.
     */
    public ComposeActionWrapper(Function0 second, Function0 third, int i) {
        this.Second = 3;
        this.Third = second;
        this.First = third;
    }

    /**
     * General form: i2 picks the branch, and i is not stored.
     */
    public ComposeActionWrapper(Object obj, int i, int i2, Object obj2) {
        this.Second = i2;
        this.First = obj;
        this.Third = obj2;
    }

    /**
     * Stores i as the selector and the encoder in First.
     */
    public ComposeActionWrapper(RemappingEncoder remappingEncoder, Object obj, int i) {
        this.Second = i;
        this.First = remappingEncoder;
        this.Third = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any selector outside 0 to 4 falls to the default branch, which expects both captured
        // values to be Strings.
        switch (this.Second) {
            case 0:
                ExerciseConfigs exerciseConfigs = (ExerciseConfigs) this.First;
                Function0 function0 = (Function0) this.Third;
                ComposerHandle composer = (ComposerHandle) obj;
                // The 1 given to updateChangedFlags is the force bit, so the callee runs its body
                // rather than skipping.
                CaptureController.render(exerciseConfigs, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 1:
                RowItem rowItem = (RowItem) this.First;
                RowAccessory rowAccessory = (RowAccessory) this.Third;
                ComposerHandle composer2 = (ComposerHandle) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the low two bits of the flags equal 2, meaning unchanged,
                // with the lowest bit forcing execution. When skipped, skipToGroupEnd keeps the
                // previously emitted output.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SizeElement sizeElement = SizeKt.DEFAULT_ELEMENT;
                    String label = rowItem.label;
                    int number = rowItem.number;
                    Integer zero = 0;
                    // The click action is remembered across recompositions and rebuilt only when
                    // rowItem changes or nothing has been stored yet, so ListRow sees the same
                    // lambda instance between frames.
                    boolean changed = composer2.changed(rowItem);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == ComposerHandle.Companion.EMPTY) {
                        remembered = new SetupStateFunction(rowItem, 2);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The remembered SetupStateFunction fills the Function0 slot, and the label
                    // and number come from rowItem; the remaining arguments are passed as given.
                    ListRowKt.ListRow(sizeElement, 0, label, null, rowAccessory, null, 0, zero, null, 0L, 0, false, false,
                            null, (Function0) remembered, number, null, 2131558673, 2131362649, null, null, null, false,
                            false, composer2, 12582918, 0, 0, 0, 2090860394, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 2:
                MemberUnitType memberUnitType = (MemberUnitType) this.First;
                ContentLambda contentLambda = (ContentLambda) this.Third;
                ComposerHandle composer3 = (ComposerHandle) obj;
                AcademyBanner.showAcademyBanner(memberUnitType, contentLambda, composer3, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;

            case 3:
                Function0 function03 = (Function0) this.Third;
                Function0 function04 = (Function0) this.First;
                ComposerHandle composer4 = (ComposerHandle) obj;
                SheetComposablesKt.showSheetActions(function03, function04, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 4:
                WorkoutKickOffUiState workoutKickOffUiState = (WorkoutKickOffUiState) this.First;
                WorkoutKickOffViewModel workoutKickOffVM = (WorkoutKickOffViewModel) this.Third;
                ComposerHandle composer5 = (ComposerHandle) obj;
                int intValue2 = (Integer) obj2;
                if (composer5.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // fillFraction with 1.0 takes the whole available fraction; paddingDefault
                    // then gets sizeSixteen in three of its slots and zero in the second.
                    Modifier fill = SizeKt.fillFraction(Modifier.ModifierCompanion.INSTANCE, 1.0f);
                    float size = Dimens.sizeSixteen;
                    Modifier e = PaddingHelper.paddingDefault(fill, size, 0.0f, size, size, 2);
                    // The button text is resolved through the composer from the resource id held
                    // in the UI state, so it follows the current configuration.
                    String stringResource = ScreenHelper.getStringResource(composer5, workoutKickOffUiState.startLabel);
                    // StartKickOffAction wraps a reference to the view model's onStartActivity.
                    // Keying the remembered value on the view model keeps the same instance until
                    // a different view model arrives.
                    boolean changed2 = composer5.changed(workoutKickOffVM);
                    Object remembered2 = composer5.rememberedValue();
                    if (changed2 || remembered2 == ComposerHandle.Companion.EMPTY) {
                        StartKickOffAction startAction = new StartKickOffAction(0, workoutKickOffVM,
                                WorkoutKickOffViewModel.class, "onStartActivity", "onStartActivity()V", 0);
                        composer5.updateRememberedValue(startAction);
                        remembered2 = startAction;
                    }
                    // The double cast requires the remembered object to be both an ActionCallback
                    // and a Function0, or a ClassCastException is thrown.
                    OutlinedTextButton.drawOutlinedTextButton(e, 0.0f, false, stringResource, 0, null, null, 0L, false,
                            false, 0.0f, (Function0) (ActionCallback) remembered2, 0, null, null, composer5, 0, 0, 30710);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            default:
                String str = (String) this.First;
                String str2 = (String) this.Third;
                ComposerHandle composer6 = (ComposerHandle) obj;
                SummaryContentViewsKt.ShowDetails(str, str2, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
