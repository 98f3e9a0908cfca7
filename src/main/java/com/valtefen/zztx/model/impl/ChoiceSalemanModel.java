/*
 * Loads salespeople grouped by PY, either as the full list from one endpoint or from a keyword
 * search whose flat results are regrouped here into the same SalemanPinYinList shape. Both paths
 * report through onLoadSaleman and onLoadSalemanFailed, so the caller handles one result type. The
 * two requests live in separate fields, so a search does not replace the reference to the
 * full-list request, and onDestroy cancels both and clears the listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Introducer;
import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.SalemanPinYinList;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IChoiceSalemanModel;
import com.valtefen.zztx.presenter.listener.OnChoiceSalemanListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;

public class ChoiceSalemanModel implements IChoiceSalemanModel{
    private VolleyRequest mRequest;
    private VolleyRequest mKeyWordsRequest;
    private OnChoiceSalemanListener listener ;
    public ChoiceSalemanModel( OnChoiceSalemanListener listener ){
        this.listener = listener ;
    }

    @Override
    public void getSalemem() {
        // The server already returns grouped data, so the response goes to the listener unchanged.
        mRequest = new VolleyRequest<ArrayList<SalemanPinYinList>>("/Api/CustomerInfoInput/GetSalemans") {

            @Override
            public void onErrorResponse(ResponseError error) {
                listener.onLoadSalemanFailed( "数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<SalemanPinYinList> response) {
                listener.onLoadSaleman(response);
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void getUsersByKeyWords(String KeyWords) {
        // Kept in mKeyWordsRequest so onDestroy can cancel it.
        VolleyRequest<ArrayList<Introducer>> request = new VolleyRequest<ArrayList<Introducer>>("/Api/ChatLog/GetUsersByKeyWords") {
            @Override
            public void onErrorResponse(ResponseError error) {
                listener.onLoadSalemanFailed(  "数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<Introducer> response) {
                // A null or empty search result is reported as a failure rather than as an empty
                // list.
                if (response!=null&&response.size()!=0) {
                    ArrayList<SalemanPinYinList> list = new ArrayList<>();
                    // Points at the group created most recently; entries whose PY has already been
                    // seen are appended to it.
                    SalemanPinYinList salemanPinYinList = null;
                    // Every PY value that has opened a group so far, used only to decide whether
                    // the current entry starts a new group.
                    ArrayList<String> PY = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        Introducer introducer = response.get(i);
                        // The first entry always opens a group, since no PY has been seen yet.
                        if (i == 0) {
                            PY.add(response.get(i).getPY());
                            salemanPinYinList = new SalemanPinYinList();
                            Saleman saleman = new Saleman();
                            saleman.setDeptCode(introducer.getDeptCode());
                            saleman.setDeptName(introducer.getDeptName());
                            saleman.setUserName(introducer.getUserName());
                            saleman.setUserId(introducer.getUserId());
                            ArrayList<Saleman> salemen = new ArrayList<>();
                            salemen.add(saleman);
                            salemanPinYinList.setMember(salemen);
                            salemanPinYinList.setPY(introducer.getPY());
                            list.add(salemanPinYinList);
                        } else {
                            // An entry with a seen PY joins the most recently created group; for
                            // example PY values A, A, B give two groups, A with two members and B
                            // with one.
                            if (PY.contains(response.get(i).getPY())) {
                                // Only department code, department name, user name and user id are
                                // copied from Introducer to Saleman.
                                Saleman saleman = new Saleman();
                                saleman.setDeptCode(introducer.getDeptCode());
                                saleman.setDeptName(introducer.getDeptName());
                                saleman.setUserName(introducer.getUserName());
                                saleman.setUserId(introducer.getUserId());
                                salemanPinYinList.getMember().add(saleman);
                            } else {
                                PY.add(response.get(i).getPY());
                                salemanPinYinList = new SalemanPinYinList();
                                Saleman saleman = new Saleman();
                                saleman.setDeptCode(introducer.getDeptCode());
                                saleman.setDeptName(introducer.getDeptName());
                                saleman.setUserName(introducer.getUserName());
                                saleman.setUserId(introducer.getUserId());
                                ArrayList<Saleman> salemen = new ArrayList<>();
                                salemen.add(saleman);
                                salemanPinYinList.setMember(salemen);
                                salemanPinYinList.setPY(introducer.getPY());
                                list.add(salemanPinYinList);
                            }
                        }
                    }
                    listener.onLoadSaleman(list);
                } else {
                    // An empty search is reported through the failure callback with a fixed
                    // message.
                    listener.onLoadSalemanFailed("空空如也");
                }

            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyWords",KeyWords);
        mKeyWordsRequest = request;
        request.executeGet(map);//获取业务员
    }
    /**
     * Cancels the getSalemem and keyword search requests and detaches the listener.
     */
    @Override
    public void onDestroy() {
        if (mRequest!=null)mRequest.cancel();
        mRequest=null;
        if (mKeyWordsRequest!=null)mKeyWordsRequest.cancel();
        mKeyWordsRequest=null;
        listener=null;
    }
}
