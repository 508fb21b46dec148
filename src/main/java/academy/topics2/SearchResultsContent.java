/*
 * Composable body that feeds AcademyAllTopics from the topics UI state, a boolean MutableState and
 * the view model. When the composer says the group must run, it reads the flag and the topic
 * fields and builds five callbacks bound to the view model, one of them also bound to the UI
 * state. Each callback is cached in the composition and rebuilt only when its inputs change, and
 * the body ends by calling AcademyAllTopics with them. Otherwise it skips the group and keeps what
 * was emitted before.
 */
package academy.topics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy.intro.IntroUnitActionReference;
import academy.topics.AcademyAllTopicsUiState;
import academy.topics.AcademyAllTopicsViewModel;

import academy3.AcademyTag;

import app.repository.RouteLambda;

import callbacks.ActionCallback;

import quadenex.GameCallbacks;

import com.talratix.guarda.academy.common.logic.domain.SearchTagKey;

import demographics.DemographicsActionReference;

import function.Function1;

import java.util.List;

import kotlin.jvm.functions.Function0;



import signup.compose.NavigationAdapter;

public final class SearchResultsContent implements Function2 {
    public final AcademyAllTopicsUiState onLongPress;
    public final MutableState isFirstInList;
    public final AcademyAllTopicsViewModel style;

    public SearchResultsContent(AcademyAllTopicsUiState uiState, MutableState mutableState2, AcademyAllTopicsViewModel academyAllTopicsViewModel) {
        this.onLongPress = uiState;
        this.isFirstInList = mutableState2;
        this.style = academyAllTopicsViewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int $changed = ((Integer) changedObj).intValue();
        // When the low two bits of $changed equal 2, the arguments are reported unchanged and the
        // body may be skipped. Passing the low bit as well lets a forced recomposition still run
        // it.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Reading the MutableState inside the composable subscribes this scope to it, so a
            // change to the flag triggers recomposition.
            boolean stateFlag = ((Boolean) this.isFirstInList.getValue()).booleanValue();
            AcademyAllTopicsUiState uiState = this.onLongPress;
            String iconUrl = uiState.topicIconUrl;
            String name = uiState.topicName;
            // A null topic name becomes an empty string, so AcademyAllTopics always gets a
            // non-null name. The icon URL is passed through as it is.
            if (name == null) {
                name = "";
            }
            String topicName = name;
            List<AcademyTag<SearchTagKey>> list = uiState.tagsTopicsSearchList;
            AcademyAllTopicsViewModel academyAllTopicsViewModel = this.style;
            // Remembered slots are matched by call order, so these five changed/rememberedValue
            // blocks must keep their sequence and count across recompositions.
            boolean gameCallbacksChanged = composer.changed(academyAllTopicsViewModel);
            Object gameCallbacks = composer.rememberedValue();
            // Composer.Companion.Empty marks a slot with no stored value yet, so the first
            // composition always builds the callback.
            if (gameCallbacksChanged || gameCallbacks == Composer.Companion.Empty) {
                gameCallbacks = new GameCallbacks(academyAllTopicsViewModel);
                composer.updateRememberedValue(gameCallbacks);
            }
            Function2 gameCallback = (Function2) (ActionCallback) gameCallbacks;
            boolean demographicsChanged = composer.changed(academyAllTopicsViewModel);
            Object demographicsActionReference = composer.rememberedValue();
            if (demographicsChanged || demographicsActionReference == Composer.Companion.Empty) {
                demographicsActionReference = new DemographicsActionReference(academyAllTopicsViewModel);
                composer.updateRememberedValue(demographicsActionReference);
            }
            Function2 demographicsCallback = (Function2) (ActionCallback) demographicsActionReference;
            boolean navigationChanged = composer.changed(academyAllTopicsViewModel);
            Object navigationAdapter = composer.rememberedValue();
            if (navigationChanged || navigationAdapter == Composer.Companion.Empty) {
                navigationAdapter = new NavigationAdapter(academyAllTopicsViewModel, 3);
                composer.updateRememberedValue(navigationAdapter);
            }
            Function1 navigationCallback = (Function1) (ActionCallback) navigationAdapter;
            // Both changed() calls must run, so the operator does not short-circuit
            boolean routeChanged = composer.changed(academyAllTopicsViewModel) | composer.changed(uiState);
            Object routeLambda = composer.rememberedValue();
            if (routeChanged || routeLambda == Composer.Companion.Empty) {
                // Unlike the other four callbacks, this one also captures uiState, so it is
                // rebuilt when either the view model or the state object changes.
                routeLambda = new RouteLambda(11, academyAllTopicsViewModel, uiState);
                composer.updateRememberedValue(routeLambda);
            }
            Function1 routeCallback = (Function1) routeLambda;
            boolean introChanged = composer.changed(academyAllTopicsViewModel);
            Object introUnitActionReference = composer.rememberedValue();
            if (introChanged || introUnitActionReference == Composer.Companion.Empty) {
                introUnitActionReference = new IntroUnitActionReference(academyAllTopicsViewModel, 5);
                composer.updateRememberedValue(introUnitActionReference);
            }
            // A changed mask of 0 leaves AcademyAllTopics to compare every argument itself instead
            // of relying on flags from this caller.
            CalibrationData.AcademyAllTopics(uiState, stateFlag, iconUrl, topicName, list, gameCallback, demographicsCallback, navigationCallback, routeCallback, (Function0) (ActionCallback) introUnitActionReference, composer, 0);
        } else {
            // Skipping keeps the previously emitted UI and the remembered callbacks without
            // re-reading the state.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
