/*
 * A DialogFragment showing one site from a MyFocusInfo: name, area path, an alarm light, and a
 * horizontal row of sensor counts. Its button opens SensorActivity. The context and site come in
 * through setters, not fragment arguments, so both must be set before the view is created. The
 * static helpers levelLight, siteLight and openSensor work without an instance.
 */
package wksc.com.company.widget.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import wksc.com.company.R;
import wksc.com.company.activity.sensor.SensorActivity;
import wksc.com.company.adapter.SiteSensorDialogAdapter;
import wksc.com.company.bean.MyFocusInfo;

/**
 * 地图上点击站点后的弹框：站点名、地区、告警灯、各级传感器个数，按钮进入站点的传感器页。
 * MapFragment 复用同一个实例，每次显示前 setSiteInfo。
 */
public class SiteInfoDialog extends DialogFragment {

    /**
     * 告警级别 0–4 的小灯（绿、红、橙、黄、蓝），其它为灰
     */
    private static final int[] LEVEL_LIGHTS = {R.drawable.bg_green_small, R.drawable.bg_red_small,
            R.drawable.bg_orange_small, R.drawable.bg_yellow_small, R.drawable.bg_blue_small};

    /**
     * Used for the layout manager and adapter and to start SensorActivity; set through
     * setmContext.
     */
    private Context mContext;
    private MyFocusInfo siteInfo;

    public static int levelLight(int alarmLevel) {
        // Index into LEVEL_LIGHTS, e.g. 2 gives orange. Negative values and values of 5 or more
        // give gray.
        return alarmLevel >= 0 && alarmLevel < LEVEL_LIGHTS.length ? LEVEL_LIGHTS[alarmLevel] : R.drawable.bg_gray_small;
    }

    /**
     * 站点的灯：在线（status 1）按告警级别，离线为灰
     */
    public static int siteLight(MyFocusInfo info) {
        // Offline sites pass -1 so the gray fallback is used, e.g. status 0 with alarm level 1
        // still shows gray.
        return levelLight(info.getStatus() == 1 ? info.getAlarmLevel() : -1);
    }

    /**
     * 打开站点的传感器页，extras 与搜索结果列表相同：info（站点）和 url（全景地址）
     */
    public static void openSensor(Context context, MyFocusInfo info) {
        Intent intent = new Intent(context, SensorActivity.class);
        Bundle bundle = new Bundle();
        // The site is put in as a Parcelable, so the new page gets a copy, not this object.
        bundle.putParcelable("info", info);
        bundle.putString("url", info.getPanoramaAddress());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only stores the site; onCreateView reads it, so a new value appears the next time the dialog
     * is shown.
     */
    public void setSiteInfo(MyFocusInfo siteInfo) {
        this.siteInfo = siteInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 keeps the default dialog theme and drops its title. It has
        // to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // siteInfo is used straight away below, so setSiteInfo must come before showing.
        View view = inflater.inflate(R.layout.dialog_site_info, container, false);
        ((TextView) view.findViewById(R.id.tv_site_name)).setText(siteInfo.getOrgName());
        ((TextView) view.findViewById(R.id.tv_site_area)).setText(siteInfo.getAreaNamePath());
        ((ImageView) view.findViewById(R.id.iv_site_level)).setImageResource(siteLight(siteInfo));
        RecyclerView rvSensor = (RecyclerView) view.findViewById(R.id.rv_site_sensor);
        // Horizontal, so all sensor counts sit in one scrolling row.
        rvSensor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvSensor.setAdapter(new SiteSensorDialogAdapter(mContext, siteInfo.getSensorNumList()));
        view.findViewById(R.id.tv_to_sensor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the card is gone before the sensor page opens, and it is
                // not still showing when the user comes back.
                dismiss();
                openSensor(mContext, siteInfo);
            }
        });
        return view;
    }
}
