/*
 * Runs the app's launch screen. onCreate sets up crash reporting, theme, language and the device
 * id, then reads launch data from the intent. It then either shows a blocking dialog on a rooted
 * device or adds SplashFragment into the container, while CreateView draws a Compose loader into
 * the cvSplash view and a floating icon sits over the layout. handleIntent reads sign-in deep
 * links in both onCreate and onNewIntent. In onCreate it must run before the splash step, because
 * the accessTokenReceived flag it sets stops SplashFragment from being added. Much of the state is
 * written into shared fields on API and AppLogger, and onResume draws the layout edge to edge.
 */
package app.dortevan.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.base.BaseActivity
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.NetworkManager
import app.dortevan.android.network.RemoteDataSource
import app.dortevan.android.network.models.NotificationHandler
import app.dortevan.android.ui.activities.AuthActivity
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.bottomsheet.CommonBottomSheetListener
import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSRootChecker
import com.obvomex.baselibrary.utils.CommonUtils
import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import common.RepositoryViewModelFactory
import kotlinx.coroutines.delay
import preferences.PreferenceHelper
import app.webview.SplashFragment
import renlezo.AppColors
import renlezo.AppLogger
import q.ShopViewModel
import repository.ApiRepository
import kotlin.system.exitProcess

/**
 * The view fields are lateinit and are only assigned after setContentView in onCreate, so reading
 * them any earlier throws UninitializedPropertyAccessException.
 */
class MainActivity : BaseActivity() {
    /**
     * The imagesGroup view; updateFloatingIconVisibility hides it every time it runs.
     */
    lateinit var group: Group
    private lateinit var clParent:ConstraintLayout
    /** The language-model download progress (SplashFragment shows it while a model downloads). */
    lateinit var progressbar: RelativeLayout
    /**
     * Hosts the CreateView loader; its content is set once in onCreate.
     */
    lateinit var composeView: ComposeView
    /**
     * The floating icon. It starts GONE in onCreate, and updateFloatingIconVisibility decides
     * whether to show it later.
     */
    private lateinit var allApps: AMSFloatingView
    private var accessTokenReceived = false // Flag to track access token
    /**
     * Read once, when the activity object is built, so it uses the API.APPETIZE_BUILD value from
     * before onCreate runs.
     */
    private val rootCheckEnabled = !API.APPETIZE_BUILD

