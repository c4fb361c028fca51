/*
 * A ListView adapter for followed sites that reuses rows through a tagged view holder. Each holder
 * owns a horizontal SiteSensorAdapter, which gets the row's sensor counts on every bind. The site
 * light and the tap target come from SiteInfoDialog's static helpers. Unfollow taps go to
 * OnItemClickInter with the row position. The caller changes its list and refreshes.
 */
package wksc.com.company.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import wksc.com.company.R;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.interfaces.OnItemClickInter;
import wksc.com.company.widget.map.SiteInfoDialog;

/**
 * 我的关注列表：站点图标、告警灯、名称、地区和各级传感器个数。取消关注按钮交给
 * OnItemClickInter.onitemClick(位置, 按钮)，点击行进入站点的传感器页。
 */
public class MyFocusAdater extends commonlib.adapter.BaseListAdapter<MyFocusInfo> {

    private Context mContext;
    private OnItemClickInter mInter;

    public MyFocusAdater(Context context, OnItemClickInter mInter) {
        super(context);
        this.mContext = context;
        this.mInter = mInter;
    }

    /**
     * 保留调用方的列表本身（FocusFragment 就地修改它再通知刷新）
     */
    public void setList(ArrayList<MyFocusInfo> list) {
        // Keeps the caller's list itself, so changes made in place show after
        // notifyDataSetChanged.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        // A new row inflates the layout and tags its holder; a recycled row reuses the tagged
        // holder, so findViewById runs once per row view.
        final MyFocusViewholder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_focus, parent, false);
            holder = new MyFocusViewholder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyFocusViewholder) convertView.getTag();
        }
        final MyFocusInfo info = mList.get(pos);
        // Glide falls back to the default image on a failed load and crops to the view.
        Glide.with(mContext).load(info.getOrgLogoUrl()).error(R.drawable.img_default).centerCrop().into(holder.ivLogo);
        // The light image is picked by SiteInfoDialog.siteLight from the whole site record.
        holder.ivLevel.setImageResource(SiteInfoDialog.siteLight(info));
        holder.tvName.setText(info.getOrgName());
        holder.tvArea.setText(info.getAreaNamePath());
        // The holder's own sensor adapter is pointed at this site's counts, so a recycled row
        // shows the new site's numbers.
        holder.sensorAdapter.setmList(info.getSensorNumList());
        holder.tvUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position and the tapped button; the receiver decides what to remove.
                mInter.onitemClick(pos, v);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set on every bind so a recycled row opens the site now bound to
                // it.
                SiteInfoDialog.openSensor(mContext, info);
            }
        });
        return convertView;
    }

    class MyFocusViewholder {
        ImageView ivLogo;
        ImageView ivLevel;
        TextView tvName;
        TextView tvArea;
        TextView tvUnfollow;
        /**
         * Created along with the holder, which happens inside getView after the adapter exists, so
         * mContext is already set.
         */
        SiteSensorAdapter sensorAdapter = new SiteSensorAdapter(mContext, new ArrayList<>());

        MyFocusViewholder(View view) {
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            ivLevel = (ImageView) view.findViewById(R.id.iv_level);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvArea = (TextView) view.findViewById(R.id.tv_area);
            tvUnfollow = (TextView) view.findViewById(R.id.tv_unfollow);
            RecyclerView rvSensor = (RecyclerView) view.findViewById(R.id.rv_sensor);
            // A horizontal layout, so a site's sensor counts sit in a single row.
            rvSensor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvSensor.setAdapter(sensorAdapter);
        }
    }
}
