/*
 * Feeds InfoFragement the request for a mine's basic record by id and formats it as five
 * label：value lines.
 */
package wksc.com.company.activity.sensordata.fragment;

import retrofit2.Call;

import wksc.com.company.adapter.DataInfoAdapter;
import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.bean.DinggingBaseInfo;
import wksc.com.company.retrofit.RetrofitClient;

/**
 * 矿山基本信息 (getDinggingBaseInfo).
 */
public class DiggingsBasicInfoFragement extends InfoFragement<DinggingBaseInfo> {

    @Override
    Call<BaseCodeIntModel<DinggingBaseInfo>> getCall(String id) {
        return RetrofitClient.getApiInterface(getContext()).getDinggingBaseInfo(id);
    }

    @Override
    String getText(DinggingBaseInfo info) {
        // Each label must come directly before its value, since lines pairs them by position.
        return DataInfoAdapter.lines("矿山名称", info.getMineName(), "地址", info.getAddress(), "法定代表人", info.getLegalPerson(),
                "矿山类型", info.getMineType(), "生产状态", info.getProductionStatus());
    }
}
