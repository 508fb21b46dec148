package app.navigation5

import androidx.compose.runtime.internal.ComposableLambda
import app.navigation18.ActivityNavigationObserver
import i5.H_2
import i5.J_2
import i5.N_2
import i5.q_2
import i5.s_2
import i5.t_2

internal class SessionNavHost(
  private val navController: J_2,
  private val onBackAction: () -> Unit,
  private val showBack: Boolean,
  private val session: ActivityNavigationObserver,
  private val sessionId: Int?,
  private val sessionNumber: Int?,
  private val sessionGroup: String,
  private val sessionType: String,
) : Function1<H_2, Unit> {
  /**
   * Registers three destinations on p, and only the rotate-phone one declares arguments.
   */
  public override operator fun invoke(p: H_2) {
    val disclaimerRoute: String = Destination.DisclaimerDestination.instance.route
    k5.o.b(
      p,
      disclaimerRoute,
      null,
      null,
      ComposableLambda(-1694548825, DetectSleepContinuation(onBackAction, showBack, navController), true),
      254,
    )
    val motivationRoute: String = Destination.MotivationDestination.instance.route
    k5.o.b(
      p,
      motivationRoute,
      null,
      null,
      ComposableLambda(1920547566, RouteLambda(onBackAction, session), true),
      254,
    )
    val rotatePhoneRoute: String = Destination.RotatePhoneDestination.instance.route

    // Each argument repeats the same steps, changing only the name, the N_2 member and the value.
    // sessionId and sessionNumber may be null and share N_2.b, while sessionGroup and sessionType
    // are non-null Strings sharing N_2.o.
    val sessionIdBuilder = t_2()
    val sessionIdArgument: s_2.a_2 = sessionIdBuilder.a
    sessionIdArgument.a = N_2.b
    sessionIdBuilder.a(sessionId)
    val sessionIdNamed = q_2("sessionId", sessionIdArgument.a())

    val sessionNumberBuilder = t_2()
    val sessionNumberArgument: s_2.a_2 = sessionNumberBuilder.a
    sessionNumberArgument.a = N_2.b
    sessionNumberBuilder.a(sessionNumber)
    val sessionNumberNamed = q_2("sessionNumber", sessionNumberArgument.a())

    val sessionGroupBuilder = t_2()
    val sessionGroupArgument: s_2.a_2 = sessionGroupBuilder.a
    sessionGroupArgument.a = N_2.o
    sessionGroupBuilder.a(sessionGroup)
    val sessionGroupNamed = q_2("sessionGroup", sessionGroupArgument.a())

    val sessionTypeBuilder = t_2()
    val sessionTypeArgument: s_2.a_2 = sessionTypeBuilder.a
    sessionTypeArgument.a = N_2.o
    sessionTypeBuilder.a(sessionType)
    val sessionTypeNamed = q_2("sessionType", sessionTypeArgument.a())

    // The list keeps the constructor parameter order.
    val arguments = listOf(sessionIdNamed, sessionNumberNamed, sessionGroupNamed, sessionTypeNamed)
    k5.o.b(
      p,
      rotatePhoneRoute,
      arguments,
      null,
      ComposableLambda(2127762526, WorkoutUiState(onBackAction, session), true),
      252,
    )
  }
}
