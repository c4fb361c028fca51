/*
 * Draws one dot per picture, and only the dot at checkNum gets the highlight. The count is fixed
 * at creation. The caller moves the highlight through setCheckNum, which redraws every dot.
 */
package wksc.com.company.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import wksc.com.company.R;

/**
 * The page dots under ImageOverActivity's pictures: one per picture, the shown one highlighted.
 */
public class MoreImageAdapter extends RecyclerView.Adapter<MoreImageAdapter.MyViewholder> {
    /**
     * The number of dots, fixed for the adapter's life.
     */
    private int mCount;
    private Context mContext;
    /**
     * The highlighted dot starts at 0; a value outside 0 to mCount-1 leaves every dot
     * unhighlighted.
     */
    private int checkNum = 0;

    public MoreImageAdapter(int mCount, Context mContext) {
        this.mCount = mCount;
        this.mContext = mContext;
    }

    /**
     * Redraws every dot, so the old highlight is cleared and the new one is drawn in one pass.
     */
    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(LayoutInflater.from(mContext).inflate(R.layout.item_more_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        // For mCount 4 and checkNum 2, only the third dot is white.
        holder.vDot.setBackgroundResource(position == checkNum ? R.color.white : R.color.black_6);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        View vDot;

        MyViewholder(View itemView) {
            super(itemView);
            vDot = itemView.findViewById(R.id.v_dot);
        }
    }
}
