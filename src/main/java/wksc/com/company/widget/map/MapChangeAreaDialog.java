/*
 * Shows a bottom-anchored, screen-filling picker over a three-level area tree (province, city,
 * county) with a row of project chips, and reports the confirmed choice to a MapFragmentInter
 * listener. Before showing it, the host supplies the tree, the projects, the listener and the
 * earlier confirmed indices through setters. onCreate turns the confirmed old* indices into
 * working positions, and onCreateDialog builds the views and adapters. The adapters call back
 * through ChangeAreaMainInter to move check flags and those positions. Confirm stores the working
 * positions and notifies the listener; close, back and the dimming view call cancelDo to restore
 * the flags.
 */
package wksc.com.company.widget.map;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import commonlib.config.IConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import wksc.com.company.CustomApplication;
import wksc.com.company.R;
import wksc.com.company.activity.main.MapFragmentInter;
import wksc.com.company.adapter.MyAreaCityAdapter;
import wksc.com.company.adapter.MyAreaCountyAdapter;
import wksc.com.company.adapter.MyAreaProvinceAdapter;
import wksc.com.company.adapter.ProjectNameAdapter;
import wksc.com.company.base.model.BaseCodeIntModel;
import wksc.com.company.base.model.BaseListDataCodeIntModel;
import wksc.com.company.base.model.BaseListDataModel;
import wksc.com.company.bean.AreaProjectInfo;
import wksc.com.company.bean.ChangeAreaInfo;
import wksc.com.company.bean.LocationInfo;
import wksc.com.company.bean.MyFocusInfo;
import wksc.com.company.bean.Polymerization;
import wksc.com.company.interfaces.ChangeAreaMainInter;
import wksc.com.company.retrofit.ResponseCallBack;
import wksc.com.company.retrofit.RetrofitClient;
import wksc.com.company.utils.LocationUtils;
import wksc.com.company.widget.FlowLayoutManager;
import wksc.com.company.widget.GradientTextView;
import wksc.com.company.widget.SpaceItemDecoration;

/**
 * Android calls onAttach, onCreate, onCreateDialog, onCreateView and onStart in that order, so
 * mContext and the working positions are ready before the views and adapters are built.
 */
public class MapChangeAreaDialog extends DialogFragment implements ChangeAreaMainInter {

    /**
     * Preference store of the application, read on each view creation for the user id,
     * organisation id and user type.
     */
    private IConfig config = null;


    private Context mContext;

    /**
     * A tap on this view does the same as the close button: cancelDo reverts the flags and the
     * dialog dismisses.
     */
    View v_dimiss_dialog;
    GradientTextView mIvClose;
    /**
     * Holds the project adapter, which gets this dialog as its ChangeAreaMainInter.
     */
    RecyclerView mRvProject;
    GradientTextView mIvSure;

    //省
    RecyclerView mRvProvince;
    //市
    RecyclerView rvCity;
    //县
    RecyclerView rvCounty;


    /**
     * tvArea shows the located locality and tv_now_area_no shows the prompt used when no locality
     * is known; the code keeps exactly one of the two visible.
     */
    TextView tvArea,tv_now_area_no;

    TextView mChooseCity;                   //选择的城市地址
    /**
     * Locality read after a location request from either of the two location views.
     */
    private String areaName = "";            //当前地址名字

    /**
     * Name of the most recently tapped node at any level, or of the confirmed path after cancelDo;
     * setCityName can also write it from outside.
     */
    private String cityName = "";           //选择的城市名字


    /**
     * Name shown in mChooseCity when the dialog opens.
     */
    private String cityOrProvince = "";      //普通显示的名字


    /**
     * codePath of the last city tapped through onCityCheck or onCityLongCheck.
     */
    private String cityId = "";              //选择的城市地址Id


    /**
     * Name sent to the listener on confirm: the tapped province, city or county. It starts as the
     * given default and keeps its last value when confirm runs with no level chosen.
     */
    private String chooseAreaName = "四川省";

    /**
     * City name that goes with a county pick. Only the county branch of confirm sets it, and it is
     * cleared after every confirm, so province and city confirms send an empty string.
     */
    private String chooseAreaCity = "";

    /**
     * Confirmed selection as indices into the tree, where -1 means nothing at that level. onCreate
     * restores the working positions from these, and cancelDo re-checks the path they describe.
     */
    private int oldProvince = -1;           //省份转接数字
    private int oldCity = -1;               //城市转接数字
    private int oldCounty = -1;             //区县转接数字