    /** The start's content view model (MainScreenTask's tag list). */
    val mainActivityViewModel: ShopViewModel by lazy {
        // Built on first access only. The repository combines the API client, the local database
        // and a NetworkManager, all tied to this activity as context.
        val repository = ApiRepository(RemoteDataSource().buildApi(ApiInterface::class.java), AppDatabase.getDatabase(this), NetworkManager(this))
        // ViewModelProvider keeps one ShopViewModel per activity scope across configuration
        // changes. The context is assigned each time a new activity instance first reads this
        // property.
        ViewModelProvider(this, RepositoryViewModelFactory(repository))[ShopViewModel::class.java].also { it.context = this }
    }



    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    fun CreateView() {
        val textStyle = TextStyle(
            fontSize = 10.sp,
            fontFamily = AMSFontUtils.getCurrentParagraphFont(),
            fontWeight = FontWeight.Normal
        )

        // Holds the target fraction from 0 to 1. It is remembered so that recomposition does not
        // reset it.
        val progressState = remember { mutableStateOf(0f) }
        // 45000 / 100 = 450 ms per step, so 100 steps take about 45 seconds to reach full
        // progress.
        val stepProgress = 45000L / 100
        val startAnimation = remember { mutableStateOf(false) }

        // Keyed on Unit, so the loop starts once when CreateView enters composition and is not
        // restarted on recomposition. On step it = 0, progress becomes 0.01; on step 99, it
        // becomes 1.0.
        LaunchedEffect(key1 = Unit) {
            repeat(100) {
                startAnimation.value = true
                delay(stepProgress)
                progressState.value = (it + 1) / 100f
            }
        }

        // Eases between the 1% jumps over 100 ms, linearly, so the ring moves smoothly instead of
        // ticking.
        val animatedProgressState by animateFloatAsState(
            targetValue = progressState.value,
            animationSpec = tween(
                durationMillis = 100,
                easing = LinearEasing
            ),
        )
        // Destructures the five-item list in order: track, screen background, circle background,
        // caption text, then indicator and icon tint.
        val (trackColor, backgroundColor, progressBackgroundColor, poweredByTextColor, animationColor) =
            if (AppColors.colorMode == AMSColorUtils.ColorMode.DARK) {
                listOf(
                    "#808080",
                    "#1E1E1E",
                    "#000000",
                    "#808080",
                    "#CFCFCF"
                )
            } else {
                listOf(
                    "#DEDEDE",
                    "#FFFFFF",
                    "#F9F9F9",
                    "#B0B0B0",
                    "#6F6F6F"
                )
            }

        // The outer box fills the screen; its 40 dp vertical padding also shifts the centred
        // circle and the bottom column inward.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(android.graphics.Color.parseColor(backgroundColor)))
                .padding(horizontal = 0.dp, vertical = 40.dp)
        ) {

            // Round background holding the progress indicator and the loader icon
            Box(
                modifier = Modifier
                    .size(160.dp)
                    .clip(CircleShape)
                    .background(Color(android.graphics.Color.parseColor(progressBackgroundColor)))
                    .align(Alignment.Center)
            ) {
                // The ring reads the animated value through a lambda, so progress changes only
                // redraw the ring.
                CircularProgressIndicator(
                    progress = { animatedProgressState },
                    modifier = Modifier
                        .size(80.dp)
                        .align(Alignment.Center),
                    color = Color(android.graphics.Color.parseColor(animationColor)),
                    trackColor = Color(android.graphics.Color.parseColor(trackColor)),
                )
                // Centred inside the same 160 dp circle, above the 80 dp ring, and tinted with the
                // same colour as the indicator.
                Image(
                    painter = painterResource(id = R.drawable.ic_gif_progress),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(
                        Color(android.graphics.Color.parseColor(animationColor))
                    ),
                )

            }

            // Pinned to the bottom centre, 23 dp above the outer box's own bottom padding.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 23.dp)
            ) {


                Image(
                    painter = painterResource(id = R.drawable.poweredby_obvomex),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.CenterHorizontally)
                )


                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 5.dp),
                    text = "Powered by Google Machine Learning",
                    color = Color(android.graphics.Color.parseColor(poweredByTextColor)),
                    style = textStyle
                )

            }
        }
    }

    /**
     * Always hides the image group. The floating icon is shown only when CommonUtils reports
     * internet and the build is a demo build; otherwise it is GONE.
     */
    fun updateFloatingIconVisibility(){
        group.visibility = View.GONE
        if(CommonUtils.checkForInternet(this)){
            if (API.IS_DEMO){
                allApps.visibility = View.VISIBLE
            } else{
                allApps.visibility = View.GONE
            }
        }else{
            allApps.visibility = View.GONE
        }
    }

    /**
     * Acts only on a URI whose scheme equals the deep_link_scheme string and which carries an
     * access_token query parameter.
     */
    private fun handleIntent(intent: Intent?) {
        val data: Uri? = intent?.data
        if (data != null && data.scheme == getString(R.string.deep_link_scheme)) {
            val accessToken = data.getQueryParameter("access_token")
            // only the answer to a sign-in this app opened on the client portal (GettingStartedClickListener)
            if (accessToken != null && PreferenceHelper.getPreference("portal_sign_in", this) == "1") {
                PreferenceHelper.removePreference(this, "portal_sign_in")
                // onCreate checks this flag after this call, so a sign-in link opened at launch
                // skips SplashFragment.
                accessTokenReceived = true // Set the flag to true
                // Start AuthActivity
                val authIntent = Intent(applicationContext, AuthActivity::class.java)
                val bundle = Bundle().apply {
                    // FromStartUp is false, so AuthActivity can tell this launch apart from an
                    // ordinary startup.
                    putBoolean("FromStartUp", false)
                }
                authIntent.putExtras(bundle)
                // The token is kept in three places: in memory on API, in encryptedSharedPrefs
                // under admin_token, and, for the type only, in the plain CMS_SHARED_PREFERENCES
                // file.
                API.AMSAdminToken = accessToken
                API.AMSAdminTokenType = "Bearer"
                (applicationContext as MainApplication).encryptedSharedPrefs.putString("admin_token", accessToken)
                val mPrefs: SharedPreferences =getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                var editor = mPrefs.edit()
                editor.putString("admin_token_type", API.AMSAdminTokenType)
                editor.apply()
                // CLEAR_TOP removes any AuthActivity instances above an existing one in the task,
                // and NEW_TASK lets the application context start the activity.
                authIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(authIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only "live" is renamed, to "production". Every other value, including test, dev and
        // stage, passes through unchanged.
        val sentryEnv = when (API.AMS_ENVIRONMENT) {
            "test" -> "test"
            "dev" -> "dev"
            "stage" -> "stage"
            "live" -> "production"
            else -> API.AMS_ENVIRONMENT
        }
        // Sentry is started before super.onCreate, so failures later in this method can be
        // reported.
        SentryAndroid.init(this) { options ->
            // Add a callback that will be used before the event is sent to Sentry.
            // With this callback, you can modify the event or, when returning null, also discard the event.
            options.dsn =
                "https://examplePublicKey@o0.ingest.sentry.io/0"
            // Returns the same event each time instead of null, so no event is dropped; only its
            // environment is overwritten.
            options.setBeforeSend(SentryOptions.BeforeSendCallback { event, _ ->
                event.environment = sentryEnv
                event
            })


        }

        // Adds app_id as a tag to every event sent from the current scope.
        Sentry.configureScope { scope ->
            scope.setTag("app_id", API.APP_ID)
        }

        // On Android 12 and later, the theme must be set before super.onCreate, and
        // installSplashScreen hands the system splash over to this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setTheme(R.style.Theme_AndroidApp)

            // Handle the splash screen transition.
            installSplashScreen()
        }
        super.onCreate(savedInstanceState)
        // Runs before any view is inflated or CreateView is composed, so the colour mode that
        // CreateView reads is already current.
        AMSColorUtils.updateColorMode(AppColors.getColorMode(this))
        handleIntent(intent)
        AppLogger.isDebug = true
        APIData.getInstance().languageEnabled = null
        // Uses the stored language under API.LANG, or "0" when none is saved.
        applyLanguage(getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString(
            API.LANG, "0").toString(), true)
        // ANDROID_ID is stable for a given app signing key, user and device.
        API.UDID = Settings.Secure.getString(
            this.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )

        // A missing extra makes !! throw NullPointerException, which the catch absorbs, so the
        // environment and credentials stay unchanged.
        try {
            if (intent != null) {
                if (intent.extras != null) {
                    val bundle = intent.extras
                    // the preview's launch extras: a demo build's only
                    if (API.IS_DEMO && bundle!!.containsKey("AmsClientID")) {
                        val AmsClientID = intent.getStringExtra("AmsClientID")!!
                        val AmsClientSecret = intent.getStringExtra("AmsClientSecret")!!
                        val AMSEnvironment = intent.getStringExtra("AMSEnvironment")!!
                        // Both the ID and the secret must be non-empty. The non-short-circuit and
                        // evaluates both sides; both are already non-null here.
                        if (AmsClientID.isNotEmpty() and AmsClientSecret.isNotEmpty()) {
                            AppLogger.saveClientCredentials(
                                this,
                                AmsClientID,
                                AmsClientSecret
                            )
                            API.AMS_ENVIRONMENT = AMSEnvironment
                            // Marks the run as an APPETIZE_BUILD. rootCheckEnabled was already
                            // fixed when the activity was built.
                            API.APPETIZE_BUILD = true
                        }
                    } else {
                        API.AMS_ENVIRONMENT
                    }
                } else {
                    API.AMS_ENVIRONMENT
                }
            } else {
                API.AMS_ENVIRONMENT
            }
        } catch (e: Exception) {
            // Missing or invalid client credentials are ignored
        }


        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_main)

        clParent = findViewById(R.id.rootMainActivity)
        progressbar = findViewById(R.id.progressBar)
        composeView = findViewById(R.id.cvSplash)
        composeView.setContent { CreateView() }
        group = findViewById(R.id.imagesGroup)
        allApps = findViewById(R.id.imgAllApps)

        allApps.visibility = View.GONE
        val amsFloatingModel = AMSFloatingModel()
        // Passes #3064F9 with an alpha of 0.8 to AppColors.fromHex.
        amsFloatingModel.viewBackgroundColor = AppColors.fromHex("#3064F9","0.8")

        allApps.createFloatIcon(amsFloatingModel,R.drawable.robot_icon)
        // Clicking the icon closes this activity. clParent is passed as the parent the icon works
        // within.
        allApps.setOnIconClick(clParent, null, this) {
            finish()
        }

        // On a rooted device, SplashFragment is never added; the app waits on the dialog instead.
        if (rootCheckEnabled && AMSRootChecker.isDeviceRooted(this)) {
            // Each text starts as the local string resource. The downloadLanguageStaticModel
            // callback may then replace it with a translated version before the value is copied
            // into the model below.
            var modelTitle: String? = getString(R.string.alert)

            AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.alert)) { modelTitle = it }

            var positiveButtonText: String? = getString(R.string.ok)

            AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.ok)) { positiveButtonText = it }

            var modelDescription: String? = getString(R.string.error_device_rooted)

            AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.error_device_rooted)) { modelDescription = it }

            val fragment = BottomSheetCommonFragment()
            val bundle = Bundle()
            bundle.putString("bottom_sheet", "root")
            fragment.setArguments(bundle)
            val model= BottomSheetModel()
            model.dialogTitle = modelTitle
            model.dialogDescription = modelDescription
            model.setPositiveButtonText(positiveButtonText)
            // The sheet cannot be dismissed by tapping outside it, so the positive button is the
            // only way to act on it.
            model.isCancellableOnTouchOutside = false
            fragment.setConfig(model)
            fragment.show(supportFragmentManager,fragment.getTag())

            fragment.setListener(object : CommonBottomSheetListener {
                override fun onPositiveButtonClick(errorCode: Int) {
                    // Ends the whole process with exit code 0, not just this activity.
                    exitProcess(0)
                }

                override fun onNegativeButtonClick() {
                }
            })


        } else {
            // Load SplashFragment only if the access token is not received
            if (!accessTokenReceived) {
                // add, not replace, puts SplashFragment into R.id.container on top of the layout
                // that already holds the Compose loader.
                supportFragmentManager.beginTransaction()
                    .add(
                    R.id.container, SplashFragment()
                ).commit()
            }
        }




        // Stores the built-in API client ID and secret only when both saved values read "0", so
        // values already saved are never overwritten.
        if (PreferenceHelper.getPreference("default_client_id", this) == "0" &&
            PreferenceHelper.getPreference("default_client_secret", this) == "0") {
            PreferenceHelper.setPreference(API.AMS_CLIENT_ID, "default_client_id", this)
            PreferenceHelper.setPreference(API.AMS_CLIENT_SECRET, "default_client_secret", this)
        }

        var notificationHandler: NotificationHandler
        //Get notification data in local variable
        val extras = intent.extras
        if (extras != null) {
            // Value exists
            if (extras.containsKey("item_title")) {
                // Runs only when item_title is present. Each field is copied with toString, so a
                // missing extra is stored as the text "null" instead of a null value.
                notificationHandler = NotificationHandler()

                notificationHandler.setItem_title(extras.getString("item_title").toString())
                notificationHandler.setItem_id(extras.getString("item_id").toString())
                notificationHandler.setSlug(extras.getString("slug").toString())
                notificationHandler.setItem_type(extras.getString("item_type").toString())
                notificationHandler.setWeb_view_url(extras.getString("web_view_url").toString())
                notificationHandler.setPost_type(extras.getString("post_type").toString())
                notificationHandler.setRest_base(extras.getString("rest_base").toString())

                // The handler is published to AppLogger, and the pending flag is set, when any of
                // the seven keys is present.
                if ((extras.containsKey("item_title") or extras.containsKey("item_id")) or extras.containsKey("slug") or
                    extras.containsKey("item_type") or extras.containsKey("web_view_url") or
                    (extras.containsKey("post_type")) or (extras.containsKey("rest_base"))
                ) {
                    AppLogger.notificationHandler = notificationHandler
                    AppLogger.setHasNotification(true)
                }
            } else if (AppLogger.getNotificationPending()) {
                AppLogger.logNotification("Inside Notification")
            } else {
                AppLogger.setHasNotification(false)
            }
        } else if (AppLogger.getNotificationPending()) {
            AppLogger.logNotification("Inside Notification")

        } else {
            // With no extras and nothing pending, the notification flag is cleared so no earlier
            // notification is acted on.
            AppLogger.setHasNotification(false)
        }


    }

    /**
     * Lets a deep link that arrives while this activity is already running reach handleIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        // Runs on every resume, so the edge-to-edge setup is applied again after other screens
        // change the window.
        super.onResume()
        // Lay out behind the status bar and use dark status bar icons
        this.window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        // The status bar becomes transparent, so the layout shows behind it; light-status-bar
        // icons keep it readable on a light background.
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // Once this is false, the window no longer pads for system bars, so the listener below
        // must apply the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val rectangle = Rect()
        /*set rectangle object values equal to top, bottom, left, right coordinates of the
          visible area of screen*/
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        // The root gets a top margin equal to the status bar height and a bottom margin equal to
        // the navigation bar height. For example, a 24 dp status bar adds a 24 dp top margin.
        ViewCompat.setOnApplyWindowInsetsListener(clParent) { v, insets ->

            v.setTopMargin(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            v.setBottomMargin(insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            // The insets are returned without being consumed, so child views still receive them.
            insets
        }

    }
}
