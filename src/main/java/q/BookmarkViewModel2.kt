package q

import androidx.lifecycle.ViewModel
import repository.BookmarkRepository

/** View model kept for the factory's BookmarkRepository; no screen of this app uses it. */
class BookmarkViewModel2(val repository: BookmarkRepository) : ViewModel()
