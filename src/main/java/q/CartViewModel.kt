package q

import androidx.lifecycle.ViewModel
import repository.CartRepository

/** View model kept for the factory's CartRepository; no screen of this app uses it. */
class CartViewModel(val repository: CartRepository) : ViewModel()
