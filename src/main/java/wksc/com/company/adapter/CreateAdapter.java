/*
 * Lists a site's production units as cards of name, process, capacity and status lines, through
 * DataInfoAdapter.
 */
package wksc.com.company.adapter;

import android.content.Context;

import java.util.List;

import wksc.com.company.bean.CreateInfo;

/**
 * 生产装置 (production equipment) of a hazardous-chemical site.
 */
public class CreateAdapter extends DataInfoAdapter<CreateInfo> {

    public CreateAdapter(Context mContext, List<CreateInfo> mList) {
        super(mContext, mList);
    }

    @Override
    String getText(CreateInfo info) {
        // Four label-value pairs, passed in order to lines.
        return lines("装置名称", info.getName(), "工艺", info.getProcess(), "生产能力", info.getCapacity(), "装置情况", info.getStatus());
    }
}
