/*
 * Shows a full-screen Compose page that either follows a translation-model download or briefly
 * shows a logo, then hands off to HomeActivity. onCreate chooses between the two views from the
 * launching intent's extras. When API.LANG is present it shows CreateView, whose effects start the
 * download and progress animation and, once the shared isDownloadComplete state turns true, apply
 * langCodeSelected and open home. When API.LANG is absent it shows CreateResultView and opens home
 * after 500 ms. Both paths end in openHomeActivity, and onResume draws the page edge to edge under
 * a transparent status bar styled by AppColors.colorMode.
 */
package app.dortevan.android.ui.activities

import android.content.Intent
import android.graphics.Color as AndroidColor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.dortevan.android.R
import app.dortevan.android.base.BaseActivity
import app.dortevan.android.dao.SwitchActionFunction
import app.dortevan.android.network.API
import com.obvomex.baselibrary.floatingIcon.AMSFloatingComposeView
import home.ProgressAnimation
import home.TranslationModelDownloader
import home.ViewModelFactoryProvider
import home.ViewModelDefaultsProvider
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.NetworkViewModel
import kotlinx.coroutines.delay
import renlezo.AppColors
import utils.AppUtils
import viewmodel.ViewModelInit

/**
 * The views are composable functions set into the layout's ComposeView; the fields carry the
 * intent extras and the shared text style from onCreate into those functions.
 */
class EmptyActivity : BaseActivity() {

    /**
     * Bound in onCreate before any setContent call; because it is lateinit, reading it before that
     * throws.
     */
    lateinit var cvMain: ComposeView
    private var isFirstLoad: Boolean = false
    /**
     * Built lazily on first access. The store and creation-extras lambdas cast the provider
     * results, so a provider returning another type fails with ClassCastException at that first
     * access.
     */
    private val networkViewModel by ViewModelLazy(
        NetworkViewModel::class,
        { ViewModelDefaultsProvider(this, 0)() as ViewModelStore },
        ViewModelFactoryProvider(this),
        { ViewModelDefaultsProvider(this, 1)() as CreationExtras }
    )
    /**
     * A plain field rather than Compose state, so assigning it never triggers recomposition; when
     * it is null, both views fall back to poweredByLabel.
     */
    private var statusText: String? = null
    /**
     * Filled from the API.LANG extra; it stays empty when the key is missing or its value is null.
     */
    var languageCode: String = ""

