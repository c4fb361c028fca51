/*
 * Sends the site-list and follow/unfollow requests for the focus screen and reports results back
 * through FocusInter. The user id and own org id are read from the preference config once, in the
 * constructor, so values saved after construction are not seen by an existing instance. Both
 * requests run asynchronously, and only a response body with code "0" reaches FocusInter.
 */
package wksc.com.company.activity.focus;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import commonlib.config.IConfig;
import commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.CustomApplication;
import wksc.com.company.base.model.BaseListDataModel;
import wksc.com.company.base.model.BaseModel;
import wksc.com.company.bean.SiteModel;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

/**
 * 添加关注的请求
 */

public class FocusPresenter {
    private IConfig config = null;
    String userId,orgId;
    private Context me;
    private FocusInter focusInter;
    public FocusPresenter(FocusInter focusInter, Context me) {
        config = CustomApplication.getApplication().getPreferenceConfig();
        userId = config.getString("userid","");
        orgId = config.getString("orgId","");//本部部门
        this.focusInter = focusInter;
        this.me = me;
    }

    public void getSiteList(){
        String userType = config.getString("userType","");
        HashMap<String, String> mHashMap = new HashMap<>();
        // userType "1" queries with areaType "0" and no orgId; any other value, including the
        // empty default, queries with areaType "1" restricted to the stored orgId.
        if (userType.equals("1")){//本的话默认以此这么查询
            mHashMap.put("areaType", "0");
        }else {
            mHashMap.put("areaType", "1");
            mHashMap.put("orgId", orgId);
        }
        mHashMap.put("userId",userId);
        Call<BaseListDataModel<SiteModel>> call = RetrofitClient.getListApiInterface(me).getSiteList(mHashMap);
        call.enqueue(new ResponseCallBack<BaseListDataModel<SiteModel>>(call,me,true,"正在加载") {
            @Override
            public void onSuccess(Response<BaseListDataModel<SiteModel>> response) {
                if (response.body() != null && response.body().code.equals("0")){
                    ArrayList<SiteModel> list = response.body().data;
                    focusInter.toChangList(list);
                }
            }

            @Override
            public void onField() {

            }
        });
    }

    /**
     * Uses the cancel endpoint when isFocus is true and the add endpoint otherwise, with the same
     * JSON body holding userId and siteId. isFocus must be the row's state before the toggle. pos
     * is handed back unchanged on success so the view can flip that row.
     */
    public void ChangeFocus(String siteId,boolean isFocus,final int pos){

        Gson gson = new Gson();
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("userId", userId);
        mJsonObject.addProperty("siteId", siteId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(mJsonObject));
        Call<BaseModel<String>> call;
        if (isFocus){//已关注则取消关注
            call = RetrofitClient.getApiInterface(me).cancleFocus(requestBody);
        }else {
            call = RetrofitClient.getApiInterface(me).addFocus(requestBody);
        }
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call,me,true,"正在加载") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                if (response.body() != null&&response.body().code.equals("0")){
                    focusInter.toChangFocus(pos);

                }else if (response.body() != null) {
                    // A code other than "0" shows the server's message and leaves the row as it
                    // was.
                    ToastUtil.showShortMessage(me,response.body().message);
                }
            }

            @Override
            public void onField() {

            }
        });

    }
}
