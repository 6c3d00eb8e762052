/*
 * Builds PostRequest objects for the app's server calls. Each request method creates a request
 * bound to an Activity and a method name, adds a fixed set of named parameters, and returns it
 * unsent for the caller to dispatch. The user ID and the city come from UserSession: the ID either
 * through createBaseRequest or a direct getUserId call, and the city through the session
 * district's getID. Three package-private helpers, createBaseRequest, buildCustomerRequest and
 * buildCustomerCityRequest, hold parameter sets that several endpoints share. Most requests name a
 * bare method, but the old-house group and the Common image calls pass ApiConfig.baseUrl joined to
 * the method name.
 */
package com.aldatra.newhome.controller;

import android.app.Activity;
import android.content.Context;

import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.config.UserSession;

import java.io.File;

/**
 * Has no instance fields, so any instance builds the same requests from the same arguments and
 * session.
 */
public class RequestFactory {
    static RequestFactory sInstance;

    /**
     * Returns sInstance when it is set, otherwise a new RequestFactory that is not stored. Because
     * no request depends on factory state, either path yields identical requests.
     */
    public static RequestFactory getInstance() {
        return sInstance == null ? new RequestFactory() : sInstance;
    }

    /**
     * Sends only the session user's ID. getRecommendAgentRunningList and getRecommendAgent send
     * the same single-key body and differ only in method name, and it matches what
     * createBaseRequest produces.
     */
    public PostRequest getRecommendAgentList(Activity context) {
        PostRequest r = new PostRequest(context, "GetTuiJianJingJiRenList");
        UserSession session = UserSession.getInstance(context);
        r.putParam("UserID", session.getUserId());
        return r;
    }

    public PostRequest getRecommendAgentRunningList(Activity context) {
        PostRequest r = new PostRequest(context, "GetTuiJianJingJiRenMaiFangRunningList");
        UserSession session = UserSession.getInstance(context);
        r.putParam("UserID", session.getUserId());
        return r;
    }


    /**
     * Reads no session. The product id goes under LouPanID, the key that getLouPanFollowUpLog and
     * reportCustomer also fill.
     */
    public PostRequest getSalesAdvisorList(Activity context, int productId) {
        PostRequest r = new PostRequest(context, "GetZhiYeGuWenList");
        r.putParam("LouPanID", productId);
        return r;
    }

    public PostRequest getRecommendAgent(Activity context) {
        PostRequest r = new PostRequest(context, "TuiJianJingJiRen");
        UserSession session = UserSession.getInstance(context);
        r.putParam("UserID", session.getUserId());
        return r;
    }

    /**
     * typeId is sent as ZhuZhaiLeiBieID and saleType as Type, together with the session's
     * UserID.
     */
    public PostRequest getLandListByDistrict(Activity context, String saleType, int typeId) {
        PostRequest r = new PostRequest(context, "GetDiZhangFangShowListForDiQu");
        UserSession session = UserSession.getInstance(context);
        r.putParam("UserID", session.getUserId());
        r.putParam("ZhuZhaiLeiBieID", typeId);
        r.putParam("Type", saleType);
        return r;
    }

    /**
     * Builds the UserID parameter by hand, giving the same first key createBaseRequest would, then
     * adds the land id as an int. reportById sends the same DiZhangFangID key but takes it as a
     * String.
     */
    public PostRequest getLandModel(Activity context, int landId) {
        PostRequest r = new PostRequest(context, "GetDiZhangFangModel");
        UserSession session = UserSession.getInstance(context);
        r.putParam("UserID", session.getUserId());
        r.putParam("DiZhangFangID", landId);
        return r;
    }

    public PostRequest reportById(Activity context, int customerId, String landId, int contactId) {
        // Goes through createBaseRequest, so the body is UserID followed by the customer, land and
        // contact ids. contactId is an int here, while reportCustomer takes its KeHuDianHuaID as a
        // String.
        PostRequest r = createBaseRequest(context, "BaoBeiKeHuForDiZhangFang");
        r.putParam("KeHuID", customerId);
        r.putParam("DiZhangFangID", landId);
        r.putParam("KeHuDianHuaID", contactId);
        return r;
    }