    /**
     * Level of the working selection; every province, city and county callback changes it.
     */
    public int chooseNum = -1;             //无(-1) 省(0) 城市(1) 区县(2)
    /**
     * Level of the confirmed selection. Confirm copies it from chooseNum, and setCityName sets it
     * back to -1.
     */
    public int oleChooseNum = -1;          //无(-1) 省(0) 城市(1) 区县(2)


    private ProjectNameAdapter projectNameAdapter;
    private MyAreaProvinceAdapter myAreaProvinceAdapter;
    private MyAreaCityAdapter myAreaCityAdapter;
    private MyAreaCountyAdapter myAreaCountyAdapter;

    //改变之前地区的集合
    List<ChangeAreaInfo> mlist = new ArrayList<>();
    //改变之后地区的集合
    List<ChangeAreaInfo> mlists = new ArrayList<>();

    ChangeAreaInfo changeAreaInfo = new ChangeAreaInfo();           //地区信息


    /**
     * Working indices used by the adapters and callbacks. They stay 0 rather than -1 when nothing
     * is picked, because the callbacks and cancelDo index the tree with them before moving to a
     * new node.
     */
    private int mProvincePosition = 0;                                  //省份的选择项
    private int mCityPosition = 0;                                      //城市的选择项
    private int mCountyPosition = 0;                                    //区县的选择项

    /**
     * Read from preferences in onCreateView; orgId and userType are passed to the getAllSite
     * request.
     */
    String userId;                                                      //用户Id
    String orgId;                                                       //组织机构
    String userType;                                                    //个人单位

    /**
     * Receives the result on confirm, so it must be set through setMlistener before the confirm
     * button is tapped.
     */
    private MapFragmentInter mlistener;


    /**
     * Project chips. Check flags are written straight into these objects, which belong to the
     * caller's list.
     */
    List<AreaProjectInfo> pList = new ArrayList<>();        //项目集合

    /**
     * Index of the chip checked now and of the chip last confirmed, with -1 for none. Confirm
     * compares the two to choose between changeProject and setArea.
     */
    private int projectNewPosition = -1;
    private int projectOldPosition = -1;


    /**
     * True once a project fetch has replaced mlists, so cancelDo copies the snapshot back instead
     * of only clearing flags.
     */
    boolean isChangeProject = false;  //判定是否是改变了项目所属的地区

    /**
     * Shared location helper from LocationUtils.getInstance, set in onCreateDialog and used by
     * both location views.
     */
    LocationUtils locationUtils;
    private LocationInfo mLocationInfo;
    LinearLayout mLlCounty;

