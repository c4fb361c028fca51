/*
 * Loads and cancels the user's favourites over Retrofit and reports the results through
 * FocusFragmentInter. getFocusData fetches the full list for a user id and hands a list to setData
 * on every successful reply. ChangeFocus posts a JSON body with the user and site ids and, when
 * the code is "0", tells the view to drop the row at the given position. Codes are compared here
 * as strings.
 */
package wksc.com.company.activity.main;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.base.model.BaseListDataModel;
import wksc.com.company.base.model.BaseModel;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

/**
 * 我的收藏
 */

public class FocusFragmentPresenter {
    private Context me;
    private FocusFragmentInter focusFragmentInter;
    /**
     * Holds the last accepted list and starts empty, so a rejected first reply gives the view an
     * empty list and its empty page.
     */
    private List<MyFocusInfo> mlist = new ArrayList<>();
    public FocusFragmentPresenter(Context me, FocusFragmentInter focusFragmentInter) {
        this.me = me;
        this.focusFragmentInter = focusFragmentInter;
    }

    /**
     * 获得数据
     */
    public void getFocusData(final String userId){
        Call<BaseListDataModel<MyFocusInfo>> call = RetrofitClient.getApiInterface(me).getMyfocusAll(userId);
        call.enqueue(new ResponseCallBack<BaseListDataModel<MyFocusInfo>>(call, me, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataModel<MyFocusInfo>> response) {
                // A rejected reply leaves mlist as the previous accepted list, so the view redraws
                // the old data instead of clearing it.
                if(response.body().data==null||!response.body().code.equals("0")){

                }else {
                    // The reference is replaced; the view copies its contents into its own list in
                    // setData.
                    mlist= response.body().data;
                }
                // Called on every successful callback, so the refresh spinner stops even when the
                // reply's code is "1".
                focusFragmentInter.setData(mlist);

            }

            @Override
            public void onField() {

            }
        });
    }

    /**
     * 取消收藏
     */
    public void ChangeFocus(String userId,String siteId,final int pos){
        Gson gson = new Gson();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",userId);
        jsonObject.addProperty("siteId", siteId);
        // The object serialises to text such as {"userId":"u1","siteId":"s9"}, which is sent as a
        // UTF-8 JSON request body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(jsonObject));
        Call<BaseModel<String>> call = RetrofitClient.getApiInterface(me).cancleFocus(body);
        call.enqueue(new ResponseCallBack<BaseModel<String>>(call, me, true, "正在加载") {
            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                // The pos captured when the request was made is used, so the view removes
                // whichever row sits at that index when the reply arrives; any other code with a
                // body shows the server's message as a short toast.
                if(response.body()!=null&&response.body().code.equals("0")){
                    focusFragmentInter.cancleFocus(pos);
                }else if(response.body()!=null) {
                    ToastUtil.showShortMessage(me, response.body().message);
                }
            }

            // Failures do nothing here, so the row stays in the list.
            @Override
            public void onField() {

            }
        });
    }
}
