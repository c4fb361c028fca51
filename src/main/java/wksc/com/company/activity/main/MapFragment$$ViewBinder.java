/*
 * Attaches the map screen's views to a MapFragment target and later detaches them. bind looks up
 * each of 35 layout ids in the given source through the ButterKnife finder and stores the result
 * in the matching field, casting it to the field's declared type. unbind sets those same 35 fields
 * back to null. bind must run before the fragment reads any of these fields, and after unbind they
 * all read as null.
 */
package wksc.com.company.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;

import wksc.com.company.R;

/**
 * T may be MapFragment or any subclass. The binder writes the fields directly, so they must be
 * reachable from this package and cannot be private.
 */
public class MapFragment$$ViewBinder<T extends MapFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // status is stored as a plain View with no cast, so a view of any type with this id is
        // accepted; v_info at the end is handled the same way.
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = view;
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        // castView casts the found view to the type of the field it is assigned to. A view of
        // another type makes bind fail with the quoted field name instead of a bare cast error.
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        view = finder.findRequiredView(source, R.id.iv_ar, "field 'ivAr'");
        target.ivAr = finder.castView(view, R.id.iv_ar, "field 'ivAr'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        // bmapView receives the Baidu map view. This binder only stores the reference and calls
        // none of its methods.
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.iv_data, "field 'ivData'");
        target.ivData = finder.castView(view, R.id.iv_data, "field 'ivData'");
        view = finder.findRequiredView(source, R.id.iv_map, "field 'ivMap'");
        target.ivMap = finder.castView(view, R.id.iv_map, "field 'ivMap'");
        view = finder.findRequiredView(source, R.id.iv_signal, "field 'ivSignal'");
        target.ivSignal = finder.castView(view, R.id.iv_signal, "field 'ivSignal'");
        view = finder.findRequiredView(source, R.id.iv_monitor, "field 'ivMonitor'");
        target.ivMonitor = finder.castView(view, R.id.iv_monitor, "field 'ivMonitor'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        // Each lookup is independent of the others, so this order only decides which missing id is
        // reported first when several are absent.
        view = finder.findRequiredView(source, R.id.tv_level1, "field 'tvLevel1'");
        target.tvLevel1 = finder.castView(view, R.id.tv_level1, "field 'tvLevel1'");
        view = finder.findRequiredView(source, R.id.tv_level2, "field 'tvLevel2'");
        target.tvLevel2 = finder.castView(view, R.id.tv_level2, "field 'tvLevel2'");
        view = finder.findRequiredView(source, R.id.tv_level3, "field 'tvLevel3'");
        target.tvLevel3 = finder.castView(view, R.id.tv_level3, "field 'tvLevel3'");
        view = finder.findRequiredView(source, R.id.tv_level4, "field 'tvLevel4'");
        target.tvLevel4 = finder.castView(view, R.id.tv_level4, "field 'tvLevel4'");
        // The id tv_level5_1 feeds the field tvLevel51. The quoted text always names the field,
        // not the id, so an error here mentions tvLevel51.
        view = finder.findRequiredView(source, R.id.tv_level5_1, "field 'tvLevel51'");
        target.tvLevel51 = finder.castView(view, R.id.tv_level5_1, "field 'tvLevel51'");
        view = finder.findRequiredView(source, R.id.tv_level5, "field 'tvLevel5'");
        target.tvLevel5 = finder.castView(view, R.id.tv_level5, "field 'tvLevel5'");
        view = finder.findRequiredView(source, R.id.tv_level6, "field 'tvLevel6'");
        target.tvLevel6 = finder.castView(view, R.id.tv_level6, "field 'tvLevel6'");
        view = finder.findRequiredView(source, R.id.tv_level7, "field 'tvLevel7'");
        target.tvLevel7 = finder.castView(view, R.id.tv_level7, "field 'tvLevel7'");
        view = finder.findRequiredView(source, R.id.tv_site_w, "field 'tvSiteW'");
        target.tvSiteW = finder.castView(view, R.id.tv_site_w, "field 'tvSiteW'");
        view = finder.findRequiredView(source, R.id.tv_site_k, "field 'tvSiteK'");
        target.tvSiteK = finder.castView(view, R.id.tv_site_k, "field 'tvSiteK'");
        view = finder.findRequiredView(source, R.id.tv_site_d, "field 'tvSiteD'");
        target.tvSiteD = finder.castView(view, R.id.tv_site_d, "field 'tvSiteD'");
        view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'");
        target.layoutInfo = finder.castView(view, R.id.layout_info, "field 'layoutInfo'");
        // The four weather views go to m-prefixed fields while their ids have no prefix; for
        // example, id iv_weather goes to mIvWeather.
        view = finder.findRequiredView(source, R.id.iv_weather, "field 'mIvWeather'");
        target.mIvWeather = finder.castView(view, R.id.iv_weather, "field 'mIvWeather'");
        view = finder.findRequiredView(source, R.id.tv_weather, "field 'mTvWeather'");
        target.mTvWeather = finder.castView(view, R.id.tv_weather, "field 'mTvWeather'");
        view = finder.findRequiredView(source, R.id.tv_weather_num, "field 'mTvWeatherNum'");
        target.mTvWeatherNum = finder.castView(view, R.id.tv_weather_num, "field 'mTvWeatherNum'");
        view = finder.findRequiredView(source, R.id.iv_weather_circle, "field 'mIvWeatherCircle'");
        target.mIvWeatherCircle = finder.castView(view, R.id.iv_weather_circle, "field 'mIvWeatherCircle'");
        // ivLevel2 and llLevel2 use their own ids, separate from tv_level2 above, so level 2 has a
        // text view, an image view and a layout bound.
        view = finder.findRequiredView(source, R.id.iv_level2, "field 'ivLevel2'");
        target.ivLevel2 = finder.castView(view, R.id.iv_level2, "field 'ivLevel2'");
        view = finder.findRequiredView(source, R.id.ll_level2, "field 'llLevel2'");
        target.llLevel2 = finder.castView(view, R.id.ll_level2, "field 'llLevel2'");
        // tvLevel9 follows tvLevel7 directly, so the layout needs no tv_level8 for this binder to
        // succeed.
        view = finder.findRequiredView(source, R.id.tv_level9, "field 'tvLevel9'");
        target.tvLevel9 = finder.castView(view, R.id.tv_level9, "field 'tvLevel9'");
        view = finder.findRequiredView(source, R.id.iv_change_area, "field 'mIvChangeArea'");
        target.mIvChangeArea = finder.castView(view, R.id.iv_change_area, "field 'mIvChangeArea'");
        view = finder.findRequiredView(source, R.id.v_info, "field 'v_info'");
        target.v_info = view;
    }

    /**
     * Clears every field set in bind, in the same order. Any field added to bind needs a matching
     * line here, or the target keeps holding that view after unbind.
     */
    @Override
    public void unbind(T target) {
        // Only the references are dropped; the views themselves are not detached or changed.
        target.status = null;
        target.ivPhoto = null;
        target.ivSearch = null;
        target.etContent = null;
        target.ivClear = null;
        target.ivAr = null;
        target.titleBar = null;
        // Code that reaches the map through this field must run before unbind, since afterwards
        // the field reads null.
        target.bmapView = null;
        target.ivData = null;
        target.ivMap = null;
        target.ivSignal = null;
        target.ivMonitor = null;
        target.tvArea = null;
        target.tvNum = null;
        target.tvLevel1 = null;
        target.tvLevel2 = null;
        target.tvLevel3 = null;
        target.tvLevel4 = null;
        target.tvLevel51 = null;
        target.tvLevel5 = null;
        target.tvLevel6 = null;
        target.tvLevel7 = null;
        target.tvSiteW = null;
        target.tvSiteK = null;
        target.tvSiteD = null;
        target.layoutInfo = null;
        target.mIvWeather = null;
        target.mTvWeather = null;
        target.mTvWeatherNum = null;
        target.mIvWeatherCircle = null;
        target.ivLevel2 = null;
        target.llLevel2 = null;
        target.tvLevel9 = null;
        target.mIvChangeArea = null;
        // After this line all 35 fields bound above are null.
        target.v_info = null;
    }
}
