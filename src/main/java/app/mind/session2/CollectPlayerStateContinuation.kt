/*
 * Suspends while collecting the player state flow, sending each emission to a
 * PlayerStateCollector.
 */
package app.mind.session2

suspend fun PhoenixAudioChatViewModel.collectPhoenixAudioPlayerState() { phoenixAudioPlayer.state.collect(collector = PlayerStateCollector(viewModel = this)) }
