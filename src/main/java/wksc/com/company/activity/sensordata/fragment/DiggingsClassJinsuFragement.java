/*
 * Shows one record fetched from the server by id. onCreateView inflates the layout, binds its text
 * views and starts the request straight away with the current mId. When a response carries data,
 * that data replaces mInfo and initView copies its values into the views. initView shows or hides
 * a group of views depending on whether getRefuseDump equals the literal "有", and it picks one of
 * two views for getRefuseDumpName by comparing measured text width with the screen width. setmId
 * and setmInter have to be called before the view is created.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.R;
import wksc.com.company.activity.sensordata.SensorDataInter;
import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.bean.Jingsu;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.utils.TextViewStringLengthUtils;

public class DiggingsClassJinsuFragement extends Fragment {
    /**
     * onCreateView passes the current value to getData, so setmId must run before the fragment's
     * view is created.
     */
    private String mId = "";
    /**
     * Used only when a response has no data, to show the response's message; it is set through
     * setmInter.
     */
    private SensorDataInter mInter;
    /**
     * Starts as an empty Jingsu, and each response with data replaces it before initView reads it.
     */
    Jingsu mInfo = new Jingsu();
    /**
     * These fields are package-private so the binder in this package can assign them directly.
     */
    @Bind(R.id.tv_diggings_class_ptcmc_s)
    TextView tv_diggings_class_ptcmc_s;
    @Bind(R.id.tv_diggings_class_ckxkz)
    TextView tv_diggings_class_ckxkz;
    @Bind(R.id.tv_diggings_class_xkzfzjg)
    TextView tv_diggings_class_xkzfzjg;
    @Bind(R.id.tv_diggings_class_yxqx)
    TextView tv_diggings_class_yxqx;
    @Bind(R.id.tv_diggings_class_xkkcsd)
    TextView tv_diggings_class_xkkcsd;
    @Bind(R.id.tv_diggings_class_xkscgm)
    TextView tv_diggings_class_xkscgm;
    @Bind(R.id.tv_diggings_class_xkscgms)
    TextView tv_diggings_class_xkscgms;
    @Bind(R.id.tv_diggings_class_sjscgm)
    TextView tv_diggings_class_sjscgm;
    @Bind(R.id.tv_diggings_class_sjscgms)
    TextView tv_diggings_class_sjscgms;
    @Bind(R.id.tv_diggings_class_kcfs)
    TextView tv_diggings_class_kcfs;
    @Bind(R.id.tv_diggings_class_kzlx)
    TextView tv_diggings_class_kzlx;
    @Bind(R.id.tv_diggings_class_sshy)
    TextView tv_diggings_class_sshy;
    @Bind(R.id.tv_diggings_class_kckz)
    TextView tv_diggings_class_kckz;
    @Bind(R.id.tv_diggings_class_zckz)
    TextView tv_diggings_class_zckz;
    @Bind(R.id.tv_diggings_class_ksgm)
    TextView tv_diggings_class_ksgm;
    @Bind(R.id.tv_diggings_class_ksywptc)
    TextView tv_diggings_class_ksywptc;
    @Bind(R.id.tv_diggings_class_ptcgs)
    TextView tv_diggings_class_ptcgs;
    @Bind(R.id.tv_diggings_class_ptcmc)
    TextView tv_diggings_class_ptcmc;
    @Bind(R.id.tv_diggings_class_sjptrj)
    TextView tv_diggings_class_sjptrj;
    @Bind(R.id.tv_diggings_class_xzptrj)
    TextView tv_diggings_class_xzptrj;
    @Bind(R.id.tv_diggings_class_sjdzgd)
    TextView tv_diggings_class_sjdzgd;
    @Bind(R.id.tv_diggings_class_xsjdzgd)
    TextView tv_diggings_class_xsjdzgd;
    @Bind(R.id.tv_diggings_class_aqd)
    TextView tv_diggings_class_aqd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout attributes from the XML are not applied against
        // container. The fragment manager attaches the returned view itself.
        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.fragment_sensor_diggings_jinsu_class, null);
        // Binding has to happen before any response arrives, since initView writes to these
        // fields.
        ButterKnife.bind(this, group);

        // The request is asynchronous, so the view is returned unfilled and populated later. Each
        // time the view is recreated, the request is sent again.
        getData(mId);

        return group;
    }

    private void initView() {
        // This is the screen width in pixels, compared below with the measured width of the name
        // text.
        int mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        tv_diggings_class_ckxkz.setText(mInfo.getMineLicence());
        tv_diggings_class_xkzfzjg.setText(mInfo.getMineLlicAgency());
        tv_diggings_class_yxqx.setText(mInfo.getValidityPeriod());
        tv_diggings_class_xkkcsd.setText(mInfo.getMinDepth());
        tv_diggings_class_xkscgm.setText(mInfo.getMinScaleTons());
        tv_diggings_class_xkscgms.setText(mInfo.getMinScaleRice());
        tv_diggings_class_sjscgm.setText(mInfo.getDesignSizeTons());
        tv_diggings_class_sjscgms.setText(mInfo.getDesignSizeRice());
        tv_diggings_class_kcfs.setText(mInfo.getMinWay());
        tv_diggings_class_kzlx.setText(mInfo.getMineralType());
        tv_diggings_class_sshy.setText(mInfo.getIndustry());
        tv_diggings_class_kckz.setText(mInfo.getMineralSpecies());
        tv_diggings_class_zckz.setText(mInfo.getMineSpecies());
        tv_diggings_class_ksgm.setText(mInfo.getMineScale());
        tv_diggings_class_ksywptc.setText(mInfo.getRefuseDump());
        // Any value other than exactly "有" takes the hiding branch.
        if (mInfo.getRefuseDump().equals("有")){
            tv_diggings_class_ptcgs.setText(mInfo.getRefuseDumpNum());
            // A 30 dp margin is converted to pixels; at density 3.0 that is 90 px.
            int mLength = dip2px(getContext(),30);
            // Example: a 1080 px screen minus 90 px leaves 990 px. If the measured width of the
            // fixed prefix string plus the name is 1000 px, the name goes to
            // tv_diggings_class_ptcmc_s; otherwise it goes to tv_diggings_class_ptcmc.
            if (mScreenWidth - mLength < TextViewStringLengthUtils.measureTextWidth(tv_diggings_class_ptcmc,"排土场名称" + mInfo.getRefuseDumpName())) {
                tv_diggings_class_ptcmc_s.setVisibility(View.VISIBLE);
                tv_diggings_class_ptcmc.setVisibility(View.GONE);
                tv_diggings_class_ptcmc_s.setText(mInfo.getRefuseDumpName());
            } else {
                tv_diggings_class_ptcmc_s.setVisibility(View.GONE);
                tv_diggings_class_ptcmc.setVisibility(View.VISIBLE);
                tv_diggings_class_ptcmc.setText(mInfo.getRefuseDumpName());
            }

            tv_diggings_class_sjptrj.setText(mInfo.getDesignSoilVolume());
            tv_diggings_class_xzptrj.setText(mInfo.getNowSoilVolume());
            tv_diggings_class_sjdzgd.setText(mInfo.getDesignStackHeight());
            tv_diggings_class_xsjdzgd.setText(mInfo.getNowStackHeight());
            tv_diggings_class_aqd.setText(mInfo.getSecurityHight());
        } else {
            // These seven views are hidden, and tv_diggings_class_ptcmc_s keeps whatever
            // visibility the layout gives it.
            tv_diggings_class_ptcgs.setVisibility(View.GONE);
            tv_diggings_class_ptcmc.setVisibility(View.GONE);
            tv_diggings_class_sjptrj.setVisibility(View.GONE);
            tv_diggings_class_xzptrj.setVisibility(View.GONE);
            tv_diggings_class_sjdzgd.setVisibility(View.GONE);
            tv_diggings_class_xsjdzgd.setVisibility(View.GONE);
            tv_diggings_class_aqd.setVisibility(View.GONE);
        }
    }

    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast, which rounds positive
     * results to the nearest integer. For example, 30 dp at density 1.5 gives 45.5 and is cast to
     * 45; at density 2.75 it gives 83.0 and is cast to 83.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 根据Id获取数据
     * @param id
     */
    public void getData(String id) {
        // The call is built for this id and enqueued, so the result arrives later on the callback
        // rather than being returned here.
        Call<BaseCodeIntModel<Jingsu>> mCall = RetrofitClient.getApiInterface(getContext()).getDinggingJinsuClassInfo(id);
        mCall.enqueue(new ResponseCallBack<BaseCodeIntModel<Jingsu>>(mCall,getContext(),true,"正在加载") {
            @Override
            public void onSuccess(Response<BaseCodeIntModel<Jingsu>> response) {
                // The user may have left the screen before the answer came.
                if (!isAdded()) {
                    return;
                }
                // The body must be non-null here. When data is null, the server's message goes to
                // mInter instead, so mInter must be set by then.
                if (response.body().data != null) {
                    // mInfo has to be replaced before initView runs, since initView reads only
                    // this field.
                    mInfo = response.body().data;
                    initView();
                } else {
                    mInter.toShowToast(response.body().message);
                }
            }

            // The failure hook does nothing, so after a failed request the views keep their
            // inflated content.
            @Override
            public void onField() {

            }
        });
    }


    public String getmId() {
        return mId;
    }

    /**
     * This affects only requests started later; a view that already exists is not reloaded.
     */
    public void setmId(String mId) {
        this.mId = mId;
    }


    public SensorDataInter getmInter() {
        return mInter;
    }

    /**
     * Must be set before a response without data arrives, because onSuccess calls it then.
     */
    public void setmInter(SensorDataInter mInter) {
        this.mInter = mInter;
    }
}
