/*
 * Empty marker type for the view a BasePresenter holds; sub-interfaces add the callbacks.
 */
package com.bribeto.emall.base;

public interface BaseView {
}
