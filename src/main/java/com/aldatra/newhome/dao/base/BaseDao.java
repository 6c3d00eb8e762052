package com.aldatra.newhome.dao.base;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.zalvotia.util.LogUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * Common ORMLite access over the subclass's getDao(); the helper is fetched on first use.
 */
public abstract class BaseDao<T, ID> {
    protected Context mContext;
    protected SQLiteHelper mSQLiteHelper;

    public BaseDao(Context context) {
        mContext = context;
    }

    public SQLiteHelper getHelper() {
        if (mSQLiteHelper == null) {
            mSQLiteHelper = OpenHelperManager.getHelper(mContext, SQLiteHelper.class);
        }
        return mSQLiteHelper;
    }

    public abstract Dao<T, ID> getDao() throws SQLException;

    /**
     * The first row whose column equals the value, or null when there is none.
     */
    public Object queryById(String idColumn, String idValue) throws SQLException {
        List<T> list = query(idColumn, idValue);
        return list.isEmpty() ? null : list.get(0);
    }

    public int save(T t) throws SQLException {
        return getDao().create(t);
    }

    public int delete(T t) throws SQLException {
        return getDao().delete(t);
    }

    public List<T> queryAll() throws SQLException {
        return getDao().queryForAll();
    }

    public List<T> query(String idColumn, String idValue) throws SQLException {
        return getDao().queryForEq(idColumn, idValue);
    }

    public List<T> query(PreparedQuery<T> preparedQuery) throws SQLException {
        return getDao().query(preparedQuery);
    }

    protected void debug(String msg) {
        LogUtil.errorWithTag("and->", msg);
    }
}
