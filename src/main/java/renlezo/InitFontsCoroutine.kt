package renlezo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that initializes fonts: downloads them if needed, loads them into memory
 * and updates the base library fonts
 */
class InitFontsCoroutine(
    private val manager: DynamicFontManager
) {
    suspend fun run() {
        try {
            // Check if fonts are already downloaded before attempting download
            if (!manager.areFontsDownloaded()) {
                AppLogger.log("[DynamicFontManager] 📥 Fonts not downloaded - checking for URLs...")
                manager.downloadFontsIfNeeded()
            } else {
                AppLogger.log("[DynamicFontManager] ✅ Fonts already downloaded - loading into memory...")
            }
            
            // Always load fonts into memory after ensuring they are available
            withContext(Dispatchers.IO) {
                // Loading runs even when nothing was downloaded, so fonts stored earlier are
                // picked up.
                LoadFontsCoroutine(manager).run()
            }

            // Log final status
            manager.logFontStatus()
            
            // Update the base library fonts and notify the font update listeners
            DynamicFontUtils.updateBaseLibraryFonts(manager.appContext)
        } catch (e: Exception) {
            // Any failure ends initialization without updating the base library or notifying
            // listeners.
            AppLogger.log("[DynamicFontManager] ❌ Error initializing fonts: ${e.message}")
        }
    }
}
