/*
 * Loads one site's panorama page into a WebView with JavaScript and DOM storage turned on.
 * SensorPresenter fetches the site's sensors and separators by org id and hands them back through
 * getData and getSeparatorInfo. Those callbacks fill the two name lists and replace the record
 * lists that tapped positions index. Tapping a sensor stores it in mSensor and asks the presenter
 * for its readings, which arrive in getOneSensorInfo and show in the reading panel. The details
 * button reads that stored sensor. The picture requests skip the presenter and call RetrofitClient
 * directly.
 */
package wksc.com.company.activity.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import commonlib.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.R;
import wksc.com.company.activity.MoreImage.ImageOverActivity;
import wksc.com.company.activity.curvedrawing.CurvedrawingActivity;
import wksc.com.company.activity.sensordetails.SensorDetailsActivity;
import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.SensorInfo;
import wksc.com.company.bean.SensorPictureInfo;
import wksc.com.company.bean.SensorQITIInfo;
import wksc.com.company.bean.SeparatorInfo;
import wksc.com.company.bean.SeparatorOneInfo;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.widget.TitleHeaderBar;

/**
 * One site (extras "info", a MyFocusInfo, and "url", its panorama page): the panorama, its
 * sensors and separators. A sensor shows its readings, whose details button opens
 * SensorDetailsActivity; the curve button opens CurvedrawingActivity; the site's pictures and a
 * separator's pictures open ImageOverActivity.
 */
