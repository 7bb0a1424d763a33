/*
 * Builds AdminViewModel instances around the given AdminInterface when a ViewModelProvider asks.
 * isAssignableFrom also accepts requests for AdminViewModel's supertypes, and any other class
 * throws IllegalArgumentException.
 */
package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.dortevan.android.network.AdminInterface

import q.AdminViewModel

class AdminViewModelFactory(val adminInterface: AdminInterface) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdminViewModel::class.java)) {
        @Suppress("UNCHECKED_CAST")
        return AdminViewModel(adminInterface) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
