/*
 * Concrete Room database that supplies the open delegate, an invalidation tracker over eight
 * tables, table clearing and one lazily created CommonDao_Impl. Room uses the create and
 * getRequired methods while setting the database up. commonDao() hands every caller the same DAO
 * instance, creating it under a lock on first use so threads racing on that first call still share
 * one object.
 */
package app.dortevan.android.base;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;

import app.dortevan.android.dao.CommonDao;
import app.dortevan.android.dao.CommonDao_Impl;

import common.AppDatabaseOpenDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_FLAGS;

    /**
     * Volatile so that the reference written inside the synchronized block in commonDao() is seen
     * by threads reading it on the unlocked fast path.
     */
    public volatile CommonDao_Impl _commonDao;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Both maps are empty, so no shadow tables or views are tracked, only these eight table
        // names, which are the same list clearAllTables() passes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "pages","page_details","categories","tags","posts","attributes","post_details","bookmarks");
    }

    @Override
    public final void clearAllTables() {
        // Clears the same eight tables listed for the invalidation tracker, so a table added to
        // one list must be added to the other.
        super.performClear(false, "pages","page_details","categories","tags","posts","attributes","post_details","bookmarks");
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        // Converters needed by CommonDao_Impl are registered under the CommonDao interface class,
        // the key the rest of Room looks them up by.
        _typeConvertersMap.put(CommonDao.class, CommonDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final Set _autoMigrationSpecsSet = new HashSet();
        // No auto-migrations exist, so this set and the list below are returned empty.
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList();
        return _autoMigrations;
    }

    @Override
    public final CommonDao commonDao() {
        // Double-checked locking: the unlocked read skips synchronization once the DAO exists, and
        // the second check inside the lock stops two threads that both saw null from building two
        // instances.
        if (_commonDao != null) {
            return _commonDao;
        } else {
            synchronized(this) {
                if(_commonDao == null) {
                    _commonDao = new CommonDao_Impl(this);
                }
                return _commonDao;
            }
        }
    }
}
