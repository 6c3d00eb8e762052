/*
 * Keeps BaseNameBean records in their own table through MyDao, which prefixes tableName and caches
 * the resulting DAO. Each save, lookup and full listing is wrapped so that a SQLException is
 * logged and turned into 0 or null.
 */
package com.aldatra.newhome.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.dao.base.MyDao;

import java.sql.SQLException;
import java.util.List;

public class HistoryCityDao extends MyDao {

    /**
     * MyDao.getDao prepends PREFIX, so the table actually used is my_prefixhistory_city.
     */
    final String tableName = "history_city";

    @Override
    public Object queryById(String idColumn, String idValue) {
        return queryBaseName(idColumn, idValue);
    }

    @Override
    public int save(Object object) {
        // Unchecked cast: any object other than a BaseNameBean throws ClassCastException.
        return saveBaseName((BaseNameBean) object);
    }

    public HistoryCityDao(Context context) {
        super(context);
    }

    @Override
    public Dao<BaseNameBean, Integer> getDao() {
        // May return null when MyDao's DAO creation hit a SQLException; the next call tries again,
        // since failures are not cached.
        return super.getDao(tableName,BaseNameBean.class);
    }

    public int saveBaseName(BaseNameBean baseNameBean) {
        int i = 0;
        try {
            i = super.save(baseNameBean);
        } catch (SQLException e) {
            debug(e.getMessage());
            e.printStackTrace();
        }
        return i;
    }

    public BaseNameBean queryBaseName(String idColumn, String idValue) {
        BaseNameBean baseNameBean = null;
        try {
            baseNameBean = (BaseNameBean) super.queryById(idColumn, idValue);
        } catch (SQLException e) {
            debug(e.getMessage());
            e.printStackTrace();
        }
        return baseNameBean;
    }

    public List<BaseNameBean> listAllBaseNames() {
        List<BaseNameBean> baseNameBeanList = null;
        try {
            baseNameBeanList = super.queryAll();
        } catch (SQLException e) {
            debug(e.getMessage());
            e.printStackTrace();
        }
        return baseNameBeanList;
    }

}
