/*
 * Suspend callable that sets isLoaded, which gates long-press, reaction and swipe handling.
 */
package app.chat.ui3

public class UpdateBlockedCoroutine(
      private val  viewModel: MonaLisaChatViewModel,
      private val  enabled: Boolean
  ) {
    public suspend operator fun invoke() {
      viewModel.isLoaded = enabled
    }
  }
