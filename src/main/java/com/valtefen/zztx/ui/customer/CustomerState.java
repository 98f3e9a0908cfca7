package com.valtefen.zztx.ui.customer;

/**
 * Tab keys used as customerState; the fragment reserves -1000 for search mode.
 */
public interface CustomerState {
    int STATE_DRAFT = -1;//草稿箱、 不对应客户状态
    int SATE_INTENTION = 0; //意向客户
    int STATE_DESIGN = 1; //设计跟单客户
    int STATE_CONSTRUCTION = 2;  //工程部客户
    int STATE_AFTERMARKET = 3; //售后跟单客户
}
