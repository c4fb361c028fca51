/*
 * Sends the activity's network requests and returns each decoded answer through
 * ConstellationInter: focused sites go to setFocusData, search results to getData and a single
 * site's detail to setOneData. ChangeFocus adds or removes a focus on the server and, on success,
 * hands the row position to the OnItemClickInter so that the list can flip that row locally. Every
 * request is asynchronous and every failure callback is empty, so a failed request leaves the view
 * as it was.
 */
package wksc.com.company.activity.searchTestConstellation;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import commonlib.config.IConfig;
import commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.CustomApplication;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.base.model.BaseListDataModel;
import wksc.com.company.base.model.BaseModel;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.SearchAreaInfo;
import wksc.com.company.interfaces.OnItemClickInter;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.retrofit.RetrofitClientObject;
import wksc.com.company.utils.StringUtil;

public class ConstellationPresenter {
    private ConstellationInter constellationInter;
    private Context me;
    private List<MyFocusInfo> myFocusInfos = new ArrayList<>();
    private List<MyFocusInfo> oneFocusInfos = new ArrayList<>();
    private IConfig config = null;
    String userId;
    String orgId;
    private OnItemClickInter onItemClickInter;

    /**
     * userId and orgId are read from the preferences once, here; ChangeFocus sends this userId,
     * not the one the activity passes to getFocusData.
     */
    public ConstellationPresenter(Context me, ConstellationInter constellationInter, OnItemClickInter onItemClickInter) {
        this.me = me;
        this.constellationInter = constellationInter;
        config = CustomApplication.getApplication().getPreferenceConfig();
        userId = config.getString("userid", "");
        orgId = config.getString("orgId", "");
        this.onItemClickInter = onItemClickInter;
    }

    public void getSearchInfo(HashMap<String, String> params) {
        RetrofitClientObject<BaseListDataModel<SearchAreaInfo>> client = new RetrofitClientObject<>();
        Call<BaseListDataModel<SearchAreaInfo>> call = client.getListObjectApiInterface(me).getSearchInfo(params);
        call.enqueue(new ResponseCallBack<BaseListDataModel<SearchAreaInfo>>(call, me, false, "") {

            @Override
            public void onSuccess(Response<BaseListDataModel<SearchAreaInfo>> response) {
                Gson gson = new Gson();
                // The decoded data is written back to JSON and read again as a list of
                // SearchAreaInfo, which getData then flags and sorts.
                List<SearchAreaInfo> data = StringUtil.getObjectList(gson.toJson(response.body().data), SearchAreaInfo.class);

                constellationInter.getData(data);
            }

            @Override
            public void onField() {
            }
        });

    }

    public void getFocusData(String userId) {
        Call<BaseListDataModel<MyFocusInfo>> call = RetrofitClient.getApiInterface(me).getMyfocusAll(userId);
        call.enqueue(new ResponseCallBack<BaseListDataModel<MyFocusInfo>>(call, me, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataModel<MyFocusInfo>> response) {
                // The list is kept in the field as well as passed on, and the activity starts its
                // site request from this call.
                myFocusInfos = response.body().data;
                constellationInter.setFocusData(myFocusInfos);


            }

            @Override
            public void onField() {
            }
        });
    }

    public void getOneData(String siteId) {
        Call<BaseListDataCodeIntModel<MyFocusInfo>> sitecall = RetrofitClient.getApiInterface(me).getOneData(siteId);
        sitecall.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<MyFocusInfo>>(sitecall, me, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<MyFocusInfo>> response) {
                // The activity only uses the first entry of this list.
                oneFocusInfos = response.body().data;
                constellationInter.setOneData(oneFocusInfos);

            }

            @Override
            public void onField() {

            }
        });
    }


    /**
     * ischeck is the site's current focus state, so true sends cancleFocus and false sends
     * addFocus, each with a JSON body of userId and siteId. pos is handed back unchanged so the
     * activity toggles the same row.
     */
    public void ChangeFocus(String id,boolean ischeck,final int pos) {
        Gson gson=new Gson();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",userId);
        jsonObject.addProperty("siteId",id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(jsonObject));
        Call<BaseModel<String>> call;
        if(ischeck){
            call = RetrofitClient.getApiInterface(me).cancleFocus(body);
        }else {
            call = RetrofitClient.getApiInterface(me).addFocus(body);
        }
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, me, true, "正在加载") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                // Only code "0" counts as success; any other body shows the server's message, and
                // a null body does nothing.
                if(response.body()!=null&&response.body().code.equals("0")){
                    onItemClickInter.onitemClick(pos,null);

                }else if(response.body()!=null){
                    ToastUtil.showShortMessage(me,response.body().message);
                }
            }


            @Override
            public void onField() {

            }
        });

    }


}
