/*
 * Declares the Retrofit service used to talk to the backend: each method binds an HTTP verb and
 * path, its parameters become form fields, path segments, query parameters or a request body, and
 * the response is converted into the declared model type. A caller gets a Call that sends nothing
 * until it is executed or enqueued, and each Call can run only once. Paths that begin with '/'
 * resolve from the host root and drop any path carried by the base URL, whereas the others are
 * appended to that base path.
 */
package wksc.com.company.interfaces;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.base.model.BaseListDataModel;
import wksc.com.company.base.model.BaseModel;
import wksc.com.company.bean.ApkUpdateInfo;
import wksc.com.company.bean.AreaModel;
import wksc.com.company.bean.AreaProjectInfo;
import wksc.com.company.bean.BaseCodeIntBean;
import wksc.com.company.bean.BigdagerInfo;
import wksc.com.company.bean.CKwhpInfo;
import wksc.com.company.bean.CgqwhpInfo;
import wksc.com.company.bean.ChangeAreaInfo;
import wksc.com.company.bean.ChangePasswordInfo;
import wksc.com.company.bean.ChangePhoneInfo;
import wksc.com.company.bean.CreateInfo;
import wksc.com.company.bean.DangerousBasicInfo;
import wksc.com.company.bean.DeafultArea;
import wksc.com.company.bean.DinggingBaseInfo;
import wksc.com.company.bean.DinggingClassInfo;
import wksc.com.company.bean.DinggingGuildInfo;
import wksc.com.company.bean.EarlyWarningInfo;
import wksc.com.company.bean.Info;
import wksc.com.company.bean.Jingsu;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.MyNewsInfo;
import wksc.com.company.bean.OrgAreaInfo;
import wksc.com.company.bean.PassWordInfo;
import wksc.com.company.bean.Polymerization;
import wksc.com.company.bean.SearchAreaInfo;
import wksc.com.company.bean.SensorDetailsTabBean;
import wksc.com.company.bean.SensorInfo;
import wksc.com.company.bean.SensorPictureInfo;
import wksc.com.company.bean.SensorQITIInfo;
import wksc.com.company.bean.SensorQITILDInfo;
import wksc.com.company.bean.SeparatorInfo;
import wksc.com.company.bean.SeparatorOneInfo;
import wksc.com.company.bean.SiteModel;
import wksc.com.company.bean.Token;
import wksc.com.company.bean.UserId;
import wksc.com.company.bean.UserInfo;
import wksc.com.company.bean.UserLogModel;
import wksc.com.company.bean.WarningInfo;
import wksc.com.company.bean.WeatherInfo;

public interface ApiInterface {

    /**
     * 1登录
     *
     * @param username   用户名
     * @param password   用户密码
     * @param grant_type 密码password
     * @return bean
     */
    @POST("auth/oauth/token")
    @FormUrlEncoded
    @Headers({"Content-Encoding: gzip"})
    Call<Token> login(@Field("username") String username,
                      @Field("password") String password,
                      @Field("grant_type") String grant_type
    );

    /**
     * 3.1我的新闻页
     *
     * @return
     */
    @GET("things/appAlarmdata/list")
    Call<MyNewsInfo> getMyNews(@Query("page") int page,
                               @Query("size") int size,
                               @Query("draw") int draw,
                               @Query("filter") String filter);

    /**
     * 3.4我的消息已读
     *
     * @param ids
     * @return
     */
    @GET("things/sensorMessage/readPushHistory")
    Call<BaseCodeIntBean> sendNemsToRead(@Query("ids") List<String> ids);

    /**
     * 3.5我的消息单独点击已读
     *
     * @return
     */
    @POST("things/sensorMessage/readPushAll")
    Call<BaseCodeIntBean> clearAllNews(@Body UserId userId);


    /**
     * 4.1传感器详情
     *
     * @param sensorId
     * @param status
     * @return
     */
    @GET("things/sensorMenu/{sensorId}")
    Call<BaseListDataCodeIntModel<SensorDetailsTabBean>> getSensorTab(@Path("sensorId") String sensorId,
                                                                      @Query("status") String status);

