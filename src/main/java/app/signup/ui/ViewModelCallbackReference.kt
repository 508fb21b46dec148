package app.signup.ui

import app.chat.ui3.MonaLisaChatViewModel
import app.dashboard.home.HomeViewModel

/** Callback that hands a listener to the chat view model. */
internal fun chatListenerCallback(viewModel: MonaLisaChatViewModel) = viewModel::addListener

/** Callback that handles a selected home section in the view model's scope. */
internal fun homeSectionCallback(viewModel: HomeViewModel) = viewModel::onSectionSelected