    public PostRequest getBusinessManagerList(Activity context, String cityId) {
        PostRequest r = new PostRequest(context, "GetYeWuYuanList");
        // CityID is added only when StringUtils.isEmpty reports the id non-empty, so an empty id
        // yields a request with no parameters at all.
        if(! StringUtils.isEmpty(cityId)){
            r.putParam("CityID", cityId);
        }
        return r;
    }

    public PostRequest getDistrictList(Context context, String parentId) {
        // The cast requires context to be an Activity at run time, and any other Context throws
        // ClassCastException before a request exists. updateUserCity, getFilterListByDistrict and
        // getDynamicList cast the same way.
        PostRequest r = new PostRequest((Activity) context, "GetDiQuList");
        // The id is sent under the key ParentID. When it is empty the key is left out.
        if(! StringUtils.isEmpty(parentId)){
            r.putParam("ParentID", parentId);
        }
        return r;
    }

    public PostRequest updateUserCity(Context context, String districtId) {
        PostRequest r = new PostRequest((Activity) context, "UpdateUserCityID");
        // Reads the session directly because createBaseRequest takes an Activity. The argument
        // named districtId goes out under CityID.
        r.putParam("UserID", UserSession.getInstance(context).getUserId());
        r.putParam("CityID", districtId);
        return r;
    }

    public PostRequest getLouPanShowListByDistrict(Activity context,
                                                   int house_type, int sel_house_type) {
        // After the UserID from createBaseRequest, house_type is sent as Type and sel_house_type
        // as ZhuType.
        PostRequest r = createBaseRequest(context, "GetLouPanShowListForDiQuID");
        r.putParam("Type", house_type);
        r.putParam("ZhuType", sel_house_type);
        return r;
    }

    public PostRequest getFilterListByDistrict(Context context) {
        PostRequest r = new PostRequest((Activity) context, "GetShaiXuanListForDiQu");
        UserSession session = UserSession.getInstance(context);
        // The city is taken from the session's district rather than from an argument.
        // getDynamicList, getBannerImages, getLouPanFilterByDistrict and
        // getDecorationWorkerListByDistrict read it the same way.
        r.putParam("CityID", session.getDistrict().getID());
        return r;
    }


    public PostRequest getDynamicList(Context context) {
        PostRequest r = new PostRequest((Activity) context, "GetDongTaiList");
        UserSession session = UserSession.getInstance(context);
        // Both ids are fixed at the string "0" next to the session city, and callers have no way
        // to change them.
        r.putParam("LouPanID", "0");
        r.putParam("DiZhangFangID", "0");
        r.putParam("CityID",  session.getDistrict().getID());
        return r;
    }

    public PostRequest getBannerImages(Activity context) {
        PostRequest r = new PostRequest(context, "GetLunBoTuPian");
        UserSession session = UserSession.getInstance(context);
        r.putParam("CityID", session.getDistrict().getID());
        return r;
    }

    public PostRequest locateCity(Activity context, String cityId) {
        // Sends cityId as given, with no empty check, unlike getBusinessManagerList.
        PostRequest r = new PostRequest(context, "DingWeiCityID");
        r.putParam("CityID", cityId);
        return r;
    }

    public PostRequest getLouPanFilterByDistrict(Activity context, int customerId) {
        // Pairs an int customer id with the session city. buildCustomerCityRequest sends the same
        // two keys but takes the customer id as a String.
        PostRequest r = new PostRequest(context, "BaoBeiLouPanShaiXuanForDiQu");
        UserSession session = UserSession.getInstance(context);
        r.putParam("KeHuID", customerId);
        r.putParam("CityID", session.getDistrict().getID());
        return r;
    }

    public PostRequest registerUser(Activity context, String phone, String pwd, String name, String verifyCode) {
        // Reads no session. The phone is sent as LoginName along with the password, name and SMS
        // code, so building this needs no signed-in user.
        PostRequest r = new PostRequest(context, "Reg");
        r.putParam("LoginName", phone);
        r.putParam("LoginPass", pwd);
        r.putParam("UserName", name);
        r.putParam("SMSCode", verifyCode);
        return r;
    }

    public PostRequest reassignBusinessManager(Activity context, String phone, int businessManagerId, String verifyCode) {
        // Keyed by LoginName and SMSCode like registerUser, with the chosen manager's id under
        // YeWuYuanUserID.
        PostRequest r = new PostRequest(context, "ReYeWuYuan");
        r.putParam("LoginName", phone);
        r.putParam("YeWuYuanUserID", businessManagerId);
        r.putParam("SMSCode", verifyCode);
        return r;
    }

