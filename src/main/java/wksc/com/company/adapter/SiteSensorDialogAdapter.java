/*
 * Shows one row per SiteSensorNumInfo in a RecyclerView, using the item_site_sensor_f row layout
 * and smaller status images than SiteSensorAdapter for sensor values 0 to 5. The list arrives
 * through the constructor or setmList, which replaces the reference and redraws every row.
 * getmList returns that same list, and rows have no click handling.
 */
package wksc.com.company.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import wksc.com.company.R;
import wksc.com.company.bean.SiteSensorNumInfo;

public class SiteSensorDialogAdapter extends RecyclerView.Adapter<SiteSensorDialogAdapter.MyViewholder> {

  private Context mContext;
  private LayoutInflater inflater;
  /**
   * The constructor overwrites this empty list, so callers must pass a non-null list or
   * getItemCount will throw.
   */
  List<SiteSensorNumInfo> mList = new ArrayList<>( );

  public SiteSensorDialogAdapter(Context mContext, List<SiteSensorNumInfo> mList) {
    this.mList = mList;
    this.mContext = mContext;
    inflater = LayoutInflater.from( mContext );
  }

  @NonNull
  @Override
  public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = inflater.inflate( R.layout.item_site_sensor_f, null);
    return new MyViewholder( view );
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
    SiteSensorNumInfo info = mList.get(position);
    // Sensor values 0 to 5 use the small green, red, orange, yellow, blue and gray images. A value
    // of 6 still loads the full-size danger GIF, with full-size red on error. Other values show no
    // image. A GIF load still pending from the row this holder showed before is cleared first.
    Glide.clear( holder.mIvSensor );
    if (info.getSensor() ==0 ){
      holder.mIvSensor.setImageResource( R.drawable.bg_green_small );
    }else if (info.getSensor() ==1 ){
      holder.mIvSensor.setImageResource( R.drawable.bg_red_small );
    }else if (info.getSensor() ==2 ){
      holder.mIvSensor.setImageResource( R.drawable.bg_orange_small );
    }else if (info.getSensor() ==3 ){
      holder.mIvSensor.setImageResource( R.drawable.bg_yellow_small );
    }else if (info.getSensor() ==4 ){
      holder.mIvSensor.setImageResource( R.drawable.bg_blue_small );
    }else if (info.getSensor() ==5 ){
      holder.mIvSensor.setImageResource( R.drawable.bg_gray_small );
    }else if (info.getSensor() ==6 ){
        // Without the clear above, this load could finish after the holder was rebound to another
        // row and cover that row's small color image.
        Glide.with( mContext ).load( R.drawable.danger3 ).asGif().error( R.drawable.bg_red ).into(holder.mIvSensor);
    }else {
      holder.mIvSensor.setImageDrawable( null );
    }
      // Fills the count into main_focus_level_num for every sensor value, even ones that show no
      // image.
      holder.mTvSensor.setText( mContext.getResources().getString( R.string.main_focus_level_num,info.getNumber() ) );
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  public List<SiteSensorNumInfo> getmList() {
    return mList;
  }

  /**
   * Replaces the list reference and redraws every row. Later changes to the passed list show only
   * after another notify call.
   */
  public void setmList(List<SiteSensorNumInfo> mList) {
    this.mList = mList;
    notifyDataSetChanged();
  }
  class MyViewholder extends RecyclerView.ViewHolder {


    @Bind(R.id.iv_sensor)
    ImageView mIvSensor;
    @Bind(R.id.tv_sensor)
    TextView mTvSensor;

    /**
     * ButterKnife fills both fields from the row view once, when the holder is created.
     */
    public MyViewholder(View itemView) {
      super( itemView );
      ButterKnife.bind( this, itemView );
    }
  }
}
