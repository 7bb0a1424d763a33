/*
 * Edits the signed-in user's first and last name. The fields are filled from the stored profile,
 * and Save sends both trimmed names with the login's token to ProfileViewModel.updateProfile. The
 * observer of editState handles the answer. On success the returned profile is stored as JSON,
 * every ProfileFragment of the same fragment manager redraws from it, and this screen closes. On
 * failure the server's message is shown in a toast.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentEditProfileBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.Resource
import com.google.gson.Gson
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import common.BaseFragment
import q.ProfileViewModel
import repository.ProfileRepository

/**
 * Edit profile (the profile's header): the signed-in user's first and last name, saved on the server.
 * The saved profile replaces the stored one and the profile screen below shows it.
 */
class EditProfileFragment : BaseFragment<ProfileViewModel, FragmentEditProfileBinding, ProfileRepository>(),
    AMSTitleBarListener {

    override fun getViewModelClass() = ProfileViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEditProfileBinding =
        FragmentEditProfileBinding.inflate(inflater, container, false)

    override fun createRepository() = ProfileRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarEditProfile.setTitleBarHeading(getString(R.string.edit_profile))
        binding.titleBarEditProfile.setTitleBarListener(this)
        // Null when no profile is stored; setText(null) then leaves both fields empty.
        val user = APIData.getInstance().getUserProfileData(requireContext())?.user
        binding.editFirstName.setText(user?.firstName)
        binding.editLastName.setText(user?.lastName)
        binding.btnSave.setOnClickListener {
            val login = APIData.getInstance().getLoginData(requireContext())
            binding.progressBar.visibility = View.VISIBLE
            // The authorization value is the token type and the access token joined by a space,
            // for example "Bearer abc".
            viewModel.updateProfile(
                "${login?.token_type} ${login?.access_token}", API.amsMasterToken,
                binding.editFirstName.text.toString().trim(), binding.editLastName.text.toString().trim()
            )
        }
        // The spinner hides on every result, including results that are neither Success nor
        // Failure, which the when otherwise ignores.
        viewModel.editState.observe(viewLifecycleOwner) { result ->
            binding.progressBar.visibility = View.GONE
            when (result) {
                is Resource.Success -> {
                    APIData.getInstance().setUserProfileData(requireContext(), Gson().toJson(result.value))
                    // Only ProfileFragment instances in the same parent fragment manager are
                    // refreshed. They read the profile stored on the line above, so this order
                    // matters.
                    parentFragmentManager.fragments.filterIsInstance<ProfileFragment>().forEach { it.populateProfileView() }
                    removeThisFragment()
                }
                is Resource.Failure -> Toast.makeText(requireContext(), result.errorBody?.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }
}
