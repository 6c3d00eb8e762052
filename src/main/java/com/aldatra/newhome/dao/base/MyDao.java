/*
 * Gives each subclass a DAO bound to a table it names. getDao adds PREFIX to the name, creates the
 * table in SQLite when sqlite_master lacks it, builds an ORMLite DAO from the entity class with
 * the table name swapped in, and caches it per instance in mDaoMap. The query overrides then run
 * builder-made queries through the subclass's getDao().
 */
package com.aldatra.newhome.dao.base;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MyDao<T, ID> extends BaseDao<T, ID> {
    protected static final String PREFIX = "my_prefix";
    protected Map<String, Dao<T, ID>> mDaoMap = new HashMap<String, Dao<T, ID>>();

    public MyDao(Context context) {
        super(context);
        // Gets the helper from OpenHelperManager and stores it in mSQLiteHelper, which getDao and
        // the table checks use.
        mSQLiteHelper = OpenHelperManager.getHelper(context, SQLiteHelper.class);
    }

    protected Dao<T, ID> getDao(String tableName, Class<T> classType) {
        tableName = PREFIX + tableName;
        Dao<T, ID> mDao = null;
        // Keys are prefixed names, so two calls with the same table name share one DAO regardless
        // of the classType passed.
        if (mDaoMap.containsKey(tableName)) {
            mDao = mDaoMap.get(tableName);
        } else {
            try {
                DatabaseTableConfig<T> tableConfig = DatabaseTableConfigUtil.fromClass(mSQLiteHelper.getConnectionSource(), classType);
                // Overriding the name lets one entity class back several tables, each with its own
                // DAO.
                tableConfig.setTableName(tableName);
                createTableIfNotExist(tableName);
                mDao = UnlimitDaoManager.createDao(mSQLiteHelper.getConnectionSource(), tableConfig);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // A DAO that failed to build is not cached, so a later call retries creation.
            if (mDao != null) {
                mDaoMap.put(tableName, mDao);
            }
        }
        return mDao;
    }

    protected void createTableIfNotExist(String tableName) {
        if (!isTableExist(tableName)) {
            // The schema is fixed at content, _id and type columns, whatever fields classType
            // declares.
            String sql = "CREATE TABLE " + tableName
                    + " (content VARCHAR , _id INTEGER PRIMARY KEY AUTOINCREMENT , type INTEGER "
                    + ")";
            mSQLiteHelper.getWritableDatabase().execSQL(sql);
            Log.d("roamer", "isTableExist(tableName):" + isTableExist(tableName));
        }
    }

    private boolean isTableExist(String tableName) {
        boolean isTableExist = false;
        Cursor cursor = null;
        // A null name, a failed query or a zero count all yield false; the cursor is closed in the
        // finally block either way.
        if (tableName != null) {
            try {
                String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";
                cursor = mSQLiteHelper.getReadableDatabase().rawQuery(sql, new String[]{tableName.trim()});
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    if (count > 0) {
                        isTableExist = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return isTableExist;
    }

    @Override
    public List<T> query(PreparedQuery<T> preparedQuery) throws SQLException {
        return getDao().query(preparedQuery);
    }

    @Override
    public List<T> query(String idColumn, String idValue) throws SQLException {
        QueryBuilder<T, ID> queryBuilder = getDao().queryBuilder();
        // Filters on idColumn equal to idValue; any column name works, not only the key.
        queryBuilder.where().eq(idColumn, idValue);
        return query(queryBuilder.prepare());
    }

}
