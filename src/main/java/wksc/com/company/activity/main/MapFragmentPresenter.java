/*
 * Fetches map-screen data from the server and passes each result to a MapFragmentInter. Each
 * public method builds one Retrofit call from the API interface, enqueues it, and in onSuccess
 * forwards the body's data to the matching interface method. Every method except the site request
 * skips null data and ignores failures. The organisation id and user type are read from the
 * preference config once, in the constructor, and reused by the site request. The calls are
 * independent, so results arrive in whatever order the server answers.
 */
package wksc.com.company.activity.main;

import android.content.Context;

import commonlib.config.IConfig;
import commonlib.utils.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.CustomApplication;
import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.base.model.BaseListDataModel;
import wksc.com.company.base.model.BaseModel;
import wksc.com.company.bean.AreaProjectInfo;
import wksc.com.company.bean.ChangeAreaInfo;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.Polymerization;
import wksc.com.company.bean.WeatherInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class MapFragmentPresenter {
    private Context me;
    private MapFragmentInter mapFragmentInter;
    /**
     * Holds the last site list set by onSuccess. It starts empty, so a failure before any success
     * still passes a list to setData.
     */
    private ArrayList<MyFocusInfo> mlist = new ArrayList<>();
    private IConfig config = null;
    /**
     * Read once when the presenter is built, defaulting to empty strings. Later changes to the
     * stored values are not seen until a new presenter is made.
     */
    String userId, orgId, userType;

    public MapFragmentPresenter(Context me, MapFragmentInter mapFragmentInter) {
        this.config = CustomApplication.getApplication().getPreferenceConfig();
        this.userId = config.getString("userid", "");
        this.orgId = config.getString("orgId", "");
        this.userType = config.getString("userType", "");
        this.me = me;
        this.mapFragmentInter = mapFragmentInter;
    }

    @Deprecated
    public void getAllSite() {
        // Sends orgId and userType exactly as they were read in the constructor.
        Call<BaseListDataModel<MyFocusInfo>> call = RetrofitClient.getApiInterface(me).getAllSite(orgId, userType);
        call.enqueue(new ResponseCallBack<BaseListDataModel<MyFocusInfo>>(call, me, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataModel<MyFocusInfo>> response) {
                // Replaces mlist with the server's list, which then also becomes what a later
                // failure passes on.
                mlist = response.body().data;
                mapFragmentInter.setData(mlist);
            }

            @Override
            public void onField() {
                // Shows a short toast, then still calls setData with mlist. The fragment gets
                // either the last list set by onSuccess or the initial empty list.
                ToastUtil.showShortMessage(me, "获取站点失败");
                mapFragmentInter.setData(mlist);
            }
        });
    }

    /**
     * The arguments go to getWeather in the same order. setWeather is called only when data is
     * non-null. Failures are silent.
     */
    public void getWeatherInfo(double lat, double lon) {
        Call<BaseModel<WeatherInfo>> call = RetrofitClient.getApiInterface(me).getWeather(lat, lon);
        call.enqueue(new ResponseCallBack<BaseModel<WeatherInfo>>(me, false, "") {
            @Override
            public void onSuccess(Response<BaseModel<WeatherInfo>> response) {
                if (response.body().data != null) {
                    mapFragmentInter.setWeather(response.body().data);
                }
            }

            @Override
            public void onField() {
            }
        });
    }

    /**
     * Loads the polymerization data with no project filter. Null data and failures leave the
     * fragment unchanged.
     */
    public void getPolymerization() {
        Call<BaseCodeIntModel<Polymerization>> call = RetrofitClient.getApiInterface(me).getPolymerization();

        call.enqueue(new ResponseCallBack<BaseCodeIntModel<Polymerization>>(me, false, "") {
            @Override
            public void onSuccess(Response<BaseCodeIntModel<Polymerization>> response) {
                if (response.body().data != null) {
                    mapFragmentInter.setPolymerizationdata(response.body().data);
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    /**
     * Project-scoped version of the call above. Both deliver to setPolymerizationdata, so if both
     * are in flight, whichever response arrives last decides what is shown.
     */
    public void getPolymerization(String projectId) {
        // Passes projectId to the API unchanged.
        Call<BaseCodeIntModel<Polymerization>> call = RetrofitClient.getApiInterface(me).getPolymerization(projectId);

        call.enqueue(new ResponseCallBack<BaseCodeIntModel<Polymerization>>(me, false, "") {
            @Override
            public void onSuccess(Response<BaseCodeIntModel<Polymerization>> response) {
                if (response.body().data != null) {
                    mapFragmentInter.setPolymerizationdata(response.body().data);
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    /**
     * Loads the area project list and forwards it only when it holds more than one entry.
     */
    public void getProjectInfo() {
        Call<BaseListDataCodeIntModel<AreaProjectInfo>> call = RetrofitClient.getApiInterface(me).getAreaProjectData();
        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<AreaProjectInfo>>(me, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<AreaProjectInfo>> response) {
                // The size must exceed 1. A list of 3 projects reaches getProjectData, while a
                // list of exactly 1, an empty list or null data leaves the fragment as it was.
                if (response.body().data != null && response.body().data.size() > 1) {
                    mapFragmentInter.getProjectData(response.body().data);
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    /**
     * Loads the list of areas to switch between. The fragment keeps its current list when data is
     * null or the request fails.
     */
    public void getChangeArea() {
        Call<BaseListDataCodeIntModel<ChangeAreaInfo>> call = RetrofitClient.getApiInterface(me).getChangeArea();
        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<ChangeAreaInfo>>(me, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<ChangeAreaInfo>> response) {
                if (response.body().data != null) {
                    mapFragmentInter.setChangeList(response.body().data);
                }
            }

            @Override
            public void onField() {

            }
        });
    }
}
