/*
 * Lists a site's tank farms as cards of name, chemical, tank count and capacity lines, through
 * DataInfoAdapter.
 */
package wksc.com.company.adapter;

import android.content.Context;

import java.util.List;

import wksc.com.company.bean.CgqwhpInfo;

/**
 * 储罐区 (tank farms) of a hazardous-chemical site.
 */
public class CcgAdapter extends DataInfoAdapter<CgqwhpInfo> {

    public CcgAdapter(Context mContext, List<CgqwhpInfo> mList) {
        super(mContext, mList);
    }

    @Override
    String getText(CgqwhpInfo info) {
        // Pairs go in label-then-value order; a null value shows empty.
        return lines("储罐区名称", info.getName(), "危险化学品", info.getChemicalName(), "储罐个数", info.getTankNum(), "储罐区容量", info.getCapacity());
    }
}
