package stubs.keystore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the device key store behind androidx.security.crypto's EncryptedSharedPreferences
 * (MasterKey in the AndroidKeyStore). The Robolectric host has no AndroidKeyStore provider, so the store
 * is a plain private SharedPreferences file: same API, no encryption.
 */
public final class KeyStorePreferences {
    private KeyStorePreferences() {}

    public static SharedPreferences create(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
