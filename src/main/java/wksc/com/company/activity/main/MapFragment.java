/*
 * Shows monitored sites on a map and switches between single-site markers and per-area aggregate
 * badges as the zoom level crosses 12, 10 and 7. A presenter runs the requests and hands the
 * replies back through the MapFragmentInter callbacks. The first aggregate reply starts a district
 * boundary search, and onGetDistrictResult outlines that area in red, fits the camera and draws
 * the overlays. Later zoom changes go through changeLevel, which redraws only when the level
 * enters a different band, while marker taps either zoom into an aggregate or open a site dialog.
 * Fields such as mZoomLevel, city, the overlay lists and several one-shot flags carry state
 * between these asynchronous callbacks, so the order in which the callbacks arrive decides which
 * branch runs.
 */
package wksc.com.company.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TileOverlay;
import com.baidu.mapapi.map.TileOverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.map.UrlTileProvider;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.bumptech.glide.Glide;

import commonlib.config.IConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.SearchArea.SearchAreaActivity;
import wksc.com.company.activity.ar.EnterArActivity;
import wksc.com.company.bean.AreaProjectInfo;
import wksc.com.company.bean.ChangeAreaInfo;
import wksc.com.company.bean.DealChangeInfo;
import wksc.com.company.bean.Draler;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.Polymerization;
import wksc.com.company.bean.WeatherInfo;
import wksc.com.company.utils.StringNameUtils;
import wksc.com.company.utils.WeatherUtils;
import wksc.com.company.widget.LodingProssDialog;
import wksc.com.company.widget.map.MapChangeAreaDialog;
import wksc.com.company.widget.map.SiteInfoDialog;

/**
 * Fragment that owns the map view and also serves as the district-search listener, the presenter's
 * view interface and the map-loaded callback. Its fields hold the loaded data (allSites,
 * polymerization, mlist, mProjectList), the drawn overlays (mOverlayList, markerList), the zoom
 * bookkeeping (mZoomLevel, oriZoomLevel) and the flags isfirstLogin, isCheckMonitor, ischageAre
 * and isReaftch. Those flags tell onGetDistrictResult and setPolymerizationdata which path to
 * take.
 */
public class MapFragment extends Fragment implements OnGetDistricSearchResultListener, MapFragmentInter, BaiduMap.OnMapLoadedCallback {
    //自定义覆盖物改变图标
    BitmapDescriptor bitmapDescriptor;
    /**
     * Map controller taken from bmapView in onCreateView. Every overlay, camera move and map-type
     * change goes through it, so the drawing and camera methods depend on onCreateView having run
     * first.
     */
    private BaiduMap mBaiduMap;
    //行政区域搜索
    private DistrictSearch mDistrictSearch;
    /**
     * Last successful district result, stored by onGetDistrictResult; inside that method the
     * parameter of the same name shadows this field.
     */
    private DistrictResult mDistrictResult;
    /**
     * Reported as the URL tile provider's minimum and maximum display levels in onlineTile.
     */
    private static final int MIN_LEVEL = 16;
    private static final int MAX_LEVEL = 19;
    /**
     * Handed to setMaxTileTmp when onlineTile builds the tile layer.
     */
    private static final int TILE_TMP = 20971520;
    /**
     * Debounce window in milliseconds for the AR and monitor buttons; both compare against the one
     * shared mLastClickTime.
     */
    public static final long TIME_INTERVAL = 3000l;

