package androidx.room;

import runtime.UnitValue;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {

    public final int c;
    public final Function1 d;

    public h_2(final Function1 callback, final int kind) {
        this.c = kind;
        this.d = callback;
    }

    @Override
    public final Object invoke(final Object n) {
        switch (this.c) {
            case 0:
                return RoomRawQuery.b(this.d, (SQLiteStatement) n);
            case 1: {
                final Boolean value = (Boolean) n;
                value.booleanValue();
                this.d.invoke(value);
                return UnitValue.INSTANCE;
            }
            default: {
                final Boolean value = (Boolean) n;
                value.booleanValue();
                this.d.invoke(value);
                return UnitValue.INSTANCE;
            }
        }
    }
}
