package androidx.room.paging;

import android.content.ContentValues;

import androidx.room.RoomRawQuery;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dortevan.android.dao.CommonDao_Impl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {

    public final int c;
    public final Object e;
    public final Object f;
    public final int d;

    public a_2(RoomRawQuery roomRawQuery, LimitOffsetPagingSource limitOffsetPagingSource, int n) {
        this.c = 0;
        this.e = roomRawQuery;
        this.f = limitOffsetPagingSource;
        this.d = n;
    }

    public a_2(Object values, int n, int kind, String name) {
        this.c = kind;
        this.e = name;
        this.d = n;
        this.f = values;
    }

    @Override
    public final Object invoke(final Object n) {
        switch (this.c) {
            case 0:
                final SQLiteConnection sqLiteConnection = (SQLiteConnection) n;
                return LimitOffsetPagingSource.a((RoomRawQuery) this.e, (LimitOffsetPagingSource) this.f,
                        this.d, sqLiteConnection);
            case 1:
                final SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) n;
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.f((String) this.e, this.d,
                        (ContentValues) this.f, supportSQLiteDatabase);
            default:
                final SQLiteConnection sqLiteConnection2 = (SQLiteConnection) n;
                return CommonDao_Impl.runUpdateBookmark((String) this.e, this.d, (ArrayList) this.f,
                        sqLiteConnection2);
        }
    }
}
