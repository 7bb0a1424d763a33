package q

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Runs [call] in the view model's scope and sets its result on [target] (a MutableLiveData). */
internal fun <T> ViewModel.load(target: LiveData<T>, call: suspend () -> T) {
    viewModelScope.launch { (target as MutableLiveData<T>).value = call() }
}
