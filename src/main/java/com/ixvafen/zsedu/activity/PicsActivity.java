/*
 * Shows a JSON list of pictures from the Intent in a swipeable ViewPager, opening at the "pos"
 * index with a "current/total" counter in tv_edit. initAllMembersView decodes the list and sets
 * the counter before initView builds one Glide-loaded ImageView per picture for a
 * BasePagerAdapter. onPageSelected then keeps the counter in step as pages change. No presenter is
 * used.
 */
package com.ixvafen.zsedu.activity;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.BasePagerAdapter;
import com.ixvafen.zsedu.base.BasePresenter;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.beans.PictureBean;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicsActivity extends ToolBarActivity implements ViewPager.OnPageChangeListener {
    @Bind(R.id.viewpager) ViewPager viewpager;
    private ArrayList<PictureBean> pics;
    private int pos;
    public String imageUrl;

    @Override
    protected String provideTitle() {
        return "图片";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        pos = getIntent().getIntExtra("pos",0);
        String json = getIntent().getStringExtra("pics");
        pics = new Gson().fromJson(json,new TypeToken<List<PictureBean>>(){}.getType());
        tv_edit.setVisibility(View.VISIBLE);
        // pos+1 is added as integers before the string join, so pos 0 with 5 pictures shows "1/5".
        tv_edit.setText(pos+1 + "/" + pics.size());
        initView();
    }

    private void initView() {
        ArrayList<View> views = new ArrayList<>();
        // Extra "t" (default 0) picks the loading mode: 0 builds a path string from each bean, and
        // any other value hands the bean itself to Glide.
        int t = getIntent().getIntExtra("t",0);
        for (int i = 0; i < pics.size(); i++) {
            ImageView image = new ImageView(this);
            if (t == 0){
                String path = "";
                // imagepath is preferred, and videopath is used only when imagepath is empty.
                if (!StringUtil.isEmpty(pics.get(i).imagepath))
                    path = pics.get(i).imagepath;
                else if (!StringUtil.isEmpty(pics.get(i).videopath))
                    path = pics.get(i).videopath;
                // Paths starting with "http" go through TextUtil.getImagePath, and anything else
                // is loaded as a local file Uri.
                if (path.startsWith("http"))
                    Glide.with(this).load(TextUtil.getImagePath(path)).fitCenter().crossFade().into(image);
                else
                    Glide.with(this).load(Uri.fromFile(new File(path))).fitCenter().crossFade().into(image);
            }else {
                Glide.with(this).load(pics.get(i)).fitCenter().crossFade().into(image);
            }
            views.add(image);
        }
        BasePagerAdapter adapter = new BasePagerAdapter(views);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);
        viewpager.setCurrentItem(pos);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pics;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tv_edit.setText(position+1 + "/" + pics.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
