package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class a_2 implements SQLiteDatabase.CursorFactory {

    public final int a;
    public final Object b;

    public a_2(Object query, int kind) {
        this.a = kind;
        this.b = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sqLiteDatabase, SQLiteCursorDriver sqLiteCursorDriver, String s, SQLiteQuery sqLiteQuery) {
        switch (this.a) {
            case 0:
                return FrameworkSQLiteDatabase.i((SupportSQLiteQuery) this.b, sqLiteDatabase, sqLiteCursorDriver, s, sqLiteQuery);
            default:
                return FrameworkSQLiteDatabase.f((b_2) this.b, sqLiteDatabase, sqLiteCursorDriver, s, sqLiteQuery);
        }
    }
}
