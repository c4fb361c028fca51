/*
 * Lists a hazardous-chemical site's major hazards as cards of name, level, chemical and R-value
 * lines, through DataInfoAdapter.
 */
package wksc.com.company.adapter;

import android.content.Context;

import java.util.List;

import wksc.com.company.bean.BigdagerInfo;

/**
 * 重大危险源 (major hazards) of a hazardous-chemical site.
 */
public class BigDagerAdapter extends DataInfoAdapter<BigdagerInfo> {

    public BigDagerAdapter(Context mContext, List<BigdagerInfo> mList) {
        super(mContext, mList);
    }

    @Override
    String getText(BigdagerInfo info) {
        // Four label-value pairs, turned into lines by DataInfoAdapter.lines.
        return lines("危险源名称", info.getName(), "危险源等级", info.getLevel(), "危险化学品", info.getChemicalName(), "R值", info.getRiskValue());
    }
}
