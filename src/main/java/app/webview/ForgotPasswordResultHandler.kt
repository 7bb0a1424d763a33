/*
 * Turns the results of the forgot-password flow into feedback for the user, with the reaction
 * chosen by the mode fixed at construction. The handler is a function object, so it can be passed
 * wherever a (Any?) -> Unit callback is expected. Each call casts the value to the type its mode
 * implies: a Resource for RESULT and a String for every other mode. A success shows the server
 * message and closes the fragment, while failures and email problems only show a toast.
 */
package app.webview

import android.view.View
import android.widget.Toast
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.login.ForgotPasswordData
import app.dortevan.android.network.response.ErrorBody
import app.dortevan.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.utils.AMSLanguageUtils

/**
 * The mode should be one of the companion constants. Any value other than RESULT or EMPTY_EMAIL,
 * INVALID_EMAIL included, takes the final branch and needs a String value.
 */
class ForgotPasswordResultHandler(
    private val owner: ForgotPasswordFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            RESULT -> {
                // When the result is null nothing happens at all, and the progress bar stays as it
                // was.
                val response = value as Resource<*>?
                if (response != null) {
                    owner.binding.progressBar.visibility = View.GONE
                    when (response) {
                        is Resource.Failure -> {
                            val errorBody: ErrorBody? = response.errorBody
                            val msg = errorBody?.message.toString()
                            // The toast is shown from the callback, using the message that
                            // downloadLanguageStaticModel passes back rather than msg directly.
                            AMSLanguageUtils.downloadLanguageStaticModel(msg, { message ->
                                Toast.makeText(owner.requireContext(), message, Toast.LENGTH_LONG).show()
                            })
                        }
                        is Resource.Success -> {
                            val result = response.value as ForgotPasswordData
                            val message = result.message
                            AMSLanguageUtils.downloadLanguageStaticModel(
                                message,
                                { msg -> Toast.makeText(owner.requireContext(), msg, Toast.LENGTH_LONG).show() })
                            // Inside HomeActivity the fragment is removed through the activity. In
                            // any other host a back press is dispatched instead.
                            if (owner.requireActivity() is HomeActivity){
                                (owner.requireActivity() as HomeActivity).removeFragment(owner)
                            }else{
                                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        }
                        else -> {
                            // Any Resource subtype other than Failure and Success ends in this
                            // exception.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }
            EMPTY_EMAIL -> {
                val s = value as String
                Toast.makeText(owner.requireContext(), s, Toast.LENGTH_LONG).show()
                Unit
            }
            else -> {
                return Toast.makeText(owner.requireContext(), value as String, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        const val RESULT = 0
        const val EMPTY_EMAIL = 1
        const val INVALID_EMAIL = 2
    }
}
