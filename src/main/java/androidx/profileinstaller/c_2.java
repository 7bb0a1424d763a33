package androidx.profileinstaller;

import android.view.Choreographer;

public final class c_2 implements Choreographer.FrameCallback {

    public final Runnable c;

    public c_2(final Runnable callback) {
        this.c = callback;
    }

    @Override
    public final void doFrame(final long n) {
        ProfileInstallerInitializer.Choreographer16Impl.a(n, this.c);
    }
}
