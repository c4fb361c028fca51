/*
 * Feeds InfoFragement the request for a hazardous-chemical enterprise's basic record by id and
 * formats that record as eight label：value lines.
 */
package wksc.com.company.activity.sensordata.fragment;

import retrofit2.Call;

import wksc.com.company.adapter.DataInfoAdapter;
import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.bean.DangerousBasicInfo;
import wksc.com.company.retrofit.RetrofitClient;

/**
 * 危化品企业基本信息 (getBasicEnterprise).
 */
public class DangerousBasicInfoFragement extends InfoFragement<DangerousBasicInfo> {

    @Override
    Call<BaseCodeIntModel<DangerousBasicInfo>> getCall(String id) {
        return RetrofitClient.getApiInterface(getContext()).getBasicEnterprise(id);
    }

    @Override
    String getText(DangerousBasicInfo info) {
        // Labels and values alternate in pairs for DataInfoAdapter.lines, and a null getter result
        // shows as an empty value.
        return DataInfoAdapter.lines("企业名称", info.getEnterpriseName(), "统一社会信用代码", info.getCreditCode(), "法定代表人", info.getLegalPerson(),
                "联系电话", info.getContactPhone(), "地址", info.getAddress(), "所属行业", info.getIndustry(), "企业规模", info.getScale(),
                "生产状态", info.getProductionStatus());
    }
}
