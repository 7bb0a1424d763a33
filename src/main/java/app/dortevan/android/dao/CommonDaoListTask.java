/*
 * Function object that writes a list of items through one CommonDao_Impl upsert helper on the
 * connection passed to invoke. kind 0 to 4 select tags, pages, categories, attributes and posts;
 * any other value selects bookmarks.
 */
package app.dortevan.android.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CommonDaoListTask implements Function1 {
  public final CommonDao_Impl dao;

  public final List items;

  public CommonDaoListTask(final CommonDao_Impl dao, final List items, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.items = items;
  }

  @Override
  public Object invoke(final Object _connection) {
    return switch (kind) {
      case 0 -> CommonDao_Impl.upsertTags(dao, items, (SQLiteConnection) _connection);
      case 1 -> CommonDao_Impl.upsertPages(dao, items, (SQLiteConnection) _connection);
      case 2 -> CommonDao_Impl.upsertCategories(dao, items, (SQLiteConnection) _connection);
      case 3 -> CommonDao_Impl.upsertAttributes(dao, items, (SQLiteConnection) _connection);
      case 4 -> CommonDao_Impl.upsertPosts(dao, items, (SQLiteConnection) _connection);
      // Every kind outside 0 to 4, negatives included, falls through to the bookmark upsert
      // instead of failing.
      default -> CommonDao_Impl.upsertAllBookmarks(dao, items, (SQLiteConnection) _connection);
    };
  }

  public final int kind;
}