    public PostRequest getNewHouseRunningList(Activity context) {
        // The running lists for new houses, land and decoration carry only the UserID from
        // createBaseRequest. Their Model counterparts send the record id as ID and no UserID.
        return createBaseRequest(context, "GetNewFangRunningsList");
    }

    public PostRequest getNewHouseRunningModel(Activity context, int id) {
        PostRequest r = new PostRequest(context, "GetNewFangRunningModel");
        r.putParam("ID", id);
        return r;
    }

    public PostRequest getLandRunningList(Activity context) {
        return createBaseRequest(context, "GetDiZhangFangRunningsList");
    }

    public PostRequest getLandRunningModel(Activity context, int id) {
        PostRequest r = new PostRequest(context, "GetDiZhangFangRunningModel");
        r.putParam("ID", id);
        return r;
    }



    public PostRequest getDecorationRunningList(Activity context) {
        return createBaseRequest(context, "GetZhuangXiuRunningsList");
    }

    public PostRequest getDecorationRunningModel(Activity context, int id) {
        PostRequest r = new PostRequest(context, "GetZhuangXiuRunningModel");
        r.putParam("ID", id);
        return r;
    }

    public PostRequest getLouPanFollowUpLog(Activity context, int louPanId) {
        PostRequest r = new PostRequest(context, "GetLouPanYongJinLog");
        r.putParam("LouPanID", louPanId);
        return r;
    }

    public PostRequest uploadViewingConfirmImage(Activity context, File imageFile, int id) {
        // Image uploads in this class pair the record id under ID with the file under
        // DaiKanQueRenImage. uploadDealConfirmImage and the decoration, finance and travel
        // variants use that same file key.
        PostRequest r = new PostRequest(context, "DaiKanQueRenImageUpLoad");
        r.putParam("ID", id);
        r.putParam("DaiKanQueRenImage", imageFile);
        return r;
    }

    public PostRequest uploadDealConfirmImage(Activity context, File imageFile, int id) {
        PostRequest r = new PostRequest(context, "ChengJiaoQueRenImageUpLoad");
        r.putParam("ID", id);
        r.putParam("DaiKanQueRenImage", imageFile);
        return r;
    }

    public PostRequest deleteViewingConfirmImage(Activity context, int id) {
        // Deletes send only the record ID, with no UserID attached.
        PostRequest r = new PostRequest(context, "DaiKanQueRenImageDel");
        r.putParam("ID", id);
        return r;
    }

    public PostRequest reportCustomer(Activity context, String customerId, String phoneId, String productId) {
        // All three ids are Strings here and follow the UserID added by createBaseRequest.
        PostRequest r = createBaseRequest(context, "BaoBeiKeHu");
        r.putParam("KeHuDianHuaID", phoneId);
        r.putParam("KeHuID", customerId);
        r.putParam("LouPanID", productId);
        return r;
    }

    public PostRequest uploadDecorationViewingImage(Activity context, File imageFile, int id) {
        PostRequest r = new PostRequest(context, "ZhuangXiuDaiKanQueRenImageUpLoad");
        r.putParam("ID", id);
        r.putParam("DaiKanQueRenImage", imageFile);
        return r;
    }

    public PostRequest deleteDecorationViewingImage(Activity context, int id) {
        PostRequest r = new PostRequest(context, "ZhuangXiuDaiKanQueRenImageDel");
        r.putParam("ID", id);
        return r;
    }

    public PostRequest uploadDecorationDealImage(Activity context, File imageFile, int id) {
        PostRequest r = new PostRequest(context, "ZhuangXiuChengJiaoQueRenImageUpLoad");
        r.putParam("ID", id);
        r.putParam("DaiKanQueRenImage", imageFile);
        return r;
    }

    public PostRequest getCustomerModel(Activity context, String kehuId, String appUserId) {
        // Sends appUserId under AppID next to the customer id, after UserID.
        PostRequest r = createBaseRequest(context, "GetKeHuModel");
        r.putParam("KeHuID", kehuId);
        r.putParam("AppID", appUserId);
        return r;
    }

