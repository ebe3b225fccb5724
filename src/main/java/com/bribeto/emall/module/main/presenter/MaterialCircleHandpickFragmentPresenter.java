/*
 * Loads paged goods for two material-circle feeds and runs a share flow with several steps. Both
 * loaders push each page to the view and then set the paging footer through PageView, so the bound
 * view must implement both MaterialCircleHandpickFragmentView and PageView. Sharing first asks the
 * server for a status and moves on to fetch share data when the error code is 1000. It then either
 * hands that data to the view or opens a bottom dialog whose buttons copy the caption, load the
 * image with Glide and send it through WxPayHelper.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.BaseException;
import com.bribeto.emall.entity.DaoGouMaterialCircleHandpickGoodsEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsShareEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.module.shoppingGuide.BindInvitationCodeActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.PictureUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.Objects;

import org.json.JSONObject;

public class MaterialCircleHandpickFragmentPresenter extends BasePresenter {
    /**
     * Stored here so callbacks can start activities, build Glide requests and show dialogs. When
     * show_type is 3 it must be a MainActivity, because it is cast to one there.
     */
    private Context context;

    public MaterialCircleHandpickFragmentPresenter(Context context, BaseView baseView) {
        super(context, baseView);
        this.context = context;
    }

    /**
     * Requests one page of hand-picked goods. The dialog flag controls only the blocking loading
     * dialog, which is shown on subscribe and dismissed when the request ends with either outcome.
     */
    public void loadHandpickGoods(int page, int pageSize, boolean dialog) {
        addSubscription(ApiModel.getInstance().getHandpickGoods(page, pageSize)
                .doOnSubscribe(() -> {
                    if (dialog) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (dialog) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouMaterialCircleHandpickGoodsEntity>() {

                    @Override
                    public void onNext(DaoGouMaterialCircleHandpickGoodsEntity data) {
                        super.onNext(data);
                        ((MaterialCircleHandpickFragmentView) view).showHandpickGoods(data, page);
                        // Footer state: page 1 calls showLoading. A later page whose number has
                        // reached the list's total calls showEmpty, e.g. page 3 with total 3. Any
                        // other page calls hideLoading, e.g. page 2 with total 5. The requested
                        // page number is compared directly with the total field.
                        if (page <= 1) {
                            ((PageView) view).showLoading();
                        } else if (page >= data.getData().getList().getTotal()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure renders nothing and allows only two footer states: showLoading
                        // for the first page and hideLoading for later ones, so a failed later
                        // page is never marked as the end.
                        if (page <= 1) {
                            ((PageView) view).showLoading();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }
                })
        );
    }

    /**
     * Follows loadHandpickGoods but calls the circle-goods endpoint. It parses into the same
     * entity and renders through the same showHandpickGoods call, so the view handles both feeds
     * with one method.
     */
    public void loadCircleGoods(int page, int pageSize, boolean dialog) {
        addSubscription(ApiModel.getInstance().getCircleGoods(page, pageSize)
                .doOnSubscribe(() -> {
                    if (dialog) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (dialog) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouMaterialCircleHandpickGoodsEntity>() {

                    @Override
                    public void onNext(DaoGouMaterialCircleHandpickGoodsEntity data) {
                        super.onNext(data);
                        ((MaterialCircleHandpickFragmentView) view).showHandpickGoods(data, page);
                        // Same footer rule as the hand-picked feed: page 1 shows loading, a page
                        // at or past total shows the end, and any other page hides the footer.
                        if (page <= 1) {
                            ((PageView) view).showLoading();
                        } else if (page >= data.getData().getList().getTotal()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors leave the list as it is and only reset the footer by page number.
                        if (page <= 1) {
                            ((PageView) view).showLoading();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }
                })
        );
    }

    /**
     * Checks a status with the server before sharing. The loading dialog is shown on subscribe and
     * dismissed on terminate, and the goods id, share type and pid are passed on unchanged.
     */
    public void checkLoginThenShare(String goodsId, final int shareType, String pid) {
        addSubscription(ApiModel.getInstance().getDaoGouStatus()
                .doOnSubscribe(() -> showDefaultLoading())
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new HttpFunc<NomalEntity>() {

                    @Override
                    public void onNext(NomalEntity data) {
                        super.onNext(data);


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The outcome is read here from BaseException codes. Code 1000 continues
                        // to shareGoods with the same arguments. Code 1001 passes the exception's
                        // data to authPdd, and that data must be a JSONObject or the cast throws.
                        // Other codes and other exception types end the flow after the base
                        // handling.
                        if (e instanceof BaseException) {
                            BaseException exception = ((BaseException) e);
                            if (exception.getCode() == 1000) {
                                shareGoods(goodsId, shareType, pid);
                            } else if (exception.getCode() == 1001) {
                                CommUtil.getInstance().authPdd(context, ((JSONObject) exception.getData()));
                            }
                        }
                    }
                })
        );
    }

    /**
     * Fetches share data for one goods item using pid and a fixed image key. Share type 1 hands
     * the result to the view, type 2 builds a bottom dialog here, and any other value leaves the
     * response unused.
     */
    public void shareGoods(String goodsId, final int shareType, String pid) {
        addSubscription(ApiModel.getInstance().getPddGoodsShare(goodsId, pid, "share_img0")
                .doOnSubscribe(() -> showDefaultLoading())
                .doOnTerminate(() -> dismissLoading())
                .subscribe(new HttpFunc<DaoGouPddGoodsShareEntity>() {

                    @Override
                    public void onNext(DaoGouPddGoodsShareEntity data) {
                        super.onNext(data);
                        if (shareType == 1) {
                            ((MaterialCircleHandpickFragmentView) view).showShareInfo(data, shareType, pid);
                        } else if (shareType == 2) {
                            // The dialog helper comes from getInstance and is captured by both
                            // click listeners, so copyTextAndLoadImage can dismiss this same
                            // dialog once sharing succeeds.
                            final CustomDialogUtil customDialogUtil = CustomDialogUtil.getInstance();
                            // Shown at full screen width with the bottom-dialog style and the
                            // material share layout.
                            customDialogUtil.show(context, R.layout.dialog_material_share_layout, R.style.BottomDialogStyle, "showShareDialog", JUtils.getScreenWidth(), true);
                            // Pins the dialog to the bottom edge; requireNonNull throws at once if
                            // the dialog has no window.
                            Objects.requireNonNull(customDialogUtil.getDialog().getWindow()).setGravity(Gravity.BOTTOM);
                            // This local hides the presenter's view field for the rest of the
                            // branch, so the lookups below search the dialog's content, not the
                            // screen.
                            View view = customDialogUtil.getContentView();
                            View shareTimeline = view.findViewById(R.id.ll_share_timeline);
                            shareTimeline.setOnClickListener(v -> {
                                // The timeline button passes share type 1 and the other button
                                // passes 2. copyTextAndLoadImage sends each to a different
                                // WxPayHelper call.
                                copyTextAndLoadImage(1, data.getData().getShare_txt(), data.getData().getShare_img(), customDialogUtil);
                            });
                            View shareWx = view.findViewById(R.id.ll_share_wx);
                            shareWx.setOnClickListener(v -> {
                                copyTextAndLoadImage(2, data.getData().getShare_txt(), data.getData().getShare_img(), customDialogUtil);
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof BaseException) {
                            BaseException exception = ((BaseException) e);
                            // Code 900 carries a JSONObject whose show_type picks the next step. 2
                            // opens login, 3 calls authTaobao, 4 restarts the status check, and 5
                            // opens invitation-code binding; other values do nothing. Through type
                            // 4 and code 1000, checkLoginThenShare and shareGoods can call each
                            // other in turn.
                            if (exception.getCode() == 900) {
                                // org.json's optInt returns 0 when show_type is missing, and 0
                                // matches no branch.
                                JSONObject object = (JSONObject) exception.getData();
                                if (object.optInt("show_type") == 2) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    context.startActivity(intent);
                                } else if (object.optInt("show_type") == 3) {
                                    // Needs the stored context to be a MainActivity; any other
                                    // context makes this cast throw a ClassCastException.
                                    CommUtil.getInstance().authTaobao(((MainActivity) context), 1);
                                } else if (object.optInt("show_type") == 4) {
                                    checkLoginThenShare(goodsId, shareType, pid);
                                } else if (object.optInt("show_type") == 5) {
                                    Intent intent = new Intent(context, BindInvitationCodeActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                })
        );
    }

    /**
     * Copies the caption first, then loads the share image and sends it through WxPayHelper once
     * the drawable arrives. The share type here comes from the dialog button, not from shareGoods.
     */
    private void copyTextAndLoadImage(int shareType, String shareTxt, String shareImg, CustomDialogUtil customDialogUtil) {
        // The copy result only drives a toast. A failed copy is ignored, and the image is still
        // loaded and shared.
        CommUtil.getInstance().copyToClipboard(context, shareTxt, new CommUtil.OnCopyListener() {
            @Override
            public void onSuccess() {
                ToastUtils.show("复制成功");
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
        // Shown before the Glide request starts. The request listener dismisses it whether the
        // load fails or succeeds.
        showDefaultLoading();
        Glide.with(context)
                .load(shareImg)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        dismissLoading();
                        // Returning false tells Glide the event is not handled, so it still passes
                        // the result on to the target below.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        dismissLoading();
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Converts the drawable to a bitmap for the share helpers. Both calls
                        // below pass half the drawable's minimum width and height, e.g. 800x600
                        // becomes 400x300, and integer division drops odd remainders, so 801 gives
                        // 400.
                        Bitmap bitmap = PictureUtil.drawableToBitmap(resource);
                        // Share type 1 sends only the image, with 0 as the first argument. Share
                        // type 2 sends the caption and the image, with 1 as the first argument.
                        if (shareType == 1) {
                            WxPayHelper.getInstance().shareScaledImage(0, bitmap, resource.getMinimumWidth() / 2, resource.getMinimumHeight() / 2, new WxPayHelper.WxPayCallBack() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.show("分享成功");
                                    // Only success is handled: it shows a toast and closes the
                                    // share dialog. Cancel and error leave the dialog open.
                                    customDialogUtil.getDialog().dismiss();
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });
                        } else if (shareType == 2) {
                            WxPayHelper.getInstance().shareImageWithTitleAndDescription(1, shareTxt, bitmap, resource.getMinimumWidth() / 2, resource.getMinimumHeight() / 2, new WxPayHelper.WxPayCallBack() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.show("分享成功");
                                    customDialogUtil.getDialog().dismiss();
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });
                        }
                    }
                });
    }
}
