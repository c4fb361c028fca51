/*
 * Shows a swipeable gallery of pictures passed in the launching intent, with a "current/total"
 * counter and a horizontal strip of position markers. onCreate reads the extras, then initView
 * builds one ImageView per picture and loads each with Glide. The pageview list is shared: the
 * ViewPager adapter shows those views directly, while MoreImageAdapter is given only their count.
 * Each page change updates the counter text and the marker strip's selected index, and the back
 * icon closes the screen.
 */
package wksc.com.company.activity.MoreImage;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import commonlib.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import wksc.com.company.R;
import wksc.com.company.adapter.MoreImageAdapter;
import wksc.com.company.bean.SensorPictureInfo;
import wksc.com.company.bean.SeparatorOneInfo;

public class ImageOverActivity extends BaseActivity {

    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.iv_back)
    ImageView mBack;
    @Bind(R.id.vp_content)
    ViewPager mViewpager;
    @Bind(R.id.rv_num)
    RecyclerView mRvNum;

    MoreImageAdapter mAdapter;
    /**
     * Prebuilt page views, one per picture, in display order; the pager adapter indexes into this
     * list by position.
     */
    private ArrayList<View> pageview;
    List<SensorPictureInfo> mImgList = new ArrayList<>();
    SeparatorOneInfo separatorOneInfo = new SeparatorOneInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_image);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When extras exist but a key is missing, these fields become null instead of keeping
            // their defaults, which initView guards against.
            mImgList = bundle.getParcelableArrayList("list");
            separatorOneInfo = bundle.getParcelable("separatorlist");
        }
        initView();
    }

    private void initView() {
        pageview = new ArrayList<>();
        // The sensor picture list takes priority; separator URLs are used only when that list is
        // null or empty. If both are empty there are no pages and the counter reads "1/0".
        if (mImgList != null && mImgList.size() != 0) {
            for (int i = 0; i < mImgList.size(); i++) {
                ImageView imageView = new ImageView(this);
                Glide.with(this).load(mImgList.get(i).getPictureId()).into(imageView);
                pageview.add(imageView);
            }
        } else if (separatorOneInfo != null && separatorOneInfo.getPictureUrls() != null && separatorOneInfo.getPictureUrls().size() != 0) {
            for (int i = 0; i < separatorOneInfo.getPictureUrls().size(); i++) {
                ImageView imageView = new ImageView(this);
                Glide.with(this).load(separatorOneInfo.getPictureUrls().get(i)).into(imageView);
                pageview.add(imageView);
            }
        }

        // The counter is 1-based while pages are 0-based, so three pictures start as "1/3".
        mTvNum.setText("1/" + pageview.size());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvNum.setLayoutManager(layoutManager);
        // The marker strip gets only the page count, so it must be rebuilt if pageview ever
        // changes size.
        mAdapter = new MoreImageAdapter(pageview.size(), this);
        mRvNum.setAdapter(mAdapter);

        // Marks the first marker to match the pager's starting page 0, since onPageSelected does
        // not fire for the initial page.
        mAdapter.setCheckNum(0);

        PagerAdapter pa = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageview.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the views themselves (instantiateItem returns the view), so identity
                // comparison is enough.
                return view == object;
            }

            // Pages are never recreated: the prebuilt view at the position is detached here and
            // re-added by instantiateItem when it scrolls back into range.
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageview.get(position));
            }

            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageview.get(position));
                return pageview.get(position);
            }
        };
        mViewpager.setAdapter(pa);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting position 2 of three pages shows "3/3" and moves the marker to
                // index 2.
                mTvNum.setText(position + 1 + "/" + pageview.size());
                mAdapter.setCheckNum(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
