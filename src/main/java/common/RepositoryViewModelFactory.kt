/*
 * Builds the view model a BaseFragment asks for, handing it the single repository the fragment
 * created. The first class in the when that the requested class is assignable from decides the
 * view model type, and the repository is then cast to the type that view model needs. A fragment
 * asking for CartViewModel must therefore return a CartRepository from createRepository, or the
 * cast throws ClassCastException. A class matching no branch throws IllegalArgumentException.
 */
package common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import apicall.ApiCallRunner
import repository.BookmarkRepository
import repository.CartRepository
import repository.LoginRepository
import repository.ProductDetailsRepository
import repository.ProfileRepository
import repository.ReviewsRepository
import repository.SplashRepository
import q.BookmarkViewModel2
import q.CartViewModel
import q.LoginViewModel
import q.ProductDetailsViewModel
import q.ProfileViewModel
import q.ReviewsViewModel
import q.ShopViewModel

@Suppress("UNCHECKED_CAST")
class RepositoryViewModelFactory(val repository: ApiCallRunner) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // ── Main Screens ──────────────────────────────────────
            modelClass.isAssignableFrom(ShopViewModel::class.java) ->
                ShopViewModel(repository as SplashRepository) as T

            modelClass.isAssignableFrom(LoginViewModel::class.java) ->
                LoginViewModel(repository as LoginRepository) as T

            modelClass.isAssignableFrom(ProductDetailsViewModel::class.java) ->
                ProductDetailsViewModel(repository as ProductDetailsRepository) as T

            modelClass.isAssignableFrom(ReviewsViewModel::class.java) ->
                ReviewsViewModel(repository as ReviewsRepository) as T

            modelClass.isAssignableFrom(ProfileViewModel::class.java) ->
                ProfileViewModel(repository as ProfileRepository) as T

            modelClass.isAssignableFrom(CartViewModel::class.java) ->
                CartViewModel(repository as CartRepository) as T

            modelClass.isAssignableFrom(BookmarkViewModel2::class.java) ->
                BookmarkViewModel2(repository as BookmarkRepository) as T

            else ->
                throw IllegalArgumentException("------ViewModel Class not found!")
        }
    }
}
