/*
 * Shows a radio list of four server environments, with the current one selected. Tapping another
 * one stores it in API.AMS_ENVIRONMENT, passes it to the logger, and restarts MainActivity in a
 * fresh task. Every screen then starts again under the new setting.
 */
package app.dortevan.android.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dortevan.android.MainActivity
import app.dortevan.android.base.BaseActivity
import app.dortevan.android.network.API
import renlezo.AppLogger

/**
 * The demo's admin settings: which CMS environment (dev, stage, test, live) the app talks to. Picking one
 * switches the server URLs and starts the app again against it.
 */
class AdminSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { EnvironmentList() }
    }

    @Composable
    fun EnvironmentList() {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            Text(text = "Environment", fontSize = 20.sp)
            for (environment in ENVIRONMENTS) {
                // The row and its radio button both call switchEnvironment, so tapping the label
                // or the circle has the same effect.
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { switchEnvironment(environment) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = environment == API.AMS_ENVIRONMENT, onClick = { switchEnvironment(environment) })
                    Text(text = environment)
                }
            }
        }
    }

    fun switchEnvironment(environment: String) {
        // Picking the environment already in use returns at once, so no restart happens.
        if (environment == API.AMS_ENVIRONMENT) return
        // Stored before MainActivity is started, so the new launch already sees the chosen
        // environment.
        API.AMS_ENVIRONMENT = environment
        AppLogger.setEnvironment(environment)
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, including
        // screens built under the old environment, and makes MainActivity the new root.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * The list order is the order of the rows. Each string is stored into API.AMS_ENVIRONMENT
         * exactly as written.
         */
        val ENVIRONMENTS = listOf("dev", "stage", "test", "live")
    }
}
