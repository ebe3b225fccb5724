/*
 * Loads a shop's order list page by page into the view and shows two dialogs for an order. The
 * first is a confirmation that either opens the phone dialer or leads on to a QR code dialog.
 * loadOrderList shows the base class's loading dialog around the request; refreshOrderList shows
 * none and instead asks the view to hide its own loading state once data or an error arrives. The
 * confirmation is held in firstDialog and the QR code in secondDialog. Each show method returns
 * early while its dialog is visible, and releaseDialogs dismisses and clears both.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzwOrderListEntity;
import com.bribeto.emall.utils.ToastUtils;

import rx.Subscription;

public class YmzcOrderListPresenter extends BasePresenter{

    /**
     * The context is read once from the base class's reference. If it is null, the dialog methods
     * return early instead of building a dialog.
     */
    public YmzcOrderListPresenter(Context context, BaseView aView){
        super(context,aView);
        mContext=contextRef.get();
    }

    private final Context mContext;
    private Dialog firstDialog,secondDialog;

    /**
     * 加载订单列表
     */
    public void loadOrderList(String uid, int shopId, int page) {
        Subscription subscription = ApiModel.getInstance().getOrderList(uid, shopId, page)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<YmzwOrderListEntity>(){
                    @Override
                    public void onNext(YmzwOrderListEntity param) {
                        super.onNext(param);
                        ((YmzcOrderListView)view).showOrderList(param);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 重新刷新列表的订单
     */
    public void refreshOrderList(String uid, int shopId, int page) {
        // No loading dialog is shown here. On success the view's hideLoading is called before the
        // list is shown; on error it is called after the base handling.
        Subscription subscription = ApiModel.getInstance().getOrderList(uid, shopId, page)
                .subscribe(new HttpFunc<YmzwOrderListEntity>(){

                    @Override
                    public void onNext(YmzwOrderListEntity param) {
                        super.onNext(param);
                        ((YmzcOrderListView)view).hideLoading();
                        ((YmzcOrderListView)view).showOrderList(param);
                    }

                    @Override
                    public void onError(Throwable param) {
                        super.onError(param);
                        ((YmzcOrderListView)view).hideLoading();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Dismisses whichever of the two dialogs is showing and drops both references, so the next
     * show call builds a new dialog.
     */
    public void releaseDialogs() {
        if (firstDialog != null) {
            if (firstDialog.isShowing()) {
                firstDialog.dismiss();
            }
            firstDialog = null;
        }
        if (secondDialog != null) {
            if (secondDialog.isShowing()) {
                secondDialog.dismiss();
            }
            secondDialog = null;
        }
    }

    /**
     * 显示二维码
     */
    private void showQrCodeDialog(String wechat_url) {
        // Returns early while a QR dialog is visible; a dismissed one is replaced by a new Dialog.
        if (secondDialog != null && secondDialog.isShowing()) return;
        if(mContext==null) return;
        secondDialog = new Dialog(mContext, R.style.MyDialogStyle);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.dialog_wechat_pay, null);
        ViewGroup.LayoutParams dialog_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        secondDialog.addContentView(view, dialog_params);
        secondDialog.getWindow().getDecorView().setPadding(50, 0,50,0);
        secondDialog.setCanceledOnTouchOutside(false);//外部不可点击
        secondDialog.setCancelable(false);//返回键不可取消
        secondDialog.show();
        // Outside taps and the back key are both disabled above, so in this screen the dialog is
        // closed by this cancel button or by releaseDialogs.
        findView(view, R.id.btn_cancel).setOnClickListener(v -> {
            secondDialog.dismiss();
        });

        // 加载二维码图片
        ImageView wechat_img = (ImageView) findView(view, R.id.wechat_img);
        // The same image serves as the placeholder while loading and as the error image if the URL
        // fails. DATA caches the fetched source data on disk, not the cropped result.
        RequestBuilder<Drawable> builder = Glide.with(mContext)
                .load(wechat_url)
                .placeholder(R.mipmap.no_store_34x);
        builder=builder.error(R.mipmap.no_store_34x);
        builder=builder.centerCrop();
        builder=builder.diskCacheStrategy(DiskCacheStrategy.DATA);
        builder.into(wechat_img);
    }

    public void showCallOrPayDialog(String phone, int type, String wechatChatUrl) {
        // Returns early while a confirmation is visible or the context is null.
        if (firstDialog != null && firstDialog.isShowing()) return;
        if(mContext==null) return;
        firstDialog = new Dialog(mContext, R.style.MyDialogStyle);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.comm_tip_dialog, null);
        ViewGroup.LayoutParams dialog_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        firstDialog.addContentView(view, dialog_params);
        firstDialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
/*		界面布局控制		*/
        firstDialog.show();
        TextView title_tv=view.findViewById(R.id.title_tv);
        TextView content_tv=view.findViewById(R.id.content_tv);
        TextView ignore_tv = view.findViewById(R.id.ignore_tv);
        TextView sure_tv = view.findViewById(R.id.sure_tv);
        title_tv.setText("系统提示");
        // type 1 means a phone call, and any other value means the pickup-code flow. For example,
        // type 2 shows the payment notice and the 继续 button.
        content_tv.setText(type==1? "是否拨打电话" :"出示提货码后，已付费用将全额支付给该商家！退款请与商家协商，是否继续？");
        ignore_tv.setText("取消");
        sure_tv.setText(type==1? "确定" :"继续");
        content_tv.setGravity(Gravity.CENTER_HORIZONTAL);
        ignore_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstDialog.dismiss();
            }
        });

        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstDialog.dismiss();
                // The confirmation is dismissed first, so in the pickup flow the QR dialog opens
                // after it has closed.
                if(type==1){
                    //拨打电话
                    if (!TextUtils.isEmpty(phone)) {
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:" + phone)));
                    } else {
                        ToastUtils.show("商家电话未获取");
                    }
                }else{
                    //二维码提货
                    showQrCodeDialog(wechatChatUrl);
                }
            }
        });
    }

}
