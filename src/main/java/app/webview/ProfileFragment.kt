/*
 * Builds the profile screen from stored login, user profile and settings data, and handles the
 * profile view's listener callbacks. onViewCreated loads the settings and fills the view through
 * populateProfileView. It then attaches observers for the profile view model's profile, delete and
 * logout results, and for the activity-shared session states. Logout and account deletion each
 * open a confirmation bottom sheet. Confirming sends the request with the stored token, sets a
 * flag in SessionViewModel and calls the caller's success callback, while the other callbacks push
 * new fragments with addFragment.
 */
package app.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentProfileBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.models.login.LoginData
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import app.dortevan.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.profile.AMSProfileListener
import com.obvomex.baselibrary.profile.AMSProfileValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import apicall.ApiCallRunner
import common.BaseFragment
import common.FunctionObserver
import fragments.BookmarksFragment
import preferences.PreferenceHelper
import repository.ProfileRepository
import utils.isChatAvailable
import utils.isFlagEnabled
import q.SessionViewModel
import q.ProfileViewModel

class ProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileBinding, ProfileRepository>(), AMSProfileListener {

	/**
	 * Filled in onViewCreated before the view is populated. While null, openLoginScreen still
	 * opens the login screen, because null is not equal to 1.
	 */
	var settingsResponse: SettingsResponse? = null
	/**
	 * Title handed to SettingsFragment. populateProfileView first sets it to the plain settings
	 * label and replaces it when the translated label arrives.
	 */
	var pageTitle: String? = null
	/**
	 * Scoped to the host activity, so other fragments observing logoutState, deleteState or
	 * sessionState see the same values this fragment sets.
	 */
	val sessionViewModel: SessionViewModel by activityViewModels()

	override fun deleteAccount(onDeleteSuccess: () -> Unit) {
		// Read before the sheet opens, so the confirm handler uses the token stored at that
		// moment.
		val loginData: LoginData = APIData.instance.getLoginData(requireContext())
		val bottomSheetCommonDialog = BottomSheetCommonFragment()
		val bundle = Bundle()
		// The value "delete" here and "logout" in logout are the only difference between the two
		// sheets' arguments.
		bundle.putString("bottom_sheet", "delete")
		bottomSheetCommonDialog.arguments = bundle
		bottomSheetCommonDialog.show(this@ProfileFragment.requireActivity().supportFragmentManager, bottomSheetCommonDialog.tag)
		val model = BottomSheetModel().apply {
			dialogTitle = getString(R.string.delete_this_account)
			dialogDescription = getString(R.string.delete_account_desc)
			negativeButtonText = getString(R.string.no)
			positiveButtonText = getString(R.string.yes_delete)
		}
		bottomSheetCommonDialog.setConfig(model)

		bottomSheetCommonDialog.setListener(object : BottomSheetCommonFragment.BottomSheetListener {
			override fun onPositiveButtonClick() {
				// The header is token_type, a space, then access_token, e.g. "Bearer abc". The
				// flag and callback follow right after the request is issued, while the server's
				// answer arrives separately through deleteAccountResult.
				viewModel.deleteAccount("${loginData.token_type} ${loginData.access_token}", API.amsMasterToken)
				sessionViewModel.deleteState.value = true
				onDeleteSuccess()
			}
			override fun onNegativeButtonClick() {}
		})
	}

	override fun editProfile() {
		addFragment(EditProfileFragment())
	}

