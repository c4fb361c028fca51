/*
 * A base RecyclerView adapter that turns each record into one card whose text comes from the
 * subclass's getText. The shared lines helper builds that text from alternating labels and values.
 * The info fragments use it as well. The list can be swapped at any time through setmList, which
 * redraws every card.
 */
package wksc.com.company.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import wksc.com.company.R;

/**
 * The enterprise data lists (BigDager, Ccg, Create, Warehouse adapters): one card of
 * "label：value" lines per record, the lines given by getText.
 */
public abstract class DataInfoAdapter<T> extends RecyclerView.Adapter<DataInfoAdapter.MyViewholder> {
    private Context mContext;
    /**
     * Held by reference; getItemCount reads it directly, so it can't be null.
     */
    private List<T> mList;

    DataInfoAdapter(Context mContext, List<T> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the list and redraws every card; no diffing is done.
     */
    public void setmList(List<T> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    abstract String getText(T info);

    /**
     * Alternating labels and values, one "label：value" line each; a null value shows empty.
     */
    public static String lines(String... labelsAndValues) {
        StringBuilder sb = new StringBuilder();
        // Reads pairs while a value follows its label. For ("A","1","B",null,"C") this gives "A：1"
        // and "B：", and the unpaired "C" is dropped.
        for (int i = 0; i + 1 < labelsAndValues.length; i += 2) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(labelsAndValues[i]).append("：").append(labelsAndValues[i + 1] == null ? "" : labelsAndValues[i + 1]);
        }
        return sb.toString();
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_data_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        // The text is rebuilt from the record on every bind.
        holder.tvInfo.setText(getText(mList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvInfo;

        MyViewholder(View itemView) {
            super(itemView);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
        }
    }
}
