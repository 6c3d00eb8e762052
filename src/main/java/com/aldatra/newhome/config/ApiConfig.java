package com.aldatra.newhome.config;

import com.pelnolix.models.SdkBaseConfig;
import com.aldatra.newhome.activity.MainActivity;

/**
 * The server's addresses. The root comes from the setting newhome.server (by default this
 * machine); App/GetAppUrl may hand over another root, and setBaseUrl derives the rest from it.
 */
public class ApiConfig {
    public static String packageName = "com.aldatra.newhome";
    /** The root: method names are appended with no separator. */
    public static String baseUrl;
    /** Prefix of the bare method names that HttpRequest posts. */
    public static String appKey;
    public static String imageCacheDir = "images";
    public static String UPLOAD_URL, IMAGE_URL, IMAGE_BASE_URL, IMAGE_HOST, IMAGE_URL_PREFIX, ICON_BASE_URL,
            BANNER_HOST, BANNER_URL_PREFIX, BIG_IMAGE_HOST, THUMB_URL, CONFIRM_IMAGE_URL, CONFIRM_THUMB_URL,
            PREVIEW_IMAGE_URL, PREVIEW_THUMB_URL, ZHUANGXIU_IMAGE_URL, ZHUANGXIU_THUMB_URL, JINRONG_IMAGE_URL,
            JINRONG_THUMB_URL, RENOVATE_IMAGE_URL, FINANCIAL_IMAGE_URL, imageBaseUrl, previewUrl, bigImageUrl,
            renovatePreviewUrl, renovateBigImageUrl;
    public static String HOUSE_DETAIL_URL, MAP_URL, SHARE_HOUSE_URL, TOUR_DETAIL_URL, TOUR_TICKET_URL,
            LOAN_CALCULATOR_URL, calculatorUrl;
    /** The main screen while it is open (its red dots are set from other screens). */
    public static MainActivity mainActivity;

    static {
        setBaseUrl(SdkBaseConfig.base_url + "/");
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
        appKey = url;
        UPLOAD_URL = url + "UpLoadImage";
        // Every image the server keeps is served from one folder.
        IMAGE_URL = IMAGE_BASE_URL = IMAGE_HOST = IMAGE_URL_PREFIX = ICON_BASE_URL = BANNER_HOST = BANNER_URL_PREFIX
                = BIG_IMAGE_HOST = THUMB_URL = CONFIRM_IMAGE_URL = CONFIRM_THUMB_URL = PREVIEW_IMAGE_URL
                = PREVIEW_THUMB_URL = ZHUANGXIU_IMAGE_URL = ZHUANGXIU_THUMB_URL = JINRONG_IMAGE_URL = JINRONG_THUMB_URL
                = RENOVATE_IMAGE_URL = FINANCIAL_IMAGE_URL = imageBaseUrl = previewUrl = bigImageUrl
                = renovatePreviewUrl = renovateBigImageUrl = url + "Upload/";
        HOUSE_DETAIL_URL = url + "Page/HouseDetail";
        MAP_URL = url + "Page/Map";
        SHARE_HOUSE_URL = url + "Page/ShareHouse";
        TOUR_DETAIL_URL = url + "Page/TourDetail";
        TOUR_TICKET_URL = url + "Page/TourTicket";
        LOAN_CALCULATOR_URL = calculatorUrl = url + "Page/LoanCalculator";
    }
}
