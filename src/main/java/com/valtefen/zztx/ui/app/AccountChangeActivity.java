/*
 * Lists the organizations the current user can switch to and switches identity when one is tapped.
 * onCreate calls getUnionOrganization, which fetches the list, keeps it in mList and shows the
 * names through an ArrayAdapter; a tap takes the same index from mList and sends its org code to
 * the union login endpoint. On success, successResponse saves the returned user in a database
 * named for that organization and user, writes the new identity and token to AppPreference, and
 * finishes with RESULT_OK. Errors from either request are shown as text or toasts and leave the
 * screen open.
 */
package com.valtefen.zztx.ui.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.XMainApplication;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.OrgUser;
import com.valtefen.zztx.entity.Organization;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.activity.AppBaseActivity;
import com.android.common.http.ResponseError;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 身份转换
 */

public class AccountChangeActivity extends AppBaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ProgressBar progressBar;
    private TextView tvResMsg;

    /**
     * Organizations from the last successful fetch; titleList holds their names in the same order,
     * so one list position indexes both.
     */
    private List<Organization> mList;
    private List<String> titleList;

    private ArrayAdapter mAdapter;

    private Organization mOrg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_account_change);
        listView = (ListView) findViewById(R.id.list_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);

        listView.setOnItemClickListener(this);

        getUnionOrganization();
    }

    /**
     * 获取下属帐套列表
     */
    public void getUnionOrganization(){
        progressBar.setVisibility(View.VISIBLE);

        // Status 0 means success; any other status, or a network error, hides the progress bar and
        // shows the message in place of the list.
        new VolleyRequest<NormalResult<List<Organization>>>("api/User/GetUnionOrganization"){
            @Override
            public void onErrorResponse(ResponseError error) {
                progressBar.setVisibility(View.GONE);
                tvResMsg.setVisibility(View.VISIBLE);
                tvResMsg.setText(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<List<Organization>> result) {
                progressBar.setVisibility(View.GONE);
                if (result.getStatus() == 0){
                    mList = result.getData();
                    titleList = new ArrayList<>();
                    // Names are copied in order so a row position maps straight back to mList in
                    // onItemClick.
                    for (Organization item : mList){
                        titleList.add(item.getOrgName());
                    }
                    mAdapter = new ArrayAdapter<>(AccountChangeActivity.this,
                            android.R.layout.simple_list_item_1,titleList);
                    listView.setAdapter(mAdapter);
                }else {
                    tvResMsg.setText(result.getMsg());
                    tvResMsg.setVisibility(View.VISIBLE);
                }
            }
        }.executeGet();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mOrg = mList.get(position);
        login(mOrg);
    }

    /**
     * Asks the server to log in as the chosen organization, passing only its code as a query
     * parameter; failures only toast and leave the current identity unchanged.
     */
    private void login(Organization org){
        VolleyRequest<NormalResult<OrgUser>> request = new VolleyRequest<NormalResult<OrgUser>>("api/User/UnionLogin") {
            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getApplicationContext(),error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<OrgUser> result) {
                if (result.getStatus() == 0){
                    OrgUser user = result.getData();
                    successResponse(user);
                }else {
                    ToastUtil.showLongToast(getApplicationContext(), "切换失败，" + result.getMsg());
                }
            }
        };
        HashMap<String,Object> params = new HashMap<>();
        params.put("orgCode", org.getOrgCode());
        request.executeGet(params);
    }

    private void successResponse(User user) {
        // Any exception is printed and a failure toast is shown. No result is set and the screen stays open.
        try {
            user.setLoginStatus(true);
            // The database name joins org code and user id, e.g. org code A01 and user id 7 give
            // A017.db, so each identity gets its own database.
            String dbName = user.getOrgCode() + user.getUserId() + ".db";
            UserSQLOpenHelper.create(XMainApplication.getContext(), dbName);
            // Copies the password of the current login user onto the new record before it is
            // saved.
            user.setPassword(UserDao.getDao().getLoginUser().getPassword());

            UserDao.getDao().createOrUpdate(user);

            // Stored in cookie form because it is later set as a cookie value, as
            // BossKanBanActivity does with getToken.
            String token = "TokenId=" + user.getTokenId();

            AppPreference appPreference = AppPreference.getAppPreference();
            appPreference.setLogoOrgcode(user.getOrgCode());
            appPreference.setLoginName(user.getUserCode());
            appPreference.setUserId(user.getUserId());
            appPreference.setUserDBName(dbName);
            appPreference.setToken(token);
            ToastUtil.showLongToast(getApplicationContext(),"切换成功!");
            // RESULT_OK is set only on this path, after every preference has been written.
            setResult(RESULT_OK);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showLongToast(getApplicationContext(), "切换失败，" + e.getMessage());
        }
    }
}
