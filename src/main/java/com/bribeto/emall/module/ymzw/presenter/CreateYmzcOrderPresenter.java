/*
 * Backs the order-creation screen: it loads the order preview, creates the order, loads the notice
 * items and shows them in a bottom popup whose confirm button calls back into the view. Each
 * network call shows the default loading indicator while subscribed, dismisses it on termination
 * and passes a successful result to the view cast as CreateYmzcOrderView. The popup, its list and
 * a dim over the activity window are shared state. The presenter is the popup's dismiss listener,
 * so each dismissal restores full window alpha. dismissPopup and dismissAll close the popup and
 * drop it, so the next showKnowList builds a fresh one.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CreateYmzcOrderBean;
import com.bribeto.emall.entity.CreateYmzcOrderEntity;
import com.bribeto.emall.entity.CreateYmzcOrderKnow;
import com.bribeto.emall.module.ymzw.adapter.CreateYmzcOrderKnowAdapter;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.ProductPopuwindow;

import java.util.List;

public class CreateYmzcOrderPresenter extends BasePresenter implements PopupWindow.OnDismissListener{
    
    /**
     * Taken from contextRef once in the constructor; a null value makes showKnowList and
     * bindPopupViews return early and setWindowAlpha do nothing.
     */
    private final Context activityContext;
    /**
     * The list handed to the popup adapter; dismissAll empties this same list object.
     */
    private List<CreateYmzcOrderKnow.DataBean> knowList;
    
    private Dialog dialog;
    private ProductPopuwindow popupWindow;
    
    public CreateYmzcOrderPresenter(Context context, BaseView v){
        super(context, v);
        
        activityContext = contextRef.get();
    }


    /**
     * 获取创建订单信息
     */
    public void loadCreateOrderBean(String uid, int shopId, int goodsId, int cycleId, String specIds, String act) {
        addSubscription(ApiModel.getInstance().getCreateYmzcOrderBean(uid, shopId, goodsId, cycleId, specIds, act)
            .doOnSubscribe(this::showDefaultLoading)
            .doOnTerminate(this::dismissLoading)
            .subscribe(new HttpFunc<CreateYmzcOrderBean>() {
                @Override
                public void onNext(CreateYmzcOrderBean entity) {
                    super.onNext(entity);

                    ((CreateYmzcOrderView)view).showOrderBean(entity);
                }
            }));
    }
    
    /**
     * 创建订单
     */
    public void createOrder(String uid, int shopId, int goodsId, int cycleId, String specIds, String act) {
        // Takes the same parameters as loadCreateOrderBean but calls the create endpoint; a
        // successful result reaches showCreateOrder.
        addSubscription(ApiModel.getInstance().createYmzcOrder(uid, shopId, goodsId, cycleId, specIds, act)
            .doOnSubscribe(this::showDefaultLoading)
            .doOnTerminate(this::dismissLoading)
            .subscribe(new HttpFunc<CreateYmzcOrderEntity>() {

                @Override
                public void onNext(CreateYmzcOrderEntity entity) {
                    super.onNext(entity);
                    
                    ((CreateYmzcOrderView)view).showCreateOrder(entity);
                }
            }));
    }
    
    
    /**
     * 显示注意事项弹窗
     */
    public void showKnowList(List<CreateYmzcOrderKnow.DataBean> know){
        if (activityContext == null) {
            return;
        }

        // Stored before the showing check, so a call while the popup is up replaces the field but
        // returns without rebuilding; the adapter keeps the list it got when the popup was built.
        knowList = know;
        
        if (popupWindow != null && popupWindow.isShowing()) {
           return;
        }
        
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_create_order_know, null);
        
        // A new popup is built whenever none is showing, including after a dismissal that left the
        // old instance in the field.
        popupWindow = new ProductPopuwindow(activityContext);
        popupWindow.setWidth(JUtils.getScreenWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not focusable and not closed by outside touches, so it closes through its own buttons or
        // through dismissPopup or dismissAll.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.pop_bottom_anim_style);
        popupWindow.showAtLocation(((BaseActivity)activityContext).getRootView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(this);
        
        bindPopupViews(view);
        
        // Dims the activity behind the popup to half alpha; onDismiss undoes it.
        setWindowAlpha(0.5f);
    }
    
    /**
     * Wires the inflated content: confirm dismisses the popup and then forwards to the view, close
     * only dismisses, and the RecyclerView shows knowList through a new adapter.
     */
    private void bindPopupViews(View view){
        if (activityContext == null) {
            return;
        }
        
        findView(view, R.id.btn_confirm).setOnClickListener(v -> {
            if(popupWindow!=null&&popupWindow.isShowing()){
                popupWindow.dismiss();
            }

            // When isDoubleClick is true, the popup has already been dismissed but onConfirm is
            // not called for that tap. The 100 ms sleep runs on the click's thread before
            // onConfirm, which goes to the presenter's view, not the popup's view parameter.
            try { if(CommUtil.getInstance().isDoubleClick())return; Thread.sleep(100);
                ((CreateYmzcOrderView)this.view).onConfirm();
            } catch (InterruptedException e){e.printStackTrace();}
        });
        
        findView(view, R.id.iv_close).setOnClickListener(v -> popupWindow.dismiss());
        
        RecyclerView rv = (RecyclerView) findView(view, R.id.rv_update_msg);
        
        rv.setLayoutManager(new LinearLayoutManager(activityContext));
        
        CreateYmzcOrderKnowAdapter adapter = new CreateYmzcOrderKnowAdapter(knowList);
        adapter.bindToRecyclerView(rv);
    }
    
    /**
     * Closes the popup if it is showing and clears the field, so isPopupShowing returns false and
     * the next showKnowList builds a new popup.
     */
    public void dismissPopup(){
        if(popupWindow!=null){
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
            }
            
            popupWindow=null;
        }
    }
    
    public boolean isPopupShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }
    
    /**
     * Clears the notice list in place, then closes and releases the dialog and the popup; each
     * step is skipped when its target is absent.
     */
    public void dismissAll(){
        if(knowList!=null&&!knowList.isEmpty()){
            knowList.clear();
        }

        if(dialog!=null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }

            dialog =null;
        }

        if(popupWindow!=null){
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
            }

            popupWindow=null;
        }
    }

    /**
     * Sets the activity window's alpha and toggles FLAG_DIM_BEHIND to match: 0.5f adds the flag
     * with alpha 0.5, while exactly 1 clears it. The attributes are written back through
     * setAttributes, because changing the fetched LayoutParams alone does not update the window.
     */
    public void setWindowAlpha(float alpha){
        Activity activity = (BaseActivity) activityContext;
        
        if (activity == null) {
            return;
        }
        
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        lp.alpha=alpha;
        
        if(alpha==1.0){
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else{
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1);
    }

    /**
     * 获取注意事项
     */
    public void loadKnowledge( String uid, int shopId, int goodsId, String act) {
        // A successful result passes the notice payload to showKnowledge; the popup is opened
        // separately through showKnowList.
        addSubscription(ApiModel.getInstance().getCreateYmzcOrderKnow(uid, shopId, goodsId, act)
            .doOnSubscribe(this::showDefaultLoading)
            .doOnTerminate(this::dismissLoading)
            .subscribe(new HttpFunc<CreateYmzcOrderKnow>() {
                @Override
                public void onNext(CreateYmzcOrderKnow know) {
                    super.onNext(know);

                    ((CreateYmzcOrderView)view).showKnowledge(know);
                }
            }));
    }

    public void showMessage(String phone) {
        CommUtil.getInstance().dialPhone(activityContext, phone);
    }
}
