package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class b_2 implements Function4 {

    public final SupportSQLiteQuery c;

    public b_2(final SupportSQLiteQuery query) {
        this.c = query;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
        final SQLiteCursorDriver sqLiteCursorDriver = (SQLiteCursorDriver) o2;
        final String s = (String) o3;
        final SQLiteQuery sqLiteQuery = (SQLiteQuery) o4;
        return FrameworkSQLiteDatabase.o(this.c, sqLiteDatabase, sqLiteCursorDriver, s, sqLiteQuery);
    }
}