    /**
     * 5.1获取分离器列表
     *
     * @return
     */
    @GET("things/appSite/getEqList/{orgId}")
    Call<BaseListDataCodeIntModel<SeparatorInfo>> getSeparatorData(@Path("orgId") String orgId);

    /**
     * 5.2获取一个分离器的数据
     *
     * @param id
     * @return
     */
    @GET("things/appSite/getEqData/{id}")
    Call<BaseCodeIntModel<SeparatorOneInfo>> getSeparatorOneData(@Path("id") String id);

    /**
     * 6.1根据站点id获取传感器
     *
     * @param orgId
     * @param userType
     * @return
     */
    @GET("things/sensor/centralPoint/{orgId}/{userType}")
    Call<BaseListDataModel<MyFocusInfo>> getAllSite(@Path("orgId") String orgId,
                                                    @Path("userType") String userType);

    /**
     * 7_.1根据传感器id获取七类数据
     *
     * @param sensorId
     * @return
     */
    @GET("things/sensorMessage/getWarnData/{sensorId}")
    Call<BaseListDataCodeIntModel<SensorQITIInfo>> getQitiSensor(@Path("sensorId") String sensorId);

    /**
     * 7_.1根据传感器id获取量点七类数据
     *
     * @param sensorId
     * @return
     */
    @GET("things/sensorMessage/getGasNewData/{sensorId}")
    Call<BaseCodeIntModel<SensorQITILDInfo>> getQitiSensorLD(@Path("sensorId") String sensorId);

    /**
     * 8更新Apk版本
     *
     * @param newest
     * @param deviceType   phone terminal
     * @param osType       ios android
     * @param fileType     apk wgt
     * @return
     */
    @GET("platform/mobile/apk/param")
    Call<BaseListDataCodeIntModel<ApkUpdateInfo>> apkUpdate(@Query("newest") int newest,
                                                            @Query("deviceType") String deviceType,
                                                            @Query("osType") String osType,
                                                            @Query("fileType") String fileType);



    /**
     * 61_.1获取我的关注列表
     *
     * @return
     */
    @GET("things/follow/selectByUser/{ids}")
    Call<BaseListDataModel<MyFocusInfo>> getMyfocusAll(@Path("ids") String ids);

    /**
     * 91.82.1获取单个站点的传感器列表
     *
     * @param sensorId
     * @return
     */
    @GET("things/follow/getSiteDetailByOrgId/{sensorId}")
    Call<BaseListDataCodeIntModel<MyFocusInfo>> getOneData(@Path("sensorId") String sensorId);


    /**
     * 91.86.1根据单个传感器id查预警
     *
     * @param sensorId
     * @return
     */
    @GET("things/alarmdata/getBySensorId/{sensorId}")
    Call<BaseListDataCodeIntModel<EarlyWarningInfo>> getOneSensor(@Path("sensorId") String sensorId);





    /**
     * 退出登录日志
     *
     * @return
     */
    @PUT("platform/userlog")
    Call<BaseModel> loginoutlog(@Body UserLogModel userLog);

    @Deprecated
    @GET("platform/orgArea/tree")
    Call<BaseListDataModel<AreaModel>> getArea(@QueryMap HashMap<String, String> params);

    /**
     * 2关注添加接口
     *
     * @param stringBody
     * @return
     */
    @POST("things/follow")
    Call<BaseModel<String>> addFocus(@Body RequestBody stringBody);

    /**
     * 3取消关注接口
     *
     * @param stringBody
     * @return
     */
    @HTTP(hasBody = true, method = "DELETE", path = "things/follow")
    Call<BaseModel<String>> cancleFocus(@Body RequestBody stringBody);

    //查询我的站点中心与我的关注列表（他们只是url不同）
    @GET("/gateway/things/sensor/centralPoint/{orgId}/{userType}")
    Call<BaseListDataCodeIntModel<MyFocusInfo>> getDataWarning(@Path("orgId") String orgId, @Path("userType") String userType);


    /**
     * 获取告警信息
     *
     * @param orgId
     * @param userType
     * @return
     */
    @GET("/gateway/things/alarmdata/getByOrgId/{orgId}/{userType}")
    Call<BaseListDataCodeIntModel<WarningInfo>> getWarning(@Path("orgId") String orgId, @Path("userType") String userType);

