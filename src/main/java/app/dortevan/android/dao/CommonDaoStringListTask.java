package app.dortevan.android.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CommonDaoStringListTask implements Function1 {
  public final String text;

  public final ArrayList items;

  public CommonDaoStringListTask(final int kind, final String text, final ArrayList items) {
    this.kind = kind;
    this.text = text;
    this.items = items;
  }

  @Override
  public Object invoke(final Object _connection) {
    return switch (kind) {
      case 0 -> CommonDao_Impl.runUpdateBookmarkInBookmarksTable(text, items, (SQLiteConnection) _connection);
      default -> CommonDao_Impl.runRemoveBookmark(text, items, (SQLiteConnection) _connection);
    };
  }

  public final int kind;
}
