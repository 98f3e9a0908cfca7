/*
 * Backs a salesman picker. The model supplies a full list or a keyword search already grouped by
 * initial. getUsersByPostId instead asks a workflow-post presenter, which returns a flat Saleman
 * list to the IGetWorkflowPostView methods implemented here. That flat list is sorted and grouped
 * by upper-case pinyin initial before it reaches the same view handler. Model results and failures
 * turn the view's progress off before they are forwarded.
 */
package com.valtefen.zztx.presenter.impl;

import android.text.TextUtils;

import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.SalemanPinYinList;
import com.valtefen.zztx.entity.WorkflowPost;
import com.valtefen.zztx.model.i.IChoiceSalemanModel;
import com.valtefen.zztx.model.impl.ChoiceSalemanModel;
import com.valtefen.zztx.presenter.i.IChoiceSalemanPresenter;
import com.valtefen.zztx.presenter.i.IGetWorkflowPostPresenter;
import com.valtefen.zztx.presenter.listener.OnChoiceSalemanListener;
import com.valtefen.zztx.ui.view.IChoiceSalemanView;
import com.valtefen.zztx.ui.view.IGetWorkflowPostView;
import com.valtefen.zztx.util.PinYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ChoiceSalemamPresenter implements IChoiceSalemanPresenter,OnChoiceSalemanListener,IGetWorkflowPostView{
    /**
     * Built with this presenter as its listener, so results return through onLoadSaleman and
     * onLoadSalemanFailed; onDestroy nulls it, and no request may be made after that.
     */
    private IChoiceSalemanModel model;
    private IChoiceSalemanView view;
    private IGetWorkflowPostPresenter workflowPostPresenter;

    public ChoiceSalemamPresenter(IChoiceSalemanView view) {
        this.view = view;
        model = new ChoiceSalemanModel(this);
    }

    @Override
    public void onLoadSaleman(ArrayList<SalemanPinYinList> salemanList) {
        view.showProgress(false);
        view.handlerLoadSaleman(salemanList);
    }

    @Override
    public void onLoadSalemanFailed(String msg) {
        view.showProgress(false);
        view.handlerLoadSalemanFailed(msg);
    }

    /**
     * 获取业务员列表
     */
    @Override
    public void getSaleman() {
        view.showProgress(true);
        model.getSalemem();
    }

    /**
     * 根据关键词搜索相关业务员
     * @param keyWords 关键词
     */
    @Override
    public void getUsersByKeyWords(String keyWords) {
        view.showProgress(true);
        model.getUsersByKeyWords(keyWords);
    }

    /**
     * 根据岗位Id，获取对应账号列表
     * @param postId 岗位id
     */
    @Override
    public void getUsersByPostId(long postId) {
        // A new presenter is made on each call, with this as its view, so the post's accounts
        // arrive at handlerLoadSaleman(ArrayList<Saleman>); no progress is turned on here.
        workflowPostPresenter = new GetWorkflowPostPresenter(this);
        workflowPostPresenter.getUsersByPostId(postId);
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
        model = null;
    }

    /**
     * 处理业务员分组排序
     * @param salemanList 业务员
     */
    @Override
    public void handlerLoadSaleman(ArrayList<Saleman> salemanList) {
        // A null or empty list reaches the view as null, not as an empty group list.
        if(salemanList != null && salemanList.size() != 0) {
            //根据业务员拼音首字母排序
            Collections.sort(salemanList, new Comparator<Saleman>() {
                @Override
                public int compare(Saleman o1, Saleman o2) {
                    // Only the one-letter keys are compared; Collections.sort is stable, so
                    // salesmen sharing an initial keep their input order, and '#' sorts before 'A'
                    // to 'Z'.
                    String left = getFirstPY(o1);
                    String right = getFirstPY(o2);
                    return left.compareTo(right);
                }
            });

            // Sorting first puts equal initials next to each other, so a letter already in initials
            // is always the current group. The loop only appends to salemanPinYinList or starts a
            // new group. Example: sorted initials A, A, C give groups A(2) and C(1).
            ArrayList<SalemanPinYinList> salemanPinYinLists = new ArrayList<>();  //集合里面装载的是每一个部分
            SalemanPinYinList salemanPinYinList = new SalemanPinYinList();
            ArrayList<String> initials = new ArrayList<>();
            for (int i = 0; i < salemanList.size(); i++) {
                // The first salesman always opens the first group, so every later append has a
                // member list to add to.
                if (i == 0) {
                    String firstChar = getFirstPY(salemanList.get(i));
                    initials.add(firstChar);
                    ArrayList<Saleman> menbers = new ArrayList<>();
                    menbers.add(salemanList.get(i));
                    salemanPinYinList.setMember(menbers);
                    salemanPinYinList.setPY(firstChar);
                    salemanPinYinLists.add(salemanPinYinList);
                } else {
                    if (initials.contains(getFirstPY(salemanList.get(i)))) {
                        salemanPinYinList.getMember().add(salemanList.get(i));
                    } else {
                        String firstChar = getFirstPY(salemanList.get(i));
                        initials.add(firstChar);
                        salemanPinYinList = new SalemanPinYinList();
                        ArrayList<Saleman> menbers = new ArrayList<>();
                        menbers.add(salemanList.get(i));
                        salemanPinYinList.setMember(menbers);
                        salemanPinYinList.setPY(firstChar);
                        salemanPinYinLists.add(salemanPinYinList);
                    }
                }
            }
            // Example: initials B, #, B in input order sort to #, B, B and are sent as groups #(1)
            // and B(2), with the two B salesmen in their original order.
            view.handlerLoadSaleman(salemanPinYinLists);
        }else {
            view.handlerLoadSaleman(null);
        }
    }

    /**
     * Builds the grouping key: the first character of PinYinUtil's pinyin for the user name,
     * upper-cased so 'a' and 'A' group together, or '#' when the pinyin is empty; a null name is
     * converted as '#'.
     */
    private String getFirstPY(Saleman saleman) {
        String name = saleman.getUserName() != null ? saleman.getUserName() : "#";
        String PY = PinYinUtil.getPingYin(name);
        if (!TextUtils.isEmpty(PY)) {
            PY = String.valueOf(PY.charAt(0)).toUpperCase();
        } else  {
            PY = "#";
        }
        return PY;
    }

    /**
     * Post failures are forwarded without touching progress, unlike onLoadSalemanFailed.
     */
    @Override
    public void handlLoadSalemanFailed(String msg) {
        view.handlerLoadSalemanFailed(msg);
    }

    @Override
    public void handlerLoadPost(ArrayList<WorkflowPost> list) {

    }

    @Override
    public void handlerLoadPostFailed(String msg) {

    }

    @Override
    public void showProgress(boolean isShow) {
        if (view != null) {
            view.showProgress(isShow);
        }
    }

}
