package app.onboarding.navigation

import androidx.lifecycle.viewModelScope
import academy.search.ui.AcademySearchViewModel
import academy3.AcademyTag
import app.form2.FormViewModel
import app.navigation18.NavDirection
import app.program.GameViewModel
import game.viewmodel.SetFlagF
import app.progress.ActivityClickAction
import app.progress.UnplannedActivityViewModel
import com.talratix.guarda.domain.ActivityType
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * The jobs R8 merged into OneArgRefAdapter besides the onboarding's page-visible callback (variant 0), moved out
 * unchanged so that the onboarding's builds: the form's, unplanned activity's, academy search's and game's screens
 * are not built. One-argument callable. The argument type depends on the variant: String for 0 and 1,
 * ActivityType for 2, AcademyTag for 3 and Boolean for any other. A wrong type throws
 * ClassCastException.
 */
class OneArgRefAdapterOtherJobs(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

  /**
   * The metadata names AcademySearchViewModel.onSearchTagChange for variant 3 and
   * UnplannedActivityViewModel.onActivityClick for all others.
   */
  constructor(receiver: Any?, variant: Int) : this(
    1,
    receiver,
    if (variant == 3) AcademySearchViewModel::class.java else UnplannedActivityViewModel::class.java,
    if (variant == 3) "onSearchTagChange" else "onActivityClick",
    if (variant == 3) {
      "onSearchTagChange(Lcom/talratix/guarda/academy/common/logic/domain/AcademyTag;)V"
    } else {
      "onActivityClick(Lcom/talratix/guarda/domain/ActivityType;)V"
    },
    0,
    variant,
  )

  override fun invoke(arg: Any?): Any? {
    when (variant) {
      1 -> {
        val feedback = arg as String
        val viewModel = this.receiver as FormViewModel
        viewModel.feedbackRepository.submit(feedback)
        // Back navigation follows submit in the same call, and nothing here checks what submit
        // did.
        viewModel.navigate(NavDirection.Back)
      }
      2 -> {
        val type = arg as ActivityType
        val viewModel = this.receiver as UnplannedActivityViewModel
        viewModel.analytics.trackActivityClick(type.name)
        // The click is tracked before the action coroutine is launched with the same type.
        viewModel.viewModelScope.launch(block = ActivityClickAction(viewModel, type, null))
      }
      3 -> (this.receiver as AcademySearchViewModel).onSearchTagChange(arg as AcademyTag)
      else -> {
        val enabled = arg as Boolean
        val viewModel = this.receiver as GameViewModel
        // The order is flag action, then stored sound preference, then analytics, and the click
        // sound plays last, after the preference is updated.
        viewModel.sendAction(SetFlagF(enabled))
        val soundManager = viewModel.soundManager
        soundManager.preferences.isSoundEnabled = enabled
        val tracker = viewModel.analytics.tracker
        // For example, true logs state "enabled" and false logs "disabled".
        val state = if (enabled) "enabled" else "disabled"
        tracker.logEvent("MA_sound_mode", mapOf("state" to state))
        soundManager.playClickSound()
      }
    }
    return Unit
  }
}