public class SensorActivity extends BaseActivity implements SensorInter {
    /**
     * The site taken from the "info" extra; its org id keys every request this screen makes.
     */
    private MyFocusInfo mInfo;
    private SensorPresenter mPresenter;
    private WebView mWebView;
    private View llReading;
    private TextView tvReading;
    private ArrayAdapter<String> sensorAdapter;
    private ArrayAdapter<String> separatorAdapter;
    /**
     * Kept in the same order as sensorAdapter's names, so a tapped list position picks the
     * matching sensor record here.
     */
    private List<SensorInfo.Sensor> mSensors = new ArrayList<>();
    private List<SeparatorInfo> mSeparators = new ArrayList<>();
    /**
     * The sensor last tapped in the sensor list; both the reading panel title and the details
     * extras come from it.
     */
    private SensorInfo.Sensor mSensor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor);
        Bundle bundle = getIntent().getExtras();
        mInfo = bundle.getParcelable("info");
        TitleHeaderBar titleBar = (TitleHeaderBar) findViewById(R.id.title_bar);
        titleBar.setTitle(mInfo.getOrgName());
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The page address comes as is from the "url" extra and is loaded once, at creation.
        mWebView.loadUrl(bundle.getString("url"));
        llReading = findViewById(R.id.ll_reading);
        tvReading = (TextView) findViewById(R.id.tv_reading);
        // The adapters and click handlers are set up before the presenter is made and asked for
        // data, since its callbacks fill those adapters.
        initList();
        initClick();
        mPresenter = new SensorPresenter(this, this);
        // The sensor and separator requests are sent one after the other without waiting, so their
        // callbacks may arrive in either order; each fills only its own list.
        mPresenter.getSensorData(mInfo.getOrgId());
        mPresenter.getSeparatorData(mInfo.getOrgId());
    }

    private void initList() {
        sensorAdapter = new ArrayAdapter<>(this, R.layout.item_site_name, R.id.tv_name);
        ListView listSensor = (ListView) findViewById(R.id.list_sensor);
        listSensor.setAdapter(sensorAdapter);
        listSensor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the sensor first, because getOneSensorInfo and the details button both
                // read mSensor when the readings come back or the button is pressed.
                mSensor = mSensors.get(position);
                mPresenter.getQITISensor(mSensor.getSensorId());
            }
        });
        separatorAdapter = new ArrayAdapter<>(this, R.layout.item_site_name, R.id.tv_name);
        ListView listSeparator = (ListView) findViewById(R.id.list_separator);
        listSeparator.setAdapter(separatorAdapter);
        listSeparator.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Separators are looked up by list position in mSeparators, the list
                // getSeparatorInfo filled alongside the adapter.
                getSeparatorPictures(mSeparators.get(position).getId());
            }
        });
    }

    private void initClick() {
        findViewById(R.id.tv_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored sensor's name, id and level together with the site's manage
                // type and org id, under the key names SensorDetailsActivity reads.
                Intent intent = new Intent(me, SensorDetailsActivity.class);
                intent.putExtra("name", mSensor.getSensorName());
                intent.putExtra("sensorId", mSensor.getSensorId());
                intent.putExtra("sensorLevel", mSensor.getSensorLevel());
                intent.putExtra("orgManageType", mInfo.getOrgManageType());
                intent.putExtra("orgId", mInfo.getOrgId());
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_curve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This request uses the lowercase key "orgid" for the org id, unlike the "orgId"
                // key sent to the details screen.
                Intent intent = new Intent(me, CurvedrawingActivity.class);
                intent.putExtra("orgid", mInfo.getOrgId());
                intent.putExtra("orgName", mInfo.getOrgName());
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSitePictures();
            }
        });
    }

    @Override
    public void getData(SensorInfo data) {
        // The presenter's list replaces the field, so later taps index this new list.
        mSensors = data.getSensorList();
        // Clears the old names first so a reload doesn't append duplicates; each name is added in
        // list order to keep positions aligned with mSensors.
        sensorAdapter.clear();
        for (SensorInfo.Sensor sensor : mSensors) {
            sensorAdapter.add(sensor.getSensorName());
        }
    }

    /**
     * The readings of the picked sensor, one "name：value unit" line each.
     */
    @Override
    public void getOneSensorInfo(List<SensorQITIInfo> data) {
        // The sensor name is the first line. With readings "位移", value 3.2 and unit mm, the next
        // line reads "位移：3.2mm", then two spaces and the reading time.
        StringBuilder sb = new StringBuilder(mSensor.getSensorName());
        // A null or empty reading list still opens the panel, with the name and a "no data" line.
        if (data == null || data.isEmpty()) {
            sb.append("\n暂无数据");
        } else {
            for (SensorQITIInfo reading : data) {
                sb.append('\n').append(reading.getName()).append("：").append(reading.getValue()).append(reading.getUnit())
                        .append("  ").append(reading.getTime());
            }
        }
        tvReading.setText(sb);
        // The panel becomes visible only after its text is set, so it never shows an empty body.
        llReading.setVisibility(View.VISIBLE);
    }

    @Override
    public void getSeparatorInfo(List<SeparatorInfo> data) {
        // A null list is swapped for an empty one so the loop and later position lookups don't hit
        // null.
        mSeparators = data == null ? new ArrayList<SeparatorInfo>() : data;
        separatorAdapter.clear();
        for (SeparatorInfo separator : mSeparators) {
            separatorAdapter.add(separator.getName());
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * The site's pictures (getSensorImg with the site id) in ImageOverActivity's "list".
     */
    private void getSitePictures() {
        Call<BaseListDataCodeIntModel<SensorPictureInfo>> call = RetrofitClient.getApiInterface(me).getSensorImg(mInfo.getOrgId());
        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<SensorPictureInfo>>(call, me, true, "正在加载") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<SensorPictureInfo>> response) {
                // A null or empty picture list shows a toast and stops, so ImageOverActivity never
                // opens with nothing to show.
                if (response.body().data == null || response.body().data.isEmpty()) {
                    showMsg("暂无图片");
                    return;
                }
                Intent intent = new Intent(me, ImageOverActivity.class);
                // The response's ArrayList is handed on whole as parcelables under "list".
                intent.putParcelableArrayListExtra("list", response.body().data);
                startActivity(intent);
            }

            @Override
            public void onField() {
                showMsg("获取图片失败");
            }
        });
    }

    /**
     * A separator's pictures (getSeparatorOneData) in ImageOverActivity's "separatorlist".
     */
    private void getSeparatorPictures(String id) {
        Call<BaseCodeIntModel<SeparatorOneInfo>> call = RetrofitClient.getApiInterface(me).getSeparatorOneData(id);
        call.enqueue(new ResponseCallBack<BaseCodeIntModel<SeparatorOneInfo>>(call, me, true, "正在加载") {
            @Override
            public void onSuccess(Response<BaseCodeIntModel<SeparatorOneInfo>> response) {
                // With no data, the server's own message is shown in place of opening the viewer.
                if (response.body().data == null) {
                    showMsg(response.body().message);
                    return;
                }
                Intent intent = new Intent(me, ImageOverActivity.class);
                // The single SeparatorOneInfo goes under "separatorlist", a different key from the
                // site pictures' "list".
                intent.putExtra("separatorlist", response.body().data);
                startActivity(intent);
            }

            @Override
            public void onField() {
                showMsg("获取图片失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown so the page is released along
        // with the screen.
        mWebView.destroy();
        super.onDestroy();
    }
}
