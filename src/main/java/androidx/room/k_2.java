package androidx.room;

import runtime.UnitValue;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function0;

public final class k_2 implements Function0 {

    public final int c;

    public k_2(final int index) {
        this.c = index;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                return TriggerBasedInvalidationTracker.e();
            case 1:
                return TriggerBasedInvalidationTracker.b();
            case 2:
                return TriggerBasedInvalidationTracker.a();
            case 3:
                return TriggerBasedInvalidationTracker.f();
            case 4:
                return TriggerBasedInvalidationTracker.d();
            case 5:
                return FrameworkSQLiteDatabase.m();
            case 6:
                return FrameworkSQLiteDatabase.a();
            default:
                return UnitValue.INSTANCE;
        }
    }
}
