/*
 * Feeds InfoFragement the request for a tailings pond's record by id and formats it as seven
 * label：value lines.
 */
package wksc.com.company.activity.sensordata.fragment;

import retrofit2.Call;

import wksc.com.company.adapter.DataInfoAdapter;
import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.bean.DinggingClassInfo;
import wksc.com.company.retrofit.RetrofitClient;

/**
 * 尾矿库信息 (getDinggingClassInfo), the class page of an Ncmm-TailingPond site.
 */
public class DiggingsClassFragement extends InfoFragement<DinggingClassInfo> {

    @Override
    Call<BaseCodeIntModel<DinggingClassInfo>> getCall(String id) {
        return RetrofitClient.getApiInterface(getContext()).getDinggingClassInfo(id);
    }

    @Override
    String getText(DinggingClassInfo info) {
        // Capacities and heights are shown as the server's strings, with no unit added, and null
        // values show empty.
        return DataInfoAdapter.lines("尾矿库名称", info.getName(), "等别", info.getGrade(), "筑坝方式", info.getDamType(),
                "设计库容", info.getDesignCapacity(), "现状库容", info.getNowCapacity(), "设计坝高", info.getDesignHeight(),
                "现状坝高", info.getNowHeight());
    }
}
