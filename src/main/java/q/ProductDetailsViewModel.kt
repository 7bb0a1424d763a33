package q

import androidx.lifecycle.ViewModel
import repository.ProductDetailsRepository

/** View model kept for the factory's ProductDetailsRepository; no screen of this app uses it. */
class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel()