	override fun inflateBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	) = FragmentProfileBinding.inflate(inflater, container, false)

	override fun logout(onLogoutSuccess: () -> Unit) {
		val loginData: LoginData = APIData.instance.getLoginData(requireContext())
		val bottomSheetCommonDialog = BottomSheetCommonFragment()
		val bundle = Bundle()
		bundle.putString("bottom_sheet", "logout")
		bottomSheetCommonDialog.arguments = bundle
		bottomSheetCommonDialog.show(this@ProfileFragment.requireActivity().supportFragmentManager, bottomSheetCommonDialog.tag)
		val model = BottomSheetModel().apply {
			dialogTitle = getString(R.string.sign_out)
			dialogDescription = getString(R.string.sign_out_desc)
			negativeButtonText = getString(R.string.no)
			positiveButtonText = getString(R.string.logout)
		}
		bottomSheetCommonDialog.setConfig(model)
		bottomSheetCommonDialog.setListener(object : BottomSheetCommonFragment.BottomSheetListener {
			override fun onPositiveButtonClick() {
				// Uses the same header format as deleteAccount. The result arrives through
				// logoutResult, observed in onViewCreated.
				viewModel.logout("${loginData.token_type} ${loginData.access_token}", API.amsMasterToken)
				// Removes the stored login flag, login data and user profile data. The stored
				// token is already held in loginData, so this does not affect the request above.
				listOf("isLoggedIn", "login_data", "user_profile_data").forEach { PreferenceHelper.removePreference(requireContext(), it) }
				sessionViewModel.logoutState.value = true
				onLogoutSuccess()
			}
			override fun onNegativeButtonClick() {}
		})
	}

	override fun createRepository(): ProfileRepository =
		ProfileRepository(
			remoteDataSource.buildApi(ApiInterface::class.java)
		)

	override fun onTitleBarLeftButtonClick(buttonType: AMSTitleBar.LeftButtonType) {
		updateTitleBar(buttonType, this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Must come before populateProfileView, which reads settingsResponse for the login,
		// bookmark and title-bar choices.
		settingsResponse = APIData.instance.getSettingsData(requireContext())
		populateProfileView()

		// Each observer wraps a ProfileFragmentCallback tagged with its own constant, so one
		// callback class can tell the six sources apart.
		viewModel.profileData.observe(viewLifecycleOwner, FunctionObserver(ProfileFragmentCallback(this, ProfileFragmentCallback.PROFILE_RESULT), 2))

		viewModel.deleteAccountResult.observe(viewLifecycleOwner, FunctionObserver(ProfileFragmentCallback(this, ProfileFragmentCallback.DELETE_RESULT), 1))

		viewModel.logoutResult.observe(viewLifecycleOwner, FunctionObserver(ProfileFragmentCallback(this, ProfileFragmentCallback.LOGOUT_RESULT), 0))

		sessionViewModel.logoutState.observe(viewLifecycleOwner, FunctionObserver(ProfileFragmentCallback(this, ProfileFragmentCallback.LOGGED_OUT), 3))

		sessionViewModel.sessionState.observe(viewLifecycleOwner, FunctionObserver(ProfileFragmentCallback(this, ProfileFragmentCallback.SESSION), 4))

		sessionViewModel.deleteState.observe(viewLifecycleOwner, FunctionObserver(ProfileFragmentCallback(this, ProfileFragmentCallback.ACCOUNT_DELETED), 5))
	}

	override fun openAddressScreen() {}

	override fun openBookmark() {
		addFragment(BookmarksFragment())
	}

	override fun openChangePasswordScreen() {
		addFragment(ChangePasswordFragment())
	}

	override fun openChatScreen() {
		addFragment(ChatFragment())
	}

	override fun openLoginScreen() {
		// Only the exact value 1 blocks the login screen. Any other value, or missing settings,
		// clears the session and then pushes LoginFragment.
		val disableLoginSignupModule = settingsResponse?.general1?.login_settings?.disable_login_signup_module
		if (disableLoginSignupModule != 1) {
			sessionViewModel.clearSession()
			addFragment(LoginFragment())
		}
	}

	override fun openOrdersScreen() {}

	override fun openSettingsScreen() {
		val fragment = SettingsFragment()
		// If the translation callback has not run yet, this is still the untranslated settings
		// label.
		fragment.arguments = Bundle().apply { putString(API.POST_TITLE, pageTitle) }
		addFragment(fragment)
	}

	override fun openWishlistScreen() {}

	override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java

	fun populateProfileView() {
		val user = APIData.instance.getUserProfileData(requireContext())?.user

		// A missing flag counts as false and gives a BACK button. When true, the host, which must
		// be a HomeActivity for the cast, chooses MENU if its side menu is enabled and NONE
		// otherwise.
		val fromBottom = arguments?.getBoolean(API.FROM_BOTTOM) ?: false
		val leftButtonType =
			if (fromBottom)
				if ((requireActivity() as HomeActivity).isSideMenuEnabled())
					AMSTitleBar.LeftButtonType.MENU
				else
					AMSTitleBar.LeftButtonType.NONE
			else AMSTitleBar.LeftButtonType.BACK

		// This local shadows the pageTitle field and is used only for the title-bar heading. A
		// missing or empty POST_TITLE keeps the profile string.
		var pageTitle: String = getString(R.string.profile)
		arguments?.let {
			if (it.containsKey(API.POST_TITLE)) {
				val pTitle = it.getString(API.POST_TITLE)
				if(!pTitle.isNullOrEmpty()) {
					pageTitle = pTitle
				}
			}
		}

		// Set synchronously so the field has a value even if the translation never calls back.
		this.pageTitle = getString(R.string.settings)
		// The settings title passed on to the settings screen follows the translated label
		AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.settings)) { translated ->
			this.pageTitle = translated
		}

		val bookmarkingEnabled = settingsResponse?.post_settings?.enableBookmarking.isFlagEnabled()

		binding.profileView.createProfileView(AMSProfileValue().apply {
			listener = this@ProfileFragment

			// Reads the flag directly from "CMS_SHARED_PREFERENCES", and an absent key means
			// logged out.
			val loggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)

			this.leftButtonType = leftButtonType
			isLoginEnabled = !(settingsResponse?.general1?.login_settings?.disable_login_signup_module.isFlagEnabled())
			isLoggedIn = loggedIn
			isChatEnabled = requireContext().isChatAvailable()
			isWishlistEnabled = false
			isRewardsEnabled = false
			isAddressEnabled = false
			isOrdersEnabled = false
			// Bookmarks appear only when the user is logged in and the post settings enable
			// bookmarking.
			isBookmarkEnabled = loggedIn && bookmarkingEnabled
			// Shown only when registerType is exactly 0. A null user or null registerType gives
			// false.
			isChangePasswordEnabled = (user?.registerType == 0)
			titleBarHeading = pageTitle

			guestLabel = getString(R.string.guest)
			loginLabel = getString(R.string.login)
			// Missing names become empty strings around a single space, e.g. only firstName "Sam"
			// gives "Sam ", and no user at all gives " ".
			name = "${user?.firstName ?: ""} ${user?.lastName ?: ""}"
			email = (user?.email_address ?: "")
			rewardsLabel = getString(R.string.reward_points)
			rewardsPoints = "250 pts"
			wishlistLabel = getString(R.string.wishlist)
			ordersLabel = getString(R.string.orders)
			addressLabel = getString(R.string.addresses)
			changePasswordLabel = getString(R.string.change_password)
			logoutLabel = getString(R.string.logout)
			deleteAccountLabel = getString(R.string.delete_account)
			settingsLabel = getString(R.string.settings)
			chatLabel = getString(R.string.chat)
			chatImageUrl = ""
			bookmarkLabel = getString(R.string.bookmark)
			appVersion = "Version ${API.APP_CODE_VERSION}"
		})
	}
}
