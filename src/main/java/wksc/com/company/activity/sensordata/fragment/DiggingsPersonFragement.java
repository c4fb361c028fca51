/*
 * Inflates a layout, binds it and returns it. No data is loaded, and the stored id is only held
 * for callers through its getter and setter.
 */
package wksc.com.company.activity.sensordata.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import wksc.com.company.R;

public class DiggingsPersonFragement extends Fragment {
    private String mId = "";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.fragment_sensor_base, null);
        ButterKnife.bind(this, group);
        initView();
        return group;
    }

    /**
     * This method is empty, so calling it from onCreateView changes nothing yet.
     */
    private void initView() {

    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