    public PostRequest getCustomerShowList(Activity context) {
        // Uses the same method as the two filtered variants below, with fixed values: State -1,
        // LouPanID and ChaXunLouPanID 0, and an empty UserName.
        PostRequest r = createBaseRequest(context, "GetKeHuShowList");
        r.putParam("State", -1);
        r.putParam("LouPanID", 0);
        r.putParam("ChaXunLouPanID", 0);
        r.putParam("UserName", "");
        return r;
    }

    public PostRequest getCustomerListByUserName(Activity context, String userName) {
        // Sends the same fixed State as getCustomerShowList. It leaves LouPanID and ChaXunLouPanID
        // out entirely rather than sending 0.
        PostRequest r = createBaseRequest(context, "GetKeHuShowList");
        r.putParam("State", -1);
        r.putParam("UserName", userName);
        return r;
    }

    public PostRequest getCustomerListByState(Activity context, int state, String userName) {
        PostRequest r = createBaseRequest(context, "GetKeHuShowList");
        // Lets the caller choose State. For example, state 2 with userName "Li" sends UserID,
        // State=2 and UserName=Li, and no project ids.
        r.putParam("State", state);
        r.putParam("UserName", userName);
        return r;
    }

    public PostRequest getDecorationWorkerList(Activity context) {
        UserSession session = UserSession.getInstance(context);
        PostRequest r = new PostRequest(context, "GetZhuangXiuGongShiShowList");
        // Rows is fixed at 15 and passed as a long literal, so callers can't change the page size.
        r.putParam("Rows", 15L);
        r.putParam("UserID", session.getUserId());
        return r;
    }

    public PostRequest getDecorationWorkerModel(Activity context, String workerId) {
        // Adds UserID by hand after the worker id, whereas getHousekeepingDetail and
        // getFinanceDetail go through createBaseRequest and put UserID first.
        UserSession session = UserSession.getInstance(context);
        PostRequest r = new PostRequest(context, "GetZhuangXiuGongShiModel");
        r.putParam("ZhuangXiuGongShiID", workerId);
        r.putParam("UserID", session.getUserId());
        return r;
    }

    public PostRequest reportRenovation(Activity context,
                                                String kehuId, String phone, String address, String area) {
        // Fills four customer fields after UserID. phone goes under KeHuDianHuaID, the key
        // reportCustomer fills with phoneId.
        PostRequest r = createBaseRequest(context, "BaoBeiKeHuForZhuangXiu");
        r.putParam("KeHuID", kehuId);
        r.putParam("KeHuDianHuaID", phone);
        r.putParam("Address", address);
        r.putParam("MianJi", area);
        return r;
    }

    public PostRequest reportDecorationCustomerSimple(Activity context,
                                                      String kehuId, String phone) {
        // Same method as reportRenovation. It only omits Address and MianJi; the rest is
        // identical.
        PostRequest r = createBaseRequest(context, "BaoBeiKeHuForZhuangXiu");
        r.putParam("KeHuID", kehuId);
        r.putParam("KeHuDianHuaID", phone);
        return r;
    }

    public PostRequest getDecorationGuideList(Activity context, String workerId) {
        PostRequest r = new PostRequest(context, "GetZhuangXiuGuWenList");
        r.putParam("ZhuangXiuGongShiID", workerId);
        return r;
    }

    public PostRequest filterDecorationWorker(Activity context, String kehuId) {
        // Delegates to buildCustomerCityRequest, so only KeHuID and the session CityID are sent,
        // with no UserID. filterHomeWorker and filterFinanceType do the same under their own
        // method names.
        return buildCustomerCityRequest(context, "BaoBeiZhuangXiuGongShiShaiXuan", kehuId);
    }

    public PostRequest getDecorationWorkerListByDistrict(Activity context) {
        UserSession session = UserSession.getInstance(context);
        PostRequest r = new PostRequest(context, "GetZhuangXiuGongShiShaiXuanListForDiQu");
        r.putParam("CityID", session.getDistrict().getID());
        return r;
    }

    public PostRequest getHomeWorkerList(Activity context) {
        // One of several no-argument calls that send only UserID via createBaseRequest, along with
        // getHomeServiceModel, getFinanceWorkerList and getFinanceModel.
        return createBaseRequest(context, "GetJiaZhengGongShiShowList");
    }

    public PostRequest getHomeWorkerGuideList(Activity context, String workerId) {
        PostRequest r = new PostRequest(context, "GetJiaZhengGuWenList");
        r.putParam("JiaZhengGongShiID", workerId);
        return r;
    }


