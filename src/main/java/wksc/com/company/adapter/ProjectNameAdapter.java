/*
 * Shows AreaProjectInfo project names in a RecyclerView and marks checked entries with bold,
 * larger text and a visible marker view. Callers swap in a whole new list through setmInfo, which
 * redraws every row. A tap on a name goes to the ChangeAreaMainInter along with the row's
 * position.
 */
package wksc.com.company.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import wksc.com.company.R;
import wksc.com.company.bean.AreaProjectInfo;
import wksc.com.company.interfaces.ChangeAreaMainInter;

public class ProjectNameAdapter extends RecyclerView.Adapter<ProjectNameAdapter.MyViewholder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Public and replaceable. getItemCount and onBindViewHolder read whatever list it holds at the
     * time, so it must never be null.
     */
    public List<AreaProjectInfo> mInfo = new ArrayList<>();

    private ChangeAreaMainInter mInter;

    public ProjectNameAdapter(Context mContext, ChangeAreaMainInter inter) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mInter = inter;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_project_name, parent, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, final int position) {
        final AreaProjectInfo info = mInfo.get(position);
        holder.tv_name.setText( info.getProjectName() );
        // Both branches set the bold flag, the size and the marker visibility, because a recycled
        // holder keeps the paint settings of the row it showed before. Sizes are raw pixels: 70
        // when checked, 62 when not.
        if (info.isCheck()) {
            TextPaint paint = holder.tv_name.getPaint();
            paint.setFakeBoldText(true);
            paint.setTextSize(70);
            holder.v_check.setVisibility( View.VISIBLE );
        } else {
            TextPaint paint = holder.tv_name.getPaint();
            paint.setFakeBoldText(false);
            paint.setTextSize(62);
            holder.v_check.setVisibility( View.GONE );
        }

        // The listener reports the position this row was bound with. What a tap changes is left to
        // the interface.
        holder.tv_name.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInter.onProjectName( v, position );
            }
        } );

    }

    @Override
    public int getItemCount() {
        return mInfo.size();
    }

    /**
     * Replaces the list reference and redraws every row. Changes made later to the passed list
     * show up only after another notify call.
     */
    public void setmInfo(List<AreaProjectInfo> mInfo) {
        this.mInfo = mInfo;
        ProjectNameAdapter.this.notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.v_check)
        View v_check;

        public MyViewholder(View itemView) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }
}
