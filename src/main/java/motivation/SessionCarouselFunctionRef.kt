/*
 * Implements a one-argument callback whose receiver is cast in invoke according to kind. The
 * two-argument constructor records HomeViewModel.onCbtStartSessionClick as the referenced function
 * for kind 2 and SignupViewModel.onEmailChanged for any other kind. The seven-argument constructor
 * takes that metadata directly. Dispatch uses kind alone: a MotivationOption goes into
 * MotivationViewModel state, an email reaches SignupViewModel through StateUpdateLambda, a
 * CbtSession is tracked and opened from HomeViewModel, and any remaining kind forwards its
 * argument to LinkHandler.onLinkClick.
 */
package motivation

import app.sections.CbtSession
import app.home.viewmodel.HomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import links.LinkHandler
import options.MotivationOption
import app.signup.eligibility.SignupViewModel
import app.form2.StateUpdateLambda
import tracking.trackEvent

/**
 * Function reference taking one argument; [kind] selects the referenced function.
 */
class SessionCarouselFunctionRef : FunctionReferenceImpl, (Any?) -> Any? {
  val kind: Int

  constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
      super(arity, receiver, owner, name, signature, flags) {
    this.kind = kind
  }

  constructor(receiver: Any?, kind: Int) : super(
    1,
    receiver,
    if (kind == 2) HomeViewModel::class.java else SignupViewModel::class.java,
    if (kind == 2) "onCbtStartSessionClick" else "onEmailChanged",
    if (kind == 2) {
      "onCbtStartSessionClick(Lcom/talratix/guarda/dashboard/home/logic/sections/CbtSession;)V"
    } else {
      "onEmailChanged(Ljava/lang/String;)V"
    },
    0
  ) {
    this.kind = kind
  }

  public override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val option = p1 as MotivationOption
        val receiver = this.receiver as MotivationViewModel
        // Only selectedOption changes, in a copy of the current state.
        receiver.updateState { copy(selectedOption = option) }
        return Unit
      }
      1 -> {
        val email = p1 as String
        val receiver = this.receiver as SignupViewModel
        receiver.updateState(StateUpdateLambda(2, receiver, email))
        return Unit
      }
      2 -> {
        val session = p1 as CbtSession
        val receiver = this.receiver as HomeViewModel
        val sessionId = session.id
        val isNextSession = session.isNextSession
        // For example, a session with isNextSession true is tracked with origin "next_session",
        // and any other session with "repeat_session".
        val origin = if (isNextSession) "next_session" else "repeat_session"
        val analytics = receiver.analytics
        // The event is sent before either opening path runs, so both paths are tracked the same
        // way.
        trackEvent(analytics.tracker, "MA_open_mind_session_carousel", "Mind Program",
            mapOf("origin" to origin, "session_id" to sessionId))
        // A session with items is opened through cbtSessionOpener. Otherwise startSession gets the
        // program id, which is null when the session has no program, along with the session id and
        // the same next-session flag.
        if (!session.items.isEmpty()) {
          receiver.cbtSessionOpener.open(session, true)
        } else {
          val program = session.program
          receiver.startSession(program?.id, sessionId, isNextSession)
        }
        return Unit
      }
      else -> {
        (this.receiver as LinkHandler).onLinkClick(p1 as androidx.compose.ui.text.b_2)
        return Unit
      }
    }
  }
}