    public PostRequest getHousekeepingDetail(Activity context, String workerId) {
        PostRequest r = createBaseRequest(context, "GetJiaZhengGongShiModel");
        r.putParam("JiaZhengGongShiID", workerId);
        return r;
    }

    public PostRequest reportHomeCustomer(Activity context, String kehuId, String phone) {
        // Through buildCustomerRequest, the phone ends up under KeHuDianHuaID after UserID and
        // KeHuID.
        return buildCustomerRequest(context, "BaoBeiKeHuForJiaZheng", kehuId, phone);
    }

    public PostRequest filterHomeWorker(Activity context, String kehuId) {
        return buildCustomerCityRequest(context, "BaoBeiJiaZhengGongShiShaiXuan", kehuId);
    }

    public PostRequest getHomeServiceModel(Activity context) {
        return createBaseRequest(context, "GetJiaZhengModel");
    }

    public PostRequest uploadFinanceViewingImage(Activity context, File imageFile, int id) {
        PostRequest r = new PostRequest(context, "JinRongDaiKanQueRenImageUpLoad");
        r.putParam("ID", id);
        r.putParam("DaiKanQueRenImage", imageFile);
        return r;
    }

    public PostRequest deleteFinanceViewingImage(Activity context, int id) {
        PostRequest r = new PostRequest(context, "JinRongDaiKanQueRenImageDel");
        r.putParam("ID", id);
        return r;
    }


    public PostRequest getFinanceWorkerList(Activity context) {
        return createBaseRequest(context, "GetJinRongGongShiShowList");
    }


    public PostRequest getFinanceDetail(Activity context, String workerId) {
        PostRequest r = createBaseRequest(context, "GetJinRongGongShiModel");
        r.putParam("JinRongGongShiID", workerId);
        return r;
    }

    public PostRequest getFinanceModel(Activity context) {
        return createBaseRequest(context, "GetJinRongModel");
    }

    public PostRequest reportFinanceCustomer(Activity context,
                                                String kehuId, String productId) {
        return buildCustomerRequest(context, "BaoBeiKeHuForJinRong", kehuId, productId);
    }

    public PostRequest filterFinanceType(Activity context, String kehuId) {
        return buildCustomerCityRequest(context, "BaoBeiJinRongTypeShaiXuan", kehuId);
    }

    public PostRequest reportFinanceItem(Activity context,
                                               String kehuId, String typeId) {
        return  buildCustomerRequest(context, "BaoBeiKeHu4JinRong", kehuId, typeId);

    }


    public PostRequest getActivityList(Activity context, int state) {
        // State is sent as passed, after UserID. The activity lists and the activity report below
        // all start from createBaseRequest.
        PostRequest r = createBaseRequest(context, "GetHuoDongList");
        r.putParam("State", state);
        return r;
    }


    public PostRequest getActivityRunningList(Activity context, String activityId) {
        PostRequest r = createBaseRequest(context, "GetHuoDongRunningsList");
        r.putParam("HuoDongID", activityId);
        return r;
    }

    public PostRequest getActivityConsumptionRunningList(Activity context, int runningId) {
        PostRequest r = createBaseRequest(context, "GetHuoDongXiaoFeiRunningsList");
        r.putParam("HuoDongRunningsID", runningId);
        return r;
    }

    public PostRequest reportActivityCustomer(Activity context, String activityId, String customerName, String customerPhone, String customerAddress) {
        // Describes the customer by name, phone and address rather than by existing ids, as
        // reportTravelCustomer and reportOldHouseCustomer also do.
        PostRequest r = createBaseRequest(context, "BaoBeiKeHuForHuoDong");
        r.putParam("HuoDongID", activityId);
        r.putParam("KeHuName", customerName);
        r.putParam("KeHuDianHua", customerPhone);
        r.putParam("KeHuAddress", customerAddress);
        return r;
    }

    public PostRequest getFinanceRunningModel(Activity context, int runningsId) {
        // Adds no UserID, so the running record is picked by RunningsID alone.
        PostRequest r = new PostRequest(context, "GetRunningsModelForJinRong");
        r.putParam("RunningsID", runningsId);
        return r;
    }
    public PostRequest createRequest(Activity context, String apiName) {
        // Returns a request with no parameters, and callers add their own through putParam.
        return new PostRequest(context, apiName);
    }

