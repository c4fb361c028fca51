/*
 * Requests the site list for the stored organization id and user type, then delivers it to the
 * view through SearchAreaInters.setData. The ids are read from preferences once, in the
 * constructor. getAllSite only enqueues the request, so results arrive later through the callback.
 */
package wksc.com.company.activity.SearchArea;

import android.content.Context;

import commonlib.config.IConfig;
import commonlib.utils.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.CustomApplication;
import wksc.com.company.base.model.BaseListDataModel;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;

public class SearchAreasPresenter {
    private SearchAreaInters mInter;
    private Context me;
    private IConfig config = null;
    private ArrayList<MyFocusInfo> mlist = new ArrayList<>();
    String userType = "";
    String orgId = "";

    public SearchAreasPresenter(SearchAreaInters searchAreaInters, Context me) {

        this.mInter = searchAreaInters;
        this.me = me;
        config = CustomApplication.getApplication().getPreferenceConfig();
        orgId = config.getString("orgId", "");
        userType = config.getString("userType", "");
    }

    public void getAllSite() {
        Call<BaseListDataModel<MyFocusInfo>> sites = RetrofitClient.getApiInterface(me).getAllSite(orgId,userType);
        sites.enqueue(new ResponseCallBack<BaseListDataModel<MyFocusInfo>>(sites, me, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataModel<MyFocusInfo>> response) {
                mlist = response.body().data;
                // Only a non-empty result is delivered; an empty or missing list leaves the view's
                // current sites unchanged.
                if (mlist != null && !mlist.isEmpty()) {
                    mInter.setData(mlist);
                }
            }

            @Override
            public void onField() {
                ToastUtil.showShortMessage(me, "获取站点失败");
                // On failure the view still receives mlist, which is either the initial empty list
                // or the list stored by the last success.
                mInter.setData(mlist);
            }
        });
    }
    }
