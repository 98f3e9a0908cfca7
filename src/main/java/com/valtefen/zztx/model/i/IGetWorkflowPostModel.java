package com.valtefen.zztx.model.i;

/**
 * Two-step lookup: first the posts for a workflow, then the users for a chosen post.
 */
public interface IGetWorkflowPostModel extends IBaseModel {
    /**
     * 获取工作流可选岗位
     * @param workflowId
     */
    void getWorkflowPost(long workflowId);

    /**
     * 根据岗位获取人员
     * @param postId
     */
    void getUsersByPostId(long postId);
}
