/*
 * Fills a ListView with MyFocusInfo search results and reuses row views through the holder kept in
 * each view's tag. Each row shows a logo, the area path and name with the search text highlighted,
 * a status light based on status and alarm level, the distance, the site count and a follow
 * button. Follow changes go to SearchAreaPresenter, which setPresenter must supply before any
 * button is tapped. Tapping a row saves history through SearchAreaInter and opens SensorActivity.
 * searchContent is read during getView, so a new value shows only once rows are drawn again, for
 * example after updateListView.
 */
package wksc.com.company.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import commonlib.adapter.BaseListAdapter;
import commonlib.config.IConfig;
import commonlib.widget.circleview.CircleImageView;

import java.util.List;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.MapSearch.SearchAreaInter;
import wksc.com.company.activity.MapSearch.SearchAreaPresenter;
import wksc.com.company.activity.sensor.SensorActivity;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.widget.CustomDialog;
import wksc.com.company.widget.GradientTextView;

public class SearchAreaInfoAdater extends BaseListAdapter<MyFocusInfo> {
    private SearchAreaPresenter searchAreaPresenter;
    private IConfig config = null;
    /**
     * Text to highlight in area names. An empty value means no highlight. It must never be null,
     * because changeTextColor calls length on it.
     */
    String searchContent = "";//搜索内容

    private Context mContext;
    private SearchAreaInter mInter;

    public SearchAreaInfoAdater(Activity context, SearchAreaInter mInter) {
        super( context );
        this.mContext = context;
        this.mInter = mInter;
        config = CustomApplication.getApplication().getPreferenceConfig();
    }

    public void setPresenter(SearchAreaPresenter searchAreaPresenter) {
        this.searchAreaPresenter = searchAreaPresenter;
    }

