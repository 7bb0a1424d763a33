package q

import androidx.lifecycle.ViewModel
import repository.ReviewsRepository

/** View model kept for the factory's ReviewsRepository; no screen of this app uses it. */
class ReviewsViewModel(val repository: ReviewsRepository) : ViewModel()
