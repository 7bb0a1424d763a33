package stubs.google;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Google's sign-in service (Play services' sign-in hub and Google's account servers), which is not
 * here. It answers the app's sign-in request (the Intent of GoogleSignInClient.getSignInIntent) the way that
 * service does across the process boundary: a result Intent carrying the signed-in account as a parcel in
 * Play services' SafeParcel format, so GoogleSignIn.getSignedInAccountFromIntent yields the account (id, email,
 * id token). Written with the plain Parcel API; the account class is read back from the parcel by its name.
 */
public final class GoogleSignInService {
    private static final String ACCOUNT = "com.google.android.gms.auth.api.signin.GoogleSignInAccount";
    private static final int OBJECT_HEADER = 20293;

    private GoogleSignInService() {}

    /** The result Intent the service hands back to the sign-in request when the user picks the account [email]. */
    public static Intent answer(String email) {
        String id = Integer.toHexString(email.hashCode());
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeString(ACCOUNT);
            // GoogleSignInAccount: 1 version, 2 id, 3 id token, 4 email, 5 display name, 8 expiry, 9 obfuscated id, 10 scopes
            int object = begin(parcel, OBJECT_HEADER);
            parcel.writeInt(1 | 4 << 16);
            parcel.writeInt(3);
            string(parcel, 2, id);
            string(parcel, 3, "id-token-" + id);
            string(parcel, 4, email);
            string(parcel, 5, email.substring(0, email.indexOf('@')));
            parcel.writeInt(8 | 8 << 16);
            parcel.writeLong(System.currentTimeMillis() / 1000 + 3600);
            string(parcel, 9, id);
            int scopes = begin(parcel, 10);
            parcel.writeInt(0);
            end(parcel, scopes);
            end(parcel, object);
            parcel.setDataPosition(0);
            Parcelable account = parcel.readParcelable(GoogleSignInService.class.getClassLoader());
            return new Intent().putExtra("googleSignInAccount", account);
        } finally {
            parcel.recycle();
        }
    }

    private static void string(Parcel parcel, int field, String value) {
        int start = begin(parcel, field);
        parcel.writeString(value);
        end(parcel, start);
    }

    // A field of variable size: its header, then the size once the data is written
    private static int begin(Parcel parcel, int field) {
        parcel.writeInt(field | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
