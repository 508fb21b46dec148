/*
 * One Function2 class serves two unrelated composable calls, and the constructor used decides
 * which one. The first constructor sets mode 0 and keeps a WearableConnectionState, a Device2 and
 * two Function0s for SettingsSections.showWearableSection. The second sets mode 1 and keeps a
 * Modifier, a LazyListState, a PriroVelViewModel and a Function0 for PriroVelScreenKt.screen.
 * invoke casts the Object fields back according to mode, so they must match the constructor that
 * set it.
 */
package app.chat.menu;


import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.wearable.Device2;

import kotlin.jvm.functions.Function0;

import personal.goals.PriroVelViewModel;

import goals2.PriroVelScreenKt;


import wearable.connection2.WearableConnectionState;

public final class DeviceMenuContent implements Function2 {
   /**
    * Only 0 or 1 is ever assigned; invoke treats 0 as the wearable section and anything else as
    * the screen.
    */
   public final int mode;
   /**
    * Typed as Object so both constructors can share it; invoke casts it to the type that mode
    * implies.
    */
   public final Object source;
   public final Object device;
   public final Function0 onClick;
   public final Object callback;

   public DeviceMenuContent(WearableConnectionState source, Device2 device, Function0 onClick, Function0 callback, int ignored) {
      this.mode = 0;
      this.source = source;
      this.device = device;
      this.onClick = onClick;
      this.callback = callback;
   }

   /**
    * Here callback is the third argument and onClick the fourth, the reverse of their order in the
    * first constructor.
    */
   public DeviceMenuContent(Modifier source, LazyListState device, PriroVelViewModel callback, Function0 onClick, int ignored) {
      this.mode = 1;
      this.source = source;
      this.device = device;
      this.callback = callback;
      this.onClick = onClick;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).intValue();
      int flags;
      Function0 action;
      LazyListState listState;
      switch(this.mode) {
      // Reached for mode 1, the only other value either constructor assigns.
      default:
         Modifier modifier = (Modifier)this.source;
         listState = (LazyListState)this.device;
         PriroVelViewModel viewModel = (PriroVelViewModel)this.callback;
         action = this.onClick;
         flags = RecomposeScopeImplKt.updateChangedFlags(1);
         PriroVelScreenKt.screen(modifier, listState, viewModel, action, composer, flags);
         break;
      case 0:
         WearableConnectionState connectionState = (WearableConnectionState)this.source;
         Device2 device = (Device2)this.device;
         Function0 clickAction = this.onClick;
         action = (Function0)this.callback;
         // As in the other branch, the forwarded flags come only from the constant 1 and ignore
         // the caller's value.
         flags = RecomposeScopeImplKt.updateChangedFlags(1);
         SettingsSections.showWearableSection(connectionState, device, clickAction, action, composer, flags);
      }

      return Unit.INSTANCE;
   }
}
