package utils

import android.content.Context
import app.dortevan.android.network.APIData

object AppUtils {
    /** Whether the floating (admin settings) button is shown over the language screen. */
    var isShowFloatingButton: Boolean = false

    /** "#RRGGBB" with an opacity of 0..1 as "#AARRGGBB"; other input is returned as it is. */
    fun hexWithAlpha(hex: String, alpha: String): String {
        val rgb = hex.trim().removePrefix("#")
        if (rgb.length != 6) return hex
        val opacity = (alpha.trim().trimEnd('f', 'F').toFloatOrNull() ?: 1f).coerceIn(0f, 1f)
        return "#%02X%s".format((opacity * 255).toInt(), rgb.uppercase())
    }
}

/** True when the app's settings turn on a customer-support (chat) module. */
fun Context.isChatAvailable(): Boolean {
    val modules = APIData.getInstance().getSettingsData(this)?.billing?.subscription_add_ons?.customer_support_modules
    return modules?.status == 1 && modules.data?.any { it.module_status == 1 } == true
}

/** A settings flag is on when it is 1. */
fun Int?.isFlagEnabled(): Boolean = this == 1
