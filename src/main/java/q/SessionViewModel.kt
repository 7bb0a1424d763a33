package q

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dortevan.android.network.models.login.LoginData

/**
 * The activity's session state shared by its screens: who signed in or out, and how a login opened from a
 * screen ends. The screens set the states; the others observe them.
 */
class SessionViewModel : ViewModel() {

    /** Whether a finished login opens the home screen (true) or returns to the screen that opened it (false). */
    val sessionState = MutableLiveData<Boolean>()

    /** The user who signed in; null when nobody is (or a new login starts). */
    val loginState = MutableLiveData<LoginData?>()

    /** The message of a failed login. */
    val loginError = MutableLiveData<String?>()

    /** A password reset was requested (true) or failed (false). */
    val forgotState = MutableLiveData<Boolean?>()

    /** The user signed out (true). */
    val logoutState = MutableLiveData<Boolean?>()

    /** The account was deleted (true). */
    val deleteState = MutableLiveData<Boolean?>()

    /** Prepares a login opened from inside the app: it returns to its screen and starts without old results. */
    fun clearSession() {
        // false: the login about to open returns to the screen that opened it instead of opening
        // home.
        sessionState.value = false
        // A new observer gets the last value, so the previous user and error are cleared for this
        // login to start without them.
        loginState.value = null
        loginError.value = null
    }
}
