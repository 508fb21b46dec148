/*
 * Optional Rive playback settings; the empty constructor leaves all three null.
 */
package app.rive

data class RiveControlState(
  val isPlaying: Boolean?,
  val stateMachineName: String?,
  val stateInputName: String?
) {
  constructor() : this(null, null, null)
}
