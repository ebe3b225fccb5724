/*
 * Screen callbacks for SotInvoicingPresenter: the settlement details and the invoice link.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcJieShuEntity;

public interface SotInvoicingView extends BaseView {
    void showSettlement(YmzcJieShuEntity entity);

    void showInvoiceUrl(String url);
}