    public PostRequest getFinanceRunningList(Activity context, String keyword, String customerPhone, String customerUserName) {
        PostRequest r = createBaseRequest(context, "GetRunningsForJinRong");
        r.putParam("ShouShuo", keyword);
        return r;
    }

    public PostRequest sendActivityNotice(Activity context, String activityId) {
        // Shares the FenXingTongZhi method with sendNotice but names the target HuoDongID, while
        // sendNotice sends ID and Type.
        PostRequest r = createBaseRequest(context, "FenXingTongZhi");
        r.putParam("HuoDongID", activityId);
        return r;
    }

    public PostRequest getSecondOptions(Activity context) {
        // From here through deleteViewingConfirmImageCommon, the method argument is
        // ApiConfig.baseUrl followed by the name, unlike the bare names used elsewhere in this
        // class.
        return new PostRequest(context, ApiConfig.baseUrl + "GetOldFangOption");
    }

    public PostRequest getOldHouseFilter(Activity context) {
        return new PostRequest(context, ApiConfig.baseUrl + "GetOldFangShaiXuan");
    }

    public PostRequest addOldFang(Activity context, String jsonData) {
        PostRequest r = new PostRequest(context, ApiConfig.baseUrl + "OldFangAdd");
        // The whole listing goes as one JSON string under data. updateOldFang sends its JSON under
        // the same key.
        r.putParam("data", jsonData);
        return r;
    }

    public PostRequest removeOldHouse(Activity context, String id) {
        // Takes the listing id as a String and sends it as ID, with no UserID.
        PostRequest r = new PostRequest(context, ApiConfig.baseUrl + "OldFangXiaJia");
        r.putParam("ID", id);
        return r;
    }

    public PostRequest updateOldFang(Activity context, String jsonData) {
        PostRequest r = new PostRequest(context, ApiConfig.baseUrl + "OldFangUpdate");
        r.putParam("data", jsonData);
        return r;
    }
    public PostRequest reportOldHouseCustomer(Activity context, String oldFangId, String kehuName, String kehuPhone) {
        // The prefixed method still goes through createBaseRequest, so UserID comes before the
        // listing id and the customer's name and phone.
        PostRequest r = createBaseRequest(context, ApiConfig.baseUrl + "BaoBeiKeHu");
        r.putParam("OldFangID", oldFangId);
        r.putParam("KeHuName", kehuName);
        r.putParam("KeHuDianHua", kehuPhone);
        return r;
    }
    public PostRequest getOldHouseList(Activity context, String cityId, String filter, int sortType, String state) {
        // cityId is sent under Name, not CityID. State is optional: when StringUtils.isEmpty
        // reports it empty, four keys go out (UserID, Name, ShaiXuan, Type), and for a state such
        // as "1" five.
        PostRequest r = createBaseRequest(context, ApiConfig.baseUrl + "GetOldFangShowList");
        r.putParam("Name", cityId);
        r.putParam("ShaiXuan", filter);
        r.putParam("Type", sortType);
        if(! StringUtils.isEmpty(state)){
            r.putParam("State", state);
        }
        return r;
    }

    /**
     * name is sent as Name and type as Type.
     */
    public PostRequest getOldHouseOrders(Activity context, String oldFangId, String name, String type) {
        PostRequest r = createBaseRequest(context, ApiConfig.baseUrl + "GetOldFangOrdersList");
        r.putParam("OldFangID", oldFangId);
        r.putParam("Name", name);
        r.putParam("Type", type);
        return r;
    }

    public PostRequest uploadImage(Activity context, File imageFile) {
        PostRequest r = new PostRequest(context, ApiConfig.baseUrl + "UpLoadImage");
        // Generic upload that puts the file under File, not DaiKanQueRenImage, and attaches no
        // record id or UserID.
        r.putParam("File", imageFile);
        return r;
    }

    public PostRequest getOldHouseRunningModel(Activity context, String runningsId) {
        PostRequest r = new PostRequest(context, ApiConfig.baseUrl + "GetOldFangRunningModel");
        r.putParam("OldFangRunningsID", runningsId);
        return r;
    }

    public PostRequest getOldFangDetail(Activity context, String oldFangId) {
        PostRequest r = new PostRequest(context, ApiConfig.baseUrl + "GetOldFang");
        r.putParam("OldFangID", oldFangId);
        return r;
    }