    /**
     * Assigns the inherited mList reference instead of copying the list, then redraws every row.
     */
    public void updateListView(List<MyFocusInfo> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        final MyFocusViewholder viewHolder;
        // A row is inflated only when no recycled view is offered. The holder rides in the view's
        // tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate( R.layout.item_search_result, null);
            viewHolder = new MyFocusViewholder( convertView );
            convertView.setTag( viewHolder );
        } else {
            viewHolder = (MyFocusViewholder) convertView.getTag();
        }
        final MyFocusInfo myFocusInfo = mList.get( pos );
        //地区图标
        Glide.with( mContext ).load( myFocusInfo.getOrgLogoUrl() ).error( R.drawable.img_default ).centerCrop().into( viewHolder.mAvater );
        //地区名称
        viewHolder.mDetectorArea.setText( Html.fromHtml( changeTextColor( myFocusInfo.getAreaNamePath() + myFocusInfo.getOrgName() ) ) );
        //红绿灯状态
        if (myFocusInfo.getStatus() == 1) {
            // With status 1, alarm level 1 on an unconfirmed entry shows the animated GIF.
            // Otherwise levels 0 to 4 give green, red, orange, yellow and blue, and any other
            // level gives green. For example, status 1 with level 2 shows orange.
            if (myFocusInfo.getAlarmLevel() == 1 && myFocusInfo.isSure() == false) {
                Glide.with( mContext ).load( R.drawable.sitefor ).asGif().centerCrop().into( viewHolder.ivHead );
            } else {
                switch (myFocusInfo.getAlarmLevel()) {
                    case 0:
                        Glide.with( mContext ).load( R.drawable.bg_grenn ).centerCrop().into( viewHolder.ivHead );
                        break;
                    case 1:
                        Glide.with( mContext ).load( R.drawable.bg_red ).centerCrop().into( viewHolder.ivHead );
                        break;
                    case 2:
                        Glide.with( mContext ).load( R.drawable.bg_orange ).centerCrop().into( viewHolder.ivHead );
                        break;
                    case 3:
                        Glide.with( mContext ).load( R.drawable.bg_yellow ).centerCrop().into( viewHolder.ivHead );
                        break;
                    case 4:
                        Glide.with( mContext ).load( R.drawable.bg_blue ).centerCrop().into( viewHolder.ivHead );
                        break;
                    default:
                        Glide.with( mContext ).load( R.drawable.bg_grenn ).centerCrop().into( viewHolder.ivHead );
                        break;
                }
            }
        } else {
            // Every status other than 1 shows gray, whatever the alarm level is.
            Glide.with( mContext ).load( R.drawable.bg_gray ).centerCrop().into( viewHolder.ivHead );
        }
        //距离当前地区
        viewHolder.mDetectorDistance.setText( myFocusInfo.getDistanceText() );
        //站点个数
        viewHolder.mDetectorAll.setText( mContext.getString( R.string.main_focus_detector_num, myFocusInfo.getNumber() ) );
        //关注状态
        int[] followedColors = new int[2];
        // Followed rows use the same color twice, so their gradient is flat. Unfollowed rows run
        // between the two tab colors.
        followedColors[0] = mContext.getResources().getColor( R.color.black_6 );
        followedColors[1] = mContext.getResources().getColor( R.color.black_6 );
        int[] unfollowedColors = new int[2];
        unfollowedColors[0] = mContext.getResources().getColor( R.color.main_tab_text_left );
        unfollowedColors[1] = mContext.getResources().getColor( R.color.main_tab_text_Right );
        // Text, colors and background are set in both branches because a reused row keeps the
        // previous row's look.
        if (myFocusInfo.isFocus()) {
            viewHolder.mFocus.setmColorList( followedColors );
            viewHolder.mFocus.setText( "已关注" );
            viewHolder.mFocus.setBackgroundResource( R.drawable.btn_focus );
        } else {
            viewHolder.mFocus.setmColorList( unfollowedColors );
            viewHolder.mFocus.setText( "关注" );
            viewHolder.mFocus.setBackgroundResource( R.drawable.btn_focus_s );
        }
        viewHolder.mFocus.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollowing asks for confirmation first, while following goes straight to the
                // presenter. Both paths pass the current focus flag and the row position to
                // ChangeFocus.
                if (myFocusInfo.isFocus()) {
                    final CustomDialog.Builder builder = new CustomDialog.Builder( mContext );
                    builder.setMessage( "确定取消关注吗？" );
                    builder.setNegativeButton( "不再关注",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the negative button unfollows. The positive button just
                                    // closes the dialog.
                                    searchAreaPresenter.ChangeFocus( myFocusInfo.getOrgId(), myFocusInfo.isFocus(), pos );
                                    dialog.dismiss();
                                }
                            } );
                    builder.setPositiveButton( "继续关注",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            } );
                    builder.create().show();
                } else {
                    searchAreaPresenter.ChangeFocus( myFocusInfo.getOrgId(), myFocusInfo.isFocus(), pos );
                }
            }
        } );

        viewHolder.llItem.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // History is saved before SensorActivity starts, using the fixed argument
                // "sensoractivity" rather than the search text.
                mInter.saveSearchHistory( "sensoractivity" );

                Intent intent = new Intent( mContext, SensorActivity.class );
                Bundle bundle = new Bundle();
                // The activity receives the whole MyFocusInfo as a Parcelable under "info" and its
                // panorama address under "url".
                bundle.putParcelable( "info", myFocusInfo );
                bundle.putString( "url", myFocusInfo.getPanoramaAddress() );
                intent.putExtras( bundle );
                // mContext is the Activity passed to the constructor, so starting an activity
                // needs no new-task flag.
                mContext.startActivity( intent );
            }
        } );

        return convertView;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Wraps only the first case-sensitive match of searchContent in a red font tag. Empty
     * searchContent, a null text or no match returns text unchanged. For example, "ab" in "xaby"
     * gives "x<font color='#FF0000'>ab</font>y".
     */
    public String changeTextColor(String text) {
        // The length check must come first. indexOf returns 0 for an empty string, which would
        // otherwise put an empty font tag at the start.
        if (searchContent.length() > 0 && null != text && text.indexOf( searchContent ) > -1) {
            int start = text.indexOf( searchContent );
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append( text.substring( 0, start ) );
            stringBuffer.append( "<font color='#FF0000'>" );
            stringBuffer.append( text.substring( start, start + searchContent.length() ) );
            stringBuffer.append( "</font>" );
            stringBuffer.append( text.substring( start + searchContent.length() ) );
            return stringBuffer.toString();
        }
        return text;
    }

    /**
     * 搜索列表界面Viewholder
     */
    public class MyFocusViewholder {
        //头像
        @Bind(R.id.iv_avater)
        CircleImageView mAvater;
        //待看及红绿灯
        @Bind(R.id.iv_head)
        ImageView ivHead;
        //地区名称
        @Bind(R.id.tv_detector_area)
        TextView mDetectorArea;
        //距地区位置
        @Bind(R.id.tv_detector_distance)
        TextView mDetectorDistance;
        //待看站点数
        @Bind(R.id.tv_detector_all)
        TextView mDetectorAll;
        //关注按钮
        @Bind(R.id.btn_focus)
        GradientTextView mFocus;
        //跳转监测点的虚拟照片
        @Bind(R.id.ll_item)
        LinearLayout llItem;


        /**
         * Runs only when getView inflates a new row, so the view lookups happen once per row view.
         */
        public MyFocusViewholder(View view) {
            ButterKnife.bind( this, view );
        }
    }
}
