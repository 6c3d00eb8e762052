package com.aldatra.newhome.dao.base;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Builds a Dao per table config without DaoManager's class-keyed cache, so one bean class can
 * back several tables.
 */
public class UnlimitDaoManager {

    public static <T, ID> Dao<T, ID> createDao(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
        return new BaseDaoImpl<T, ID>(connectionSource, tableConfig) {
        };
    }
}
