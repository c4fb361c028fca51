/*
 * Supplies DataInfoAdapter with the text shown for one warehouse: getText hands the inherited
 * lines helper four label and value pairs, each label followed by its value.
 */
package wksc.com.company.adapter;

import android.content.Context;

import java.util.List;

import wksc.com.company.bean.CKwhpInfo;

/**
 * 仓库 (warehouses) of a hazardous-chemical site.
 */
public class WarehouseAdapter extends DataInfoAdapter<CKwhpInfo> {

    public WarehouseAdapter(Context mContext, List<CKwhpInfo> mList) {
        super(mContext, mList);
    }

    @Override
    String getText(CKwhpInfo info) {
        return lines("仓库名称", info.getName(), "危险化学品", info.getChemicalName(), "仓库面积", info.getArea(), "储存量", info.getStorage());
    }
}
