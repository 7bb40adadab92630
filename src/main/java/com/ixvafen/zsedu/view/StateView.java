package com.ixvafen.zsedu.view;

/**
 * A form screen: verification() starts the SMS-code countdown.
 */
public interface StateView extends BaseView {
    void success();

    void verification();
}
