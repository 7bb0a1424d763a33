package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class g implements Function1 {

    public final int c;

    public final RoomDatabase d;

    public g(final RoomDatabase database, final int kind) {
        this.c = kind;
        this.d = database;
    }

    @Override
    public final Object invoke(final Object n) {
        switch (this.c) {
            case 0:
                return RoomDatabase.b(this.d, (SupportSQLiteDatabase) n);
            case 1:
                return RoomDatabase.c(this.d, (DatabaseConfiguration) n);
            default:
                return RoomDatabase.a(this.d, (SupportSQLiteDatabase) n);
        }
    }
}
