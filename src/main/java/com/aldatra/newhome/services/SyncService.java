/*
 * Keeps a local city table and a history-city list in step with data handed over by callers.
 * syncCities and addHistoryCity pack a list or a single BaseNameBean into an Intent with a "type"
 * extra and start the service. onStartCommand dispatches on that type to reloadCities or
 * saveHistoryCity, which write through CitysDao and HistoryCityDao. getInstances gives direct
 * access to the read methods, through the last constructed instance or a lazily built one.
 */
package com.aldatra.newhome.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteBaseService;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.dao.CitysDao;
import com.aldatra.newhome.dao.base.SQLiteHelper;
import com.aldatra.newhome.dao.HistoryCityDao;
import com.aldatra.newhome.dao.model.Citys;

import java.io.Serializable;
import java.util.List;

import net.collection.filter.Predicate;

public class SyncService extends OrmLiteBaseService<SQLiteHelper> {
    /**
     * Set by every constructor call, so it points at the most recently created instance.
     */
    static SyncService instances;
    private static final String LOG_NAME = "and->" + SyncService.class.getName();
    private static PendingIntent pendingIntent;

    public SyncService() {
        super();
        instances = this;
    }

    public static SyncService getInstances() {
        if (instances == null) {
            instances = new SyncService();
            // Not started by the system, it gets the application as its context for the DAOs.
            instances.attachBaseContext(AppContext.getInstance());
        }
        return instances;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent == null)
            debug("onStartCommand() intent is null.");
        else {

            String serviceType = intent.getStringExtra("type");
            debug("onStartCommand type=" + serviceType);
            // The known types are "BuilderItem" for a city list and "HistoryCity" for one city;
            // other types are ignored.
            switch (serviceType) {
                case "BuilderItem":
                    List<Citys> cityList = (List<Citys>) intent.getSerializableExtra("obj");
                    reloadCities(cityList, intent.getBooleanExtra("is_first", false));
                    break;
                case "HistoryCity":
                    BaseNameBean city = (BaseNameBean) intent.getSerializableExtra("obj");
                    saveHistoryCity(city);
                    break;
                default:
                    break;
            }
        }

        // If the process is killed, the service is not recreated just to replay this intent.
        return START_NOT_STICKY;
    }

    private void saveHistoryCity(BaseNameBean city) {

        HistoryCityDao historyCityDao = new HistoryCityDao(SyncService.this);
        // 避免存入重复数据
        List result = net.collection.filter.CollectionFilter.filter(historyCityDao.listAllBaseNames(), new Predicate() {
            @Override
            public boolean apply(Object o) {
                return isSameCity((BaseNameBean) o);
            }

            public boolean isSameCity(BaseNameBean cityOrZone) {
                return cityOrZone.getID().equals(city.getID());
            }
        });
        // Saves only when no stored entry shares the ID, so adding the same city twice leaves one
        // row.
        if (result.size() <= 0) {
            historyCityDao.saveBaseName(city);
        }
    }

    /**
     * A null or empty list changes nothing. Otherwise cached children are dropped when their count
     * differs, and each incoming city is inserted unless a row with its ID exists; existing rows
     * are never updated.
     */
    private void reloadCities(List<Citys> cityList, boolean isFirst) {
        if (cityList == null || cityList.size() <= 0) {
            return;
        }
        CitysDao citysDao = new CitysDao(SyncService.this);
        if (isFirst) {
            // The first load compares against the children of parent "100000"; a count mismatch
            // clears the whole city table, not just those rows.
            List<Citys> cateList = citysDao.queryByParentId("100000");
            if (cateList.size() != cityList.size()) {
                // 缓存没有对应的 cate id 的数据
                // 先清空缓存，再加入新的数据
                citysDao.clearCitys();
            }
        } else {
            // Later loads take every entry to share the first entry's parent. With 30 cached and
            // 32 incoming, the 30 are deleted and all 32 inserted; with 30 and 30, nothing is
            // deleted.
            String parentId = cityList.get(0).getParentID();

            List<Citys> cateList = citysDao.queryByParentId(parentId);
            if (cateList.size() != cityList.size()) {
                citysDao.deleteCitys(citysDao.queryByParentId(parentId));
            }
        }
        for (int i = 0; i < cityList.size(); i++) {
            Citys city = cityList.get(i);
            // Looks up by the "id" column, with the ID as a string.
            Citys cityCache = citysDao.queryCityById("id", "" + city.getID());
            if (cityCache == null) {
                citysDao.saveCity(city);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Cancels whatever alarm the shared static pendingIntent holds; a failed cancel is only
     * logged.
     */
    public static void setAlarm(Context context, int timeMs) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Remove previous alarm if it's exists.
        if (pendingIntent != null) {
            try {
                am.cancel(pendingIntent);
            } catch (Exception e) {
                Log.e(LOG_NAME, "unable to cancel pending intent");
            }
        }
    }

    private void createNewNotif(Context context, String action,
                                String title, String body, PendingIntent intent, int id,
                                int icon) {
    }


    public static void syncCities(Context context, List<Citys> cityList, boolean isFirst) {

        Intent i = new Intent(context, SyncService.class);
        i.putExtra("type", "BuilderItem");
        i.putExtra("is_first", isFirst);
        // The list must itself be a Serializable implementation, such as ArrayList, or this cast
        // throws ClassCastException.
        i.putExtra("obj", (Serializable) cityList);

        context.startService(i);
    }

    public static void addHistoryCity(Context context, BaseNameBean city) {


        Intent i = new Intent(context, SyncService.class);
        i.putExtra("type", "HistoryCity");
        i.putExtra("obj", city);

        context.startService(i);
    }


    private static void debug(String msg) {
        LogUtil.errorWithTag("and->", msg);
    }


    public List<BaseNameBean> getHistoryCities() {
        HistoryCityDao historyCityDao = new HistoryCityDao(getApplicationContext());
        return historyCityDao.listAllBaseNames();
    }


    public List<Citys> getCitys(String parentId) {
        CitysDao citysDao = new CitysDao(SyncService.this);
        // An empty parentId returns every stored city; otherwise only that parent's children are
        // returned.
        if (StringUtils.isEmpty(parentId)) {
            return citysDao.listCitys();
        } else {
            return citysDao.queryByParentId(parentId);
        }
    }
}