    /**
     * 游客登录
     *
     * @return
     */
    @GET("things/tourist/get")
    Call<BaseListDataCodeIntModel<MyFocusInfo>> goVisitor();

    /**
     * 泄露管理->尾矿库
     *
     * @param id
     * @return
     */
    @GET("platform/basicEnterprise/baseTailingPondInfo/{id}")
    Call<BaseCodeIntModel<DinggingClassInfo>> getDinggingClassInfo(@Path("id") String id);

    /**
     * 采区
     *
     * @param id
     * @return
     */
    @GET("platform/basicEnterprise/barghInfo/{id}")
    Call<BaseCodeIntModel<DinggingBaseInfo>> getDinggingBaseInfo(@Path("id") String id);

    /**
     * 道路信息
     *
     * @param id
     * @return
     */
    @GET("platform/basicEnterprise/barghInfo/{id}")
    Call<BaseCodeIntModel<DinggingGuildInfo>> getDinggingGuildInfo(@Path("id") String id);

    /**
     * 11_1经数个体->基本信息
     *
     * @param id
     * @return
     */
    @GET("platform/basicEnterprise/mineBaseInfo/{id}")
    Call<BaseCodeIntModel<Jingsu>> getDinggingJinsuClassInfo(@Path("id") String id);

    /**
     * 个人详情
     *
     * @return
     */
    @GET("platform/mobile/user")
    Call<Info> getInfo(@QueryMap HashMap<String, String> params);

    /**
     * 97todo 搜索项目和区域列表-最开始选定区域
     *
     * @return
     */
    @GET("things/appSite/getPerSite")
    Call<BaseListDataModel<SearchAreaInfo>> getSearchInfo(@QueryMap HashMap<String, String> params);

    /**
     * 98todo 查询是否首次登录，获取默认区域code
     */
    @GET("/gateway/platform/orgs/getDefautArea/{uerid}")
    Call<DeafultArea> getDeafultArea(@Path("uerid") String userid);

    /**
     * 99todo 切换区域列表
     */
    @GET("things/appSite/listSiteTreeMsg?type=0")
    Call<BaseListDataCodeIntModel<ChangeAreaInfo>> getChangeArea();

    /**
     * 99todo 切换区域列表 带项目
     * @param proJectId
     * @return
     */
    @GET("things/appSite/listSiteTreeMsg?type=0")
    Call<BaseListDataCodeIntModel<ChangeAreaInfo>> getChangeArea(@Query("project") String proJectId);

    /**
     * 105.1聚合查询
     *
     * @return
     */
    @GET("things/aggregation/getAggregationData")
    Call<BaseCodeIntModel<Polymerization>> getPolymerization();

    /**
     * 105.1聚合查询（带项目）
     *
     * @return
     */
    @GET("things/aggregation/getAggregationData")
    Call<BaseCodeIntModel<Polymerization>> getPolymerization(@Query("project") String projectId);

    /**
     * 106获取仓库列表
     *
     * @param ssqy
     * @return
     */
    @GET("platform/basicEnterprise/getWareHouseBySsqy")
    Call<BaseListDataCodeIntModel<CKwhpInfo>> getWarehouse(@Query("ssqy") String ssqy);

    /**
     * 108危化品管理->重大危险源
     *
     * @param ssqy
     * @return
     */
    @GET("platform/basicEnterprise/getMajorHazardsBySsqy")
    Call<BaseListDataCodeIntModel<BigdagerInfo>> getMajorHazards(@Query("ssqy") String ssqy);

    /**
     * 109危化品管理->在产装置
     *
     * @param ssqy
     * @return
     */
    @GET("platform/basicEnterprise/getProductionEquipmentBySsqy")
    Call<BaseListDataCodeIntModel<CreateInfo>> getProductionEquipment(@Query("ssqy") String ssqy);

    /**
     * 110危化品管理->储罐区
     *
     * @param ssqy
     * @return
     */
    @GET("platform/basicEnterprise/getTankFarmBySsqy")
    Call<BaseListDataCodeIntModel<CgqwhpInfo>> getTankFarmBySsqy(@Query("ssqy") String ssqy);

