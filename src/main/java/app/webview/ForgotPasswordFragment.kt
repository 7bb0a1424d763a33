/*
 * Requests a password-reset link for an email address. The field starts with the address passed
 * in, submit checks it locally, and only a well-formed address goes to
 * LoginViewModel.forgotPassword. ForgotPasswordResultHandler, built with a mode constant, reports
 * both the local errors and the server's answer observed from forgotPasswordState.
 */
package app.webview

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentForgotPasswordBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.ui.activities.HomeActivity
import common.BaseFragment
import common.FunctionObserver
import q.LoginViewModel
import repository.LoginRepository

/**
 * Forgot password (the login view's link, arg "email_address" = the email typed there): sends the account a
 * reset link; [ForgotPasswordResultHandler] shows the server's message and closes the screen.
 */
class ForgotPasswordFragment : BaseFragment<LoginViewModel, FragmentForgotPasswordBinding, LoginRepository>() {

    override fun getViewModelClass() = LoginViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentForgotPasswordBinding =
        FragmentForgotPasswordBinding.inflate(inflater, container, false)

    override fun createRepository() = LoginRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editEmail.setText(arguments?.getString("email_address"))
        binding.btnSubmit.setOnClickListener { submit() }
        // FunctionObserver lets the handler, which is invoked as a function, observe the LiveData.
        // It is bound to viewLifecycleOwner, so it stops with the view.
        viewModel.forgotPasswordState.observe(viewLifecycleOwner, FunctionObserver(ForgotPasswordResultHandler(this, ForgotPasswordResultHandler.RESULT)))
    }

    private fun submit() {
        val email = binding.editEmail.text.toString().trim()
        // Empty is checked before the pattern so a blank field gets its own message. For example,
        // "a@b" has no dot after the @, so it fails the address pattern and shows the
        // invalid-email message without sending a request.
        when {
            email.isEmpty() -> ForgotPasswordResultHandler(this, ForgotPasswordResultHandler.EMPTY_EMAIL)(getString(R.string.empty_email_error_message))
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                ForgotPasswordResultHandler(this, ForgotPasswordResultHandler.INVALID_EMAIL)(getString(R.string.invalid_email_error_message))
            else -> {
                // The spinner shows only when a request is sent; local errors leave it hidden.
                binding.progressBar.visibility = View.VISIBLE
                viewModel.forgotPassword(email, API.amsMasterToken)
            }
        }
    }

    // Outside the home screen (the login wall of the launch) the screen below is shown again
    override fun handleBackPress() {
        if (activity is HomeActivity) super.handleBackPress() else parentFragmentManager.popBackStack()
    }
}
