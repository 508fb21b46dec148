/*
 * Composable body that emits one box-layout node padded for the action bar and fills it according
 * to the error type of the home state. With no error it shows the home renderer's content, on an
 * API error a text field built from two string resources, and for any other type it throws. The
 * streak state reaches the renderer both as a value and through a remembered callback. The
 * composer calls must stay balanced: node start, setters, groups, then endNode.
 */
package app.home.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode$a;

import app.compose.lambdas.HomeScreenRenderer;
import app.compose.screen.ThemeLocals;
import app.modules.ModuleProviderAdapter;
import app.pair.ModifierExtKt;
import app.typography.Typography;
import app.ui.feedback.TextFieldKt;
import app.ui.resources.ScreenHelper;
import app.util.AppUtilsKt;
import app.walkthrough.ModifierFactory;
import app.workout.feedback.IntCallbackRelay;

import com.talratix.guarda.dashboard.home.ui.datafactory.ErrorType;

import dashboard.home.datafactory.HomeDataUiState;

import compose.Alignment2;
import compose.ComposedModifier;

import function.Function1;

import layout.BoxKt;


import lazylist.LazyListState;

import runtime.CompositionLocalMap;
import runtime.IntState2;
import runtime.Updater;

public final class ErrorContentLambda implements Function2 {

   public final HomeDataUiState state;

   public final ModifierFactory callbacks;

   public final HomeViewModel viewModel;
   public final LazyListState listState;

   /**
    * Streak counter. Its current value goes to the renderer, and the counter itself keys the
    * remembered callback.
    */
   public final IntState2 streakState;

   public ErrorContentLambda(HomeDataUiState state, ModifierFactory callbacks, HomeViewModel viewModel, LazyListState listState, IntState2 streakState) {
      this.state = state;
      this.callbacks = callbacks;
      this.viewModel = viewModel;
      this.listState = listState;
      this.streakState = streakState;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      int i = ((Integer) p2).intValue();
      // The body runs when the low two bits differ from 2 or the low bit is set. i = 0 or 3 gives
      // true. i = 2 gives false and 0, in which case skipToGroupEnd runs instead.
      if(composer.shouldExecute((i & 3) != 2, i & 1)) {
         // Emits a box layout node holding either the home content or the error view
         Modifier modifier = ModifierExtKt.actionBarPadding(Modifier.Companion.INSTANCE);
         MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment2.AlignmentCompanion.INSTANCE, false);
         int hashCode = Long.hashCode(composer.getCompoundKeyHash());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifier.materialize(composer, modifier);
         ComposeUiNode.Companion.getClass();
         LayoutNode$a constructor = ComposeUiNode.Companion.Constructor;
         // With no applier, the helper is called, and if it returns, null is thrown, so no node is
         // started.
         if(composer.getApplier() == null) {
            AppUtilsKt.throwInvalidApplier();
            throw null;
         }
         composer.startReusableNode();
         // While inserting, a new layout node is built from the constructor. Otherwise the
         // existing node at this slot is reused.
         if(composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         Updater.set(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);
         Updater.set(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);
         Updater.set(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash);
         Updater.init(composer, ComposeUiNode.Companion.h);
         Updater.set(composer, materialized, ComposeUiNode.Companion.SetModifier);
         HomeDataUiState dataState = this.state;
         ErrorType type = dataState.errorType;
         switch(type) {
         case NONE:
            composer.startReplaceableGroup(-1790992302);
            HomeScreenRenderer renderer = dataState.homeUiContent;
            // A null renderer and a present one open inner groups with different keys, so the two
            // shapes keep separate slots. Both paths then close the inner group and then the outer
            // group.
            if (renderer == null) {
               composer.startReplaceableGroup(-1790992303);
            } else {
               composer.startReplaceableGroup(-1790992302);
               IntState2 streakState = this.streakState;
               int value = streakState.getValue();
               boolean changed = composer.changed(streakState);
               Object rememberedValue = composer.rememberedValue();
               // The relay is rebuilt only when streakState changed or nothing was remembered yet.
               // Otherwise the stored callback is reused across recompositions.
               if (changed || rememberedValue == Composer.ComposerEmpty.INSTANCE) {
                  rememberedValue = new IntCallbackRelay(streakState, 1);
                  composer.updateRememberedValue(rememberedValue);
               }
               Function1 callback = (Function1) rememberedValue;
               renderer.renderCalendarSection(this.callbacks, this.viewModel, this.listState, value, callback, composer, 48);
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            break;
         case API_ERROR:
            composer.startReplaceableGroup(1327682644);
            // Both strings come from resources, and the body style comes from the theme's
            // LocalTypography. The remaining arguments are null, false or zero.
            TextFieldKt.TextField(null, null, false, false, null, null, null, ScreenHelper.getStringResource(composer, 2131958665), ScreenHelper.getStringResource(composer, 2131960658), null, ((Typography)composer.consume(ThemeLocals.LocalTypography)).bodyMedium, null, null, 0.0F, null, null, 0L, null, null, null, null, false, composer, 0, 0, 196608, 33531903);
            composer.endReplaceableGroup();
            break;
         default:
            // Any ErrorType other than NONE and API_ERROR throws the exception built by
            // createEmptyState.
            throw ModuleProviderAdapter.createEmptyState(composer, 1327679717);
         }

         // Closes the node opened by startReusableNode. Only the NONE and API_ERROR branches reach
         // it.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
