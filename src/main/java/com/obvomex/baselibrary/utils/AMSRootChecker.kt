package com.obvomex.baselibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Each check returns true on the first sign of root, and isDeviceRooted ORs them, so one positive
 * check marks the device rooted.
 */
object AMSRootChecker {
    /*
    * List of common root-related applications.
    * This list includes popular apps that facilitate gaining root access on Android devices.
    */
    private fun isRootManagementAppPresent(context: Context): Boolean {
        val rootApps = arrayOf(
            "eu.chainfire.supersu",     // SuperSU
            "com.topjohnwu.magisk"      // Magisk
        )
        for (packageName in rootApps) {
            try {
                CommonUtils.showLogsError("-----------trying to find package name: $packageName --------------------")
                // Throws NameNotFoundException when the package is not installed, which moves on
                // to the next name.
                context.packageManager.getApplicationInfo(packageName, 0)
                return true
            } catch (ignored: PackageManager.NameNotFoundException) {
                CommonUtils.showLogsError("-----------unable to find package name: $packageName --------------------")
            }
        }
        return false
    }
    /*
    * Check for the presence of dangerous permissions.
    * This function checks if permissions that are commonly associated with root access are granted.
    */
    private fun isDangerousPermissionGranted(context: Context): Boolean {
        val dangerousPermissions = arrayOf(
            "android.permission.ACCESS_SUPERUSER",
            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"
        )
        for (permission in dangerousPermissions) {
            // This asks whether this app itself holds the permission, not whether any other app on
            // the device does.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }
    /*
    * Check for the presence of the SU binary.
    * This function checks common locations where the SU binary might be found on a rooted device.
    */
    private fun isSuperUserBinaryPresent(): Boolean {
        val suFiles = arrayOf(
            "/system/bin/su",                     // Common location for the SU binary
            "/system/xbin/su",                    // Another common location for the SU binary
            "/system/app/Superuser.apk",          // Superuser app package
            "/data/local/bin/su",                 // Alternative location
            "/data/local/xbin/su"                 // Another alternative location
        )
        // Returns as soon as one path exists; an empty list would give false.
        return suFiles.any { File(it).exists() }
    }
    /*
    * Checks for the presence of dangerous files or directories.
    * This function looks for common files and directories associated with root access.
    */
    @SuppressLint("SdCardPath")
    private fun isUnsafeFilesOrDirectoriesPresent(): Boolean {
        val dangerousFiles = arrayOf(
            "/system/app/Superuser.apk",
            "/data/data/com.superuser",
            "/data/local/bin/su"
        )
        return dangerousFiles.any { File(it).exists() }
    }
    /*
    * Attempt to execute an SU command.
    * This function tries to run a command with superuser privileges. If successful, it indicates that
    * the device may be rooted.
    */
    private fun canExecuteSuCommand(): Boolean {
        return try {
            // exec throws when no su binary can be started, which the catch below turns into
            // false.
            val process = Runtime.getRuntime().exec("su")
            // Without end of input the su shell keeps waiting for commands and waitFor would block
            // forever.
            process.outputStream.close() // No commands: the su shell ends at the end of its input
            // The exit code is not read, so any su that starts counts as root, even if it then
            // denies access.
            process.waitFor() // Wait for the command to finish
            process.destroy()
            true   // If no exception, command executed successfully
        } catch (ignored: Exception) {
            false  // If exception, assume not rooted
        }
    }
    /*
    * Check for the presence of Magisk.
    * This function checks for common files and system properties associated with Magisk,
    * a popular rooting tool.
    */
    private fun isMagiskInstalled(): Boolean {
        val magiskPaths = arrayOf(
            "/system/xbin/magisk",
            "/data/adb/magisk",
            "/sbin/.magisk/",
            "/data/adb/modules/"
        )
        for (path in magiskPaths) {
            if (File(path).exists()) {
                return true
            }
        }
        // getprop prints an empty line for an unset property, which becomes an empty string here.
        val magiskVersion = getSystemProperty("ro.magisk.version")
        return magiskVersion.isNotEmpty()
    }
    /**
    * Check for common files and directories associated with Xposed.
    * This function looks for the presence of Xposed files and system properties,
    * indicating that Xposed is installed on the device.
    */
    @SuppressLint("SdCardPath")
    private fun isXposedInstalled(): Boolean {
        val xposedPaths = arrayOf(
            "/data/data/de.robv.android.xposed.installer/",
            "/system/framework/XposedBridge.jar",
            "/system/xposed/"
        )
        for (path in xposedPaths) {
            if (File(path).exists()) {
                return true
            }
        }
        val xposedVersion = getSystemProperty("ro.xposed.version.sdk")
        return xposedVersion.isNotEmpty()
    }
    /**
    * Check system properties for indications of root access.
    * This function examines various system properties that can indicate whether the device is rooted.
    */
    private fun checkSystemProperties(): Boolean {
        val buildTags = getSystemProperty("ro.build.tags")
        val debuggable = getSystemProperty("ro.debuggable")
        val secure = getSystemProperty("ro.secure")
        // For example, "release-keys" with ro.debuggable "0" and ro.secure "1" gives false, while
        // "test-keys" alone gives true.
        return buildTags.contains("test-keys") || debuggable == "1" || secure == "0"
    }
    /**
    * Retrieve a system property value.
    * This helper function runs a shell command to get a system property and returns its value.
    */
    private fun getSystemProperty(property: String): String {
        return try {
            // A single-string exec splits the command on whitespace, so the property name must not
            // contain spaces.
            val process = Runtime.getRuntime().exec("getprop $property")
            val inputStream = process.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream))
            // readLine returns null when nothing is printed, and trim then throws, which the catch
            // turns into "".
            try { reader.readLine().trim() } finally { reader.close(); process.destroy() }
        } catch (ignored: Exception) {
            "" // If there's an exception, return an empty string
        }
    }
    /**
    * Comprehensive check to determine if the device is rooted.
    * This function combines all the checks above into a single method to determine root status.
    */
    fun isDeviceRooted(context: Context): Boolean {
        // Perform the checks in a logical order and return true if any check indicates root access
        return isSuperUserBinaryPresent() ||               // Check for SU binary
                isRootManagementAppPresent(context) ||     // Check for known root management apps
                isDangerousPermissionGranted(context) ||   // Check for dangerous permissions
                canExecuteSuCommand() ||                   // Attempt to execute SU command
                isUnsafeFilesOrDirectoriesPresent() ||     // Check for dangerous files and directories
                isMagiskInstalled() ||                     // Check for Magisk
                isXposedInstalled() ||                     // Check for Xposed
                checkSystemProperties()                    // Check system properties for indications of root
    }
}