    public PostRequest uploadViewingConfirmImageCommon(Activity context, File imageFile, int id) {
        // Same keys as uploadViewingConfirmImage, but with the prefixed method and the image put
        // before ID. uploadDealConfirmImageCommon follows the same pattern.
        PostRequest r = new PostRequest(context, ApiConfig.baseUrl + "DaiKanQueRenImageUpLoad");
        r.putParam("DaiKanQueRenImage", imageFile);
        r.putParam("ID", id);
        return r;
    }

    public PostRequest uploadDealConfirmImageCommon(Activity context, File imageFile, int id) {
        PostRequest r = new PostRequest(context, ApiConfig.baseUrl +  "ChengJiaoQueRenImageUpLoad");
        r.putParam("DaiKanQueRenImage", imageFile);
        r.putParam("ID", id);
        return r;
    }

    public PostRequest deleteViewingConfirmImageCommon(Activity context, int id) {
        PostRequest r = new PostRequest(context, ApiConfig.baseUrl +  "DaiKanQueRenImageDel");
        r.putParam("ID", id);
        return r;
    }

    public PostRequest getTravelRouteListForFilter(Activity context) {
        // The travel and ticket calls go back to bare method names.
        return createBaseRequest(context, "GetLvYouXianLuListForShaiXuan");
    }

    public PostRequest getTravelRouteList(Activity context, String keyword) {
        PostRequest r = createBaseRequest(context, "GetLvYouXianLuList");
        // Search text goes under ShouShuo, the key also filled by getTravelRouteRunningList and
        // getTicketRunningList.
        r.putParam("ShouShuo", keyword);
        return r;
    }

    public PostRequest getTravelRunningModel(Activity context, String runningsId) {
        PostRequest r = new PostRequest(context, "GetLvYouRunningModel");
        r.putParam("LvYouXianLuRunningsID", runningsId);
        return r;
    }

    public PostRequest reportTravelCustomer(Activity context, String productId, String customerName, String customerPhone, String number, String takeOffTime) {
        // All traveller details, including number and takeOffTime, are sent as the Strings the
        // caller passes, with no parsing or checks here.
        PostRequest r = createBaseRequest(context, "BaoBeiKeHuForLvYou");
        r.putParam("LvYouXianLuID", productId);
        r.putParam("KeHuName", customerName);
        r.putParam("KeHuDianHua", customerPhone);
        r.putParam("KeHuNumber", number);
        r.putParam("ChuFaDate", takeOffTime);
        return r;
    }

    public PostRequest getTravelRouteRunningList(Activity context, String productId, String customer, String state) {
        // Each of product, search text and state is sent even when empty, unlike getOldHouseList,
        // which drops an empty state.
        PostRequest r = createBaseRequest(context, "GetLvYouXianLuRunningsList");
        r.putParam("LvYouXianLuID", productId);
        r.putParam("ShouShuo", customer);
        r.putParam("State", state);
        return r;
    }

    public PostRequest uploadViewingImageTravel(Activity context, File imageFile, int id) {
        PostRequest r = new PostRequest(context, "DaiKanQueRenImageUpLoadForLvYou");
        r.putParam("ID", id);
        r.putParam("DaiKanQueRenImage", imageFile);
        return r;
    }

    public PostRequest deleteViewingImageTravel(Activity context, int id) {
        PostRequest r = new PostRequest(context, "DaiKanQueRenImageDelForLvYou");
        r.putParam("ID", id);
        return r;
    }

    public PostRequest sendNotice(Activity context, String productId, String category) {
        // After UserID, productId is sent as ID and category as Type.
        PostRequest r = createBaseRequest(context, "FenXingTongZhi");
        r.putParam("ID", productId);
        r.putParam("Type", category);
        return r;
    }


    public PostRequest getTicketList(Activity context, String customerName) {
        PostRequest r = createBaseRequest(context, "GetLvYouMenPiaoList");
        r.putParam("ShouSuo", customerName);
        return r;
    }

    /**
     * json is sent as one string under the key data, the same key used by addOldFang.
     */
    public PostRequest reportTicketCustomer(Activity context, String customerName, String customerPhone, String json) {
        PostRequest r = createBaseRequest(context, "BaoBeiKeHuForLvYouMenPiao");
        r.putParam("KeHuName", customerName);
        r.putParam("KeHuDianHua", customerPhone);
        r.putParam("data", json);
        return r;
    }

