/*
 * Loads the users tied to a customer id with a GET request and hands them to the listener. Each
 * ChoiceUserNew from the response becomes an unchecked ChoiceUser, so the list that reaches the
 * presenter is ready for the picker's adapter. Status 0 with no data counts as a success with a
 * null list. Any other status forwards the server's message, and a network error forwards the
 * error's message. onDestroy cancels the latest request.
 */
package com.valtefen.zztx.commonRequest.MultiplyChoice;

import android.os.Parcelable;

import com.valtefen.zztx.entity.ChoiceUser;
import com.valtefen.zztx.entity.ChoiceUserNew;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommonMultiplyChoiceModel implements ICommonMultiplyChoiceModel {

    private VolleyRequest mRequest;
    private OnCommonMultiplyChoiceListener mListener;

    public CommonMultiplyChoiceModel(OnCommonMultiplyChoiceListener listener) {
        mListener = listener;
    }

    @Override
    public void getUsersByCustomerId(int intentCustomerId) {
        Map<String, Object> params = new HashMap<>();
        // The customer id is sent under the key "intentCustomerId".
        params.put("intentCustomerId", intentCustomerId);
        mRequest = new VolleyRequest<NormalResult<ArrayList<ChoiceUserNew>>>("/api/User/GetUsersByCustomerId") {
            @Override
            public void onResponse(NormalResult<ArrayList<ChoiceUserNew>> response) {
                if (response.getStatus() == 0) {
                    // A null list still counts as success; the activity then shows its empty-list
                    // message instead of an error.
                    if (response.getData() == null) {
                        mListener.onGetResultSuccess(null);
                    } else {
                        ArrayList<Parcelable> lstData = new ArrayList<>();
                        // The copy keeps the server's order, so rows appear in the order the
                        // server sent them.
                        for (ChoiceUserNew choiceUserNew : response.getData()) {
                            ChoiceUser choiceUser = new ChoiceUser();
                            choiceUser.setUserId(choiceUserNew.getUserId());
                            choiceUser.setDeptName(choiceUserNew.getDeptName());
                            choiceUser.setUserCode(choiceUserNew.getUserCode());
                            choiceUser.setUserName(choiceUserNew.getUserName());
                            // Every user starts unchecked; the activity checks preselected users
                            // after the list arrives.
                            choiceUser.setChecked(false);
                            // The post name goes into the pinyin field, which the adapter shows as
                            // the third part of the row label.
                            choiceUser.setPinYin(choiceUserNew.getPostName());
                            lstData.add(choiceUser);
                        }
                        mListener.onGetResultSuccess(lstData);
                    }
                } else {
                    // A nonzero status passes the server's own message to the view.
                    mListener.onGetResultFailed(response.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetResultFailed(error.getMessage());
            }
        };
        mRequest.executeGet(params);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }
}