    /**
     * 111.1危化品管理->基本信息
     *
     * @param id
     * @return
     */
    @GET("platform/basicEnterprise/getBasicEnterpriseById")
    Call<BaseCodeIntModel<DangerousBasicInfo>> getBasicEnterprise(@Query("id") String id);

    /**
     * 更换第三方登录电话号码
     *
     * @return
     */
    @PUT("/gateway/platform/users/phone/new")
    Call<BaseCodeIntModel> changePhone(@Body ChangePhoneInfo phoneInfo);

    /**
     * 访客验证账户
     * @param conditionName
     * @return
     */
    @GET("/gateway/platform/getBackPwd/user/{conditionName}")
    Call<BaseListDataCodeIntModel<UserInfo>> checkUserInfo(@Path("conditionName") String conditionName);

    /**
     * 获取短信验证码
     * @param phoneNumber
     * @param numberFlag
     * @param length
     * @param templateId
     * @return
     */
    @GET("/gateway/platform/getBackPwd/text")
    Call<BaseCodeIntModel> getAuthCode(@Query("phoneNumber") String phoneNumber, @Query("numberFlag") boolean numberFlag,
                                       @Query("length") Integer length, @Query("templateId") String templateId);

    /**
     * 检查验证码
     * @param randomNum
     * @param phoneNumber
     * @return
     */
    @GET("/gateway/platform/getBackPwd/random/check")
    Call<BaseCodeIntModel> checkRandomNum(@Query("randomNum") String randomNum, @Query("phoneNumber") String phoneNumber);


    /**
     * 覆盖密码
     * @param passWordInfo
     * @return
     */
    @POST("/gateway/platform/getBackPwd/overlayPwd")
    Call<BaseCodeIntModel> overlayPwd(@Body PassWordInfo passWordInfo);

    /**
     * 获取天气
     *
     * @return
     */
    @GET("/gateway/things/sensor/CentralPoint/{latitude}/{longitude}/weather")
    Call<BaseModel<WeatherInfo>> getWeather(@Path("latitude") double latitude, @Path("longitude") double longitude);

    /**
     * 修改密码
     *
     * @param changePasswordInfo
     * @return
     */
    @POST("platform/mobile/users/resetPassWord")
    Call<BaseCodeIntModel> changePassword(@Body ChangePasswordInfo changePasswordInfo);

    /**
     * City数据接口：根据关键字搜索新数据
     *
     * @param keywords 签名搜索的code
     * @return
     */
    @GET("platform/mobile/orgArea")
    Call<String> getAreaSearchData(@Query("keywords") String keywords);


    /**
     * City数据接口：根据关键字搜索新数据
     *
     * @param keywords 签名搜索的code
     * @param type     搜索项目（1和区域（ALL））
     * @return
     */
    @GET("platform/mobile/orgArea")
    Call<String> getAreaSearchDatas(@Query("keywords") String keywords, @Query("type") String type);

    /**
     * 区域监控的样式
     *
     * @return
     */
    @GET("platform/orgArea/monitor/org/listSite")
    Call<BaseListDataModel<SiteModel>> getSiteList(@QueryMap HashMap<String, String> params);


    /**
     * 静态获取我的消息未读条数
     *
     * @return
     */
    @GET("things/appAlarmdata/totalNotRead")
    Call<BaseCodeIntBean> getMyNewsNoRead(@Query("userId") String userId);


    /**
     * 传感器图片
     *
     * @return
     */
    @GET("things/sensorPicture/selectStartBySensorId")
    Call<BaseListDataCodeIntModel<SensorPictureInfo>> getSensorImg(@Query("sensorId") String sensorId);

    /**
     * 获取选中Id传感器详情
     *
     * @return
     */
    @GET("things/sensor/getSensorByOrgId/{orgId}")
    Call<BaseCodeIntModel<SensorInfo>> getSensorData(@Path("orgId") String orgId);

    /**
     * @todo 获取项目和区域信息
     *
     * @return
     */
    @GET("platform/orgProject/permit")
    Call<BaseListDataCodeIntModel<AreaProjectInfo>> getAreaProjectData();





}
