package app.dortevan.android.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class CommonDaoIntTask implements Function1 {
  public final Object target;

  public final int firstInt;

  public final int secondInt;

  public CommonDaoIntTask(final Object target, final int firstInt, final int secondInt,
      final int kind) {
    this.kind = kind;
    this.target = target;
    this.firstInt = firstInt;
    this.secondInt = secondInt;
  }

  @Override
  public Object invoke(final Object _connection) {
    return switch (kind) {
      case 0 -> CommonDao_Impl.queryFeaturedPosts((CommonDao_Impl) target, firstInt, secondInt, (SQLiteConnection) _connection);
      case 1 -> CommonDao_Impl.queryLatestPosts((CommonDao_Impl) target, firstInt, secondInt, (SQLiteConnection) _connection);
      case 2 -> CommonDao_Impl.queryOldestPosts((CommonDao_Impl) target, firstInt, secondInt, (SQLiteConnection) _connection);
      default -> CommonDao_Impl.queryTags((String) target, firstInt, secondInt, (SQLiteConnection) _connection);
    };
  }

  public final int kind;
}