    public PostRequest getTicketRunningList(Activity context, String productId, String customer, String state) {
        PostRequest r = createBaseRequest(context, "GetLvYouMenPiaoRunningsList");
        // productId is sent under LvYouMenPiaoRunningsID, the key that getTicketRunningModel fills
        // with runningsId.
        r.putParam("LvYouMenPiaoRunningsID", productId);
        r.putParam("ShouShuo", customer);
        r.putParam("State", state);
        return r;
    }

    public PostRequest getTicketRunningModel(Activity context, String runningsId) {

        PostRequest r = new PostRequest(context, "GetLvYouMenPiaoRunningModel");
        r.putParam("LvYouMenPiaoRunningsID", runningsId);
        return r;
    }

    public PostRequest getTicketFilterList(Activity context) {
        return createBaseRequest(context, "GetLvYouMenPiaoListForShaiXuan");
    }


    public PostRequest buildUploadRequest(Activity context, String methodName, File imageFile, int id) {
        // Generic form of the per-module image uploads. It sends ID, then the file under
        // DaiKanQueRenImage, for whatever methodName the caller gives.
        PostRequest r = new PostRequest(context, methodName);
        r.putParam("ID", id);
        r.putParam("DaiKanQueRenImage", imageFile);
        return r;
    }

    public PostRequest buildImageUploadRequest(Activity context, String methodName, File imageFile, int id) {
        // Builds exactly the same parameters in the same order as buildUploadRequest.
        PostRequest r = new PostRequest(context, methodName);
        r.putParam("ID", id);
        r.putParam("DaiKanQueRenImage", imageFile);
        return r;
    }

    public PostRequest buildIdRequest(Activity context, String methodName, int id) {
        // Generic counterpart of the delete calls, sending only ID under the caller's methodName.
        PostRequest r = new PostRequest(context, methodName);
        r.putParam("ID", id);
        return r;
    }

    public PostRequest getFinanceListByParent(Activity context, int parentId) {
        PostRequest r = new PostRequest(context, "GetJinRongList");
        // A parentId of 0 leaves ParentID out, so 0 yields an empty body and 5 yields ParentID=5.
        if (parentId != 0) {
            r.putParam("ParentID", parentId);
        }

        return r;
    }


    // Request that carries the current user's ID.
    PostRequest createBaseRequest(Activity context, String method) {
        // UserID is always the first parameter for callers of this helper, and methods that need
        // more keys add them after it returns.
        UserSession session = UserSession.getInstance(context);
        PostRequest r = new PostRequest(context, method);
        r.putParam("UserID", session.getUserId());
        return r;
    }

    /**
     * The third argument is sent as KeHuID and the fourth as KeHuDianHuaID, whatever the caller
     * calls them. reportHomeCustomer passes a phone in that fourth slot, reportFinanceCustomer a
     * product ID and reportFinanceItem a type ID, so changing either key changes all
     * three.
     */
    PostRequest buildCustomerRequest(Activity context, String methodName, String kehuId, String kehuDianHuaId) {
        PostRequest r = createBaseRequest(context, methodName);
        r.putParam("KeHuID", kehuId);
        r.putParam("KeHuDianHuaID", kehuDianHuaId);
        return r;
    }

    PostRequest buildCustomerCityRequest(Activity context, String methodName, String kehuId) {
        // Sends no UserID, unlike buildCustomerRequest. The city is read from the session district
        // at build time.
        UserSession session = UserSession.getInstance(context);
        PostRequest r = new PostRequest(context, methodName);
        r.putParam("KeHuID", kehuId);
        r.putParam("CityID", session.getDistrict().getID());
        return r;
    }

    public PostRequest getResetSmsCode(Activity context, String phone) {
        // Reads no session, since only the phone is sent, as LoginName.
        PostRequest r = new PostRequest(context, "GetRePassSMSCode");
        r.putParam("LoginName", phone);
        return r;
    }

    public PostRequest getProcessRemark(Activity context, int index) {
        PostRequest r = new PostRequest(context, "GetLiuChengRemark");
        // index is sent under Model as given, with no range check here.
        r.putParam("Model", index);
        return r;
    }
}
