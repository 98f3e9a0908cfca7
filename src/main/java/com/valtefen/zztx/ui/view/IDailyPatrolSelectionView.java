/*
 * Two lookups, inspection types and inspection contents, share the CustomerInitData list payload
 * but each has its own success and failure callback, so the screen can tell which request
 * answered.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.CustomerInitData;

import java.util.ArrayList;

public interface IDailyPatrolSelectionView extends IBaseView {
    void getDailyInspectionTypeSuccess(ArrayList<CustomerInitData> customerInitDatas);
    void getDailyInspectionTypeFailed(String message);

    void getDailyInspectionContentSuccess(ArrayList<CustomerInitData> customerInitDatas);
    void getDailyInspectionContentFailed(String message);
}
