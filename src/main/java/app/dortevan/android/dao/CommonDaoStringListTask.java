/*
 * Function object that hands an SQL string and an item list to a static CommonDao_Impl helper on
 * the given connection: kind 0 runs the bookmark update, any other value runs bookmark removal.
 */
package app.dortevan.android.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CommonDaoStringListTask implements Function1 {
  public final String sql;

  public final ArrayList items;

  public CommonDaoStringListTask(final int kind, final String sql, final ArrayList items) {
    this.kind = kind;
    this.sql = sql;
    this.items = items;
  }

  @Override
  public Object invoke(final Object _connection) {
    return switch (kind) {
      case 0 -> CommonDao_Impl.runUpdateBookmarkInBookmarksTable(sql, items, (SQLiteConnection) _connection);
      // No DAO reference is held here; only sql and items reach the helper.
      default -> CommonDao_Impl.runRemoveBookmark(sql, items, (SQLiteConnection) _connection);
    };
  }

  public final int kind;
}
