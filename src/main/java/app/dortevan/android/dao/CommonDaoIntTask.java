/*
 * Function object that runs one paged query on the SQLite connection passed to invoke. kind picks
 * the CommonDao_Impl helper: 0 featured, 1 latest, 2 oldest posts, any other value tags.
 */
package app.dortevan.android.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class CommonDaoIntTask implements Function1 {
  public final Object target;

  public final int limit;

  public final int offset;

  public CommonDaoIntTask(final Object target, final int limit, final int offset,
      final int kind) {
    this.kind = kind;
    this.target = target;
    this.limit = limit;
    this.offset = offset;
  }

  @Override
  public Object invoke(final Object _connection) {
    return switch (kind) {
      case 0 -> CommonDao_Impl.queryFeaturedPosts((CommonDao_Impl) target, limit, offset, (SQLiteConnection) _connection);
      case 1 -> CommonDao_Impl.queryLatestPosts((CommonDao_Impl) target, limit, offset, (SQLiteConnection) _connection);
      case 2 -> CommonDao_Impl.queryOldestPosts((CommonDao_Impl) target, limit, offset, (SQLiteConnection) _connection);
      // Here target must be a String, while the other branches need a CommonDao_Impl; a mismatch
      // throws ClassCastException.
      default -> CommonDao_Impl.queryTags((String) target, limit, offset, (SQLiteConnection) _connection);
    };
  }

  public final int kind;
}
