/*
 * Function object that fetches details for one id on the connection passed to invoke. kind 0 and 1
 * select the two page-details helpers, 2 the post-details helper, and any other value the helper
 * reading from the posts table.
 */
package app.dortevan.android.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class CommonDaoStringTask implements Function1 {
  public final CommonDao_Impl dao;

  public final String id;

  public CommonDaoStringTask(final CommonDao_Impl dao, final String id, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.id = id;
  }

  @Override
  public Object invoke(final Object _connection) {
    return switch (kind) {
      case 0 -> CommonDao_Impl.queryPageDetails(dao, id, (SQLiteConnection) _connection);
      case 1 -> CommonDao_Impl.queryPageDetailsFromPagesTable(dao, id, (SQLiteConnection) _connection);
      case 2 -> CommonDao_Impl.queryPostDetails(dao, id, (SQLiteConnection) _connection);
      // An unknown kind lands here, so it silently runs a posts-table lookup rather than throwing.
      default -> CommonDao_Impl.queryPostDetailsFromPostsTable(dao, id, (SQLiteConnection) _connection);
    };
  }

  public final int kind;
}
