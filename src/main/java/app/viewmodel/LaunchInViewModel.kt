package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.MeasureCache

/** Stores [value] in [preference] on the view model's scope. */
fun <T> ViewModel.launchInViewModel(preference: MeasureCache<T>, value: T): Job =
    viewModelScope.launch { preference.set(value) }
