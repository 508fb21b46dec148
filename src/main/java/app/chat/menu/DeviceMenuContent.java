package app.chat.menu;

import SJ.F_2;

import com.talratix.guarda.domain.wearable.Device2;

import kotlin.jvm.functions.Function0;

import personal.goals.PriroVelViewModel;

import goals2.PriroVelScreenKt;

import ui.common.PermissionEffects;

import wearable.connection2.WearableConnectionState;

/**
 * Content holder with two uses. The constructor chosen sets mode and fixes the real types behind
 * the Object fields.
 */
public final class DeviceMenuContent implements iK.o {
   public final int mode;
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

   public DeviceMenuContent(h1.k_2 source, v0.F_2 device, PriroVelViewModel callback, Function0 onClick, int ignored) {
      this.mode = 1;
      this.source = source;
      this.device = device;
      this.callback = callback;
      this.onClick = onClick;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      S0.o composer = (S0.o)composerValue;
      ((Integer)changedValue).intValue();
      int flags;
      Function0 action;
      v0.F_2 listState;
      // The casts rely on mode matching the constructor: mode 0 comes only from the wearable
      // constructor and 1 only from the goals one. Any other mode would fall into the goals
      // branch.
      switch(this.mode) {
      default:
         h1.k_2 modifier = (h1.k_2)this.source;
         listState = (v0.F_2)this.device;
         PriroVelViewModel viewModel = (PriroVelViewModel)this.callback;
         action = this.onClick;
         flags = PermissionEffects.spreadBits(1);
         PriroVelScreenKt.screen(modifier, listState, viewModel, action, composer, flags);
         break;
      case 0:
         WearableConnectionState connectionState = (WearableConnectionState)this.source;
         Device2 device = (Device2)this.device;
         Function0 clickAction = this.onClick;
         // In the wearable case, callback is passed as the second action, after onClick.
         action = (Function0)this.callback;
         flags = PermissionEffects.spreadBits(1);
         SettingsSections.showWearableSection(connectionState, device, clickAction, action, composer, flags);
      }

      return F_2.a;
   }
}
