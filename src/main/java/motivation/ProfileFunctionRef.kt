/*
 * Implements a one-argument callback whose FunctionReferenceImpl receiver is cast in invoke
 * according to kind. The seven-argument constructor takes the reflection metadata directly. The
 * two-argument constructor sets arity 1 and derives owner class, name and JVM signature from kind,
 * naming SignupViewModel and Navigator for kinds 3 and 4, and SettingsViewModel.onCheckBoxChanged
 * for any other kind. That metadata feeds reflection and the reference's equality, not dispatch:
 * invoke branches on kind alone, and any kind outside 0 to 4 reaches the WebViewModel branch. An
 * argument of the wrong type for its kind fails its cast.
 */
package motivation

import chat.ChatViewModel
import com.talratix.guarda.chat.logic.configs.InputMenuOption
import com.talratix.guarda.common.ui.navigation.Direction
import com.talratix.guarda.common.ui.navigation.DirectionFactory
import consent.ConsentStateUpdateLambda
import dates.DateUtils
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl
import navigator.Navigator
import settings.SettingsViewModel
import app.signup.eligibility.SignupViewModel
import web.WebViewModel

/**
 * Function reference taking one argument; [kind] selects the referenced function.
 */
class ProfileFunctionRef : FunctionReferenceImpl, (Any?) -> Any? {
  val kind: Int

  constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
      super(arity, receiver, owner, name, signature, flags) {
    this.kind = kind
  }

  constructor(receiver: Any?, kind: Int) : super(
    1,
    receiver,
    when (kind) {
      3 -> SignupViewModel::class.java
      4 -> Navigator::class.java
      else -> SettingsViewModel::class.java
    },
    when (kind) {
      3 -> "onBirthDateChange"
      4 -> "navigateTo"
      else -> "onCheckBoxChanged"
    },
    when (kind) {
      3 -> "onBirthDateChange(Ljava/util/Date;)V"
      4 -> "navigateTo(Lcom/talratix/guarda/common/ui/navigation/Direction;)V"
      else -> "onCheckBoxChanged(Z)V"
    },
    0
  ) {
    this.kind = kind
  }

  public override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val text = p1 as String
        val receiver = this.receiver as MotivationViewModel
        // Only the text field is replaced in a copy of the current state.
        receiver.updateState { copy(text = text) }
        return Unit
      }
      1 -> {
        val option = p1 as InputMenuOption
        (this.receiver as ChatViewModel).onInputMenuOptionSelected(option)
        return Unit
      }
      2 -> {
        val checked = p1 as Boolean
        (this.receiver as SettingsViewModel).preferences.checkBoxChecked = checked
        return Unit
      }
      3 -> {
        val date = p1 as Date
        val receiver = this.receiver as SignupViewModel
        // Under 18 needs the minor consent
        val consents = receiver.updatedConsents("minor_consent", DateUtils.elapsed(5, DateUtils.toCalendar(date)) < 18, null)
        receiver.updateState(ConsentStateUpdateLambda(receiver, date, consents, 1))
        return Unit
      }
      4 -> {
        val direction = p1 as Direction
        (this.receiver as Navigator).navigateTo(direction)
        return Unit
      }
      else -> {
        val value = p1 as String
        val receiver = this.receiver as WebViewModel
        // The string is first turned into a Direction by DirectionFactory.create, then the
        // WebViewModel navigates to it.
        receiver.navigateTo(DirectionFactory.create(value))
        return Unit
      }
    }
  }
}
