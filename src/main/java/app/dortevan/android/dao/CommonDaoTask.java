/*
 * Function object that runs one parameterless read through CommonDao_Impl on the given connection:
 * kind 0 bookmarks, 1 attributes, 2 pages, 3 bookmark posts, any other value categories.
 */
package app.dortevan.android.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class CommonDaoTask implements Function1 {
  public final CommonDao_Impl dao;

  public CommonDaoTask(final CommonDao_Impl dao, final int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public Object invoke(final Object _connection) {
    return switch (kind) {
      case 0 -> CommonDao_Impl.queryAllBookmarks(dao, (SQLiteConnection) _connection);
      case 1 -> CommonDao_Impl.queryAllAttributes(dao, (SQLiteConnection) _connection);
      case 2 -> CommonDao_Impl.queryAllPages(dao, (SQLiteConnection) _connection);
      case 3 -> CommonDao_Impl.queryBookmarkPosts(dao, (SQLiteConnection) _connection);
      // Unknown kinds reach this branch, so a wrong kind returns categories rather than failing.
      default -> CommonDao_Impl.queryAllCategories(dao, (SQLiteConnection) _connection);
    };
  }

  public final int kind;
}
