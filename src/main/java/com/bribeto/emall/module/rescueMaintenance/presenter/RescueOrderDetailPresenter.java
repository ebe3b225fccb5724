/*
 * Drives a rescue order detail screen. It fetches the order, runs order operations selected by a
 * type string, and updates the service address, each as a request passed to addSubscription. Every
 * callback casts view to RescueOrderDetailView, so the view given to the constructor must
 * implement it. After most successful changes the presenter calls loadDetail again, so the screen
 * is rebuilt from the server's reply rather than patched locally.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.DaoGouUnBindAliException;
import com.bribeto.emall.entity.RescueCancelCauseEntity;
import com.bribeto.emall.entity.RescueCreateOrderEntity;
import com.bribeto.emall.entity.RescueOrderDetailEntity;
import com.bribeto.emall.entity.RescueOrderDetailLogEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

public class RescueOrderDetailPresenter extends BasePresenter {
    public RescueOrderDetailPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * Fetches the order for orderSn and hands the entity to showDetail. isLoading gates both
     * showing and dismissing the indicator, so a silent refresh (false) neither opens nor closes
     * one. doOnTerminate fires on completion and on error alike, so an indicator that was shown is
     * cleared either way.
     */
    public void loadDetail(String orderSn, boolean isLoading) {
        addSubscription(ApiModel.getInstance().getRescueOrderDetail(orderSn)
                .doOnSubscribe(() -> {
                    if (isLoading)
                        showDefaultLoading();
                })
                .doOnTerminate(() -> {
                    if (isLoading)
                        dismissLoading();
                })
                .subscribe(new HttpFunc<RescueOrderDetailEntity>() {
                    @Override
                    public void onNext(RescueOrderDetailEntity rescueOrderDetailEntity) {
                        super.onNext(rescueOrderDetailEntity);
                        ((RescueOrderDetailView) view).showDetail(rescueOrderDetailEntity);
                    }
                }));
    }

    /**
     * Sends one operation through cancelOrderStatus, and all eight arguments go into the request
     * for every type. type picks how the reply is handled, and action further splits cancel.
     * Unlike loadDetail, the loading indicator is always shown here.
     */
    public void operateOrder(String orderSn, String type, String action, String content, String sPoint, String point, String contacts, String tel) {
        addSubscription(ApiModel.getInstance().cancelOrderStatus(orderSn, type, action, content, sPoint, point, contacts, tel)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {


                    // super.onError is not called for "appraise" or the 30001 case. For "appraise",
                    // onAppraised runs even on failure, the same as on success.
                    @Override
                    public void onError(Throwable throwable) {
                        if ("appraise".equals(type)) ((RescueOrderDetailView) view).onAppraised();
                        else if ("set_place".equals(type) || "set_store".equals(type)) {
                            // Only this exception type with code 30001 reaches onUnbound. Other
                            // set_place/set_store errors go to super.onError.
                            if(throwable instanceof DaoGouUnBindAliException && ((DaoGouUnBindAliException) throwable).getCode()==30001)
                                ((RescueOrderDetailView)view).onUnbound();
                            else super.onError(throwable);
                        } else super.onError(throwable);

                    }

                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        // Reloads the detail only for these cases. Cancel with an empty or
                        // non-save action, log, pre_pay and any other type do not reload. For
                        // example, cancel with action save reloads and also shows the cancel
                        // toast, while cancel with an empty action only shows causes.
                        if ("remark".equals(type) || ("cancel".equals(type) && "save".equals(action)) || "set_store".equals(type) || "appraise".equals(type) || "set_place".equals(type) || "checkstatus".equals(type))
                            loadDetail(orderSn, true);

                        if ("remark".equals(type))
                            ToastUtils.show("修改成功");
                        else if ("cancel".equals(type)) {
                            // An empty action is handled as a query for cancel causes. The untyped
                            // result is turned back into JSON and parsed as
                            // RescueCancelCauseEntity, the same round trip the log branch uses.
                            // Any non-empty action, save or not, shows the cancel toast.
                            if (StringUtil.isEmpty(action))
                                ((RescueOrderDetailView) view).showCancelCause(GsonUtils.fromJson(GsonUtils.toJson(result), RescueCancelCauseEntity.class));
                            else ToastUtils.show("取消成功");
                        } else if ("log".equals(type))
                            ((RescueOrderDetailView) view).showLog(GsonUtils.fromJson(GsonUtils.toJson(result), RescueOrderDetailLogEntity.class));
                        else if ("appraise".equals(type)) {
                            // For appraise, onAppraised runs after the toast here, and the detail
                            // reload was already started above.
                            ToastUtils.show("评价成功");
                            ((RescueOrderDetailView) view).onAppraised();
                        } else if ("pre_pay".equals(type)) {
                            // The reply arrives as a plain Object, so it is serialized and parsed
                            // again to reach the order number, title and amount held under
                            // getData.
                            RescueCreateOrderEntity entity = GsonUtils.fromJson(GsonUtils.toJson(result), RescueCreateOrderEntity.class);
                            // Opens CashierActivity with the order fields plus the fixed extras
                            // isFrom 403 and dopost preSmfwMoney. Those extras are passed through
                            // unchanged and are not read here.
                            context.startActivity(new Intent(context, CashierActivity.class)
                                    .putExtra("order_sn", entity.getData().getOrder_sn())
                                    .putExtra("order_title", entity.getData().getOrder_detail())
                                    .putExtra("money", entity.getData().getOrder_money())
                                    .putExtra("isFrom", 403)
                                    .putExtra("dopost", "preSmfwMoney"));
                        } else if ("set_store".equals(type)) {
                            // set_store also notifies the view through onStoreSwitched, while
                            // set_place only shows its toast. Both types have already triggered a
                            // reload above.
                            ToastUtils.show("门店更换成功");
                            ((RescueOrderDetailView) view).onStoreSwitched();
                        } else if ("set_place".equals(type))
                            ToastUtils.show("修改服务地点成功");


                    }
                }));
    }

    /**
     * Sends the new contact and address fields for orderSn, with the loading indicator always
     * shown. A successful reply is not read; only the reload shows the result.
     */
    public void updateAddress(String orderSn, String contacts, String tel, String province, String city, String district, String address, String address2, String remark) {
        addSubscription(ApiModel.getInstance().updateOrderAddress(orderSn, contacts, tel, province, city, district, address, address2, remark)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onError(Throwable throwable) {
                       // As in operateOrder, only code 30001 of this exception type calls
                       // onUnbound; every other error goes to super.onError.
                       if(throwable instanceof DaoGouUnBindAliException&& ((DaoGouUnBindAliException) throwable).getCode()==30001) ((RescueOrderDetailView)view).onUnbound();
                       else super.onError(throwable);
                    }

                    @Override
                    public void onNext(Object obj) {
                        super.onNext(obj);
                        ToastUtils.show("地址修改成功");
                        // The reload brings the new address onto the screen, since the reply body
                        // is ignored.
                        loadDetail(orderSn, true);
                    }
                }));
    }
}
