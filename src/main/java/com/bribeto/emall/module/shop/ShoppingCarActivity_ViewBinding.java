/*
 * Finds the seven views ShoppingCarActivity uses in the source view and stores them on the
 * activity; the modify text, the all checkbox and the go-pay text also send their clicks to the
 * activity's onViewClicked. unbind nulls every field, removes the three listeners and drops the
 * target, so a second call throws.
 */
package com.bribeto.emall.module.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value here marks the binding as released.
     */
    private ShoppingCarActivity target;

    /**
     * The three clickable views are held so unbind can remove their listeners after nulling the
     * activity's fields.
     */
    private View cartModifyView;
    private View checkboxAllView;
    private View goPayView;

    @UiThread
    public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target, View source) {
        this.target = target;

        View view;
        target.shoppingCarCartCount = Utils.findRequiredViewAsType(source, R.id.shopping_car_cart_count, "field 'shoppingCarCartCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopping_car_cart_modify, "field 'shoppingCarCartModify' and method 'onViewClicked'");
        target.shoppingCarCartModify = Utils.castView(view, R.id.shopping_car_cart_modify, "field 'shoppingCarCartModify'", TextView.class);
        cartModifyView = view;
        // Each listener passes the clicked view through; the activity tells the three apart by its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shoppingCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_car_recycler_view, "field 'shoppingCarRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.shopping_car_checkbox_all, "field 'shoppingCarCheckboxAll' and method 'onViewClicked'");
        target.shoppingCarCheckboxAll = Utils.castView(view, R.id.shopping_car_checkbox_all, "field 'shoppingCarCheckboxAll'", CheckBox.class);
        checkboxAllView = view;
        // The debouncing listener ignores a second click that arrives while the first is still
        // being handled, so the all box is not applied twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shoppingCarMoneyAll = Utils.findRequiredViewAsType(source, R.id.shopping_car_money_all, "field 'shoppingCarMoneyAll'", TextView.class);
        // No cast, because the field is declared as a plain View, so any view type at this id
        // fits.
        target.shoppingCarMoneyShow = Utils.findRequiredView(source, R.id.shopping_car_money_show, "field 'shoppingCarMoneyShow'");
        view = Utils.findRequiredView(source, R.id.shopping_car_go_pay, "field 'shoppingCarGoPay' and method 'onViewClicked'");
        target.shoppingCarGoPay = Utils.castView(view, R.id.shopping_car_go_pay, "field 'shoppingCarGoPay'", TextView.class);
        goPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShoppingCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that repeating unbind fails at the check above.
        this.target = null;

        target.shoppingCarCartCount = null;
        target.shoppingCarCartModify = null;
        target.shoppingCarRecyclerView = null;
        target.shoppingCarCheckboxAll = null;
        target.shoppingCarMoneyAll = null;
        target.shoppingCarMoneyShow = null;
        target.shoppingCarGoPay = null;

        // Removing the listeners stops these views from holding the activity through their
        // anonymous listeners.
        cartModifyView.setOnClickListener(null);
        cartModifyView = null;
        checkboxAllView.setOnClickListener(null);
        checkboxAllView = null;
        goPayView.setOnClickListener(null);
        goPayView = null;
    }
}
