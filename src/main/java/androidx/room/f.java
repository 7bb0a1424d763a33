package androidx.room;

import kotlin.jvm.functions.Function0;

public final class f implements Function0 {

    public final int c;

    public final InvalidationTracker d;

    public f(final InvalidationTracker tracker, final int kind) {
        this.c = kind;
        this.d = tracker;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                return InvalidationTracker.c(this.d);
            case 1:
                return InvalidationTracker.a(this.d);
            default:
                return InvalidationTracker.b(this.d);
        }
    }
}
