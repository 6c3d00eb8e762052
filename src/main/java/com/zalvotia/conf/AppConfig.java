/*
 * Process-wide settings held in one instance: a page size read by list paging, a cache path, and
 * storage root paths resolved once when the class loads.
 */
package com.zalvotia.conf;

import android.os.Environment;

public class AppConfig {

    private static AppConfig instance;
    public static final String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public static final String dataPath = Environment.getDataDirectory().getAbsolutePath() + "/";
    private long pageSize = 20;
    private String cachePath;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
    
    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }
    
    public String getCachePath() {
        return cachePath;
    }
    
    public void setCachePath(String path) {
        this.cachePath = path;
    }
    
}