    /** The language whose translation model finished downloading. */
    var langCodeSelected: String = ""
    /**
     * Read from the "languageName" extra; it stays empty if that extra is absent or null.
     */
    private var languageName: String = ""
    /**
     * Read from the "languageTitle" extra; it stays empty if that extra is absent or null.
     */
    private var languageTitle: String = ""
    /**
     * Used both as the fallback status text and as the input to downloadLanguageStaticModel in
     * onCreate.
     */
    private val poweredByLabel = "Powered by Google Machine Learning"
    /**
     * Shared by every Close label and the status text; the paragraph font is read once, when the
     * activity object is constructed.
     */
    private val textStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AMSFontUtils.currentParagraphFont
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)

        cvMain = findViewById(R.id.cvAnimation)
        // This is the first access of networkViewModel, so ViewModelLazy builds it here.
        ViewModelInit(this, networkViewModel)

        val extras = intent.extras
        // Each connectivity change is passed to SwitchActionFunction together with this activity's
        // extras, with this activity as the lifecycle owner of the observation.
        networkViewModel.networkConnection.observe(
            this,
            SwitchActionFunction(2, extras, this)::invoke
        )

        try {
            // Only the presence of the key matters for choosing the view, so a key mapped to null
            // still shows the download view while leaving languageCode empty.
            if (extras != null && extras.containsKey(API.LANG)) {
                cvMain.setContent { CreateView() }
                languageCode = extras.getString(API.LANG) ?: ""
            }
            if (extras != null && extras.containsKey("languageName")) {
                languageName = extras.getString("languageName") ?: ""
            }
            if (extras != null && extras.containsKey("languageTitle")) {
                languageTitle = extras.getString("languageTitle") ?: ""
            }
            // This condition is the exact negation of the first check, so exactly one of the two
            // views is set.
            if (extras == null || !extras.containsKey(API.LANG)) {
                cvMain.setContent { CreateResultView() }
                AppUtils.isShowFloatingButton = true
                // The delayed call runs on the main thread. If the close button has already opened
                // home, openHomeActivity returns early because the activity is finishing.
                Handler(Looper.getMainLooper()).postDelayed({
                    openHomeActivity()
                }, 500)
            }
        } catch (ex: Exception) {
            // A failure is only logged, so whatever content was set before the exception stays on
            // screen.
            ex.printStackTrace()
        }

        // Because the fallback in both views is the same label, the text shown is poweredByLabel
        // whether or not this line runs first.
        statusText = poweredByLabel

        // The callback is empty, so the outcome of this download does not affect the page.
        AMSLanguageUtils.downloadLanguageStaticModel(poweredByLabel) { result -> }
    }

    public override fun onResume() {
        super.onResume()
        // Together with the next line, this lets content draw behind the transparent status bar.
        window.statusBarColor = AndroidColor.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The dark branch replaces all existing flags, which drops LIGHT_STATUS_BAR and gives
        // light icons. The light branch ORs the new flags onto the current ones, adding
        // LIGHT_STATUS_BAR for dark icons.
        if (AppColors.colorMode == AMSColorUtils.ColorMode.DARK) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            window.decorView.systemUiVisibility =
                (window.decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    private fun openHomeActivity() {
        // Guards against a second launch. For example, a tap on Close followed by the 500 ms
        // delayed call: the first call finishes the activity, so the second returns here.
        if (isFinishing) return
        AppUtils.isShowFloatingButton = true
        val intent = Intent(this, HomeActivity::class.java)
        // The "fromSettings" extra is set to true, and finish() runs after startActivity so that
        // Back does not return to this page.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("fromSettings", true)
        startActivity(intent)
        finish()
    }

    /**
     * The download view. Its progress, completion and status are held in remembered states that
     * are shared with the downloader and the animation, and changes to those states drive both
     * recomposition and navigation.
     */
    @Composable
    fun CreateView() {
        var progress = remember { mutableStateOf(0f) }
        // 45000 ms split into 100 steps gives 450 ms per step, which is handed to
        // ProgressAnimation.
        val progressDelay = 45000L / 100
        var progressStarted = remember { mutableStateOf(false) }

        // These states are passed into TranslationModelDownloader, so writes made during its work
        // recompose this view.
        val isDownloadComplete = remember { mutableStateOf(false) }
        val downloadStatus = remember { mutableStateOf("") }
        // Keyed on Unit, so it runs once while the view stays composed. download() is called first
        // and ProgressAnimation after it, both in one coroutine that is cancelled if the view
        // leaves composition.
        LaunchedEffect(key1 = Unit) {
            TranslationModelDownloader(this@EmptyActivity, isDownloadComplete, downloadStatus).download()
            ProgressAnimation(progressDelay, isDownloadComplete, progress)
        }
        // Restarts every time isDownloadComplete changes value. The first run sees false and does
        // nothing.
        LaunchedEffect(key1 = isDownloadComplete.value) {
            // The model is there (or could not be had): the app goes on in the chosen language
            if (isDownloadComplete.value) {
                // langCodeSelected is a public field set from outside this method; when it is
                // empty, applyLanguage is skipped but home still opens.
                if (langCodeSelected.isNotEmpty()) applyLanguage(langCodeSelected, false)
                openHomeActivity()
            }
        }
        LaunchedEffect(key1 = Unit) {
            progressStarted.value = true
        }
        // Eases the displayed value toward progress over 100 ms, so each step jump shows as a
        // short linear sweep.
        val animProgress = animateFloatAsState(
            targetValue = progress.value,
            animationSpec = tween(
                durationMillis = 100,
                easing = LinearEasing
            )
        )

        // These are light-mode defaults that the dark branch overrides. The eight-digit values are
        // ARGB with a 0x1A alpha, about 10 percent opacity, and parseColor throws on any malformed
        // string.
        var colorBackground = "#FFFFFF"
        var colorDropShadow = "#1A1A1A1A"
        var colorCloseButton = "#A1A1A1"
        var colorLoadingBarBackground = "#F9F9F9"
        var colorLoadingBarProgress = "#6F6F6F"
        var colorLoadingBarArrow = "#DEDEDE"
        var colorPoweredByText = "#B0B0B0"
        if (AppColors.colorMode == AMSColorUtils.ColorMode.DARK) {
            colorBackground = "#1E1E1E"
            colorDropShadow = "#1AFFFFFF"
            colorCloseButton = "#808080"
            colorLoadingBarBackground = "#000000"
            colorLoadingBarProgress = "#CFCFCF"
            colorLoadingBarArrow = "#808080"
            colorPoweredByText = "#808080"
        }
        // The background is applied before the 40 dp vertical padding, so it still fills the whole
        // screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(AndroidColor.parseColor(colorBackground)))
                .padding(horizontal = 0.dp, vertical = 40.dp)
        ) {


            // Padding comes before size and clip, which offsets the 32 dp circle 14 dp from the
            // top and 24 dp from the end.
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 14.dp,
                        end = 24.dp,
                        bottom = 0.dp
                    )
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(
                        color = Color(AndroidColor.parseColor(colorDropShadow))
                    )
                    .align(Alignment.TopEnd)
                    .clickable {
                        // Closes this page without opening home, whereas the same button in
                        // CreateResultView opens home.
                        finish()
                    }
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_close_now
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(Color(AndroidColor.parseColor(colorCloseButton)))
                )
            }
            // Placed 48 dp from the top, just below the circle, which ends at 14 + 32 = 46 dp.
            Text(stringResource(R.string.ams_close), Modifier.align(Alignment.TopEnd).padding(top = 48.dp, end = 27.dp), Color(AndroidColor.parseColor(colorCloseButton)), style = textStyle)

            //Progress bar section here
            Box(
                modifier = Modifier
                    .size(160.dp)
                    .clip(CircleShape)
                    .background(color = Color(AndroidColor.parseColor(colorLoadingBarBackground)))
                    .align(Alignment.Center)
            ) {
                // The lambda form reads the animated value at draw time instead of during
                // composition.
                CircularProgressIndicator(
                    { animProgress.value },
                    modifier = Modifier
                        .size(80.dp)
                        .align(Alignment.Center),
                    color = Color(AndroidColor.parseColor(colorLoadingBarProgress)),
                    trackColor = Color(AndroidColor.parseColor(colorLoadingBarArrow))
                )
                Image(painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(
                        Color(
                            AndroidColor.parseColor(colorLoadingBarProgress)
                        )
                    )
                )
            }


            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 23.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    painter = painterResource
                        (id = R.drawable.ic_googlelogo),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(30.dp),
                )
                Text(
                    text = statusText ?: poweredByLabel,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                    color = Color(AndroidColor.parseColor(colorPoweredByText)),
                    style = textStyle
                )
            }
            // The admin settings button appears only in demo builds that have a non-empty admin
            // token.
            if (API.IS_DEMO && API.AMSAdminToken.isNotEmpty()) {
                var badgeColor = "#3064F9"
                val buttonTitle = ""
                var buttonImage: Int? = null
                var isLoading = true

                // The button is always passed an empty title, no image and isLoading set to true;
                // its badge color is the blue hex at 0.8 alpha, run through the theme and compose
                // color utilities.
                AMSFloatingComposeView(
                    buttonTitle,
                    R.drawable.icon_settings,
                    buttonImage,
                    true,
                    isLoading,
                    AMSComposeViewUtils.getComposeBackgroundColor(
                        AMSThemeColorUtils.getFloatingBackColor(AppUtils.hexWithAlpha(badgeColor, "0.8"))
                    )
                ) {
                    // Starts AdminSettingsActivity without finishing this page, so Back returns
                    // here.
                    runOnUiThread {
                        val intent = Intent(
                            this@EmptyActivity,
                            AdminSettingsActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * The view shown when no API.LANG extra is present. It uses the same close-button and footer
     * layout as CreateView, but shows a static logo instead of progress.
     */
    @Composable
    fun CreateResultView() {
        var colorBackground = "#FFFFFF"
        var colorDropShadow = "#1A1A1A1A"
        var colorCloseButton = "#A1A1A1"
        var colorPoweredByText = "#B0B0B0"
        if (AppColors.colorMode == AMSColorUtils.ColorMode.DARK) {
            colorBackground = "#1E1E1E"
            colorDropShadow = "#1AFFFFFF"
            colorCloseButton = "#808080"
            colorPoweredByText = "#808080"
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(AndroidColor.parseColor(colorBackground)))
        ) {
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 14.dp,
                        end = 24.dp,
                        bottom = 0.dp
                    )
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(
                        color = Color(AndroidColor.parseColor(colorDropShadow))
                    )
                    .align(Alignment.TopEnd)
                    .clickable {
                        // Opens home early. The guard in openHomeActivity keeps the pending 500 ms
                        // call from launching home a second time.
                        openHomeActivity()
                    }
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_close_now
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(Color(AndroidColor.parseColor(colorCloseButton)))
                )
            }
            Text(stringResource(R.string.ams_close), Modifier.align(Alignment.TopEnd).padding(top = 48.dp, end = 27.dp), Color(AndroidColor.parseColor(colorCloseButton)), style = textStyle)

            //Adding logo section here
            Box(
                modifier = Modifier
                    .size(160.dp)
                    .clip(CircleShape)
                    .background(color = Color(AndroidColor.parseColor("#FFF6F7")))
                    .align(Alignment.Center)
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_mocomi_logo
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(80.dp)
                        .align(Alignment.Center),
                )
            }

            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 23.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    painter = painterResource
                        (id = R.drawable.ic_googlelogo),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(30.dp),
                )
                Text(
                    text = statusText ?: poweredByLabel,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                    color = Color(AndroidColor.parseColor(colorPoweredByText)),
                    style = textStyle
                )
            }
        }
    }

    /**
     * A centered spinner on the theme background, white in dark mode and black otherwise.
     */
    @Composable
    fun LoadingScreen() {
        val isNightMode =
            AppColors.colorMode == AMSColorUtils.ColorMode.DARK
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AMSThemeColorUtils.getDefaultBackgroundColor()),
            contentAlignment = Alignment.Center

        ) {


            CircularProgressIndicator(
                color = if (isNightMode) Color.White else Color.Black
            )
        }
    }

    /**
     * A no-internet page with the same close button as the other views. Its content scrolls
     * vertically so it still fits on short screens.
     */
    @Composable
    fun ShowNoInternet() {
        var bgColor = AMSThemeColorUtils.getDefaultBackgroundColor()
        var imageWidth = 180.dp
        var imageHeight = 100.dp
        var colorCloseButton = "#A1A1A1"
        var colorDropShadow = "#1A1A1A1A"
        if (AppColors.colorMode == AMSColorUtils.ColorMode.DARK) {
            colorCloseButton = "#808080"
            colorDropShadow = "#1AFFFFFF"
        }
        val scrollState = rememberScrollState()
        // Padding is applied before the background here, so the 40 dp top and bottom bands are not
        // painted with bgColor.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 0.dp, vertical = 40.dp)
                .background(bgColor)
                .verticalScroll(scrollState)
        ) {
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 14.dp,
                        end = 24.dp,
                        bottom = 0.dp
                    )
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(
                        color = Color(AndroidColor.parseColor(colorDropShadow))
                    )
                    .align(Alignment.TopEnd)
                    .clickable {
                        // Closes this page without opening home.
                        finish()
                    }
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_close_now
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(Color(AndroidColor.parseColor(colorCloseButton)))
                )
            }
            Text(stringResource(R.string.ams_close), Modifier.align(Alignment.TopEnd).padding(top = 48.dp, end = 27.dp), Color(AndroidColor.parseColor(colorCloseButton)), style = textStyle)
            // The drawable id comes from AMSThemeColorUtils.getNoInternet() and is drawn at a
            // fixed size of 180 by 100 dp.
            Image(
                painter = painterResource(id = AMSThemeColorUtils.getNoInternet()),
                contentDescription = "",
                modifier = Modifier
                    .size(width = imageWidth, height = imageHeight)
                    .align(Alignment.Center),
            )
        }
    }
}
