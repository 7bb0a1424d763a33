/*
 * Runs a configurable login screen: it reads stored app settings, turns them into an AMSLoginValue
 * that drives a login view, and turns the view's callbacks into view model requests for email
 * checks, email login, registration and Google sign-in. onCreate loads the settings and bookmark
 * arguments that onViewCreated later reads, so that order must hold. onViewCreated sets this
 * fragment as the view's listener, opens the screen, and registers observers that pass each
 * request's result to a LoginResultHandler with its own mode constant. A successful login goes
 * through handleLoginSuccess, which saves the session and requests the profile. The fragment
 * leaves through closeLoginScreen, and the activity-scoped SessionViewModel carries login, session
 * and forgot-password state across fragments.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.dortevan.android.MainActivity
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentLoginBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.models.login.LoginData
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import app.dortevan.android.ui.activities.HomeActivity
import apicall.ApiCallRunner
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.login.AMSLoginListener
import com.obvomex.baselibrary.login.AMSLoginValue
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import renlezo.AppColors
import renlezo.AppLogger
import renlezo.NumberParser
import io.sentry.android.core.SentryLogcatAdapter
import common.BackPressCallback
import common.BaseFragment
import common.FunctionObserver
import repository.LoginRepository
import q.LoginViewModel
import q.SessionViewModel
import callbacks.SheetActionListener

class LoginFragment :
    BaseFragment<LoginViewModel, FragmentLoginBinding, LoginRepository>(),
    AMSLoginListener {

    /**
     * Loaded once in onCreate. Every layout, colour and feature flag read later comes from here,
     * and a null value falls through to each expression's default.
     */
    var settings: SettingsResponse? = null
    var bookmarkItemId: String? = null
    /**
     * Stays null when the fragment has no arguments; if there are arguments but no
     * "bookmark_action" key, it becomes false.
     */
    var bookmarkAction: Boolean? = null
    var resultCallback: ((String, Boolean) -> Unit)? = null

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun createRepository(): LoginRepository {
        // The repository gets an ApiInterface built by the base class's remoteDataSource, so all
        // login calls use that client's configuration.
        val api: ApiInterface = remoteDataSource.buildApi(ApiInterface::class.java)
        return LoginRepository(api)
    }

    // Activity-scoped SessionViewModel for session and forgot password state
    private val sessionViewModel: SessionViewModel by activityViewModels()

    /**
     * Chooses the exit path in closeLoginScreen. When true, it starts a fresh HomeActivity task.
     * When false, it removes this fragment from a host that must be a HomeActivity.
     */
    var launchHomeScreen = true

    // inflater with viewbinding
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before onViewCreated, because the view setup and the onStart/onResume
        // bottom-bar checks all depend on it.
        settings = APIData.getInstance().getSettingsData(requireContext())
        
        // Get bookmark data from arguments
        arguments?.let { bundle ->
            bookmarkItemId = bundle.getString("bookmark_item_id")
            // getBoolean returns false when the key is absent, so a bundle without this key still
            // gives a non-null value.
            bookmarkAction = bundle.getBoolean("bookmark_action", false)
        }
        
        // Handle back press logic
        val backCallback = BackPressCallback(this, 8)
        
        // Try to get activity and add callback
        val activityRef = activity
        val onBackPressedDispatcher = activityRef?.onBackPressedDispatcher
        // Registering with the fragment as lifecycle owner ties the callback to this fragment's
        // lifecycle, so it is removed when the fragment is destroyed. If there is no activity, the
        // safe calls skip registration.
        onBackPressedDispatcher?.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        AppLogger.log("[DynamicFontManager] [LoginFragment] \ud83d\ude80 === LoginFragment onViewCreated ===")
        
        // Only a MainActivity host gets its floating icon refreshed; other hosts skip this.
        if(requireActivity() is MainActivity)
        {
            (activity as MainActivity).updateFloatingIconVisibility()
        }

        // Setting sessionState fires this LAUNCH_HOME handler. The isProfileChanged observer below
        // sets it to false, so any profile-change event reaches this handler.
        sessionViewModel.sessionState.observe(viewLifecycleOwner, FunctionObserver(LoginResultHandler(this, LoginResultHandler.LAUNCH_HOME), 1))
        // The profile of the user who signed in is stored: the screen the login returns to shows it
        viewModel.isProfileChanged.observe(viewLifecycleOwner) { sessionViewModel.sessionState.value = false }

        // Builds base/userId/appId/background, adds a slash if one is missing, then appends the
        // image name. For example "b", "u", "a", "bg" and "img.png" give "b/u/a/bg/img.png". With
        // no settings the URL is "".
        val backgroundUrl = settings?.let { settings ->
            val base = settings.aws_url
            val userId = settings.user_id
            val appId = settings.app_id
            val bg = settings.aws_directory?.login_screen?.background
            val urlNew = "${base}/${userId}/${appId}/${bg}"
            val completeUrlNew = if (!urlNew.endsWith("/")) "$urlNew/" else urlNew
            val urlGlobalImageFinal = settings.appearance?.login_module?.login_screen_bg_image
            val finalUrl = "$completeUrlNew$urlGlobalImageFinal"
            CommonUtils.showLogsError("Url for loading image is -------$finalUrl")
            finalUrl
        } ?: ""

        // Both "down" and "bottom" map to BOTTOM. Null or any unlisted value gives CENTER.
        val loginScreenLayout = when (settings?.appearance?.login_module?.login_screen_layout) {
            "up" -> AMSViewUtils.LoginLayoutPosition.TOP
            "down" -> AMSViewUtils.LoginLayoutPosition.BOTTOM
            "center" -> AMSViewUtils.LoginLayoutPosition.CENTER
            "bottom" -> AMSViewUtils.LoginLayoutPosition.BOTTOM
            else -> AMSViewUtils.LoginLayoutPosition.CENTER
        }

        // Any unknown or missing shape falls back to CIRCLE, the same as "circle".
        val socialIconType = when (settings?.appearance?.login_module?.login_screen_social_icons_shape) {
            "circle" -> AMSViewUtils.SocialLoginIconType.CIRCLE
            "square" -> AMSViewUtils.SocialLoginIconType.SQUARE
            "oval" -> AMSViewUtils.SocialLoginIconType.OVAL
            "rectangle" -> AMSViewUtils.SocialLoginIconType.RECTANGLE
            else -> AMSViewUtils.SocialLoginIconType.CIRCLE
        }

        val stackStatus = NumberParser.isTrue(settings?.appearance?.login_module?.login_screen_social_icons_stack_status)
        // Each provider flag is false when login_settings is missing, so social buttons stay off
        // without settings.
        val googleAuth = settings?.general1?.login_settings?.let { NumberParser.isTrue(it.social_login_google_allowed_bool) } ?: false
        val facebookAuth = settings?.general1?.login_settings?.let { NumberParser.isTrue(it.social_login_fb_allowed_bool) } ?: false
        // If the layout string is null or empty, email login is always shown. Otherwise it follows
        // enable_login_with_email, and defaults to true when login_settings is missing.
        val emailAuth = if (!settings?.appearance?.login_module?.login_screen_layout.isNullOrEmpty()) {
            settings?.general1?.login_settings?.let { NumberParser.isTrue(it.enable_login_with_email) } ?: true
        } else true
        // This is false only when both provider flags equal 0, or when login_settings is missing.
        // For example, fb=1 and google=0 gives true.
        val socialAuth = settings?.general1?.login_settings?.let {
            if (it.social_login_fb_allowed_bool == 0 && it.social_login_google_allowed_bool == 0) false else true
        } ?: false
        // The "or" divider appears only when both the email group and the social icons are
        // visible.
        val emailAndSocial = if (emailAuth && socialAuth) true else false
        var offlineModeError = getString(R.string.network_error_wishlist)
        // The callback may replace the resource text with a downloaded translation. An empty
        // result falls back to the fixed English text.
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.network_error_wishlist)) { languageModel ->
            offlineModeError = languageModel
            if (offlineModeError.isNullOrEmpty())
            {
                offlineModeError = "You will be offline"
            }
        }

        // This value drives setShowCancelButton. Offline with offline mode enabled, it follows the
        // guest-browsing flag. Offline without offline mode, it is false. Online, it follows the
        // guest-browsing flag. A missing flag counts as true.
        val isOffline = if (!AppLogger.isNetworkAvailable(requireContext())) {
            val enableOffline = NumberParser.isTrue(settings?.general1?.enable_offline_mode)
            if (enableOffline) {
                settings?.general1?.login_settings?.guest_browsing_allowed_bool?.let { NumberParser.isTrue(it) } ?: true
            } else false
        } else {
            settings?.general1?.login_settings?.guest_browsing_allowed_bool?.let { NumberParser.isTrue(it) } ?: true
        }

        // The listener is set before openLoginScreen so that every callback from the opened screen
        // reaches this fragment.
        binding.amsLoginView.setListener(this)
        AppLogger.log("[DynamicFontManager] [LoginFragment] \ud83d\udcf1 About to call openLoginScreen")
        AppLogger.log("[DynamicFontManager] [LoginFragment] \ud83d\udcf1 binding.amsLoginView: ${binding.amsLoginView}")
        
        // newPasswordHint and passwordHint are each assigned twice. The later values,
        // create_password and password, are the ones that remain.
        val amsLoginValue = AMSLoginValue().apply {
            backgroundImage = backgroundUrl
            andText = getString(R.string.and)
            appLogoImage = ""
            continueButtonText = getString(R.string.continue_text)
            emailHint = getString(R.string.email)
            forgotPasswordString = getString(R.string.forgot_password_text)
            isFacebookLoginEnabled = facebookAuth
            isGoogleLoginEnabled = googleAuth
            isShowEmailGroup = emailAuth
            isShowOrGroup = emailAndSocial
            isShowSocialIcon = socialAuth
            isTncEnabled = false
            showForgotPassword = false
            layoutPosition = loginScreenLayout
            newPasswordHint = getString(R.string.password)
            passwordHint = getString(R.string.password)
            privacyPolicyText = getString(R.string.privacy_policy)
            setShowCancelButton(isOffline)
            socialIconShape = socialIconType
            setStackStatus(stackStatus)
            termsAndConditionsText = getString(R.string.terms_and_conditions_title)
            tncFullText = getString(R.string.terms_and_conditions)
            emptyEmailErrorString = getString(R.string.empty_email_error_message)
            invalidEmailErrorString = getString(R.string.invalid_email_error_message)
            emptyPasswordErrorString = getString(R.string.empty_password_error_message)
            newPasswordHint = getString(R.string.create_password)
            passwordHint = getString(R.string.password)
            offlineErrorString = offlineModeError
            passwordCharacterLimit = API.PASSWORD_CHARACTER_LIMIT
            invalidPasswordLengthErrorMessage =
                resources.getString(R.string.invalid_password_length_error_message, API.PASSWORD_CHARACTER_LIMIT)
            // The button colour keeps the whole AppColors object built from app_data. The text
            // colours below keep only the first entry of colorList, and use a hex default when the
            // list is empty or app_data is missing.
            settings?.appearance?.login_module?.login_screen_button_color_object?.app_data?.let {
                val colorObject = AppColors.fromAppData(it)
                buttonColorObject = colorObject
            } ?: run { buttonColorObject = AppColors.fromHex("#000000","1")}
            settings?.appearance?.login_module?.login_screen_button_text_color_object?.app_data?.let {
                val colorObject = if(NumberParser.hasItems(AppColors.fromAppData(it).colorList))
                    AppColors.fromAppData(it).colorList?.get(0) else
                    AppColors.fromHex("#FFFFFF","1").colorList?.get(0)
                buttonTextColorObject = colorObject
            } ?: run { buttonTextColorObject = AppColors.fromHex("#FFFFFF","1").colorList?.get(0)}
            settings?.appearance?.login_module?.login_screen_primary_text_color_object?.app_data?.let {
                val colorObject = if(NumberParser.hasItems(AppColors.fromAppData(it).colorList))
                    AppColors.fromAppData(it).colorList!!.first() else
                    AppColors.fromHex("#000000","1F").colorList?.get(0)
                primaryTextColorObject = colorObject
            } ?: run { primaryTextColorObject = AppColors.fromHex("#000000","1F").colorList?.get(0)}
            settings?.appearance?.login_module?.login_screen_secondary_text_color_object?.app_data?.let {
                val colorObject = if(NumberParser.hasItems(AppColors.fromAppData(it).colorList))
                    AppColors.fromAppData(it).colorList!!.first() else
                    AppColors.fromHex("#A1A1A1","1F").colorList?.get(0)
                secondaryTextColorObject = colorObject
            } ?: run { secondaryTextColorObject = AppColors.fromHex("#A1A1A1","1F").colorList?.get(0)}

            // The cross-button background reuses the button colour's app_data, taking its first
            // colour entry, so it follows the button colour unless that colour is absent.
            settings?.appearance?.login_module?.login_screen_button_color_object?.app_data?.let {
                val colorObject = if(NumberParser.hasItems(AppColors.fromAppData(it).colorList))
                    AppColors.fromAppData(it).colorList!!.first() else
                    AppColors.fromHex("#A1A1A1","1").colorList?.first()
                crossBackGroundColorObject = colorObject
            } ?: run { crossBackGroundColorObject = AppColors.fromHex("#A1A1A1","1").colorList?.first()}

        }
        binding.amsLoginView.openLoginScreen(amsLoginValue)
        
        if(settings?.general1?.login_settings?.social_login_google_allowed_bool == 1){
        }
        // Each request type has its own LiveData and handler mode. Results from checkEmail, login,
        // register and getUserProfile arrive here, not at the call sites.
        viewModel.emailCheckState.observe(viewLifecycleOwner, FunctionObserver(LoginResultHandler(this, LoginResultHandler.EMAIL_CHECK), 1))
        viewModel.userLoginState.observe(viewLifecycleOwner, FunctionObserver(LoginResultHandler(this, LoginResultHandler.LOGIN), 1))
        viewModel.registerState.observe(viewLifecycleOwner, FunctionObserver(LoginResultHandler(this, LoginResultHandler.SIGN_UP), 1))
        viewModel.profileState.observe(viewLifecycleOwner, FunctionObserver(LoginResultHandler(this, LoginResultHandler.PROFILE), 1))
        // forgotState lives on the activity-scoped SessionViewModel, so a result set by another
        // fragment in the same activity also reaches this handler.
        sessionViewModel.forgotState.observe(viewLifecycleOwner, FunctionObserver(LoginResultHandler(this, LoginResultHandler.FORGOT_PASSWORD), 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102 is the request code passed by performGoogleLogin, so only Google sign-in results are
        // handled here.
        if (requestCode == 102) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. The catch
                // block then shows the status code in an error sheet and logs it to Sentry instead
                // of logging in.
                val account = task.getResult(ApiException::class.java)
                binding.progressBar.visibility = View.VISIBLE
                // login_type 1 marks a Google login. Null email, token or id become "" so the map
                // holds no nulls. The key here is google_social_id, while the email path sends
                // social_id.
                val googleUserLog = HashMap<String, Any>().apply {
                    put("email_address", account.email ?: "")
                    put("password", "")
                    put("login_type", 1)
                    put("social_access_token", account.idToken ?: "")
                    put("google_social_id", account.id ?: "")
                }
                val bearerToken = API.amsMasterToken
                // The result comes back through userLoginState and the LOGIN handler registered in
                // onViewCreated.
                viewModel.login(googleUserLog, bearerToken)
            } catch (e: ApiException) {
                e.printStackTrace()
                showErrorSheet("Error Contacting Google","signInResult:failed code=" + e.statusCode.toString())
                SentryLogcatAdapter.e("Google Sign in Failure",
                    "signInResult:failed code=" + e.statusCode.toString())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Hide bottom bar and adjust chat icon when login screen is shown
        if(requireActivity() is HomeActivity)
        {
            val guestBrowsing = settings?.general1?.login_settings?.guest_browsing_allowed_bool
            // The bar is hidden only when guest browsing is exactly 1. Any other value, or no
            // settings, leaves the bottom bar as it was.
            if (guestBrowsing == 1) {
                (activity as HomeActivity).hideBottomBar()
                (activity as HomeActivity).setChatIconVisibility(View.GONE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hide bottom bar and adjust chat icon when login screen is shown
        if(requireActivity() is HomeActivity)
        {
            // Repeats the onStart check so the bar is hidden again when the fragment resumes, for
            // example after a child screen returns.
            val guestBrowsing = settings?.general1?.login_settings?.guest_browsing_allowed_bool
            if (guestBrowsing == 1) {
                (activity as HomeActivity).hideBottomBar()
                (activity as HomeActivity).setChatIconVisibility(View.GONE)
            }
        }
    }

    /**
     * This undoes onStart and onResume. Whenever the host is a HomeActivity, it restores the
     * bottom bar and shows the chat icon, whatever the guest-browsing flag is.
     */
    override fun onStop() {
        super.onStop()
        // Reset bottom bar and chat icon when leaving login screen
        if(requireActivity() is HomeActivity)
        {
            (requireActivity() as HomeActivity).updateBottomBarVisibility()
            (activity as HomeActivity).setChatIconVisibility(View.VISIBLE)
        }
    }

    // --- AMSLoginListener implementation ---
    override fun resendOTP(email: String) {
        TODO("Not yet implemented")
    }

    override fun verifyOTP(email: String, otp: String) {
        TODO("Not yet implemented")
    }

    override fun loginExistingUser(email: String, password: String) {

        /* hide the keyboard */
        val view = view
        // The keyboard is hidden only while both the view and the activity exist; before attach or
        // after view destruction the step is skipped.
        if(view != null) {
            val activity = activity
            if (activity != null) {
                val manager: InputMethodManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Short passwords never reach the server. With a limit of N, a password of N-1 characters
        // shows the inline error and the method returns before the progress bar appears.
        if(password.length < API.PASSWORD_CHARACTER_LIMIT){
            // Show inline password length error
            binding.amsLoginView.displayInlineError(
                resources.getString(R.string.invalid_password_length_error_message, API.PASSWORD_CHARACTER_LIMIT)
            )
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // login_type 0 marks an email login. The social fields are sent empty so the body has the
        // same keys as the Google path, apart from the id key name.
        val loginBody = HashMap<String, Any?>().apply {
            put("email_address", email)
            put("password", password)
            put("login_type", 0)
            put("social_access_token", "")
            put("social_id", "")
        }
        val bearerToken = API.amsMasterToken
        viewModel.login(loginBody, bearerToken)
    }

    /**
     * Unlike loginExistingUser, no password length check runs here before the request. The result
     * returns through registerState.
     */
    override fun registerNewUser(email: String, password: String) {
        /* hide the keyboard */
        val view = view
        if(view != null) {
            val activity = activity
            if (activity != null) {
                val manager: InputMethodManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        val bearerToken = API.amsMasterToken
        viewModel.register(email, password, bearerToken)
    }

    /**
     * First step of the email flow: the server's answer arrives through emailCheckState and the
     * EMAIL_CHECK handler.
     */
    override fun onEmailEntered(email: String) {
        /* hide the keyboard */
        val view = view
        if(view != null) {
            val activity = activity
            if (activity != null) {
                val manager: InputMethodManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        val bearerToken = API.amsMasterToken
        viewModel.checkEmail(email,bearerToken )
    }

    /**
     * Requests an ID token for the configured web client ID, plus the email. onActivityResult
     * picks up the result under request code 102.
     */
    override fun performGoogleLogin() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()
        startActivityForResult(GoogleSignIn.getClient(requireActivity(), options).signInIntent, 102)
    }

    override fun openTnc() {
        val fragment = TermsAndConditionsFragment()
        fragment.arguments = Bundle()
        if (requireActivity() is HomeActivity) {
            addFragment(fragment)
        } else {
            addFragment(fragment)
        }
    }

    /**
     * The typed email is passed to ForgotPasswordFragment under "email_address". Its outcome comes
     * back through sessionViewModel.forgotState.
     */
    override fun openForgotPasswordScreen(email: String) {
        // Hide keyboard
        view?.let {
            val activity = activity
            if (activity != null) {
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        // Open ForgotPasswordFragment
        val fragment = ForgotPasswordFragment()
        fragment.arguments = Bundle().apply { putString("email_address", email) }
        if (requireActivity() is HomeActivity) {
            addFragment(fragment)
        } else {
            addFragment(fragment)
        }
    }

    override fun closeLoginScreen(){
        val view = view
        if(view != null) {
            val activity = activity
            if (activity != null) {
                val manager: InputMethodManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK replaces the whole back stack with
        // HomeActivity. The else branch casts the host to HomeActivity, so it requires that host.
        if(launchHomeScreen){
            val intent = Intent(requireActivity(), HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            requireActivity().startActivity(intent)
        } else {
            (requireActivity() as HomeActivity).removeFragment(this)
        }
    }

    /**
     * Order matters here. The logged-in flag and the JSON login data are saved, then loginState is
     * published, then the profile is requested with a "token_type access_token" header, for
     * example "Bearer abc". The profile result arrives through profileState.
     */
    fun handleLoginSuccess(data: LoginData) {
        val editor = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
        editor.putBoolean("isLoggedIn", true)
        // apply() writes the preference asynchronously, so the in-memory value is visible at once,
        // while the disk write may finish after this method returns.
        editor.apply()
        APIData.getInstance().setLoginData(requireContext(), Gson().toJson(data))
        sessionViewModel.loginState.value = data
        val token = "${data.token_type} ${data.access_token}"
        val bearerToken = API.amsMasterToken
        viewModel.getUserProfile(token, bearerToken)
    }

    /**
     * Both texts default to "". If building or showing the sheet throws, a short toast shows the
     * subtitle instead.
     */
    fun showErrorSheet(title:String? = "",subtitle:String? = ""){
        try {
            var bottomSheetCommonFragment =
                BottomSheetCommonFragment()
            var bundle = Bundle()
            bundle.putString("bottom_sheet","custom_popup")
            bottomSheetCommonFragment.arguments = bundle
            val config = BottomSheetModel()
            config.setDialogTitle(title)
            config.setDialogDescription(subtitle)
            config.setShowCrossButton(true)
            bottomSheetCommonFragment.setConfig(config)
            bottomSheetCommonFragment.show(requireActivity().supportFragmentManager, bottomSheetCommonFragment.tag)
            // The action listener is attached after show(), and it wraps the same sheet instance
            // it was created for.
            bottomSheetCommonFragment.setListener( SheetActionListener (bottomSheetCommonFragment) )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), subtitle ?: "", Toast.LENGTH_SHORT).show()
        }
    }
}
