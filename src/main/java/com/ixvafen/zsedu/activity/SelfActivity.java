/*
 * Profile screen showing the stored user's avatar, name and phone. On start it fills the views
 * from UserUtil. Taps go through message, which sends avatar taps to the presenter's
 * image-selector setup and name taps to its dialog. A picked image comes back through
 * onActivityResult; it is shown at once with a circle crop and passed to presenter.alter. model
 * reloads the avatar from the stored user, and displayImage lets the activity act as the
 * selector's ImageLoader.
 */
package com.ixvafen.zsedu.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.presenter.SelfPresenter;
import com.ixvafen.zsedu.utils.GlideCircle;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.EntityView;

import java.util.List;

public class SelfActivity extends ToolBarActivity<SelfPresenter> implements EntityView<UserBean>, ImageLoader {

    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_tel)
    TextView tv_tel;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_self;
    }

    @Override
    protected String provideTitle() {
        return "个人资料";
    }

    @Override
    public SelfPresenter createPresenter() {
        return new SelfPresenter();
    }

    @OnClick({R.id.iv_head, R.id.ll_name, R.id.ll_tel})
    protected void message(View view) {
        // One handler serves all three ids. The phone row only shows a toast saying the number
        // cannot be changed, and makes no presenter call.
        switch (view.getId()) {
            case R.id.iv_head:
                presenter.config(this, this);
                break;
            case R.id.ll_name:
                presenter.dialog(tv_name, 1);
                break;
            case R.id.ll_tel:
                ToolsUtils.toast(getContext(), "手机号不可更改");
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        TextUtil.setText(tv_name, UserUtil.getUser().userName);
        TextUtil.setText(tv_tel, UserUtil.getUser().tel);
        // Shows a circle-cropped avatar, with the default head image as placeholder while loading.
        Glide.with(getContext()).load(TextUtil.getImagePath(UserUtil.getUser().img)).centerCrop()
                .placeholder(R.mipmap.touxiang).crossFade().transform(new GlideCircle(getContext())).into(iv_head);
    }

    @Override
    public void model(UserBean bean) {
        // The bean argument is not read. The path comes from UserUtil's stored user, so a new
        // avatar appears only once that stored user holds the new image.
        Glide.with(getContext()).load(TextUtil.getImagePath(UserUtil.getUser().img)).centerCrop()
                .placeholder(R.mipmap.touxiang).crossFade().transform(new GlideCircle(getContext())).into(iv_head);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the image selector's request code is handled. Any other result gets just the super call.
            case ImageSelector.IMAGE_REQUEST_CODE:
                //返回图片选择路径
                if (resultCode == RESULT_OK && data != null) {
                    //获取选择器返回的数据
                    List<String> images = data.getStringArrayListExtra("select_result");
                    // Only the first selected path is used. It is displayed locally right away,
                    // before presenter.alter is called with it.
                    Glide.with(this).load(images.get(0)).centerCrop()
                            .placeholder(R.mipmap.touxiang).crossFade().transform(new GlideCircle(getContext())).into(iv_head);
                    presenter.alter(rootView, 4, images.get(0));
                }
                break;
        }

    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // Selector thumbnails use fit-centre without the circle transform and cache both source
        // and result on disk.
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.imageselector_photo)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
