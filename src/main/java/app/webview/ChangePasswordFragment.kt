package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentChangePasswordBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.Resource
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import common.BaseFragment
import q.ProfileViewModel
import repository.ProfileRepository

/**
 * Change password (Profile, for accounts made with an email): the current password and a new one of at least
 * [API.PASSWORD_CHARACTER_LIMIT] characters go to the server; its message is shown, and on success the
 * screen closes.
 */
class ChangePasswordFragment : BaseFragment<ProfileViewModel, FragmentChangePasswordBinding, ProfileRepository>(),
    AMSTitleBarListener {

    override fun getViewModelClass() = ProfileViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChangePasswordBinding =
        FragmentChangePasswordBinding.inflate(inflater, container, false)

    override fun createRepository() = ProfileRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarChangePassword.setTitleBarHeading(getString(R.string.change_password))
        binding.titleBarChangePassword.setTitleBarListener(this)
        binding.btnSave.setOnClickListener { submit() }
        viewModel.passwordState.observe(viewLifecycleOwner) { result ->
            binding.progressBar.visibility = View.GONE
            when (result) {
                is Resource.Success -> {
                    toast(result.value.message)
                    removeThisFragment()
                }
                is Resource.Failure -> toast(result.errorBody?.message)
            }
        }
    }

    private fun submit() {
        val password = binding.editCurrentPassword.text.toString()
        val newPassword = binding.editNewPassword.text.toString()
        when {
            // Emptiness is checked first, so its message wins over the length one.
            password.isEmpty() || newPassword.isEmpty() -> toast(getString(R.string.empty_password_error_message))
            // Only the new password's length is checked here, and a short one never reaches the
            // server.
            newPassword.length < API.PASSWORD_CHARACTER_LIMIT ->
                toast(getString(R.string.invalid_password_length_error_message, API.PASSWORD_CHARACTER_LIMIT))
            else -> {
                val login = APIData.getInstance().getLoginData(requireContext())
                binding.progressBar.visibility = View.VISIBLE
                // The auth header is the token type and access token joined by a space, e.g.
                // "Bearer abc".
                viewModel.changePassword("${login?.token_type} ${login?.access_token}", API.amsMasterToken, password, newPassword)
            }
        }
    }

    private fun toast(message: String?) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }
}
