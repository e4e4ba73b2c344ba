/*
 * Full-screen image viewer that reads an image list from the launching intent and shows it in a
 * banner that does not loop. A "current/total" counter stays in step with the page. If an
 * "imageObj" extra is present, the pages use ImageObj items with OkHttpImageHolder. Otherwise they
 * use the "image" URL strings with GlideImageHolder. Both the system back press and the back view
 * just finish the activity.
 */
package com.sytevio.yydj.ui.photoview;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ImageObj;
import com.sytevio.yydj.ui.adapter.GlideImageHolder;
import com.sytevio.yydj.ui.adapter.OkHttpImageHolder;
import com.sytevio.yydj.view.CustomConvenientBanner;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.ArrayList;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.convenientBanner)
    CustomConvenientBanner convenientBanner;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.vp_number)
    TextView vpNumber;
    @BindView(R.id.vp_group)
    FrameLayout vpGroup;
    /**
     * Set once in initView, it decides which list feeds the pages and both counter updates.
     */
    boolean useImageObj = false;
    private ArrayList<String> imageUrls;

    private ArrayList<ImageObj> imageObjs;


    /**
     * 关闭
     */
    private void closeActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("image");
        imageObjs = (ArrayList<ImageObj>) getIntent().getSerializableExtra("imageObj");
        // Only the presence of imageObjs picks the source, so an "image" extra sent alongside it
        // is ignored.
        if (imageObjs != null)
            useImageObj = true;
        if (useImageObj) {
            convenientBanner.setPages(
                    new CBViewHolderCreator<OkHttpImageHolder>() {
                        @Override
                        public OkHttpImageHolder createHolder() {
                            return new OkHttpImageHolder(ImageView.ScaleType.FIT_CENTER);
                        }
                    }, imageObjs);
        } else {
            convenientBanner.setPages(
                    new CBViewHolderCreator<GlideImageHolder>() {
                        @Override
                        public GlideImageHolder createHolder() {
                            return new GlideImageHolder(ImageView.ScaleType.FIT_CENTER);
                        }
                    }, imageUrls);
        }
        convenientBanner.setCanLoop(false);
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the counter adds one: position 2 in a list of 5
                // shows "3/5".
                vpNumber.setText((position + 1) + "/" + (useImageObj ? imageObjs : imageUrls).size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The start index defaults to 0 when the extra is absent. The counter is then written
        // directly rather than left to the page listener.
        int position = getIntent().getIntExtra("position",0);
        convenientBanner.setcurrentitem(position);
        vpNumber.setText((position + 1) + "/" + (useImageObj ? imageObjs : imageUrls).size());
    }


    @Override
    public void onBackPressed() {
        closeActivity();
    }


    /**
     * ButterKnife wires this method to the back view through the generated binding class.
     */
    @OnClick(R.id.back)
    public void onClick() {
        closeActivity();
    }
}