    //自定义覆盖物
    LinearLayout ll0;
    /**
     * ll0 to ll4, llOff and llRed are the name strips of the seven marker templates. initMarkIcon
     * shows or hides all seven together, so site names appear only on single-site markers at zoom
     * 12 and up, or at startup when the home area name ends in 县 or 区.
     */
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    LinearLayout llOff;
    LinearLayout llRed;
    TextView tv0;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tvOff;
    TextView tvRed;
    TextView tvHint0;
    TextView tvHint1;
    TextView tvHint2;
    TextView tvHint3;
    TextView tvHint4;
    TextView tvHintOff;
    TextView tvHintRed;
    /**
     * Aggregate badge inflated by initPolymerizationIcon. initPol rewrites its count, name and
     * background for each area and snapshots it into a bitmap, so one view yields every badge.
     */
    View viewPo;
    /**
     * view0 to view4, viewOff and viewRed1 all come from the same marker layout with different
     * badge backgrounds. initOverlay edits one of them and snapshots it for each site, so a single
     * view serves many markers.
     */
    View view0;
    View view1;
    View view2;
    View view3;
    View view4;
    View viewOff;
    View viewRed1;
    TextView tv_area;
    TextView tv_num;
    LinearLayout ll_top;
    /**
     * Spacer under the title bar that showStatus sizes to the system status bar height.
     */
    @Bind(R.id.status)
    View status;
    //地图右下按钮
    @Bind(R.id.iv_data)
    ImageView ivData;
    @Bind(R.id.iv_map)
    ImageView ivMap;
    @Bind(R.id.iv_ar)
    ImageView ivAr;
    @Bind(R.id.iv_monitor)
    ImageView ivMonitor;
    @Bind(R.id.iv_change_area)
    ImageView mIvChangeArea;
    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.iv_signal)
    ImageView ivSignal;
    /**
     * Site detail dialog, created on the first marker tap at zoom 12 or above and reused for later
     * taps.
     */
    public SiteInfoDialog siteInfoDialog;
    /**
     * Preference store from the application. Read for the home area name under key 河北省 (default
     * 四川省), the saved lat and long, the avatar and the government flag.
     */
    private IConfig config = null;
    /**
     * Sites from the latest aggregate reply. initOverlay draws one marker per entry in list order,
     * which lets the marker click handler map a marker index back to its site.
     */
    ArrayList<MyFocusInfo> allSites = new ArrayList<>();
    /**
     * Latest aggregate reply with province, municipality and county lists plus the site list. It
     * starts as an empty instance rather than null because MyThread and initPol read it before any
     * reply arrives.
     */
    Polymerization polymerization = new Polymerization();
    /**
     * Name of the area currently shown. When it differs from the home area in preferences, the
     * back key is left to the host and the monitor button searches the home district again.
     */
    String city = "";
    /**
     * Area name from the last area choice. onGetDistrictResult copies it into city when the search
     * did not come from the monitor button.
     */
    String mChoooseCity;
    /**
     * Area choice list from setChangeList, pushed into the area dialog.
     */
    List<ChangeAreaInfo> mlist = new ArrayList<>();
    List<ChangeAreaInfo> mOrigelist = new ArrayList<>();
    /**
     * Project list from getProjectData. changeProject and OnChangeInfo index into it only after a
     * range check.
     */
    List<AreaProjectInfo> mProjectList = new ArrayList<>();
    /**
     * Markers in draw order. Each redraw clears and refills it, so its indexes match the list used
     * for that draw: allSites after initOverlay, or the chosen aggregate list after initPol.
     */
    ArrayList<Marker> markerList = new ArrayList<>();
    /**
     * Every overlay added by initOverlay or initPol. Both remove these before drawing, so markers
     * from the previous mode don't stay on the map. District outlines are not in this list; only
     * mBaiduMap.clear() removes them.
     */
    List<Overlay> mOverlayList = new ArrayList<>();
    /**
     * Zoom level the current overlays were drawn for. changeLevel compares a new level with it to
     * decide whether to redraw, and initMarkIcon, initPol and the click and back handlers read it.
     * It therefore has to be updated before any of those run.
     */
    float mZoomLevel = 0;
    /**
     * Zoom at which the home area fits the screen, set by onGetDistrictResult when city equals the
     * home area. The back key zooms out only while the view is more than 2.9 levels past it, and
     * the monitor button returns to it.
     */
    float oriZoomLevel = 0;
    /**
     * Set by onMapLoaded; onlineTile applies the map limits and status only once this is true.
     */
    private boolean mapLoaded = false;
    MapStatusUpdate mMapStatusUpdate;
    /**
     * Current URL tile layer. onlineTile removes it before adding a new one and onCancelTile
     * removes it, so at most one tile layer is on the map.
     */
    private TileOverlay tileOverlay;
    /**
     * Centre of the last district result, used for weather requests. It keeps its previous value
     * when a result has no centre point, and it is 0 before any result.
     */
    double mCenterLat = 0;
    double mCenterLon = 0;
    /**
     * Start centre chosen in onCreateView, from saved coordinates or a fixed fallback. The monitor
     * button and the failure path of onGetDistrictResult return to it, and marker taps use it when
     * a marker carries no location.
     */
    LatLng cenpt = null;
    /**
     * Coordinates of the county aggregate whose name matched the last setArea call.
     */
    LatLng choosePt = null;
    /**
     * True until the first district search result arrives. It picks the home-area search in
     * setPolymerizationdata and the fallback view when a search fails, and it stops
     * setUserVisibleHint from refetching before the map has been drawn.
     */
    boolean isfirstLogin = true;
    /**
     * Time of the last tap on the AR or monitor button. It is updated on every tap, including
     * ignored ones.
     */
    private long mLastClickTime = 0;
    /**
     * Holds the map-type dialog's selection, not the map's own type. SATELLITE means the 2d entry
     * is chosen, which leaves the map NORMAL with no tile layer. NORMAL means the other entry,
     * which turns on satellite imagery with the tile layer.
     */
    int mapType = BaiduMap.MAP_TYPE_SATELLITE;
    /**
     * Set by setArea for a district search within a city. onGetDistrictResult then caps the fitted
     * zoom just under 12 so the district shows aggregates, and clears the flag only when it had to
     * cap.
     */
    boolean ischageAre = false;
    //判断是否可以监测问题
    boolean isCheckMonitor = false;
    /**
     * Loop flag for MyThread; cleared once the aggregate site list is present.
     */
    boolean isFirstTrace = true;
    boolean isVisibly = false;
    float mapLevels = 0;
    /**
     * Presenter that performs the site, aggregate, area, project and weather requests; it is given
     * this fragment as its view.
     */
    private MapFragmentPresenter mapFragmentPresenter;
    /**
     * Area selection dialog. Whichever callback needs it first creates it and sets this fragment
     * as its listener; the lists are pushed into it as they arrive.
     */
    public MapChangeAreaDialog mapChangeAreaDialog;
    @Bind(R.id.iv_weather)
    ImageView mIvWeather;
    @Bind(R.id.tv_weather)
    TextView mTvWeather;
    @Bind(R.id.tv_weather_num)
    TextView mTvWeatherNum;
    @Bind(R.id.iv_weather_circle)
    TextView mIvWeatherCircle;
    @Bind(R.id.et_content)
    TextView etContent;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_site_w)
    TextView tvSiteW;
    @Bind(R.id.tv_site_k)
    TextView tvSiteK;
    @Bind(R.id.tv_site_d)
    TextView tvSiteD;
    @Bind(R.id.tv_level1)
    TextView tvLevel1;
    @Bind(R.id.tv_level2)
    TextView tvLevel2;
    @Bind(R.id.tv_level3)
    TextView tvLevel3;
    @Bind(R.id.tv_level4)
    TextView tvLevel4;
    @Bind(R.id.tv_level5)
    TextView tvLevel5;
    @Bind(R.id.tv_level5_1)
    TextView tvLevel51;
    @Bind(R.id.tv_level6)
    TextView tvLevel6;
    @Bind(R.id.tv_level7)
    TextView tvLevel7;
    @Bind(R.id.iv_level2)
    ImageView ivLevel2;
    @Bind(R.id.tv_level9)
    TextView tvLevel9;
    /**
     * Statistics panel filled by initInfoDialog and setWeather. It is shown and hidden together
     * with v_info.
     */
    @Bind(R.id.layout_info)
    RelativeLayout layoutInfo;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.ll_level2)
    LinearLayout llLevel2;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Layer behind the statistics panel; tapping it hides both.
     */
    @Bind(R.id.v_info)
    View v_info;
    /**
     * Dialog selection indexes stored by setAreaPosition. They are handed back to the dialog
     * through checkFalseArea when a later district search fails.
     */
    int oldProvince = -1;
    int oldCity = -1;
    int oldCounty = -1;
    int oldChooseNum = -1;
    /**
     * Area and city from the last changeProject call. When chooseArea is non-empty, the next
     * aggregate reply calls setArea with them instead of redrawing.
     */
    String chooseArea = "";
    String choosemareaCity = "";
    /**
     * This fragment kept in a field so that anonymous listeners, where this means the listener,
     * can register it with the area dialog.
     */
    MapFragment mapFragmentlistener;
    /**
     * Set by setUserVisibleHint before a refetch. The next setPolymerizationdata then redraws at
     * the current zoom instead of starting a district search.
     */
    boolean isReaftch = false;
    DealChangeInfo dealInfo;
    /**
     * Index into mProjectList of the selected project, or -1 for none. Values out of range lead to
     * an unfiltered aggregate request.
     */
    int mProjectNamePosition = -1;
    /**
     * Runs the drawing that MyThread defers, using whichever zoom mZoomLevel holds when the
     * message is handled; message codes other than 1 are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Zoom 12 is the switch point: site markers at 12 and above, area aggregates below. It
            // matches the top band in changeLevel.
            if (msg.what == 1) {
                if (mZoomLevel >= 12) {
                    initOverlay();
                    System.out.println("的哈佛斯蒂芬好地方7=");
                } else {
                    initPolymerizationIcon();
                    initPol();
                    System.out.println("的哈佛斯蒂芬好地方8=");
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Loading dialog shown during district searches. closeDialog sets it to null, so the next
     * search builds a fresh one.
     */
    LodingProssDialog dialog;
    /**
     * Context captured in onCreateView; later callbacks use it to inflate views and read
     * resources.
     */
    Context mContext;

    /**
     * Builds the screen. It inflates and binds the views, creates the presenter, starts the data
     * requests, configures the map and its start position, then wires every listener. No markers
     * are drawn here; drawing waits for setPolymerizationdata and the district search it starts.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        ViewGroup rootView;

        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_map, null);
        ButterKnife.bind(this, rootView);
        mapFragmentlistener = this;
        mContext = getContext();
        mapFragmentPresenter = new MapFragmentPresenter(getContext(), this);
        config = CustomApplication.getApplication().getPreferenceConfig();
        // The chosen area and the current city both start as the home area name from preferences.
        mChoooseCity = config.getString("河北省", "四川省");
        // Sends the project, aggregate and area-list requests before the map is configured. The
        // first aggregate reply is what starts the first district search.
        getData();
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);
        mBaiduMap = bmapView.getMap();

        //显示地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Zoom is limited to the range 4 through 19, so changeLevel receives values in that range
        // from gestures.
        mBaiduMap.setMaxAndMinZoomLevel(19, 4);
        bmapView.showZoomControls(false);
        // Removes the MapView's child view at index 1.
        bmapView.removeViewAt(1);
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setCompassEnabled(false);
        settings.setOverlookingGesturesEnabled(false);
        bmapView.showScaleControl(false);
        // Uses the saved coordinates only when both are non-zero, at zoom 4; otherwise it uses a
        // fixed point at zoom 7. Example: a saved lat of 0 with a long of 104 counts as missing
        // and takes the fallback.
        if (config.getDouble("lat", (double) 0) != 0 && config.getDouble("long", (double) 0) != 0) {
            cenpt = new LatLng(config.getDouble("lat", (double) 0), config.getDouble("long", (double) 0));
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(
                    cenpt).zoom(4).build());
            mBaiduMap.setMapStatus(msu);
        } else {
            cenpt = new LatLng(30.577542058802294, 104.07346331338408);
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(
                    cenpt).zoom(7).build());
            mBaiduMap.setMapStatus(msu);
        }
        // Loads the avatar from the URL stored in preferences, showing the default image on error.
        Glide.with(this).load(config.getString("avater", "")).error(R.drawable.image_default_avatar).centerCrop().into(ivPhoto);
        city = config.getString("河北省", "四川省");
        showStatus();
        // Runs with mZoomLevel still 0, so the name strips follow the ending of the home area
        // name.
        initMarkIcon();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes the statistics panel; POI taps are not consumed.
                v_info.setVisibility(View.GONE);
                layoutInfo.setVisibility(View.GONE);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Every finished pan or zoom goes through changeLevel, which redraws only when the
                // level crosses a band boundary.
                changeLevel(mapStatus.zoom);
            }
        });
        // 设置地图Marker覆盖物点击监听器
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Finds the tapped marker's index. At zoom 12 and above the markers come from
                // initOverlay, so that index also selects the site in allSites.
                for (int i = 0; i < markerList.size(); i++) {
                    if (markerList.get(i).equals(marker)) {
                        // Below 12 the tapped marker is an aggregate badge, so the tap zooms in
                        // instead of opening a dialog. Above 10 it jumps to 12.1 to reach single
                        // sites; at 10 or below it goes 3 levels deeper.
                        if (mZoomLevel < 12) {
                            if (mZoomLevel > 10) {
                                // The zoomTo call is followed at once by a status with both target
                                // and zoom, so the camera ends centred on the badge's stored
                                // location, or on cenpt if the badge has none. Example: at zoom 11
                                // a tap goes to 12.1, and because 11 is above 10, changeLevel
                                // calls initMarkIcon and initOverlay.
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12.1f));
                                LatLng latLng;
                                latLng = marker.getExtraInfo().getParcelable("location");
                                MapStatusUpdate mapStatusUpdate = null;
                                if (latLng != null) {
                                    mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(12.1f).build());
                                } else {
                                    mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(12.1f).build());
                                }
                                mBaiduMap.setMapStatus(mapStatusUpdate);
                                changeLevel(12.1f);
                            } else {
                                // Example: at zoom 8 a tap goes to 11. changeLevel(11) finds 8 in
                                // the 7-to-10 band, so it redraws, and initPol picks the county
                                // list because 11 is above 10.
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mZoomLevel + 3));
                                LatLng latLng = null;
                                Bundle extraInfo = marker.getExtraInfo();
                                if (extraInfo != null) {
                                    latLng = extraInfo.getParcelable("location");
                                }
                                MapStatusUpdate mapStatusUpdate = null;
                                if (latLng != null) {
                                    mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(mZoomLevel + 3).build());
                                } else {
                                    mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(mZoomLevel + 3).build());
                                }
                                mBaiduMap.setMapStatus(mapStatusUpdate);
                                changeLevel(mZoomLevel + 3);
                            }

                        } else {
                            // The dialog is reused and shown only when it is not already added,
                            // visible or being removed, which keeps a quick second tap from adding
                            // it twice.
                            if (siteInfoDialog == null) {
                                siteInfoDialog = new SiteInfoDialog();
                            }
                            if (!siteInfoDialog.isAdded() && !siteInfoDialog.isVisible() && !siteInfoDialog.isRemoving()) {
                                siteInfoDialog.setmContext(getContext());
                                // Depends on markerList and allSites sharing indexes; initOverlay
                                // keeps that by adding exactly one marker per site, in order.
                                siteInfoDialog.setSiteInfo(allSites.get(i));
                                siteInfoDialog.show(getFragmentManager(), siteInfoDialog.getClass().getName());
                            }
                            return true;
                        }
                        break;
                    }
                }
                // A tap on a marker that isn't in markerList is consumed too.
                return true;
            }
        });
        v_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_info.setVisibility(View.GONE);
                layoutInfo.setVisibility(View.GONE);
            }
        });
        // Toggles the statistics panel. Opening it also asks for weather at the last district
        // centre, which setWeather fills in.
        ivData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutInfo.getVisibility() == View.VISIBLE) {
                    v_info.setVisibility(View.GONE);
                    layoutInfo.setVisibility(View.GONE);
                } else {
                    layoutInfo.setVisibility(View.VISIBLE);
                    v_info.setVisibility(View.VISIBLE);
                    mapFragmentPresenter.getWeatherInfo(mCenterLat, mCenterLon);
                }
            }
        });
        // The empty listener makes the panel clickable, so taps on it are consumed and don't reach
        // v_info, which would close it.
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Closes the panel and opens the map-type chooser.
        ivMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_info.setVisibility(View.GONE);
                layoutInfo.setVisibility(View.GONE);
                showMapType();
            }
        });
        // Opens the AR screen with every loaded site, subject to the shared 3000 ms debounce.
        ivAr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
                    v_info.setVisibility(View.GONE);
                    layoutInfo.setVisibility(View.GONE);
                    Intent intent = new Intent(mContext, EnterArActivity.class);
                    intent.putParcelableArrayListExtra("allSites", allSites);
                    startActivity(intent);
                }
                // The time is stored even when the tap is ignored, and the field is shared with
                // the monitor button. Example: taps at 0, 2000 and 4000 ms after a long pause open
                // the screen once, because each later tap falls within 3000 ms of the tap before
                // it.
                mLastClickTime = currentTimeMillis;
            }
        });
        ivMonitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
                    // Resets the map to the home area across all projects. isCheckMonitor stays
                    // set until the reset finishes, so further taps do nothing in the meantime.
                    if (!isCheckMonitor) {
                        isCheckMonitor = true;
                        v_info.setVisibility(View.GONE);
                        layoutInfo.setVisibility(View.GONE);
                        if (mapChangeAreaDialog == null) {
                            mapChangeAreaDialog = new MapChangeAreaDialog();
                            mapChangeAreaDialog.setMlistener(mapFragmentlistener);
                        }
                        // Clears the dialog's project selection and, through changeProject, clears
                        // chooseArea and asks for unfiltered aggregates.
                        mapChangeAreaDialog.setProjectOldPosition(-1);
                        mapChangeAreaDialog.setMlist(mlist);
                        mapChangeAreaDialog.setCityName(city);
                        changeProject(-1,"","");
                        // If another area is shown, it searches the home area again and leaves the
                        // flag for onGetDistrictResult to clear. Otherwise it moves back to the
                        // start centre at the home zoom with no rotation and clears the flag at
                        // once.
                        if (!city.equals(config.getString("河北省", "四川省"))) {
                            mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(config.getString("河北省", "四川省")));
                            showDialog();
                        } else {
                            // changeLevel is called directly so the overlays match oriZoomLevel
                            // without waiting for the map's status callback.
                            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(oriZoomLevel).rotate(0).build());
                            mBaiduMap.setMapStatus(msu);
                            changeLevel(oriZoomLevel);
                            isCheckMonitor = false;
                        }

                    }
                }
                mLastClickTime = currentTimeMillis;
            }
        });
        // Swaps the button image on press, release and cancel. Returning false lets the click
        // listener still receive the tap.
        ivMonitor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:  //按下
                        ivMonitor.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_monitor_press));
                        break;
                    case MotionEvent.ACTION_UP:  //抬起
                        ivMonitor.setImageDrawable(mContext.getResources().getDrawable(R.drawable.picture_monitor));
                        break;
                    case MotionEvent.ACTION_CANCEL:  //事件被上层拦截
                        ivMonitor.setImageDrawable(mContext.getResources().getDrawable(R.drawable.picture_monitor));
                        break;
                }
                return false;
            }
        });
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_info.setVisibility(View.GONE);
                layoutInfo.setVisibility(View.GONE);
                // Posts a Draler event on the default EventBus for whichever subscriber handles
                // it.
                EventBus.getDefault().post(new Draler());
            }
        });
        ivSignal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_info.setVisibility(View.GONE);
                layoutInfo.setVisibility(View.GONE);
                showSignalDialog();
            }
        });
        // Opens the search screen with all loaded sites and an isFocus extra of 0.
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchAreaActivity.class);
                intent.putParcelableArrayListExtra("allSites", allSites);
                intent.putExtra("isFocus", 0);
                startActivity(intent);
            }
        });
        // Opens the area dialog, creating it if no callback has done so yet.
        mIvChangeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapChangeAreaDialog == null) {
                    mapChangeAreaDialog = new MapChangeAreaDialog();
                    mapChangeAreaDialog.setMlistener(mapFragmentlistener);
                }
                // Fills the dialog's list only when it is empty, so a list already pushed by
                // setChangeList is kept.
                if (mapChangeAreaDialog.getMlist().size() == 0) {
                    mapChangeAreaDialog.setMlist(mlist);
                    mapChangeAreaDialog.setCityName(city);
                }
                if (!mapChangeAreaDialog.isAdded() && !mapChangeAreaDialog.isVisible() && !mapChangeAreaDialog.isRemoving()) {
                    mapChangeAreaDialog.setMlistener(mapFragmentlistener);
                    mapChangeAreaDialog.show(getFragmentManager(), mapChangeAreaDialog.getClass().getName());
                }
            }
        });
        // Falls back to the home area name when city is empty, then sets mapLevels to 7.1 if the
        // name contains 省 and to 10.1 otherwise.
        if (city == null || city.equals("")) {
            city = config.getString("河北省", "四川省");
        }
        if (city.contains("省")) {
            mapLevels = 7.1f;
        } else {
            mapLevels = 10.1f;
        }
        return rootView;
    }

    /**
     * 显示信号强度
     */
    private void showSignalDialog() {
        // Shows an info dialog whose layout depends on the government preference flag. Its iv_out
        // image closes it, and because the builder is cancelable, back also dismisses it.
        LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
        builder.setCancelable(true);
        View alertDialogView = null;
        if (config.getBoolean("government", false)) {
            alertDialogView = factory.inflate(R.layout.dialog_info, null);
        } else {
            alertDialogView = factory.inflate(R.layout.dialog_info_n, null);
        }
        ImageView ivOut = (ImageView) alertDialogView.findViewById(R.id.iv_out);
        builder.setView(alertDialogView);
        final AlertDialog alertDialog = builder.create();
        ivOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Inflates seven marker templates from one layout, each with its own badge background: gray
     * for offline, green, red, orange, yellow and blue for alarm levels 0 to 4 as initOverlay uses
     * them, and red_mark1 for the animated alert. Fresh views are inflated on every call, so text
     * left from an earlier draw doesn't carry over.
     */
    private void initMarkIcon() {
        viewOff = LayoutInflater.from(mContext).inflate(R.layout.layout_mark, null);
        tvOff = (TextView) viewOff.findViewById(R.id.tv);
        tvHintOff = (TextView) viewOff.findViewById(R.id.tv_hint);
        llOff = (LinearLayout) viewOff.findViewById(R.id.ll_site_hint);
        tvOff.setBackgroundResource(R.drawable.bg_gray);
        view0 = LayoutInflater.from(mContext).inflate(R.layout.layout_mark, null);
        tv0 = (TextView) view0.findViewById(R.id.tv);
        tvHint0 = (TextView) view0.findViewById(R.id.tv_hint);
        ll0 = (LinearLayout) view0.findViewById(R.id.ll_site_hint);
        tv0.setBackgroundResource(R.drawable.bg_grenn);
        view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_mark, null);
        tv1 = (TextView) view1.findViewById(R.id.tv);
        tvHint1 = (TextView) view1.findViewById(R.id.tv_hint);
        ll1 = (LinearLayout) view1.findViewById(R.id.ll_site_hint);
        tv1.setBackgroundResource(R.drawable.bg_red);
        view2 = LayoutInflater.from(mContext).inflate(R.layout.layout_mark, null);
        tv2 = (TextView) view2.findViewById(R.id.tv);
        tvHint2 = (TextView) view2.findViewById(R.id.tv_hint);
        ll2 = (LinearLayout) view2.findViewById(R.id.ll_site_hint);
        tv2.setBackgroundResource(R.drawable.bg_orange);
        view3 = LayoutInflater.from(mContext).inflate(R.layout.layout_mark, null);
        tv3 = (TextView) view3.findViewById(R.id.tv);
        tvHint3 = (TextView) view3.findViewById(R.id.tv_hint);
        ll3 = (LinearLayout) view3.findViewById(R.id.ll_site_hint);
        tv3.setBackgroundResource(R.drawable.bg_yellow);
        view4 = LayoutInflater.from(mContext).inflate(R.layout.layout_mark, null);
        tv4 = (TextView) view4.findViewById(R.id.tv);
        tvHint4 = (TextView) view4.findViewById(R.id.tv_hint);
        ll4 = (LinearLayout) view4.findViewById(R.id.ll_site_hint);
        tv4.setBackgroundResource(R.drawable.bg_blue);
        viewRed1 = LayoutInflater.from(mContext).inflate(R.layout.layout_mark, null);
        tvRed = (TextView) viewRed1.findViewById(R.id.tv);
        tvHintRed = (TextView) viewRed1.findViewById(R.id.tv_hint);
        llRed = (LinearLayout) viewRed1.findViewById(R.id.ll_site_hint);
        tvRed.setBackgroundResource(R.drawable.red_mark1);
        // mZoomLevel is 0 only before any zoom has been recorded. At that point the name strips
        // show when the home area name ends in 县 or 区 and are hidden otherwise; later they show
        // only at zoom 12 and above. Example: at startup a home area ending in 区 shows names, and
        // one ending in 省 does not.
        if (mZoomLevel == 0) {
            String chengshi = config.getString("河北省", "四川省");
            String sub = chengshi.substring(chengshi.length() - 1);
            if (sub.equals("县") || sub.equals("区")) {
                llOff.setVisibility(View.VISIBLE);
                ll0.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                llRed.setVisibility(View.VISIBLE);
            } else {
                llOff.setVisibility(View.GONE);
                ll0.setVisibility(View.GONE);
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                llRed.setVisibility(View.GONE);
            }
        } else if (mZoomLevel >= 12) {
            llOff.setVisibility(View.VISIBLE);
            ll0.setVisibility(View.VISIBLE);
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.VISIBLE);
            llRed.setVisibility(View.VISIBLE);
        } else {
            llOff.setVisibility(View.GONE);
            ll0.setVisibility(View.GONE);
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
            llRed.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a fresh aggregate badge and looks up its parts. initPol writes into these, and each
     * caller in this class calls this method just before initPol.
     */
    private void initPolymerizationIcon() {
        viewPo = LayoutInflater.from(mContext).inflate(R.layout.layout_polymerization, null);
        tv_area = (TextView) viewPo.findViewById(R.id.tv_area);
        tv_num = (TextView) viewPo.findViewById(R.id.tv_num);
        ll_top = (LinearLayout) viewPo.findViewById(R.id.ll_top);

    }

    /**
     * Sends the project, aggregate and area-list requests to the presenter.
     */
    private void getData() {
        mapFragmentPresenter.getProjectInfo();
        mapFragmentPresenter.getPolymerization();
        mapFragmentPresenter.getChangeArea();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the two-entry map-type dialog. Tapping an entry updates the highlight, switches the
     * imagery and closes the dialog.
     */
    private void showMapType() {
        LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog);
        builder.setCancelable(true);
        View alertDialogView = factory.inflate(R.layout.dialog_map_type, null);
        RelativeLayout layout_moon = (RelativeLayout) alertDialogView.findViewById(R.id.layout_moon);
        final View bg_moon_selecte = alertDialogView.findViewById(R.id.bg_moon_selecte);
        final ImageView iv_moon_select = (ImageView) alertDialogView.findViewById(R.id.iv_moon_select);
        final TextView tv_moon = (TextView) alertDialogView.findViewById(R.id.tv_moon);
        RelativeLayout layout_2d = (RelativeLayout) alertDialogView.findViewById(R.id.layout_2d);
        final View bg_2d_selecte = alertDialogView.findViewById(R.id.bg_2d_selecte);
        final ImageView iv_2d_select = (ImageView) alertDialogView.findViewById(R.id.iv_2d_select);
        final TextView tv_2d = (TextView) alertDialogView.findViewById(R.id.tv_2d);

        // When mapType is SATELLITE the 2d entry is highlighted; otherwise the layout's own
        // highlighting is kept.
        if (mapType == BaiduMap.MAP_TYPE_SATELLITE) {
            bg_moon_selecte.setVisibility(View.INVISIBLE);
            iv_moon_select.setVisibility(View.INVISIBLE);
            tv_moon.setTextColor(Color.parseColor("#666666"));
            iv_2d_select.setVisibility(View.VISIBLE);
            bg_2d_selecte.setVisibility(View.VISIBLE);
            tv_2d.setTextColor(Color.parseColor("#4882fa"));
        }
        builder.setView(alertDialogView);
        final AlertDialog alertDialog = builder.create();
        // The moon entry records NORMAL but turns on satellite imagery with the URL tile layer
        // through onlineTile. The 2d entry records SATELLITE and returns the map to NORMAL with no
        // tile layer through onCancelTile.
        layout_moon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapType = BaiduMap.MAP_TYPE_NORMAL;
                bg_moon_selecte.setVisibility(View.VISIBLE);
                iv_moon_select.setVisibility(View.VISIBLE);
                tv_moon.setTextColor(Color.parseColor("#4882fa"));
                iv_2d_select.setVisibility(View.INVISIBLE);
                bg_2d_selecte.setVisibility(View.INVISIBLE);
                tv_2d.setTextColor(Color.parseColor("#666666"));
                onlineTile();
                alertDialog.dismiss();
            }
        });
        layout_2d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapType = BaiduMap.MAP_TYPE_SATELLITE;
                bg_moon_selecte.setVisibility(View.INVISIBLE);
                iv_moon_select.setVisibility(View.INVISIBLE);
                tv_moon.setTextColor(Color.parseColor("#666666"));
                iv_2d_select.setVisibility(View.VISIBLE);
                bg_2d_selecte.setVisibility(View.VISIBLE);
                tv_2d.setTextColor(Color.parseColor("#4882fa"));
                onCancelTile();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Looks up the platform status_bar_height dimension and gives the spacer that height on
     * Lollipop and later; older versions hide the spacer. The layout params are edited in place
     * before the view is laid out, so the new height applies on the first layout.
     */
    public void showStatus() {
        int statusBarHeight = -1;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = status.getLayoutParams();
            layoutParams.height = statusBarHeight;
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
    }


    /**
     * Unbinds the views and recycles the bitmap held in bitmapDescriptor, which is only the last
     * marker bitmap created during drawing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (bitmapDescriptor != null) {
            bitmapDescriptor.recycle();
        }
    }

    /**
     * Pauses the MapView before the fragment itself, keeping the map's lifecycle in step with the
     * fragment.
     */
    @Override
    public void onPause() {
        // 执行mMapView. onPause (),实现地图生命周期管理
        bmapView.onPause();
        super.onPause();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    /**
     * Resumes the MapView, then takes focus on the root view so the key listener below receives
     * the back key.
     */
    @Override
    public void onResume() {
        // 执行mMapView. onResume (),实现地图生命周期管理
        bmapView.onResume();
        super.onResume();
        // Without focusable-in-touch-mode and requestFocus, the root view would not get key events
        // and the back handling would never run.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On back, the panel is always closed. If another area is shown, the key goes to
                // the host. Otherwise, while zoomed in more than 2.9 levels past oriZoomLevel, the
                // view zooms out one step and the key is consumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        v_info.setVisibility(View.GONE);
                        layoutInfo.setVisibility(View.GONE);
                        // Returning false leaves back to the host when an area other than the home
                        // area is shown.
                        if (!city.equals(config.getString("河北省", "四川省"))) {
                            return false;
                        }
                        // Example: with oriZoomLevel 7.2 and zoom 13, the gap is 5.8, so the view
                        // zooms to 11. changeLevel(11) sees the old 13 above 12 and redraws county
                        // aggregates. At zoom 9 the gap is 1.8, so back goes to the host.
                        if (mZoomLevel - oriZoomLevel > 2.9) {
                            if (mZoomLevel > 12) {
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mZoomLevel - 2f));
                                changeLevel(mZoomLevel - 2f);
                            } else {
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mZoomLevel - 3f));
                                changeLevel(mZoomLevel - 3f);
                            }
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Releases the district search and the MapView. ButterKnife.unbind in onDestroyView clears
     * bound fields, hence the null check on bmapView.
     */
    @Override
    public void onDestroy() {
        //释放检索
        mDistrictSearch.destroy();
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        super.onDestroy();


    }

    /**
     * Handles every district search: the first home-area search, area choices from setArea and the
     * monitor reset. On success it outlines and fits the area, records the home zoom when the area
     * is the home area, and draws overlays. On failure it shows the start view the first time, or
     * hands the old selection back to the area dialog.
     */
    @Override
    public void onGetDistrictResult(DistrictResult mDistrictResult) {
        closeDialog();
        // Closes the loading dialog before handling either outcome.
        if (mDistrictResult != null && mDistrictResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // A monitor reset shows the home area and gives the dialog the home name and list; any
            // other search shows the area from the last choice.
            if (isCheckMonitor) {
                city = config.getString("河北省", "四川省");
                if (mapChangeAreaDialog == null) {
                    mapChangeAreaDialog = new MapChangeAreaDialog();
                    mapChangeAreaDialog.setMlistener(mapFragmentlistener);
                }
                mapChangeAreaDialog.setMlist(mlist);
                mapChangeAreaDialog.setCityName(city);
            } else {
                city = mChoooseCity;
            }

            // Removes every overlay on the map, including the previous outline and markers, before
            // the new area is drawn.
            mBaiduMap.clear();
            isfirstLogin = false;
            this.mDistrictResult = mDistrictResult;
            List<List<LatLng>> polylinesList = mDistrictResult.getPolylines();
            // A result without boundary lines ends here with a toast, after the map has already
            // been cleared.
            if (polylinesList == null) {
                Toast.makeText(mContext, "获取行政区域失败", Toast.LENGTH_SHORT).show();
                isCheckMonitor = false;
                return;
            }
            MapStatus mMapStatus;
            // The new centre is also stored for weather requests. Without a centre point only the
            // rotation is reset, and the stored centre keeps its old value.
            if (mDistrictResult.getCenterPt() != null) {
                mCenterLat = mDistrictResult.getCenterPt().latitude;
                mCenterLon = mDistrictResult.getCenterPt().longitude;
                LatLng cenpt = new LatLng(mCenterLat, mCenterLon);
                //定义地图状态
                mMapStatus = new MapStatus.Builder()
                        .target(cenpt)
                        .rotate((float) 0)
                        .build();
            } else {
                mMapStatus = new MapStatus.Builder()
                        .rotate((float) 0)
                        .build();
            }
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(msu);
            // Requests weather for the stored centre; the reply goes to setWeather.
            mapFragmentPresenter.getWeatherInfo(mCenterLat, mCenterLon);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Each boundary ring becomes a polygon with a red 5-pixel stroke and a transparent
            // fill, and every point widens the bounds so the camera fits the whole area.
            for (List<LatLng> list : polylinesList) {
                //构建用户绘制多边形
                PolygonOptions polygonOption = new PolygonOptions()
                        .points(list)
                        .stroke(new Stroke(5, Color.RED))
                        .fillColor(Color.TRANSPARENT);
                //在地图上添加多边形Option，用于显示
                mBaiduMap.addOverlay(polygonOption);
                for (LatLng latLng : list) {
                    builder.include(latLng);

                }
            }
            LatLngBounds bounds = builder.build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds);
            mBaiduMap.setMapStatus(mapStatusUpdate);
            // Reads the zoom the map reports right after fitting the bounds; drawing below is
            // chosen from this value.
            mZoomLevel = mBaiduMap.getMapStatus().zoom;
            // 11.99 keeps a chosen district just below the site-marker threshold of 12, so it
            // opens on aggregates. Example: a fitted zoom of 13.4 becomes 11.99, while a fitted
            // 10.5 is left alone and the flag stays set.
            if (ischageAre) {
                if (mZoomLevel >= 12) {
                    mZoomLevel = 11.99f;
                    mapStatusUpdate = MapStatusUpdateFactory.zoomTo(mZoomLevel);
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                    ischageAre = false;
                }
            }
            // Only the home area sets the back-key baseline. When the home area is 四川省, the zoom
            // is forced to 7 and mZoomLevel to a fixed value just above 7, so initPol picks the
            // municipality list.
            if (city.equals(config.getString("河北省", "四川省"))) {
                if (city.equals("四川省")) {
                    mapStatusUpdate = MapStatusUpdateFactory.zoomTo(7);
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                    mZoomLevel = 7.1970067f;
                }
                // Later back-key and monitor actions measure from this value.
                oriZoomLevel = mZoomLevel;
            }
            // If the sites or province aggregates haven't arrived, MyThread waits for the site
            // list and has the handler draw; otherwise drawing happens now. mZoomLevel was set
            // directly, not through changeLevel, so the draw has to be called explicitly here.
            if (allSites.size() == 0 || polymerization.getProvinceList() == null || polymerization.getProvinceList().size() == 0) {
                Thread myThread = new Thread(new MyThread());//创建线程
                myThread.start();//线程启动
            } else if (mZoomLevel >= 12) {
                initOverlay();
            } else {
                initPolymerizationIcon();
                initPol();
            }
            isCheckMonitor = false;
            return;
        }
        // Failure: a null result or an error code.
        Toast.makeText(mContext, "获取行政区域失败", Toast.LENGTH_LONG).show();
        // On the first failure the map falls back to cenpt at zoom 7.1. changeLevel(7.1) only
        // stores the level because mZoomLevel is already 7.1, so initPol below draws the
        // municipality aggregates, since 7.1 is above 7.
        if (isfirstLogin) {
            isfirstLogin = false;
            mapLevels = 7.1f;
            mZoomLevel = mapLevels;
            MapStatus mapStatus = null;
            if (cenpt != null) {
                mapStatus = new MapStatus.Builder().target(cenpt).rotate(0).zoom(mZoomLevel).build();
            }
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mBaiduMap.setMapStatus(msu);
            oriZoomLevel = mZoomLevel;
            // Records the level; with the old and new values equal, this call doesn't redraw.
            changeLevel(mZoomLevel);
            markerList.clear();
            initPolymerizationIcon();
            initPol();
        } else {
            // A later failure from an area choice gives the dialog its previous selection indexes;
            // a failed monitor reset only clears its flag.
            if (!isCheckMonitor) {
                if (mapChangeAreaDialog == null) {
                    mapChangeAreaDialog = new MapChangeAreaDialog();
                    mapChangeAreaDialog.setMlistener(mapFragmentlistener);
                }
                mapChangeAreaDialog.setCityName(city);
                mapChangeAreaDialog.checkFalseArea(oldProvince, oldCity, oldCounty, oldChooseNum);
            } else {
                isCheckMonitor = false;
            }
            System.out.println("的哈佛斯蒂芬好地方6=");
        }
    }

    /**
     * When the fragment becomes visible after the first district search has completed, it
     * refetches sites and aggregates. isReaftch makes the reply redraw in place instead of
     * searching again. Calls before that first result, including any before onCreateView, are
     * skipped because isfirstLogin is still true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (!isfirstLogin) {
                dealInfo = new DealChangeInfo("key", 1);
                isReaftch = true;
                OnChangeInfo(dealInfo);
            }
        }
    }

    /**
     * Fills the weather icon, text and temperature. A null reply leaves the views untouched.
     */
    @Override
    public void setWeather(WeatherInfo mWeather) {
        if (mWeather != null) {
            WeatherUtils weatherUtils = new WeatherUtils();
            try {
                // A code that isn't a number, or a picture id that can't be loaded, throws and is
                // swallowed, leaving the weather views as they were; the views are made visible
                // only after every step succeeds.
                int pictureId = weatherUtils.getPicture(Integer.valueOf(mWeather.getCode()));
                mIvWeather.setImageDrawable(mContext.getResources().getDrawable(pictureId));
                mTvWeather.setText(mWeather.getWeather());
                mTvWeatherNum.setText(String.valueOf(mWeather.getTemperature()));
                mIvWeather.setVisibility(View.VISIBLE);
                mTvWeather.setVisibility(View.VISIBLE);
                mTvWeatherNum.setVisibility(View.VISIBLE);
                mIvWeatherCircle.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Receives aggregate data. It stores the data, rebuilds the marker templates and the
     * statistics panel, then chooses between redrawing in place, searching a chosen area,
     * searching the home area on first load, or redrawing at the current zoom.
     */
    @Override
    public void setPolymerizationdata(Polymerization mPolymerization) {
        polymerization = mPolymerization;
        // The site list is cast to ArrayList because it is passed to the AR and search screens as
        // a parcelable list extra.
        allSites = (ArrayList<MyFocusInfo>) polymerization.getSiteList();
        initMarkIcon();
        initInfoDialog();
        // A refetch from setUserVisibleHint redraws at the current zoom: site markers from 12 up,
        // otherwise aggregates. The three lower branches do the same thing.
        if (isReaftch) {
            isReaftch = false;
            if (mZoomLevel >= 12) {
                initMarkIcon();
                initOverlay();
            } else if (mZoomLevel > 10) {
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            } else if (mZoomLevel > 7) {
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            } else {
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            }
        } else {
            // A pending area choice from changeProject takes priority and starts a district search
            // for it. On first load the home area is searched, with a loading dialog.
            if (!chooseArea.equals("")) {
                setArea(chooseArea, choosemareaCity);
            } else {
                if (isfirstLogin) {
                    mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(config.getString("河北省", "四川省")));
                    showDialog();
                } else if (mZoomLevel >= 12) {
                    initOverlay();
                } else {
                    initPolymerizationIcon();
                    initPol();
                }
            }
        }
    }

    @Override
    public void setData(ArrayList<MyFocusInfo> data) {

    }

    /**
     * Stores the area list and pushes it into the area dialog, creating the dialog if needed.
     */
    @Override
    public void setChangeList(List<ChangeAreaInfo> changelist) {
        mlist = changelist;
        if (mapChangeAreaDialog == null) {
            mapChangeAreaDialog = new MapChangeAreaDialog();
            mapChangeAreaDialog.setMlistener(mapFragmentlistener);
        }
        mapChangeAreaDialog.setMlist(changelist);
    }

    /**
     * Stores the dialog's selection indexes so checkFalseArea can restore them after a failed
     * search.
     */
    @Override
    public void setAreaPosition(int oldProvince, int oldCity, int oldCounty, int oldChooseNum) {
        this.oldProvince = oldProvince;
        this.oldCity = oldCity;
        this.oldCounty = oldCounty;
        this.oldChooseNum = oldChooseNum;
    }

    /**
     * Stores the project list and pushes it into the area dialog, creating the dialog if needed.
     */
    @Override
    public void getProjectData(ArrayList<AreaProjectInfo> data) {
        mProjectList = data;
        if (mapChangeAreaDialog == null) {
            mapChangeAreaDialog = new MapChangeAreaDialog();
            mapChangeAreaDialog.setMlistener(mapFragmentlistener);
        }
        mapChangeAreaDialog.setProjectList(data);
    }

    /**
     * Records the chosen area, city and project index, then asks for aggregates filtered by the
     * project's name when the index is valid. Example: position 2 with two projects is out of
     * range, so the request is sent with an empty project string.
     */
    @Override
    public void changeProject(int position, String areaName, String cityName) {
        chooseArea = areaName;
        choosemareaCity = cityName;
        mProjectNamePosition = position;
        // The range check also covers -1, which the monitor reset passes to mean no project.
        if (position >= 0 && position < mProjectList.size()) {
            mapFragmentPresenter.getPolymerization(mProjectList.get(position).getProject());
        } else {
            mapFragmentPresenter.getPolymerization("");
        }
    }


    //选择区县
    @Override
    public void setArea(String mChoooseCity, String city) {
        // The first parameter replaces the field of the same name. The second parameter shadows
        // the city field, which this method leaves unchanged; onGetDistrictResult later sets city
        // from mChoooseCity.
        this.mChoooseCity = mChoooseCity;
        // Scans the county aggregates for a name equal to the chosen area. The last match sets
        // choosePt; with no match, choosePt keeps its old value.
        if (polymerization.getCountyList() != null) {
            for (int i = 0; i < polymerization.getCountyList().size(); i++) {
                if (mChoooseCity.equals(polymerization.getCountyList().get(i).getAggregationName())) {
                    choosePt = new LatLng(polymerization.getCountyList().get(i).getLatitude(), polymerization.getCountyList().get(i).getLongitude());
                }
            }
        }
        // An empty city means the first argument is searched by name as a city. Otherwise it is
        // searched as a district within that city, and ischageAre makes the result open below zoom
        // 12.
        if (city.equals("")) {
            ischageAre = false;
            if (city.contains("省")) {
                mapLevels = 7.1f;
            } else {
                mapLevels = 10.1f;
            }
            mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(mChoooseCity));
        } else {
            ischageAre = true;
            mapLevels = 12.1f;
            mDistrictSearch.searchDistrict(new DistrictSearchOption().districtName(mChoooseCity).cityName(city));
        }
        showDialog();

    }

    /**
     * Creates the loading dialog on demand and shows it only while the fragment is user-visible,
     * so searches made while the fragment is not visible run without a spinner.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new LodingProssDialog(mContext);
        }
        if (getUserVisibleHint()) {
            dialog.show();
        }
    }

    /**
     * Dismisses the loading dialog and drops it, so showDialog creates a new one next time.
     */
    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * This thread polls every 300 ms until a polymerization reply has arrived (its site list is
     * set, even when empty). It then posts message 1 so the drawing runs on the handler's thread,
     * not this background thread.
     */
    protected class MyThread implements Runnable {//新建一个线程类
        public void run() {
            // Reset at the start of each run, so a thread started after an earlier one finished
            // loops again.
            isFirstTrace=true;
            while (isFirstTrace) {
                //查看是否有了更新后的值
                if(polymerization.getSiteList() != null){
                    isFirstTrace=false;
                    Message message = new Message();
                    message.what=1;
                    handler.sendMessage(message);
                    // continue re-tests the loop condition, which is now false, so the thread ends
                    // right after posting.
                    continue;
                }

                // Sleeps 300 ms between checks; an interrupt is printed and the loop carries on.
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the statistics panel from allSites: counts by site type and by alarm state, with the
     * government flag choosing which rows are visible. Both tvLevel5 and tvLevel51 receive the
     * level 4 count, but only one of them is visible at a time.
     */
    private void initInfoDialog() {
        tvArea.setText(config.getString("河北省", "四川省"));
        if (config.getBoolean("government", false)) {
            llLevel2.setVisibility(View.VISIBLE);
            tvLevel5.setVisibility(View.VISIBLE);
            tvLevel51.setVisibility(View.GONE);
            tvLevel9.setVisibility(View.GONE);
        } else {
            tvLevel5.setVisibility(View.GONE);
            llLevel2.setVisibility(View.GONE);
            tvLevel51.setVisibility(View.VISIBLE);
            tvLevel9.setVisibility(View.VISIBLE);
        }


        // Plays the animated danger icon in the unconfirmed-alert row.
        Glide.with(this).load(R.drawable.danger3).asGif().centerCrop().into(ivLevel2);
        int site_w = 0;
        int site_k = 0;
        int site_d = 0;
        int level1 = 0;
        int level2 = 0;
        int level3 = 0;
        int level4 = 0;
        int level5 = 0;
        int level6 = 0;
        int level7 = 0;
        // Each site adds one to exactly one type count and to exactly one alarm count.
        for (int i = 0; i < allSites.size(); i++) {
            // The length check keeps substring(0, 4) from throwing on short strings, and the test
            // then means the type starts with Ncmm. Example: NcmmA counts as k, XCriticalY as w,
            // and anything else as d.
            if (allSites.get(i).getOrgManageType().length() > 3 && allSites.get(i).getOrgManageType().substring(0, 4).indexOf("Ncmm") != -1) {
                site_k++;
            } else if (allSites.get(i).getOrgManageType().indexOf("Critical") != -1) {
                site_w++;
            } else {
                site_d++;
            }
            // Online sites (status 1) count by alarm level. Level 1 goes to the separate level2
            // row when the government flag is on and the site is unconfirmed. Level 0 and unknown
            // levels go to level6; levels 1 to 4 go to level1, level3, level4 and level5. Every
            // other status counts as level7. Example: alarm 2 raises level3.
            if (allSites.get(i).getStatus() == 1) {
                if (allSites.get(i).getAlarmLevel() == 1 && config.getBoolean("government", false) && !allSites.get(i).isSure()) {
                    level2++;
                } else if (allSites.get(i).getAlarmLevel() == 0) {
                    level6++;
                }  else if (allSites.get(i).getAlarmLevel() == 1) {
                    level1++;
                }else if (allSites.get(i).getAlarmLevel() == 2) {
                    level3++;
                } else if (allSites.get(i).getAlarmLevel() == 3) {
                    level4++;
                } else if (allSites.get(i).getAlarmLevel() == 4) {
                    level5++;
                } else {
                    level6++;
                }
            } else {
                level7++;
            }
        }
        // The three type counts are formatted through string resources; the alarm counts get a 座
        // suffix.
        tvSiteW.setText(getString(R.string.site_w_content, site_w));
        tvSiteK.setText(getString(R.string.site_k_content, site_k));
        tvSiteD.setText(getString(R.string.site_d_content, site_d));
        tvLevel1.setText(level1 + "座");
        tvLevel2.setText(level2 + "座");
        tvLevel3.setText(level3 + "座");
        tvLevel4.setText(level4 + "座");
        tvLevel5.setText(level5 + "座");
        tvLevel6.setText(level6 + "座");
        tvLevel7.setText(level7 + "座");
        tvLevel51.setText(level5 + "座");
    }

    /**
     * Replaces all overlays with one marker per site. Unconfirmed level-1 alerts under the
     * government flag get a seven-frame animated icon; other online sites get a colour-by-level
     * badge; offline sites get a gray badge. Each badge is made by editing a shared template view
     * and snapshotting it.
     */
    public void initOverlay() {
        // Removes the previous mode's overlays before drawing so they don't stack.
        for (int j = 0; j < mOverlayList.size(); j++) {
            mOverlayList.get(j).remove();
        }
        mOverlayList.clear();
        markerList.clear();
        MarkerOptions option = null;
        for (int i = 0; i < allSites.size(); i++) {
            if (allSites.get(i).getStatus() == 1) {
                // Same unconfirmed-alert test as initInfoDialog, so the animated markers match the
                // panel's level2 count.
                if (allSites.get(i).getAlarmLevel() == 1 && config.getBoolean("government", false) && !allSites.get(i).isSure()) {
                    // The animation frames are chosen by site type: ore frames when the type
                    // starts with Ncmm, high frames when it contains Critical, land frames
                    // otherwise.
                    if (allSites.get(i).getOrgManageType().length() > 3 && allSites.get(i).getOrgManageType().substring(0, 4).indexOf("Ncmm") != -1) {
                        tvHintRed.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                        // fromView captures the view as it is at that moment, so switching the
                        // background between captures produces the seven distinct frames from one
                        // view.
                        tvRed.setBackgroundResource(R.drawable.red_mark_ore1);
                        BitmapDescriptor bitmapDescriptor0 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_ore2);
                        BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_ore3);
                        BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_ore4);
                        BitmapDescriptor bitmapDescriptor3 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_ore5);
                        BitmapDescriptor bitmapDescriptor4 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_ore6);
                        BitmapDescriptor bitmapDescriptor5 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_ore7);
                        BitmapDescriptor bitmapDescriptor6 = BitmapDescriptorFactory.fromView(viewRed1);
                        ArrayList<BitmapDescriptor> bitmapList = new ArrayList<>();
                        bitmapList.add(bitmapDescriptor0);
                        bitmapList.add(bitmapDescriptor1);
                        bitmapList.add(bitmapDescriptor2);
                        bitmapList.add(bitmapDescriptor3);
                        bitmapList.add(bitmapDescriptor4);
                        bitmapList.add(bitmapDescriptor5);
                        bitmapList.add(bitmapDescriptor6);
                        // The seven frames cycle with a period of 20, at zIndex 0, so static
                        // markers at zIndex 9 draw above animated ones.
                        option = new MarkerOptions()
                                .position(new LatLng(allSites.get(i).getLatitude(), allSites.get(i).getLongitude()))
                                .icons(bitmapList).zIndex(0).period(20);
                    } else if (allSites.get(i).getOrgManageType().indexOf("Critical") != -1) {
                        tvHintRed.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                        tvRed.setBackgroundResource(R.drawable.red_mark_high1);
                        BitmapDescriptor bitmapDescriptor0 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_high2);
                        BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_high3);
                        BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_high4);
                        BitmapDescriptor bitmapDescriptor3 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_high5);
                        BitmapDescriptor bitmapDescriptor4 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_high6);
                        BitmapDescriptor bitmapDescriptor5 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_high7);
                        BitmapDescriptor bitmapDescriptor6 = BitmapDescriptorFactory.fromView(viewRed1);
                        ArrayList<BitmapDescriptor> bitmapList = new ArrayList<>();
                        bitmapList.add(bitmapDescriptor0);
                        bitmapList.add(bitmapDescriptor1);
                        bitmapList.add(bitmapDescriptor2);
                        bitmapList.add(bitmapDescriptor3);
                        bitmapList.add(bitmapDescriptor4);
                        bitmapList.add(bitmapDescriptor5);
                        bitmapList.add(bitmapDescriptor6);
                        option = new MarkerOptions()
                                .position(new LatLng(allSites.get(i).getLatitude(), allSites.get(i).getLongitude()))
                                .icons(bitmapList).zIndex(0).period(20);
                    } else {
                        tvHintRed.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                        tvRed.setBackgroundResource(R.drawable.red_mark_land1);
                        BitmapDescriptor bitmapDescriptor0 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_land2);
                        BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_land3);
                        BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_land4);
                        BitmapDescriptor bitmapDescriptor3 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_land5);
                        BitmapDescriptor bitmapDescriptor4 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_land6);
                        BitmapDescriptor bitmapDescriptor5 = BitmapDescriptorFactory.fromView(viewRed1);
                        tvRed.setBackgroundResource(R.drawable.red_mark_land7);
                        BitmapDescriptor bitmapDescriptor6 = BitmapDescriptorFactory.fromView(viewRed1);
                        ArrayList<BitmapDescriptor> bitmapList = new ArrayList<>();
                        bitmapList.add(bitmapDescriptor0);
                        bitmapList.add(bitmapDescriptor1);
                        bitmapList.add(bitmapDescriptor2);
                        bitmapList.add(bitmapDescriptor3);
                        bitmapList.add(bitmapDescriptor4);
                        bitmapList.add(bitmapDescriptor5);
                        bitmapList.add(bitmapDescriptor6);
                        option = new MarkerOptions()
                                .position(new LatLng(allSites.get(i).getLatitude(), allSites.get(i).getLongitude()))
                                .icons(bitmapList).zIndex(0).period(20);
                    }
                } else {
                    // Levels 0 to 4 use their own templates. Any other level reuses the level-0
                    // template, and the letter shows the site type: 矿, 危 or 地.
                    switch (allSites.get(i).getAlarmLevel()) {
                        case 0:
                            if (allSites.get(i).getOrgManageType().length() > 3 && allSites.get(i).getOrgManageType().substring(0, 4).indexOf("Ncmm") != -1) {
                                tv0.setText("矿");
                            } else if (allSites.get(i).getOrgManageType().indexOf("Critical") != -1) {
                                tv0.setText("危");
                            } else {
                                tv0.setText("地");
                            }
                            tvHint0.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                            bitmapDescriptor = BitmapDescriptorFactory.fromView(view0);
                            break;
                        case 1:
                            if (allSites.get(i).getOrgManageType().length() > 3 && allSites.get(i).getOrgManageType().substring(0, 4).indexOf("Ncmm") != -1) {
                                tv1.setText("矿");
                            } else if (allSites.get(i).getOrgManageType().indexOf("Critical") != -1) {
                                tv1.setText("危");
                            } else {
                                tv1.setText("地");
                            }
                                tvHint1.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                                bitmapDescriptor = BitmapDescriptorFactory.fromView(view1);
                            break;
                        case 2:
                            if (allSites.get(i).getOrgManageType().length() > 3 && allSites.get(i).getOrgManageType().substring(0, 4).indexOf("Ncmm") != -1) {
                                tv2.setText("矿");
                            } else if (allSites.get(i).getOrgManageType().indexOf("Critical") != -1) {
                                tv2.setText("危");
                            } else {
                                tv2.setText("地");
                            }
                            tvHint2.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                            bitmapDescriptor = BitmapDescriptorFactory.fromView(view2);
                            break;
                        case 3:
                            if (allSites.get(i).getOrgManageType().length() > 3 && allSites.get(i).getOrgManageType().substring(0, 4).indexOf("Ncmm") != -1) {
                                tv3.setText("矿");
                            } else if (allSites.get(i).getOrgManageType().indexOf("Critical") != -1) {
                                tv3.setText("危");
                            } else {
                                tv3.setText("地");
                            }
                            tvHint3.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                            bitmapDescriptor = BitmapDescriptorFactory.fromView(view3);
                            break;
                        case 4:
                            if (allSites.get(i).getOrgManageType().length() > 3 && allSites.get(i).getOrgManageType().substring(0, 4).indexOf("Ncmm") != -1) {
                                tv4.setText("矿");
                            } else if (allSites.get(i).getOrgManageType().indexOf("Critical") != -1) {
                                tv4.setText("危");
                            } else {
                                tv4.setText("地");
                            }
                            tvHint4.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                            bitmapDescriptor = BitmapDescriptorFactory.fromView(view4);
                            break;
                        default:
                            if (allSites.get(i).getOrgManageType().length() > 3 && allSites.get(i).getOrgManageType().substring(0, 4).indexOf("Ncmm") != -1) {
                                tv0.setText("矿");
                            } else if (allSites.get(i).getOrgManageType().indexOf("Critical") != -1) {
                                tv0.setText("危");
                            } else {
                                tv0.setText("地");
                            }
                            tvHint0.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                            bitmapDescriptor = BitmapDescriptorFactory.fromView(view0);
                            break;
                    }
                    // Static markers sit at zIndex 9 and can't be dragged.
                    option = new MarkerOptions()
                            .position(new LatLng(allSites.get(i).getLatitude(), allSites.get(i).getLongitude()))
                            .icon(bitmapDescriptor).zIndex(9).draggable(false);
                }
            } else {
                // Offline sites use the gray template with the same type letter and name.
                if (allSites.get(i).getOrgManageType().length() > 3 && allSites.get(i).getOrgManageType().substring(0, 4).indexOf("Ncmm") != -1) {
                    tvOff.setText("矿");
                } else if (allSites.get(i).getOrgManageType().indexOf("Critical") != -1) {
                    tvOff.setText("危");
                } else {
                    tvOff.setText("地");
                }
                tvHintOff.setText(StringNameUtils.changeName(allSites.get(i).getOrgName()));
                bitmapDescriptor = BitmapDescriptorFactory.fromView(viewOff);
                option = new MarkerOptions()
                        .position(new LatLng(allSites.get(i).getLatitude(), allSites.get(i).getLongitude()))
                        .icon(bitmapDescriptor).zIndex(9).draggable(false);
            }
            // Exactly one overlay is added per site, in allSites order, which keeps markerList
            // indexes equal to site indexes for the click handler.
            Overlay overlay = mBaiduMap.addOverlay(option);
            mOverlayList.add(overlay);
            markerList.add((Marker) overlay);
        }
    }

    /**
     * Replaces all overlays with aggregate badges for the list matching the zoom: counties above
     * 10, municipalities above 7 and up to 10, provinces at 7 and below. It uses viewPo from
     * initPolymerizationIcon, which callers set up first.
     */
    public void initPol() {
        for (int j = 0; j < mOverlayList.size(); j++) {
            mOverlayList.get(j).remove();
        }
        mOverlayList.clear();
        markerList.clear();
        MarkerOptions option = null;
        // Example: at 11 the county list is drawn, at exactly 10 the municipality list, and at
        // exactly 7 the province list.
        if (mZoomLevel > 10 && polymerization != null) {
            if (polymerization.getCountyList() != null) {
                for (int i = 0; i < polymerization.getCountyList().size(); i++) {
                    tv_num.setText(String.valueOf(polymerization.getCountyList().get(i).getSiteNumber()));
                    tv_area.setText(polymerization.getCountyList().get(i).getAggregationName());
                    // Badge colour follows the area's alarm level: green for 0, red 1, orange 2,
                    // yellow 3, blue 4, gray otherwise. This is the same scheme as the single-site
                    // templates.
                    if (polymerization.getCountyList().get(i).getAlarmLevel() == 0) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_join));
                    } else if (polymerization.getCountyList().get(i).getAlarmLevel() == 1) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_join));
                    } else if (polymerization.getCountyList().get(i).getAlarmLevel() == 2) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange_join));
                    } else if (polymerization.getCountyList().get(i).getAlarmLevel() == 3) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_join));
                    } else if (polymerization.getCountyList().get(i).getAlarmLevel() == 4) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_join));
                    } else {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_join));
                    }
                    // The snapshot is taken after the count, name and colour are set, so each area
                    // gets its own bitmap from the shared view.
                    bitmapDescriptor = BitmapDescriptorFactory.fromView(viewPo);
                    LatLng latLng = new LatLng(polymerization.getCountyList().get(i).getLatitude(), polymerization.getCountyList().get(i).getLongitude());
                    Bundle bundle = new Bundle();
                    // The marker click handler reads this location to centre the zoom-in on the
                    // badge.
                    bundle.putParcelable("location", latLng);
                    option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmapDescriptor).zIndex(9)
                            .extraInfo(bundle)
                            .draggable(false);
                    Overlay overlay = mBaiduMap.addOverlay(option);
                    mOverlayList.add(overlay);
                    markerList.add((Marker) overlay);
                }
            }
        } else if (mZoomLevel > 7) {
            if (polymerization.getMunicipalityList() != null) {
                for (int i = 0; i < polymerization.getMunicipalityList().size(); i++) {
                    tv_num.setText(String.valueOf(polymerization.getMunicipalityList().get(i).getSiteNumber()));
                    tv_area.setText(polymerization.getMunicipalityList().get(i).getAggregationName());
                    if (polymerization.getMunicipalityList().get(i).getAlarmLevel() == 0) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_join));
                    } else if (polymerization.getMunicipalityList().get(i).getAlarmLevel() == 1) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_join));
                    } else if (polymerization.getMunicipalityList().get(i).getAlarmLevel() == 2) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange_join));
                    } else if (polymerization.getMunicipalityList().get(i).getAlarmLevel() == 3) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_join));
                    } else if (polymerization.getMunicipalityList().get(i).getAlarmLevel() == 4) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_join));
                    } else {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_join));
                    }
                    bitmapDescriptor = BitmapDescriptorFactory.fromView(viewPo);
                    LatLng latLng = new LatLng(polymerization.getMunicipalityList().get(i).getLatitude(), polymerization.getMunicipalityList().get(i).getLongitude());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("location", latLng);
                    option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmapDescriptor).zIndex(9)
                            .extraInfo(bundle)
                            .draggable(false);
                    Overlay overlay = mBaiduMap.addOverlay(option);
                    mOverlayList.add(overlay);
                    markerList.add((Marker) overlay);
                }
            }
        } else {
            if (polymerization.getProvinceList() != null) {
                for (int i = 0; i < polymerization.getProvinceList().size(); i++) {
                    tv_num.setText(String.valueOf(polymerization.getProvinceList().get(i).getSiteNumber()));
                    tv_area.setText(polymerization.getProvinceList().get(i).getAggregationName());
                    if (polymerization.getProvinceList().get(i).getAlarmLevel() == 0) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_join));
                    } else if (polymerization.getProvinceList().get(i).getAlarmLevel() == 1) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_join));
                    } else if (polymerization.getProvinceList().get(i).getAlarmLevel() == 2) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange_join));
                    } else if (polymerization.getProvinceList().get(i).getAlarmLevel() == 3) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_join));
                    } else if (polymerization.getProvinceList().get(i).getAlarmLevel() == 4) {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue_join));
                    } else {
                        ll_top.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_join));
                    }
                    bitmapDescriptor = BitmapDescriptorFactory.fromView(viewPo);
                    LatLng latLng = new LatLng(polymerization.getProvinceList().get(i).getLatitude(), polymerization.getProvinceList().get(i).getLongitude());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("location", latLng);
                    option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmapDescriptor).zIndex(9)
                            .extraInfo(bundle)
                            .draggable(false);
                    Overlay overlay = mBaiduMap.addOverlay(option);
                    mOverlayList.add(overlay);
                    markerList.add((Marker) overlay);
                }
            }
        }
    }

    /**
     * Returns to the normal map and removes the tile layer if there is one.
     */
    private void onCancelTile() {
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        if (tileOverlay != null && mBaiduMap != null) {
            tileOverlay.removeTileOverlay();
        }
    }

    /**
     * Switches to satellite imagery and lays the URL tile layer over it, removing any previous
     * layer first so layers don't pile up.
     */
    private void onlineTile() {
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        if (tileOverlay != null && mBaiduMap != null) {
            tileOverlay.removeTileOverlay();
        }
        // Tiles are requested from a fixed URL template with zoom, x and y placeholders, for
        // display levels 16 through 19.
        UrlTileProvider tileProvider = new UrlTileProvider() {
            @Override
            public String getTileUrl() {
                return "http://tiles.example/static/img/newMap/{z}/{x}/{y}.png";
            }

            @Override
            public int getMinDisLevel() {
                return MIN_LEVEL;
            }

            @Override
            public int getMaxDisLevel() {
                return MAX_LEVEL;
            }
        };
        TileOverlayOptions options = new TileOverlayOptions();

        // The tile layer and map limits span latitudes -80 to 80 and longitudes -180 to 180.
        LatLng northeast = new LatLng(80, 180);
        LatLng southwest = new LatLng(-80, -180);
        tileOverlay =  mBaiduMap.addTileLayer(options.tileProvider(tileProvider).
                setMaxTileTmp(TILE_TMP)
                .setPositionFromBounds(new LatLngBounds.Builder().include(northeast).include(southwest).build()));

        // Map limits and mMapStatusUpdate are applied only after onMapLoaded has set mapLoaded.
        if (mapLoaded) {
            mBaiduMap.setMapStatusLimits(new LatLngBounds.Builder().include(northeast).include(southwest).build());
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }
    }

    /**
     * Records that the map has loaded; onlineTile reads this flag.
     */
    @Override
    public void onMapLoaded() {
        mapLoaded = true;
    }

    /**
     * Stores a new zoom level and redraws only when it moves into a different band: 12 and up for
     * site markers, 10 to 12 for counties, 7 to 10 for municipalities, below 7 for provinces.
     * mZoomLevel is assigned before drawing because initMarkIcon and initPol read it. Example: 11
     * to 11.5 only stores the value; 8 to 6 redraws the provinces.
     */
    public void changeLevel(float level) {
        System.out.println("的哈佛斯蒂芬好地方="+level);
        // Entering the site band from any lower band rebuilds the templates so the name strips
        // appear, then draws one marker per site.
        if(level>=12){
            if (mZoomLevel >= 12) {
                mZoomLevel =level;
            } else if (mZoomLevel > 10) {
                mZoomLevel =level;
                markerList.clear();
                initMarkIcon();
                initOverlay();
            } else if (mZoomLevel > 7) {
                mZoomLevel =level;
                markerList.clear();
                initMarkIcon();
                initOverlay();
            } else {
                mZoomLevel =level;
                markerList.clear();
                initMarkIcon();
                initOverlay();
            }
        }else if(12>level&&level>=10){
            if (mZoomLevel > 12) {
                mZoomLevel =level;
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            } else if (mZoomLevel >= 10 && mZoomLevel < 12) {
                mZoomLevel =level;
            } else if (mZoomLevel >= 7 && mZoomLevel < 10) {
                mZoomLevel =level;
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            } else {
                mZoomLevel =level;
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            }
        }else if(10>level&&level>=7){
            if (mZoomLevel > 12) {
                mZoomLevel =level;
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            } else if (mZoomLevel >= 10 && mZoomLevel < 12) {
                mZoomLevel =level;
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            } else if (mZoomLevel >= 7 && mZoomLevel < 10) {
                mZoomLevel =level;
            } else {
                mZoomLevel =level;
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            }
        }else if(7>level){
            if (mZoomLevel > 12) {
                mZoomLevel =level;
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            } else if (mZoomLevel >= 10 && mZoomLevel < 12) {
                mZoomLevel =level;
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            } else if (mZoomLevel >= 7 && mZoomLevel < 10) {
                mZoomLevel =level;
                markerList.clear();
                initPolymerizationIcon();
                initPol();
            } else {
                mZoomLevel =level;
            }
        }
    }

    /**
     * Stores the change notice, refetches all sites, and requests aggregates for the selected
     * project, or without a filter when no valid project is selected.
     */
    public void OnChangeInfo(DealChangeInfo dealInfo) {
        this.dealInfo = dealInfo;
        mapFragmentPresenter.getAllSite();
        // Same range check as changeProject, so -1 or a stale index after the project list shrinks
        // falls back to the unfiltered request.
        if(mProjectNamePosition>=0&&mProjectNamePosition<mProjectList.size()) {
           mapFragmentPresenter.getPolymerization(mProjectList.get(mProjectNamePosition).getProject());
        }else{
            mapFragmentPresenter.getPolymerization();
        }
    }


}
