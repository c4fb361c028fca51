/*
 * Base of the three area lists. Rows come from getList, the layout from layoutId, and taps from
 * onCheck and onLongCheck, which the city and county adapters override. Each bind reads a row's
 * isCheck flag to set bold text, colour and the underline. The flags are never changed here; the
 * callbacks' owner changes them and then refreshes.
 */
package wksc.com.company.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wksc.com.company.R;
import wksc.com.company.bean.ChangeAreaInfo;
import wksc.com.company.interfaces.ChangeAreaMainInter;

/**
 * 区域弹框的省份列表（横向）。选中（isCheck）的名字加粗变蓝并显示下划线；点击、长按交给
 * ChangeAreaMainInter。市、县两个列表继承它，只换数据来源、布局和回调。
 */
public class MyAreaProvinceAdapter extends RecyclerView.Adapter<MyAreaProvinceAdapter.MyViewholder> {

    protected Context mContext;
    protected ChangeAreaMainInter mInter;
    /**
     * Subclasses overwrite this in their constructors, which run before any row is created, so
     * their own layout is inflated.
     */
    protected int layoutId = R.layout.item_my_area_province;
    private LayoutInflater inflater;
    /**
     * Starts empty so getItemCount works before setMlist is called.
     */
    private List<ChangeAreaInfo> mlist = new ArrayList<>();

    public MyAreaProvinceAdapter(Context mContext, ChangeAreaMainInter inter) {
        this.mContext = mContext;
        this.mInter = inter;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 保留调用方的列表本身，并刷新所有行
     */
    public void setMlist(List<ChangeAreaInfo> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    /**
     * 本列表显示的地区
     */
    protected List<ChangeAreaInfo> getList() {
        // getItemCount and onBindViewHolder both go through this, so an override changes rows and
        // count together.
        return mlist;
    }

    /**
     * The default reports a province tap; the city and county adapters replace this with their own
     * callbacks.
     */
    protected void onCheck(View v, int position) {
        mInter.onProvinceCheck(v, position);
    }

    protected void onLongCheck(View v, int position) {
        mInter.onProvinceLongCheck(v, position);
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        // Looks up the row through getList each time, so an override's current data is always
        // used.
        ChangeAreaInfo info = getList().get(position);
        holder.tv_area_name.setText(info.getAreaName());
        holder.tv_area_name.getPaint().setFakeBoldText(info.isCheck());
        holder.tv_area_name.setTextColor(mContext.getResources().getColor(info.isCheck() ? R.color.pain_vertical_start : R.color.black_6));
        // INVISIBLE rather than GONE keeps the underline's space, so rows keep the same height
        // whether checked or not.
        holder.v_check.setVisibility(info.isCheck() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind, which is correct until the list changes
                // and rows are rebound.
                onCheck(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongCheck(v, position);
                // Returning true consumes the long press, so no ordinary tap fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The county override throws if cityPosition is outside the province's cities.
        return getList().size();
    }

    static class MyViewholder extends RecyclerView.ViewHolder {
        TextView tv_area_name;
        View v_check;

        MyViewholder(View itemView) {
            super(itemView);
            tv_area_name = (TextView) itemView.findViewById(R.id.tv_area_name);
            v_check = itemView.findViewById(R.id.v_check);
        }
    }
}