    /**
     * Reads the user identifiers, anchors the dialog window to the bottom of the screen and
     * installs the back-key handler. getDialog() is already non-null here because the dialog is
     * built before the view is requested; the visible content is the view set on the AlertDialog
     * in onCreateDialog.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        config = CustomApplication.getApplication().getPreferenceConfig();
        userId = config.getString("userid", "");
        orgId = config.getString("orgId","");
        userType = config.getString("userType","");
        getDialog().getWindow().setGravity(Gravity.BOTTOM);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // onCreate makes the dialog non-cancelable, so this handler is the only path by
                // which back closes it. Returning true keeps the key from reaching default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下返回键时取消选择并关闭弹框
                    cancelDo();
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }



    /**
     * Each time the fragment starts, sets the dialog window to MATCH_PARENT in both directions.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Builds the dialog view and wires the location, close and confirm controls. When the tree is
     * non-empty it also derives the initial selection and attaches the four adapters. mContext
     * comes from onAttach, which runs first.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.ChangeAreaDialog);
        View view = mLayoutInflater.inflate(R.layout.dialog_change_area, null);

        mIvClose = view.findViewById(R.id.iv_close);                 //关闭弹框
        mRvProject = view.findViewById(R.id.rv_project);             //项目名称
        mIvSure = view.findViewById(R.id.iv_sure);                  //确定选择

        rvCity = view.findViewById(R.id.rv_area_city);              //普通市区
        tvArea = view.findViewById(R.id.tv_now_area);               //显示地址
        rvCounty = view.findViewById(R.id.rv_area_county);          //县区

        mChooseCity = view.findViewById(R.id.tv_choose_city);       //选择的地区区域
        mRvProvince = view.findViewById(R.id.rv_province);          //省份

        tv_now_area_no = view.findViewById(R.id.tv_now_area_no);    //未定位时的提示
        mLlCounty = view.findViewById(R.id.ll_county);

        v_dimiss_dialog = view.findViewById(R.id.v_dimiss_dialog);
        builder.setView(view);
        locationUtils = LocationUtils.getInstance(mContext);

        mLocationInfo = locationUtils.getLocationInfo();

        // Shows the cached locality when a non-empty one is known, otherwise the prompt.
        if(mLocationInfo!=null){

            if(locationUtils.getLocationInfo().getLocality()!=null&&!locationUtils.getLocationInfo().getLocality().equals("")){
                tvArea.setText(locationUtils.getLocationInfo().getLocality());
                tv_now_area_no.setVisibility(View.GONE);
                tvArea.setVisibility(View.VISIBLE);
            }else{
                tvArea.setText(locationUtils.getLocationInfo().getLocality());
                tv_now_area_no.setVisibility(View.VISIBLE);
                tvArea.setVisibility(View.GONE);
            }
        }else {
            tv_now_area_no.setVisibility(View.VISIBLE);
            tvArea.setVisibility(View.GONE);

        }

        v_dimiss_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDo();
                dismiss();
            }
        });

        // The prompt requests a location and reads the cached info straight away. If no locality
        // is present yet, a toast asks the user to enable location and the prompt stays visible.
        tv_now_area_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求定位
                locationUtils.getLocation();
                mLocationInfo = locationUtils.getLocationInfo();
                areaName = mLocationInfo.getLocality();
                if(areaName!=null && !areaName.equals("")){
                    tvArea.setText(locationUtils.getLocationInfo().getLocality());
                    tv_now_area_no.setVisibility(View.GONE);
                    tvArea.setVisibility(View.VISIBLE);

                }else{
                    Toast.makeText(mContext,"请开启定位",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // cityOrProvince comes from the last confirm, cancelDo or setCityOrProvince; when it is
        // empty the county row starts hidden.
        mChooseCity.setText(cityOrProvince);                       //当前地区城市 进行赋值操作

        if(cityOrProvince.equals("")){
            mLlCounty.setVisibility(View.GONE);
        }else{
            mLlCounty.setVisibility(View.VISIBLE);
        }

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDo();
                dismiss();
            }
        });

        // Confirm reports the previous confirmed indices and turns the working selection into the
        // new confirmed one according to chooseNum. It then sends either a project change or an
        // area change to the listener, and dismisses without reverting any flags.
        mIvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("神佛为1");
                isChangeProject = false;
                // Called before the old* fields are overwritten, so the listener receives the
                // selection being replaced, not the new one.
                mlistener.setAreaPosition(oldProvince, oldCity, oldCounty, oleChooseNum);


                // Example: chooseNum 2 with working positions 1, 3, 0 stores oldProvince 1,
                // oldCity 3 and oldCounty 0. cityOrProvince and chooseAreaCity become the name of
                // city 3 of province 1, and chooseAreaName becomes the name of that city's county
                // 0.
                if(chooseNum == 0) {                                                           //省

                    oldProvince =  mProvincePosition;
                    oldCity = -1;
                    oldCounty = -1;
                    cityOrProvince = "";
                    chooseAreaName = mlists.get(oldProvince).getAreaName();

                } else if(chooseNum == 1){                                                      //市

                    oldProvince = mProvincePosition;
                    oldCity = mCityPosition;
                    oldCounty = -1;
                    cityOrProvince = mlists.get(oldProvince).getChildren().get(oldCity).getAreaName();
                    chooseAreaName = cityOrProvince;

                } else if(chooseNum == 2){                                                     //县

                    oldProvince = mProvincePosition;
                    oldCity = mCityPosition;
                    oldCounty = mCountyPosition;

                    cityOrProvince = mlists.get(oldProvince).getChildren().get(oldCity).getAreaName();

                    chooseAreaName = mlists.get(oldProvince).getChildren().get(oldCity).getChildren().get(oldCounty).getAreaName();

                    chooseAreaCity = mlists.get(oldProvince).getChildren().get(oldCity).getAreaName();

                } else {                    //项目 或者 未选择
                    // When nothing or only a project is picked, the confirmed area is cleared;
                    // chooseAreaName keeps its previous value.
                    oldProvince = -1;
                    oldCity = -1;
                    oldCounty = -1;
                    cityOrProvince = "";
                }
                oleChooseNum = chooseNum;


                // If the checked chip differs from the confirmed one, the chip is confirmed and
                // its index goes out with the area names; otherwise only the area names are sent.
                if(projectOldPosition != projectNewPosition){                      //项目发生变化
                    projectOldPosition =projectNewPosition;
                    System.out.println("神佛为2");
                    mlistener.changeProject(projectNewPosition, chooseAreaName, chooseAreaCity);
                } else {                //项目没有发生变化
                    System.out.println("神佛为3");
                    mlistener.setArea(chooseAreaName, chooseAreaCity);
                }
                // Cleared so the next province or city confirm sends no leftover city name.
                chooseAreaCity = "";
                dismiss();
            }
        });

        // Tapping the shown locality requests a fresh location and displays whatever locality is
        // cached right after.
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求定位
                locationUtils.getLocation();
                mLocationInfo = locationUtils.getLocationInfo();
                areaName = mLocationInfo.getLocality();
                tvArea.setText(areaName);
            }
        });

        // Adapters are built only for a non-empty tree; with an empty tree the three area lists
        // and the project row get no adapter.
        if(mlists != null && mlists.size() > 0) {
            for(int i = 0; i < mlists.size(); i++){

                // This scan runs only when nothing is confirmed. It takes the selection from the
                // nodes' expanded flags, checking each flagged node and unchecking the rest; a
                // later flagged node overrides an earlier one, and a deeper one raises chooseNum.
                // Example: a flagged province 2, its flagged city 1 and that city's flagged county
                // 4 give chooseNum 2 and positions 2, 1, 4. The matching old* indices are set as
                // well, so cancelDo returns to that path.
                if(oleChooseNum==-1){
                    if(mlists.get(i).isExpanded()==true){
                        mlists.get(i).setCheck(true);
                        oldProvince = i;
                        mProvincePosition = i;
                        chooseNum = 0;
                        mLlCounty.setVisibility(View.GONE);

                    }else{
                        mlists.get(i).setCheck(false);
                    }


                    if(mlists.get(i).getChildren().size() > 0) {

                        for(int j = 0; j < mlists.get(i).getChildren().size(); j++) {
                            if(mlists.get(i).getChildren().get(j).isExpanded()==true){
                                mlists.get(i).getChildren().get(j).setCheck(true);
                                oldCity = j;
                                mProvincePosition = i;
                                mCityPosition = j;
                                chooseNum = 1;
                                // Shows the flagged city's name and opens the county row; a later
                                // flagged province hides the row again.
                                mChooseCity.setText(mlists.get(i).getChildren().get(j).getAreaName());
                                mLlCounty.setVisibility(View.VISIBLE);

                            }else{
                                mlists.get(i).getChildren().get(j).setCheck(false);
                            }

                            if(mlists.get(i).getChildren().get(j).getChildren().size() > 0) {

                                for(int k = 0; k < mlists.get(i).getChildren().get(j).getChildren().size(); k++) {

                                    if(mlists.get(i).getChildren().get(j).getChildren().get(k).isExpanded()){
                                        mlists.get(i).getChildren().get(j).getChildren().get(k).setCheck(true);
                                        oldCounty = k;


                                        chooseNum = 2;
                                        mProvincePosition = i;
                                        mCityPosition = j;
                                        mCountyPosition = k;
                                    }else{
                                        mlists.get(i).getChildren().get(j).getChildren().get(k).setCheck(false);
                                    }
                                }
                            }
                        }
                    }
                }

            }


            // Starts from the confirmed project: the working index is reset to it and only that
            // chip is checked, so a chip tapped and then cancelled last time is not checked any
            // more.
            projectNameAdapter = new ProjectNameAdapter(mContext, this);

            projectNewPosition = projectOldPosition;
            for(int m = 0; m < pList.size(); m++) {
                if(m == projectOldPosition) {
                    pList.get(m).setCheck(true);
                } else {
                    pList.get(m).setCheck(false);
                }
            }
            projectNameAdapter.setmInfo(pList);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvProject.setLayoutManager(linearLayoutManager);

            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(32);
            mRvProject.addItemDecoration(spaceItemDecoration);

            mRvProject.setAdapter(projectNameAdapter);


            // The province row lists the whole working tree.
            myAreaProvinceAdapter = new MyAreaProvinceAdapter(mContext,this);
            myAreaProvinceAdapter.setMlist(mlists);

            LinearLayoutManager provinceLayoutManager = new LinearLayoutManager(mContext);
            provinceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            mRvProvince.setLayoutManager(provinceLayoutManager);

            mRvProvince.setAdapter(myAreaProvinceAdapter);



            myAreaCityAdapter = new MyAreaCityAdapter(mContext,this);
            // The city list gets the province node at mProvincePosition and works from its
            // children.
            myAreaCityAdapter.setmInfo(mlists.get(mProvincePosition));

            LinearLayoutManager cityLayoutManager = new LinearLayoutManager(mContext);
            rvCity.setLayoutManager(cityLayoutManager);
            cityLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCity.setAdapter(myAreaCityAdapter);



            myAreaCountyAdapter = new MyAreaCountyAdapter(mContext, this);
            // The county list gets the working city index and the same province node, so it can
            // reach that city's counties.
            myAreaCountyAdapter.setCityPositon(mCityPosition);
            myAreaCountyAdapter.setmInfo(mlists.get(mProvincePosition));

            FlowLayoutManager flowLayoutManager = new FlowLayoutManager(mContext, true);

            rvCounty.setLayoutManager(flowLayoutManager);

            rvCounty.setAdapter(myAreaCountyAdapter);



        }

        return builder.create();
    }




    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Runs before onCreateDialog, so the working level and positions are ready when the adapters
     * are built. Being non-cancelable, the dialog closes only through the back handler, the close
     * and confirm buttons and the dimming view. Example: confirmed level 1 at 2, 5 gives chooseNum
     * 1, mProvincePosition 2 and mCityPosition 5; with no confirmed level the positions fall back
     * to 0, 0, 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);


        chooseNum = oleChooseNum;



        if(chooseNum == 0){
            mProvincePosition = oldProvince;
            cityOrProvince = "";


        } else if(chooseNum == 1) {
            mProvincePosition = oldProvince;
            mCityPosition = oldCity;

        } else if(chooseNum ==2) {
            mProvincePosition = oldProvince;
            mCityPosition = oldCity;
            mCountyPosition = oldCounty;

        } else{
            mProvincePosition = 0;
            mCityPosition = 0;
            mCountyPosition = 0;
        }



        // Resyncs the snapshot with the working tree's current nodes, so cancelDo after a project
        // fetch restores the tree the dialog opened with.
        mlist.clear();
        mlist.addAll(mlists);
    }

    /**
     * fragment依赖于activity时调用
     * 用来获取外部activity的mContext
     */
    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;

    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getDialog().getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }



    public String getCityName() {
        return cityName;
    }

    /**
     * Also forgets the confirmed level. On the next open, onCreate starts at positions 0 and
     * onCreateDialog takes the selection from the expanded flags.
     */
    public  void setCityName(String name) {
        cityName = name;

        oleChooseNum = -1;              //用来第一次默认不显示选中

    }

    public MapFragmentInter getMlistener() {
        return mlistener;
    }

    public void setMlistener(MapFragmentInter mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * Moves the selection to another province. It clears the flags of the previous province and of
     * its current city and county, jumps to city 0 and county 0 of the new province without
     * checking them, and refreshes all three lists. Example: from 1, 2, 3, a tap on province 4
     * leaves only province 4 checked, with positions 4, 0, 0 and chooseNum 0.
     */
    @Override
    public void onProvinceCheck(View v, int position) {
        chooseNum = 0;
        chooseAreaName = mlists.get(position).getAreaName();

        mChooseCity.setText("");
        mLlCounty.setVisibility(View.GONE);



                // The previous province must have a city at mCityPosition with a county at
                // mCountyPosition, since all three are indexed before the move.
                mlists.get(mProvincePosition).setCheck(false);

                mlists.get(mProvincePosition).getChildren().get(mCityPosition).setCheck(false);

                mlists.get(mProvincePosition).getChildren().get(mCityPosition).getChildren().get(mCountyPosition).setCheck(false);

                myAreaCityAdapter.setmInfo(mlists.get(position));



                mProvincePosition = position;
                mCityPosition = 0;
                mCountyPosition = 0;

                cityName = mlists.get(mProvincePosition).getAreaName();

                mlists.get(mProvincePosition).setCheck(true);
                myAreaProvinceAdapter.setMlist(mlists);

                myAreaCityAdapter.setmInfo(mlists.get(mProvincePosition));

                myAreaCountyAdapter.setCityPositon(0, mlists.get(mProvincePosition));


    }

    /**
     * Repeats onProvinceCheck step for step, so a long press selects a province exactly as a tap
     * does.
     */
    @Override
    public void onProvinceLongCheck(View v, int position) {
        chooseNum = 0;
        chooseAreaName = mlists.get(position).getAreaName();

        mChooseCity.setText("");
        mLlCounty.setVisibility(View.GONE);



        mlists.get(mProvincePosition).setCheck(false);

        mlists.get(mProvincePosition).getChildren().get(mCityPosition).setCheck(false);

        mlists.get(mProvincePosition).getChildren().get(mCityPosition).getChildren().get(mCountyPosition).setCheck(false);

        myAreaCityAdapter.setmInfo(mlists.get(position));



        mProvincePosition = position;
        mCityPosition = 0;
        mCountyPosition = 0;

        cityName = mlists.get(mProvincePosition).getAreaName();

        mlists.get(mProvincePosition).setCheck(true);
        myAreaProvinceAdapter.setMlist(mlists);

        myAreaCityAdapter.setmInfo(mlists.get(mProvincePosition));

        myAreaCountyAdapter.setCityPositon(0, mlists.get(mProvincePosition));
    }

    /**
     * Moves to another city in the current province. It clears the previous city and its county,
     * checks the new city and resets the county index to 0 without checking a county. It also
     * shows the city's name in the opened county row and records its codePath in cityId; the
     * province flag is left unchanged.
     */
    @Override
    public void onCityCheck(View v, int position) {
        chooseNum = 1;

        mlists.get(mProvincePosition).getChildren().get(mCityPosition).setCheck(false);

        mlists.get(mProvincePosition).getChildren().get(mCityPosition).getChildren().get(mCountyPosition).setCheck(false);

        mCityPosition = position;
        mCountyPosition = 0;

        chooseAreaName = mlists.get(mProvincePosition).getChildren().get(mCityPosition).getAreaName();


        mlists.get(mProvincePosition).getChildren().get(mCityPosition).setCheck(true);

        cityName =  mlists.get(mProvincePosition).getChildren().get(mCityPosition).getAreaName();

        mChooseCity.setText(cityName);
        mLlCounty.setVisibility(View.VISIBLE);

        cityName = mlists.get(mProvincePosition).getChildren().get(mCityPosition).getAreaName();
        cityId = mlists.get(mProvincePosition).getChildren().get(mCityPosition).getCodePath();

        myAreaCityAdapter.setmInfo(mlists.get(mProvincePosition));
        myAreaCountyAdapter.setCityPositon(mCityPosition, mlists.get(mProvincePosition));

    }

    /**
     * Repeats onCityCheck step for step.
     */
    @Override
    public void onCityLongCheck(View v, int position) {
        chooseNum = 1;

        mlists.get(mProvincePosition).getChildren().get(mCityPosition).setCheck(false);

        mlists.get(mProvincePosition).getChildren().get(mCityPosition).getChildren().get(mCountyPosition).setCheck(false);

        mCityPosition = position;
        mCountyPosition = 0;

        chooseAreaName = mlists.get(mProvincePosition).getChildren().get(mCityPosition).getAreaName();


        mlists.get(mProvincePosition).getChildren().get(mCityPosition).setCheck(true);

        cityName =  mlists.get(mProvincePosition).getChildren().get(mCityPosition).getAreaName();

        mChooseCity.setText(cityName);
        mLlCounty.setVisibility(View.VISIBLE);

        cityName = mlists.get(mProvincePosition).getChildren().get(mCityPosition).getAreaName();
        cityId = mlists.get(mProvincePosition).getChildren().get(mCityPosition).getCodePath();

        myAreaCityAdapter.setmInfo(mlists.get(mProvincePosition));
        myAreaCountyAdapter.setCityPositon(mCityPosition, mlists.get(mProvincePosition));
    }

    /**
     * Unchecks the previous county, takes both indices from the callback (the city index replaces
     * mCityPosition) and checks the new county. City flags are left unchanged.
     */
    @Override
    public void onCountyCheck(View v, int cityPosition, int countyPosition) {
        chooseNum = 2;

        mlists.get(mProvincePosition).getChildren().get(mCityPosition).getChildren().get(mCountyPosition).setCheck(false);

        mCityPosition = cityPosition;
        mCountyPosition = countyPosition;

        mlists.get(mProvincePosition).getChildren().get(cityPosition).getChildren().get(countyPosition).setCheck(true);

        myAreaCountyAdapter.setmInfo(mlists.get(mProvincePosition));

        chooseAreaName = mlists.get(mProvincePosition).getChildren().get(cityPosition).getChildren().get(countyPosition).getAreaName();
        cityName = mlists.get(mProvincePosition).getChildren().get(cityPosition).getChildren().get(countyPosition).getAreaName();
    }

    /**
     * Repeats onCountyCheck step for step.
     */
    @Override
    public void onCountyLongCheck(View v, int cityPosition, int countyPosition) {
        chooseNum = 2;

        mlists.get(mProvincePosition).getChildren().get(mCityPosition).getChildren().get(mCountyPosition).setCheck(false);

        mCityPosition = cityPosition;
        mCountyPosition = countyPosition;

        mlists.get(mProvincePosition).getChildren().get(cityPosition).getChildren().get(countyPosition).setCheck(true);

        myAreaCountyAdapter.setmInfo(mlists.get(mProvincePosition));

        chooseAreaName = mlists.get(mProvincePosition).getChildren().get(cityPosition).getChildren().get(countyPosition).getAreaName();
        cityName = mlists.get(mProvincePosition).getChildren().get(cityPosition).getChildren().get(countyPosition).getAreaName();
    }

    /**
     * Toggles project chips. Example: with chip 2 checked, tapping chip 4 unchecks 2, checks 4 and
     * fetches the tree for chip 4's getProject() value. Tapping chip 4 again unchecks it, sets the
     * index to -1 and fetches with an empty project string.
     */
    @Override
    public void onProjectName(View v, int position) {
        if(position != projectNewPosition){
            if(projectNewPosition >= 0) {
                pList.get(projectNewPosition).setCheck(false);
            }
            pList.get(position).setCheck(true);
            projectNewPosition = position;
            projectNameAdapter.setmInfo(pList);
            getChangeArea(pList.get(position).getProject());
        } else {
            if(projectNewPosition >= 0) {
                pList.get(projectNewPosition).setCheck(false);
            }
            projectNewPosition = -1;
            projectNameAdapter.setmInfo(pList);
            getChangeArea("");
        }

    }

    public ChangeAreaInfo getChangeAreaInfo() {
        return changeAreaInfo;
    }

    public void setChangeAreaInfo(ChangeAreaInfo changeAreaInfo) {
        this.changeAreaInfo = changeAreaInfo;
    }

    public List<ChangeAreaInfo> getMlist() {
        return mlist;
    }

    /**
     * Both lists are new ArrayLists holding the same ChangeAreaInfo objects. Check flags set
     * through mlists therefore show through mlist until a project fetch replaces mlists with other
     * objects.
     */
    public void setMlist(List<ChangeAreaInfo> mlist) {
        this.mlist = new ArrayList<>(mlist);
        mlists.clear();
        this.mlists = new ArrayList<>(mlist);
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setProjectList(List<AreaProjectInfo> pList) {
        this.pList = pList;
    }


    public String getCityOrProvince() {
        return cityOrProvince;
    }

    public void setCityOrProvince(String cityOrProvince) {
        this.cityOrProvince = cityOrProvince;
    }

    /**
     * Undoes the working selection. After a project fetch the snapshot tree is copied back into
     * mlists; otherwise only the flags along the working path, as deep as chooseNum, are cleared.
     * The confirmed old* path is then checked again, and cityName and cityOrProvince take the name
     * of its deepest province or city. Example: confirmed 1, 2, -1 with a working county pick at
     * 3, 0, 5 clears province 3, its city 0 and county 5, then checks province 1 and its city 2
     * and uses city 2's name.
     */
    public void cancelDo(){

        if(isChangeProject){
            mlists.clear();
            mlists.addAll(mlist);

        } else {
            if(chooseNum == 0){
                mlists.get(mProvincePosition).setCheck(false);

            }else if(chooseNum == 1) {

                mlists.get(mProvincePosition).setCheck(false);
                mlists.get(mProvincePosition).getChildren().get(mCityPosition).setCheck(false);

            }else if(chooseNum == 2) {

                mlists.get(mProvincePosition).setCheck(false);
                mlists.get(mProvincePosition).getChildren().get(mCityPosition).setCheck(false);
                mlists.get(mProvincePosition).getChildren().get(mCityPosition).getChildren().get(mCountyPosition).setCheck(false);

            }
        }

        if(oldProvince != -1){
            mlists.get(oldProvince).setCheck(true);
            cityName = mlists.get(oldProvince).getAreaName();
            cityOrProvince = cityName;
            if(oldCity != -1){
                mlists.get(oldProvince).getChildren().get(oldCity).setCheck(true);
                cityName = mlists.get(oldProvince).getChildren().get(oldCity).getAreaName();
                cityOrProvince = cityName;
                if(oldCounty != -1){
                    // A county index beyond the city's county count is skipped rather than
                    // checked.
                    if(mlists.get(oldProvince).getChildren().get(oldCity).getChildren().size() > oldCounty) {
                        mlists.get(oldProvince).getChildren().get(oldCity).getChildren().get(oldCounty).setCheck(true);
                    }
                }
            }
        }

        isChangeProject = false;
    }


    /**
     * Lets the host replace the confirmed selection. It unchecks the stored confirmed path in
     * mlist, then checks the path given by the parameters, with the city and county only if they
     * fall inside their lists. Finally it stores the parameters as the confirmed indices and
     * level. The parameters shadow the fields, so this.old* is the path being replaced; mlists
     * shares these objects until a project fetch.
     */
    public void checkFalseArea(int oldProvince, int oldCity, int oldCounty, int oleChooseNum){
        if(this.oldProvince >= 0) {
            mlist.get(this.oldProvince).setCheck(false);
            if (this.oldCity >= 0) {
                mlist.get(this.oldProvince).getChildren().get(this.oldCity).setCheck(false);
                if (this.oldCounty >= 0) {
                    mlist.get(this.oldProvince).getChildren().get(this.oldCity).getChildren().get(this.oldCounty).setCheck(false);
                }
            }
        }
        if(oldProvince >= 0){
            mlist.get(oldProvince).setCheck(true);
            if(oldCity >= 0){
                if(mlist.get(oldProvince).getChildren() != null
                        && oldCity < mlist.get(oldProvince).getChildren().size()) {
                    mlist.get(oldProvince).getChildren().get(oldCity).setCheck(true);
                    if (oldCounty >= 0) {
                        if(mlist.get(oldProvince).getChildren().get(oldCity).getChildren() != null
                                && oldCounty < mlist.get(oldProvince).getChildren().get(oldCity).getChildren().size()) {
                            mlist.get(oldProvince).getChildren().get(oldCity).getChildren().get(oldCounty).setCheck(true);
                        }
                    }
                }
            }
        }

        this.oleChooseNum = oleChooseNum;
        this.oldProvince = oldProvince;
        this.oldCity = oldCity;
        this.oldCounty = oldCounty;
    }

    public void getAllSite(){
        Call<BaseListDataModel<MyFocusInfo>> call = RetrofitClient.getApiInterface(mContext).getAllSite(
                orgId,userType);

        call.enqueue(new ResponseCallBack<BaseListDataModel<MyFocusInfo>>(call, mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataModel<MyFocusInfo>> response) {

            }

            @Override
            public void onField() {

            }
        });

    }

    public void getPolymerization(){
        Call<BaseCodeIntModel<Polymerization>> call = RetrofitClient.getApiInterface(mContext).getPolymerization();
        call.enqueue(new ResponseCallBack<BaseCodeIntModel<Polymerization>>(mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseCodeIntModel<Polymerization>> response) {
                Polymerization polymerization = response.body().data;
            }

            @Override
            public void onField() {

            }
        });
    }

    /**
     * Fetches the area tree for a project and, on a non-empty reply, makes it the working tree
     * with its first province selected. Confirm stays disabled until the reply or failure arrives,
     * so it cannot read mlists while the tree is being replaced.
     */
    public void getChangeArea(String project){

        mIvSure.setEnabled(false);

        Call<BaseListDataCodeIntModel<ChangeAreaInfo>> call = RetrofitClient.getApiInterface(mContext).getChangeArea(project);

        call.enqueue(new ResponseCallBack<BaseListDataCodeIntModel<ChangeAreaInfo>>(
                mContext, false, "") {
            @Override
            public void onSuccess(Response<BaseListDataCodeIntModel<ChangeAreaInfo>> response) {

                if(response.body().data != null && response.body().data.size() > 0) {
                    isChangeProject = true;
                    // Empties only the previous working list object; mlist is a separate list, so
                    // cancelDo can still restore from it.
                    mlists.clear();
                    mlists = response.body().data;

                    // Province 0 is flagged and the positions reset before onProvinceCheck runs.
                    // That call clears the flags at 0, 0, 0 of the new tree and checks province 0
                    // again, leaving chooseNum 0, so the reply's first province needs a first city
                    // with a first county.
                    mlists.get(0).setCheck(true);

                    myAreaCityAdapter.setmInfo(mlists.get(0));
                    mProvincePosition = 0;
                    mCityPosition = 0;
                    mCountyPosition = 0;

                    mLlCounty.setVisibility(View.GONE);

                    myAreaCountyAdapter.setCityPositon(mCityPosition);
                    myAreaCountyAdapter.setmInfo(mlists.get(mProvincePosition));
                    onProvinceCheck(null, mProvincePosition);
                }

                // Also reached when data is null or empty, so a reply without a tree leaves the
                // current tree in place and re-enables confirm.
                mIvSure.setEnabled(true);

            }

            @Override
            public void onField() {
                // On failure the tree stays as it was and confirm is enabled again.
                isChangeProject = false;
                mIvSure.setEnabled(true);
            }
        });

    }


    public int getProjectOldPosition() {
        return projectOldPosition;
    }

    /**
     * Sets both indices, so the dialog opens with this project checked and confirm sees no project
     * change unless another chip is tapped.
     */
    public void setProjectOldPosition(int projectOldPosition) {
        this.projectOldPosition = projectOldPosition;
        this.projectNewPosition = projectOldPosition;
    }
}
