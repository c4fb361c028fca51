/*
 * Loads two lists through DataFragmentPresenter, which is given this fragment as
 * DataFragmentInter. The getWarning and getDataWarning overrides receive the results; each one
 * rebuilds its row list in place and notifies its SimpleAdapter. Row maps use the keys in FROM,
 * which are bound to the view ids in TO. Loading needs both config and the presenter, and
 * onCreateView sets both before its own first load.
 */
package wksc.com.company.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import commonlib.config.IConfig;
import commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.WarningInfo;
import wksc.com.company.widget.map.SiteInfoDialog;

/**
 * 数据页：本单位的告警列表和各站点的预告警状态。视图创建时和每次切到本页时加载。
 */
public class DataFragment extends Fragment implements DataFragmentInter {

    /**
     * FROM and TO pair by index: light goes to iv_level, title to tv_title, and text to tv_text.
     */
    private static final String[] FROM = {"light", "title", "text"};
    private static final int[] TO = {R.id.iv_level, R.id.tv_title, R.id.tv_text};

    private DataFragmentPresenter dataFragmentPresenter;
    private IConfig config;
    /**
     * These lists are final because each SimpleAdapter holds them. Callbacks must clear and refill
     * them, not replace them, or the adapters would keep showing the old rows.
     */
    private final List<Map<String, Object>> warningRows = new ArrayList<>();
    private final List<Map<String, Object>> siteRows = new ArrayList<>();
    private SimpleAdapter warningAdapter;
    private SimpleAdapter siteAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data, container, false);
        config = CustomApplication.getApplication().getPreferenceConfig();
        warningAdapter = new SimpleAdapter(getContext(), warningRows, R.layout.item_data, FROM, TO);
        siteAdapter = new SimpleAdapter(getContext(), siteRows, R.layout.item_data, FROM, TO);
        ListView lvWarning = (ListView) view.findViewById(R.id.lv_warning);
        lvWarning.setEmptyView(view.findViewById(R.id.tv_warning_empty));
        lvWarning.setAdapter(warningAdapter);
        ListView lvSite = (ListView) view.findViewById(R.id.lv_site);
        lvSite.setEmptyView(view.findViewById(R.id.tv_site_empty));
        lvSite.setAdapter(siteAdapter);
        dataFragmentPresenter = new DataFragmentPresenter(getContext(), this);
        loadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图创建之前的可见通知不加载，onCreateView 会加载
        if (isVisibleToUser && dataFragmentPresenter != null) {
            loadData();
        }
    }

    private void loadData() {
        // Both values are read on every load, so a changed orgId or userType applies on the next
        // visit; missing keys give "".
        String orgId = config.getString("orgId", "");
        String userType = config.getString("userType", "");
        // Each result fills only its own list, so the order in which the two replies arrive does
        // not matter.
        dataFragmentPresenter.getWarning(orgId, userType);
        dataFragmentPresenter.getDataWarning(orgId, userType);
    }

    private static void addRow(List<Map<String, Object>> rows, int light, String title, String text) {
        Map<String, Object> row = new HashMap<>();
        // SimpleAdapter sets an Integer bound to an ImageView as its image resource, so light must
        // be a drawable id.
        row.put("light", light);
        row.put("title", title);
        row.put("text", text);
        rows.add(row);
    }

    @Override
    public void toShow(String message) {
        ToastUtil.showShortMessage(getContext(), message);
    }

    @Override
    public void getWarning(List<WarningInfo> warningInfoList) {
        warningRows.clear();
        for (WarningInfo info : warningInfoList) {
            // The title joins site and sensor with two spaces, for example "一号站  温度"; the text
            // joins content and alarm time the same way.
            addRow(warningRows, SiteInfoDialog.levelLight(info.getAlarmLevel()),
                    info.getOrgName() + "  " + info.getSensorName(), info.getContent() + "  " + info.getAlarmTime());
        }
        warningAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataWarning(List<MyFocusInfo> myFocusInfoList) {
        siteRows.clear();
        for (MyFocusInfo info : myFocusInfoList) {
            // Each site row shows its status light from SiteInfoDialog.siteLight, its name and its
            // area path.
            addRow(siteRows, SiteInfoDialog.siteLight(info), info.getOrgName(), info.getAreaNamePath());
        }
        siteAdapter.notifyDataSetChanged();
    }
}
