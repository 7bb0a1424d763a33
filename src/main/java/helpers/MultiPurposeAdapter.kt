/*
 * Gives one class many roles, with the constructor's kind choosing the behaviour where methods
 * branch on it. getInstance maps kinds 18 to 23 to a JCA engine class, and every other kind to
 * Signature. getTime uses the monotonic boot clock for kind 6 and the wall clock otherwise. get()
 * builds the default scheduler config around a new kind-7 adapter, which therefore reads
 * wall-clock time. encode writes a GIF's raw bytes to a file. The splash helpers start
 * MainScreenTask steps only while the fragment is attached, and the positive bottom-sheet button
 * ends the process.
 */
package helpers

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.webview.MainScreenTask
import app.webview.SplashFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.time.Clock
import com.google.crypto.tink.subtle.EngineWrapper
import renlezo.DynamicFontManager
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import kotlin.system.exitProcess
import org.java_websocket.client.DnsResolver

/**
 * One implementation behind several engine, clock, pool and callback interfaces;
 * [kind] selects which variant an instance acts as.
 */
open class MultiPurposeAdapter(val kind: Int) :
    FactoryPools.Resetter<Any>,
    Factory<Any>,
    Clock,
    Option.CacheKeyUpdater<Any>,
    ResourceEncoder<Any>,
    EngineWrapper<Any>,
    BottomSheetDualButtonListener,
    DnsResolver {

    /**
     * The provider check picks the default-provider lookup when no provider is passed and the
     * explicit-provider overload otherwise. For example, kind 22 with "HmacSHA256" and a null
     * provider returns Mac.getInstance("HmacSHA256"). Kind 24, or any unlisted kind, falls to
     * Signature, so a wrong kind gives a Signature engine and not an error. Unsupported names
     * throw NoSuchAlgorithmException, or NoSuchPaddingException for Cipher transformations.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            18 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            19 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            20 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            21 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            22 -> if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            23 -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    /**
     * Writes nothing into the digest, so this option's value never changes the cache key it
     * belongs to.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {

    }

    /**
     * elapsedRealtime counts from boot, including deep sleep, and does not jump when the user
     * changes the clock. currentTimeMillis is epoch time and can move backwards.
     */
    override fun getTime(): Long {
        return when (kind) {
            6 -> SystemClock.elapsedRealtime()
            else -> System.currentTimeMillis()
        }

    }

    /**
     * Leaves released objects untouched, so whatever state they held is still there when the pool
     * hands them out again.
     */
    override fun reset(obj: Any) {

    }

    @Throws(UnknownHostException::class)
    override fun resolve(uri: URI): InetAddress {
        // Only the URI's host is used; the port and path play no part in resolution.
        return InetAddress.getByName(uri.host)
    }

    override fun encode(data: Resource<Any>, file: File, options: Options): Boolean {
        // Any resource that does not hold a GifDrawable fails here with a ClassCastException
        // before the try block.
        val drawable = data.get() as GifDrawable
        val succeeded: Boolean
        succeeded = try {
            // Writes the drawable's original encoded buffer, which matches the SOURCE strategy
            // returned by getEncodeStrategy.
            ByteBufferUtil.toFile(drawable.buffer, file)
                true
            } catch (e: IOException) {
                // Level 5 is Log.WARN, so the warning goes out only when the "GifEncoder" tag is
                // loggable at warning level. The false result is returned either way.
                if (Log.isLoggable("GifEncoder", 5)) {
                    SentryLogcatAdapter.w("GifEncoder", "Failed to encode GIF drawable data", e)
                }
                false
        }
        return succeeded
    }

    override fun get(): Any {
        // Each call builds a fresh config whose clock is a kind-7 adapter, that is, wall-clock
        // time.
        return SchedulerConfig.getDefault(MultiPurposeAdapter(7))
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    fun getInstance(context: Context): DynamicFontManager {
        return DynamicFontManager.getInstance(context)
    }

    /** Kind 26 (splash helper): the splash's first step, the forced-update check; then ads, then the launch screen. */
    fun delayedNavigate(fragment: SplashFragment) {
        // If the fragment is already detached, the update check is skipped and nothing else runs.
        if (fragment.isAdded) MainScreenTask(fragment, MainScreenTask.UPDATE_CHECK).run()
    }

    /** Kind 26: the launch screen, while the splash is still shown. */
    fun navigateIfAttached(fragment: SplashFragment) {
        // This also requires a live host activity, because the launch step needs one even when
        // isAdded is true.
        if (fragment.isAdded && fragment.activity != null) MainScreenTask(fragment, MainScreenTask.LAUNCH_SCREEN).run()
    }

    override fun onNegativeButtonClick() {

    }

    /**
     * Status 0 ends the process at once, without the usual activity teardown callbacks.
     */
    override fun onPositiveButtonClick() {
        exitProcess(0)
    }
}
