/*
 * Shows one letter cell per LetterInfo. Each cell's colours follow that letter's check flag: white
 * text on the main tab colour when checked, otherwise grey text on a transparent background. A tap
 * passes the cell's position and letter to ConstellationInter.toDive. The adapter never changes
 * check flags itself.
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
import wksc.com.company.activity.searchTestConstellation.ConstellationInter;
import wksc.com.company.bean.LetterInfo;

/**
 * The letter bar of the constellation list: the checked letter is highlighted, a tap jumps to it.
 */
public class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.MyViewholder> {
    private Context mContext;
    private List<LetterInfo> mList;
    /**
     * Receives every letter tap; it can't be null, because the click handler calls it directly.
     */
    private ConstellationInter mInter;

    public LetterAdapter(Context mContext, List<LetterInfo> mList, ConstellationInter mInter) {
        this.mContext = mContext;
        this.mList = mList;
        this.mInter = mInter;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_letter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        final LetterInfo info = mList.get(position);
        holder.tvLetter.setText(info.getC());
        // Text and background are both set on every bind, so a recycled cell loses its old
        // highlight.
        holder.tvLetter.setTextColor(mContext.getResources().getColor(info.isCkeck() ? R.color.white : R.color.black_6));
        holder.tvLetter.setBackgroundResource(info.isCkeck() ? R.color.main_tab_text_left : android.R.color.transparent);
        holder.tvLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and letter are the ones captured at bind time.
                mInter.toDive(position, info.getC());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvLetter;

        MyViewholder(View itemView) {
            super(itemView);
            tvLetter = (TextView) itemView.findViewById(R.id.tv_letter);
        }
    }
}
