/*
 * Handles the login steps. getToken exchanges the account and password for a Token, getUserInfo
 * fetches an Info, and getAreas fetches the user's default area. Each result goes to LoginInter,
 * and the caller decides what runs next. getAreas saves the area name in the preference config
 * under the key "河北省". If the name is not empty, it also starts a Baidu district search, and that
 * search's listener later saves the centre point as "lat" and "long". The DistrictSearch instance
 * is created once in the constructor and shared by all getAreas calls.
 */
package wksc.com.company.activity.login;

import android.content.Context;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;

import commonlib.config.IConfig;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.CustomApplication;
import wksc.com.company.bean.DeafultArea;
import wksc.com.company.bean.Info;
import wksc.com.company.bean.Token;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class LoginPresenter {
    private LoginInter loginInter;
    private Context me;

    private IConfig config = null;

    public LoginPresenter(LoginInter loginInter, Context me) {
        this.loginInter = loginInter;
        this.me = me;
        config = CustomApplication.getApplication().getPreferenceConfig();
        districtSearch=DistrictSearch.newInstance();
        districtSearch.setOnDistrictSearchListener(new MyDistricSearchListener());
    }

    public void getToken(String account, String password) {
        Call<Token> call = RetrofitClient.getLocalApiInterface(me).login(account, password, "password");
        call.enqueue(new ResponseCallBack<Token>(call, me, true, "正在登录") {

            @Override
            public void onSuccess(Response<Token> response) {
                // A null body goes to onField, so loginError is called instead.
                if (response.body() != null) {
                    Token bean = response.body();
                    loginInter.tochange(bean);

                }
            }

            @Override
            public void onField() {
                loginInter.loginError();
            }
        });
    }

    public void getUserInfo(String loginName) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", "");
        Call<Info> call = RetrofitClient.getLocalApiInterface(me).getInfo(map);
        call.enqueue(new ResponseCallBack<Info>(call, me, false, "正在登录") {

            @Override
            public void onSuccess(Response<Info> response) {
                // The Info body is passed on without a null check, so the callback must handle a
                // null bean.
                if (response != null) {
                    Info bean = response.body();
                    loginInter.getUserInfos(bean);
                }
            }

            @Override
            public void onField() {
                loginInter.loginError();
            }
        });
    }

    public void getAreas(String userId) {
        Call<DeafultArea> call = RetrofitClient.getLocalApiInterface(me).getDeafultArea(userId);
        call.enqueue(new ResponseCallBack<DeafultArea>(call, me, false, "") {

            @Override
            public void onSuccess(Response<DeafultArea> response) {
                // A null or empty area name stores a fixed fallback value under the same key and
                // skips the district search.
                if (response.body().getAreaName() == null||response.body().getAreaName().equals("")) {
                    config.setString("河北省", "四川省");
                    loginInter.toMain();
                } else {
                    config.setString("河北省", response.body().getAreaName());
                    DistrictSearchOption option=new DistrictSearchOption();
                    option.cityName(response.body().getAreaName());
                    districtSearch.searchDistrict(option);
                    // toMain is called as soon as the search starts, not when it finishes, so the
                    // coordinates may be saved after the main screen opens.
                    loginInter.toMain();
                }
            }

            @Override
            public void onField() {
                // A failed area request still calls toMain, so a missing default area does not
                // stop the login.
                loginInter.toMain();
            }
        });
    }
    DistrictSearch districtSearch;
    /**
     * Writes the coordinates only when the search returns without error and with a centre point;
     * otherwise the values already saved are kept.
     */
    private class MyDistricSearchListener implements OnGetDistricSearchResultListener{

        @Override
        public void onGetDistrictResult(DistrictResult districtResult) {
            if(districtResult!=null&&districtResult.error==SearchResult.ERRORNO.NO_ERROR){
                if(districtResult.getCenterPt()!=null){
                    config.setDouble("lat",districtResult.getCenterPt().latitude);
                    config.setDouble("long",districtResult.getCenterPt().longitude);
                }

            }
        }
    }

}
