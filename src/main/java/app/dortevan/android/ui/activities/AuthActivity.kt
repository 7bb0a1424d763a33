package app.dortevan.android.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dortevan.android.MainApplication
import app.dortevan.android.R
import app.dortevan.android.base.BaseActivity
import app.dortevan.android.databinding.ActivityAuthBinding
import app.dortevan.android.network.API
import app.webview.AllAppsFragment
import app.webview.GettingStartedFragment
import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel
import renlezo.AppColors

/**
 * The demo's sign-in host: "getting started" (sign in on the client portal, or skip to the default app) and,
 * once an admin token is known, the list of the admin's apps to pick from.
 */
class AuthActivity : BaseActivity() {

    private lateinit var binding: ActivityAuthBinding

    /** The floating "all apps" icon (demo builds, online). */
    lateinit var allApps: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        allApps = binding.imgAllApps

        val floatingModel = AMSFloatingModel()
        // The same translucent blue as the floating icons of [HomeActivity].
        floatingModel.viewBackgroundColor = AppColors.fromHex("#3064F9", "0.8")
        binding.imgAllApps.createFloatIcon(floatingModel, R.drawable.robot_icon)
        binding.imgAllApps.setOnIconClick(binding.rootView, null, this) {
            showFragment(AllAppsFragment())
        }

        // Only on a first start. After recreation the fragment manager puts back the shown
        // fragment itself, and adding one here would show two.
        if (savedInstanceState == null) {
            // A deep link with an admin token ("FromStartUp" false) or a stored token opens the app list
            val adminToken = API.AMSAdminToken.ifEmpty {
                (application as MainApplication).encryptedSharedPrefs.getString("admin_token", "") ?: ""
            }
            val toAppList = !intent.getBooleanExtra("FromStartUp", true) || adminToken.isNotEmpty()
            showFragment(if (toAppList) AllAppsFragment() else GettingStartedFragment())
        }
    }

    /** Shows [fragment] in the container; the ones shown over the first go back with the back key. */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        // The first fragment gets no back-stack entry, so back on it closes the activity instead
        // of leaving an empty container.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) transaction.addToBackStack(null)
        // A commit after the state is saved throws, so the change is dropped instead.
        if (!supportFragmentManager.isStateSaved) transaction.commit()
    }

    /** Runs [callback] now that another app was picked (it starts the app again with that app's credentials). */
    fun setAuthCallback(callback: (Activity) -> Unit) {
        // The callback runs at once, with this activity.
        callback(this)
    }
}
