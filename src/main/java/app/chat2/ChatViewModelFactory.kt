/*
 * Supplies the view model provider with view models from a ChatViewModelCreator for one fixed
 * channel URL.
 */
package app.chat2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatViewModelFactory(val creator: ChatViewModelCreator, val channelUrl: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the unchecked cast only suits requests for ChatViewModel.
        return creator.createViewModel(channelUrl) as T
    }
}
