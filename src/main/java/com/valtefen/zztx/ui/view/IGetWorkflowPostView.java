/*
 * Two independent loads, each with a success and a failure callback: a WorkflowPost list and a
 * Saleman list.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.WorkflowPost;

import java.util.ArrayList;

public interface IGetWorkflowPostView extends IBaseView {
    void handlerLoadPost(ArrayList<WorkflowPost> workflowPosts);

    void handlerLoadPostFailed(String error);

    void handlerLoadSaleman(ArrayList<Saleman> salemen);

    void handlLoadSalemanFailed(String error);
}
