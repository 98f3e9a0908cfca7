/*
 * Shared state codes: 0 means pending rectification, 1 means rectified.
 */
package com.valtefen.zztx.ui.rectification;

/**
 * 统一项目整改消息或者项目整改页面已整改状态
 */
public interface RectificationState {
    //项目列表界面，0:待整改；1:已整改
    int STATE_NOT_RECTIFICATION = 0;
    int STATE_RECTIFICATION = 1;
}
