/*
 * Delivers workflow posts and salesmen as lists, each with its own failure callback carrying a
 * message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.WorkflowPost;

import java.util.ArrayList;

public interface OnGetWorkflowPostListener {
    void getLoadPost(ArrayList<WorkflowPost> datas);

    void getLoadPostFailed(String msg);

    void getLoadSaleman(ArrayList<Saleman> mSalemen);

    void getLoadSalemanFailed(String msg);
}
