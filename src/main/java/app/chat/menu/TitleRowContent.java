package app.chat.menu;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class TitleRowContent implements iK.o {
   public final Integer title;
   public final a1.i_2 style;
   public final int flags;

   public TitleRowContent(Integer title, a1.i_2 style, int ignored, int flags) {
      this.title = title;
      this.style = style;
      this.flags = flags;
   }

   public Object invoke(Object composerValue, Object changedValue) {
      S0.o composer = (S0.o)composerValue;
      ((Integer)changedValue).intValue();
      // The caller's changed bits are dropped and spreadBits(49) is passed instead. flags is
      // forwarded untouched as the last argument.
      int changed = PermissionEffects.spreadBits(49);
      SettingsSections.showTitleRow(this.title, this.style, composer, changed, this.flags);
      return F_2.a;
   }
}
