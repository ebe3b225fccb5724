/*
 * Drives the index screen: loadIndex fetches the page data for a user and shop and hands it to a
 * YmzcIndexView, while showConfirmDialog builds a modal prompt on the captured context. The
 * prompt's right button either opens the dialer or chains into the private image dialog, which is
 * reached only that way. Both dialogs are kept in fields, so a second request while one is showing
 * is ignored, and dismissDialogs closes and drops them so the next request builds them afresh.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribeto.emall.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcIndexEntity;
import com.bribeto.emall.utils.ToastUtils;

/**
 * Presenter 处理页面逻辑
 */
public class IndexPresenter extends BasePresenter {


    private Dialog confirmDialog;
    private Dialog imageDialog;
    /**
     * Captured once when the field initializer runs, which is after the base constructor returns;
     * if the reference is already empty it stays null, and both dialog builders then return
     * without doing anything.
     */
    private final Context context = this.contextRef.get();
    public IndexPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 展示图片弹窗
     */
    private void showImageDialog(String pic){
        // Returns early while the previous image dialog is still open, so repeated clicks do not
        // stack dialogs.
        if(imageDialog!=null&&imageDialog.isShowing()){
            return;
        }
        if(context==null){
            return;
        }
        imageDialog = new Dialog(context, R.style.MyDialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_get_ws,null);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        imageDialog.addContentView(contentView,layoutParams);
        imageDialog.getWindow().getDecorView().setPadding(50,0,50,0);
        imageDialog.setCanceledOnTouchOutside(false);
        // Neither outside taps nor the back key close it, so the close view wired below is the
        // only way out.
        imageDialog.setCancelable(false);
        imageDialog.show();
        findView(contentView,R.id.ll_close_ws).setOnClickListener(v -> imageDialog.dismiss());
        ImageView qrCode=(ImageView) findView(contentView,R.id.imgv_img_icon);
        // The same image stands in while loading and on failure; DiskCacheStrategy.DATA keeps the
        // fetched source data on disk, not the cropped result.
        Glide.with(context).load(pic)
                .placeholder(R.mipmap.img_err_bg)
                .error(R.mipmap.img_err_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(qrCode);

    }

    /**
     * 获取首页数据
     * @param uid
     * @param shopId
     */
    public void loadIndex(String uid,int shopId){
        // Loading shows when the request is subscribed and hides when it terminates, whether it
        // completes or fails; the view must implement YmzcIndexView or the cast in onNext fails.
        addSubscription(ApiModel.getInstance().getYmzcIndex(uid,shopId)
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<YmzcIndexEntity>(){
            @Override
            public void onNext(YmzcIndexEntity data) {
                super.onNext(data);
                ((YmzcIndexView)view).showIndex(data);
            }
        }));
    }

    /**
     * 关闭可能弹出的Dialog
     */
    public void dismissDialogs() {
        if(confirmDialog!=null){
            if(confirmDialog.isShowing()){
                confirmDialog.dismiss();
            }
            // Cleared after dismissing so a later show call builds a new dialog rather than
            // reusing this one.
            confirmDialog = null;
        }
        if(imageDialog!=null){
            if(imageDialog.isShowing()){
                imageDialog.dismiss();
            }
            imageDialog = null;
        }
    }

    /**
     * 显示二次确认弹窗
     * @param tel
     */
    public void showConfirmDialog(String tel,int type,String img){
        // type picks the text and the action: 1 means the phone prompt, any other value the
        // pick-up warning that leads to the image dialog showing img.
        if(confirmDialog!=null&&confirmDialog.isShowing()){
            return;
        }
        if(context==null){
            return;
        }
        confirmDialog = new Dialog(context, R.style.MyDialogStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm,null);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmDialog.addContentView(contentView,layoutParams);
        confirmDialog.getWindow().getDecorView().setPadding(50,0,50,0);
        confirmDialog.show();

        TextView titleView = contentView.findViewById(R.id.tv_confirm_title);
        TextView contentTextView = contentView.findViewById(R.id.tv_confirm_content);
        TextView leftView = contentView.findViewById(R.id.tv_confirm_cancle);
        TextView rightView = contentView.findViewById(R.id.tv_confirm_confirm);

        titleView.setText("系统提示");
        contentTextView.setText(type==1?"是否拨打电话":"出示提货码后，已付费用将全额支付给该商家！退款请与商家协商，是否继续？");
        leftView.setText("取消");
        rightView.setText(type==1?"确定":"继续");

        contentTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        leftView.setOnClickListener(view -> {
            confirmDialog.dismiss();
        });

        // The prompt closes first, so in the pick-up branch it does not stay open under the image
        // dialog.
        rightView.setOnClickListener(view -> {
            confirmDialog.dismiss();
            if(type==1){
                //电话按钮
                if(!TextUtils.isEmpty(tel)){
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
                    context.startActivity(intent);
                }else{
                    ToastUtils.show("商家电话未获取");
                }
            }else{
                //提货按钮
                showImageDialog(img);
            }
        });

    }




}
