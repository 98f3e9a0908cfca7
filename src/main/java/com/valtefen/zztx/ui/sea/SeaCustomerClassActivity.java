/*
 * Shows the list of public-pool customer categories, then either returns a picked category to the
 * caller or opens that category's customers. onCreate reads the "getSeaClassId" extra to choose
 * the mode and asks the presenter for the list. The presenter answers through handlerGetSuccess or
 * handlerGetFiled. The success callback fills datas and mAdapter, which the item click handler
 * then reads by position.
 */
package com.valtefen.zztx.ui.sea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.SeaCustomerClassListAdapter;
import com.valtefen.zztx.databinding.ActivitySeaCustomerClassBinding;
import com.valtefen.zztx.entity.seaCustomer.Data;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomerRootBean;
import com.valtefen.zztx.presenter.i.ISeaCustomerClassPresenter;
import com.valtefen.zztx.presenter.impl.SeaCustomreClassPresenter;
import com.valtefen.zztx.ui.customer.CustomerManagementListFragment;
import com.valtefen.zztx.ui.view.ISeaCustomerClassListView;
import com.android.common.util.ToastUtil;

import java.util.List;

/**
 * 公海客户分类
 */
public class SeaCustomerClassActivity extends Activity implements ISeaCustomerClassListView {

    private ActivitySeaCustomerClassBinding binding;
    private ISeaCustomerClassPresenter classPresenter;
    private SeaCustomerClassListAdapter mAdapter;
    /**
     * Set only by handlerGetSuccess. Clicks index into it with the position the adapter shows, so
     * it must stay the same list that was passed to mAdapter.
     */
    private List<Data> datas;

    /**
     * True when the caller asked for a category to be picked. In that mode a click ends this
     * activity with RESULT_OK instead of opening a new screen.
     */
    boolean pickSeaClass = false;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sea_customer_class);

        pickSeaClass = getIntent().getBooleanExtra("getSeaClassId", false);

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //加载公海表
        classPresenter = new SeaCustomreClassPresenter(this);
        classPresenter.getCustomerClassList();

        binding.lvSeaClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Data data = datas.get(i);
                if (pickSeaClass) {//单击选择值获取id
                    // Marking the row checked and refreshing the adapter shows the choice briefly
                    // before finish closes the screen.
                    data.set__IsCheck(true);
                    mAdapter.notifyDataSetChanged();
                    Intent intent = new Intent(SeaCustomerClassActivity.this, CustomerManagementListFragment.class);
                    // The chosen id and name go back to the starting activity through setResult,
                    // just before finish.
                    intent.putExtra("seaClassId", data.getSeaClassId());
                    intent.putExtra("seaClassName", data.getSeaClassName());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {//单击跳转到相应类型的公海中去
                    Intent intent = new Intent(SeaCustomerClassActivity.this, SeaCustomerActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showProgress(boolean isShow) {

    }

    @Override
    public void handlerGetSuccess(SeaCustomerRootBean root) {
        datas = root.getData();
        // A null data list leaves the list view without an adapter, so nothing is shown and no
        // toast is raised.
        if (datas != null) {
            mAdapter = new SeaCustomerClassListAdapter(datas, this, false);
            binding.lvSeaClass.setAdapter(mAdapter);
        }
    }

    @Override
    public void handlerGetFiled(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), msg);
    }
}
