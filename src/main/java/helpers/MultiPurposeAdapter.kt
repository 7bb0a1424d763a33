package helpers

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.C
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue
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
import java.util.Arrays
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import kotlin.system.exitProcess
import okio.ByteString
import okio.checkOffsetAndCount
import okio.internal.decodeHexDigit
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
    FactoryPools.Factory<Any>,
    ResourceEncoder<Any>,
    EngineWrapper<Any>,
    BottomSheetDualButtonListener,
    DnsResolver {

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

    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {

    }

    override fun create(): Any {
        return when (kind) {
            13 -> C()
            else -> try {
                SafeKeyGenerator.PoolableDigestContainer(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }

    }

    override fun getTime(): Long {
        return when (kind) {
            6 -> SystemClock.elapsedRealtime()
            else -> System.currentTimeMillis()
        }

    }

    override fun reset(obj: Any) {

    }

    @Throws(UnknownHostException::class)
    override fun resolve(uri: URI): InetAddress {
        return InetAddress.getByName(uri.host)
    }

    override fun encode(data: Resource<Any>, file: File, options: Options): Boolean {
        val drawable = data.get() as GifDrawable
        val succeeded: Boolean
        succeeded = try {
            ByteBufferUtil.toFile(drawable.buffer, file)
                true
            } catch (e: IOException) {
                if (Log.isLoggable("GifEncoder", 5)) {
                    SentryLogcatAdapter.w("GifEncoder", "Failed to encode GIF drawable data", e)
                }
                false
        }
        return succeeded
    }

    override fun get(): Any {
        val costConstraintProvider = MultiPurposeAdapter(7)
        val schedulers: MutableMap<Priority, SchedulerConfig.ConfigValue> = HashMap()
        val defaultFlags = Collections.emptySet<SchedulerConfig.Flag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        schedulers[Priority.DEFAULT] = AutoValue_SchedulerConfig_ConfigValue(30000, (24 * 60 * 60 * 1000).toLong(),
            defaultFlags)
        val highestFlags = Collections.emptySet<SchedulerConfig.Flag>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        schedulers[Priority.HIGHEST] = AutoValue_SchedulerConfig_ConfigValue(1000, (24 * 60 * 60 * 1000).toLong(),
            highestFlags)
        if (Collections.emptySet<SchedulerConfig.Flag>() == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = Collections.unmodifiableSet(
                HashSet(
                    Arrays.asList(
                        SchedulerConfig.Flag.DEVICE_IDLE
                    )
                )
            )
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        schedulers[Priority.VERY_LOW] = AutoValue_SchedulerConfig_ConfigValue((24 * 60 * 60 * 1000).toLong(),
            (24 * 60 * 60 * 1000).toLong(), idleFlags)

        if (schedulers.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Priority, SchedulerConfig.ConfigValue>()
        return AutoValue_SchedulerConfig(costConstraintProvider, schedulers)
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    fun getInstance(context: Context): DynamicFontManager {
        return DynamicFontManager.instance ?: synchronized(this) {
            DynamicFontManager.instance ?: DynamicFontManager(context.applicationContext)
                .also { DynamicFontManager.instance = it }
        }
    }

    override fun onNegativeButtonClick() {

    }

    override fun onPositiveButtonClick() {
        exitProcess(0)
    }




    companion object{
        @JvmStatic
        fun String.decodeHex(): ByteString{
            require(length % 2 == 0) { "Unexpected hex string: $this" }

            val result = ByteArray(length / 2)
            for (i in result.indices) {
                val d1 = decodeHexDigit(this[i * 2]) shl 4
                val d2 = decodeHexDigit(this[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }
        @JvmStatic
        fun String.encodeUtf8(): ByteString {
            val data = toByteArray(Charsets.UTF_8)
            val byteString = ByteString(data)
            byteString.utf8 = this // Cache text encoding for later use.
            return byteString
        }
        @JvmStatic
        fun ofBytes(vararg data: Byte): ByteString {
            val byteCount = data.size
            checkOffsetAndCount(data.size.toLong(), 0, byteCount.toLong())
            return ByteString(data.copyOfRange(0, byteCount))
        }
        @JvmStatic
        fun String.decodeBase64(): ByteString? {
            // Ignore trailing '=' padding and whitespace.
            var limit = length
            while (limit > 0) {
                val c = this[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            for (pos in 0 until limit) {
                val c = this[pos]

                val bits: Int
                when (c) {
                    in 'A'..'Z' -> bits = c - 'A'
                    in 'a'..'z' -> bits = c - 'a' + 26
                    in '0'..'9' -> bits = c - '0' + 52
                    '+', '-' -> bits = 62
                    '/', '_' -> bits = 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null // Invalid character.
                }

                word = word shl 6 or bits
                inCount++

                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            when (inCount % 4) {
                0 -> Unit // No leftover bits.
                1 -> return null // Dangling single sextet is invalid.
                2 -> out[outCount++] = (word shl 12 shr 16).toByte() // Emit 1 byte.
                3 -> { // Emit 2 bytes.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // Strip the last few bytes in case padding was included.
            return if (outCount == out.size) ByteString(out) else ByteString(out.copyOf(outCount))
        }

    }



}
