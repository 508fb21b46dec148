/*
 * Produces one constant or newly built object per type when invoked: a question type serializer,
 * the default theme, a navigation transition, a mutable state starting at false, Unit, a shared
 * event processor, object serializers for three singletons, or a pair of string serializers. Types
 * 6 to 8 and the default branch build a new serializer on each call, while type 5 hands back a
 * single shared instance.
 */
package app.onboarding;

import kotlin.Unit;
import builtins.ObjectSerializer;
import builtins.PairSerializer;
import healthconnect.StringSerializer;

import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType;
import com.talratix.guarda.domain.inappmessage.Action;

import enrollment.step.BaseStepViewModel;

import app.chipper2.EventProcessorDB;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import login.LoginWithEmail;

import app.navigation17.LorraLiaSessionComplete;


import app.onboarding.util.OnboardingUtils;

import app.ui.theme.ThemeDefaults;

public final class ConstantProvider implements Function0 {
   public final int type;

   public ConstantProvider(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.type) {
      case 0:
         result = QuestionType.createSerializer();
         break;
      case 1:
         result = ThemeDefaults.defaultTheme;
         break;
      case 2:
         result = BaseStepViewModel.navigationAnimation.getTransition();
         break;
      case 3:
         // Each call passes Boolean.FALSE as the starting value.
         result = OnboardingUtils.createMutableState(Boolean.FALSE);
         break;
      case 4:
         result = Unit.INSTANCE;
         break;
      case 5: {
         // Lazily creates the shared instance under its lock.
         EventProcessorDB processor;
         synchronized(EventProcessorDB.lock) {
            processor = EventProcessorDB.instance;
            // The check and the assignment happen under the same lock, so concurrent callers
            // cannot both create an instance.
            if(processor == null) {
               processor = new EventProcessorDB(0);
               EventProcessorDB.instance = processor;
            }
         }

         result = processor;
         break;
      }
      case 6:
         // Each ObjectSerializer pairs a serial name string with the singleton it stands for and
         // an empty annotation array.
         result = new ObjectSerializer<>("com.talratix.guarda.bloom.navigation.LorraLiaScreens.LorraLiaSessionComplete", LorraLiaSessionComplete.INSTANCE, new Annotation[0]);
         break;
      case 7:
         result = new ObjectSerializer<>("com.talratix.guarda.domain.inappmessage.Action.Dismiss", Action.Dismiss.INSTANCE, new Annotation[0]);
         break;
      case 8:
         result = new ObjectSerializer<>("com.talratix.guarda.dawn.login.ui.navigation.LoginScreens.LoginWithEmail", LoginWithEmail.INSTANCE, new Annotation[0]);
         break;
      default:
         // Covers type 9 and any other value; the same string serializer is used for both halves
         // of the pair.
         StringSerializer serializer = StringSerializer.INSTANCE;
         result = new PairSerializer<>(serializer, serializer);
      }

      return result;
   }
}
