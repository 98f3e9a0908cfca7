/*
 * Shows one customer's construction contract inside a swipe-to-refresh layout and loads it once,
 * lazily, when the page is first visible. onCreateView builds the views and sets isAllowLoadData,
 * and setUserVisibleHint or onCreateView then calls initData. initData triggers onRefresh only
 * when both the flag and the visible hint are true, then clears the flag, so later loads come only
 * from a swipe. CustomerDetailPresenter receives this fragment as its view, and
 * handlerLoadCustomerConstructionInfo fills the fields. Attachments are listed on request, and a
 * tap on one opens a picture preview for jpg, jpeg and png files and a file preview for anything
 * else.
 */
package com.valtefen.zztx.ui.customer;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ConstructionContractFile;
import com.valtefen.zztx.entity.ConstructionInfo;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.DesignPicture;
import com.valtefen.zztx.entity.punch.PunchImages;
import com.valtefen.zztx.presenter.i.ICustomerDetailPresenter;
import com.valtefen.zztx.presenter.impl.CustomerDetailPresenter;
import com.valtefen.zztx.ui.customer.adapter.AttachmentListAdapter;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.ui.picture.PreviewFileFragment;
import com.valtefen.zztx.ui.rectification.view.ListViewForScrollView;
import com.valtefen.zztx.ui.view.customer.IConstructionInfoView;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.FileUtil;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.URLUtil;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ContractInfoFragment extends BaseFragment implements IConstructionInfoView, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARGS_CUSTOMER = "customer";
    private static final String ARGS_DATA = "data";
    private static final String TAG = "ContractInfoFragment";
    private Customer mCustomer;
    private ICustomerDetailPresenter mPresenter;
    /**
     * Last loaded contract, or null if none has been loaded; showResMsg uses it to decide whether
     * to show the message view.
     */
    private ConstructionInfo mConstructionInfo = null;
    private ProgressBar mProgressBar;
    private TextView tvResMsg;

    private TextView tvContractNumber;//合同编号
    private TextView tvSingedDate;//合同签订日期
    private TextView tvDuration;//计划工期(天)
    private TextView tvExpectedStartDate;//计划开工日期
    private TextView tvExpectedCompletionDate;//计划竣工日期
    private TextView tvRealStartDate;//实际开工日期
    private TextView tvRealCompletionDate;//实际完工日期
    private TextView tvConstructionStatus;//施工状态
    private TextView tvConstructionContractMoney;//合同总额(元)
    private TextView tvConstructionSpecialItem;//特殊约定事项
    private TextView tvConstructionRemark;//备注
    private TextView tvAttachment;//合同附件
    private ListViewForScrollView listView;//合同附件列表
    private View contentView;//内容布局

    private SwipeRefreshLayout mRefreshLayout;
    private View mRootView;
    /**
     * Set only once the views exist, so a setUserVisibleHint call that comes before onCreateView
     * cannot start a load against views that are not there yet.
     */
    private boolean isAllowLoadData = false;
    private AttachmentListAdapter mAdapter;

    public static ContractInfoFragment newInstance(Customer customer) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_CUSTOMER, customer);
        ContractInfoFragment fragment = new ContractInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CustomerDetailPresenter(this);
        // A missing customer makes onRefresh do nothing, so no request is ever sent.
        mCustomer = getArguments().getParcelable(ARGS_CUSTOMER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_contract_info, container, false);
            initViews();
            isAllowLoadData = true;
            initData();
        } else {
            // The cached view may still be attached to its previous container; a View can have
            // only one parent, so it is removed before being returned again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change; initData's two conditions make only the first visible
        // one after view creation start a load.
        initData();
    }

    private void initViews() {
        tvContractNumber = (TextView) mRootView.findViewById(R.id.tv_contract_number);
        tvSingedDate = (TextView) mRootView.findViewById(R.id.tv_contract_signed_date);
        tvDuration = (TextView) mRootView.findViewById(R.id.tv_duration);
        tvExpectedStartDate = (TextView) mRootView.findViewById(R.id.tv_expected_start_date);
        tvExpectedCompletionDate = (TextView) mRootView.findViewById(R.id.tv_expected_completion_date);
        tvRealStartDate = (TextView) mRootView.findViewById(R.id.tv_real_start_date);
        tvRealCompletionDate = (TextView) mRootView.findViewById(R.id.tv_real_completion_date);
        tvConstructionStatus = (TextView) mRootView.findViewById(R.id.tv_construction_status);
        tvConstructionContractMoney = (TextView) mRootView.findViewById(R.id.tv_construction_contract_money);
        tvConstructionSpecialItem = (TextView) mRootView.findViewById(R.id.tv_construction_special_item);
        tvConstructionRemark = (TextView) mRootView.findViewById(R.id.tv_construction_remark);
        contentView = mRootView.findViewById(R.id.content_view);

        tvResMsg = (TextView) mRootView.findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress_view);
        mRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refresh_layout);
        tvAttachment = (TextView) mRootView.findViewById(R.id.tv_construction_attachment);
        listView = (ListViewForScrollView) mRootView.findViewById(R.id.list_view);
        mRefreshLayout.setOnRefreshListener(this);
        // The attachment list stays hidden until the user taps the attachment label in
        // handlerLoadCustomerConstructionInfo.
        listView.setVisibility(View.GONE);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter exists here because the list only becomes visible, and so clickable,
                // after the label's click handler has set it.
                ArrayList<PunchImages.FilesBean> data = mAdapter.getmList();
                ArrayList<DesignPicture> pictures = new ArrayList<>();
                for (PunchImages.FilesBean bean : data) {
                    DesignPicture designPicture = new DesignPicture();
                    designPicture.setPicture(bean.getPath());
                    pictures.add(designPicture);
                }
                DesignPicture designPicture = pictures.get(position);
                String extensionName = FileUtil.getExtensionName(designPicture.getPicture());
                // The file type comes from the path's extension, compared without case: "plan.PDF"
                // goes to the file preview, while "room.JPG" opens the picture viewer with all
                // attachments and this one's index.
                if (!"jpg".equalsIgnoreCase(extensionName)
                        && !"jpeg".equalsIgnoreCase(extensionName)
                        && !"png".equalsIgnoreCase(extensionName)) {
                    Bundle bundle = PreviewFileFragment.createArguments(getFileUrl(designPicture).getPath(), designPicture.getPicture());
                    getBaseActivity().startFragment(PreviewFileFragment.class, bundle);
                } else {
                    PicturePreviewActivity.startActivity(getActivity(), pictures, pictures.indexOf(designPicture));
                }
            }
        });
    }

    /**
     * Joins the item's host, if any, with the storage path: host "<host>" and picture "a/b.pdf"
     * give "<host>/StorageService/GetFile/a/b.pdf"; with no host the result starts at
     * "/StorageService".
     */
    private Uri getFileUrl(DesignPicture item) {
        String baseUrl = item.getHostUrl();
        StringBuilder builder = new StringBuilder(50);
        if (!TextUtils.isEmpty(baseUrl)) {
            builder.append(baseUrl);
        }
        builder.append("/StorageService/GetFile/")
                .append(item.getPicture());
        return URLUtil.getUri(builder.toString());
    }

    private void initData() {
        if (isAllowLoadData && getUserVisibleHint()) {
            // The flag is cleared before the load starts, so a second visibility change cannot
            // queue a second request.
            isAllowLoadData = false;
            //开始加载数据
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    /**
     * The "#" pattern prints no fraction digits and adds the 天 suffix, so a duration of "90" is
     * shown as "90天".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#天");

    /**
     * The error icon and message appear only while no contract is loaded; once data exists the
     * view is cleared and hidden whatever the message.
     */
    private void showResMsg(String message) {
        if (mConstructionInfo == null) {
            tvResMsg.setText(message);
            tvResMsg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_data_error, 0, 0);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerLoadCustomerConstructionInfo(final ConstructionInfo data) {
        // A reply that arrives after the fragment has left its activity is dropped before any view
        // is touched.
        if (getActivity() == null) return;
        mConstructionInfo = data;
        if (data != null) {
            contentView.setVisibility(View.VISIBLE);
            tvContractNumber.setText(data.getConstructionContractNo());
            tvSingedDate.setText(DateUtil.getDateString("yyyy-MM-dd", data.getSignConstructionContractDate()));
            tvDuration.setText(data.getContractDuration() != null ? decimalFormat.format(Float.valueOf(data.getContractDuration())) : null);
            // Each planned date shows two sources: the expected date in Chinese form, then the
            // plan date in brackets, e.g. "2020年03月01日(2020-03-05)".
            tvExpectedStartDate.setText(DateUtil.getDateString("yyyy年MM月dd日", data.getExpectedBeginProjectDate()) + DateUtil.getDateString("(yyyy-MM-dd)", data.getPlanStartDate()));
            tvExpectedCompletionDate.setText(DateUtil.getDateString("yyyy年MM月dd日", data.getExpectedFinishProjectDate()) + DateUtil.getDateString("(yyyy-MM-dd)", data.getPlanFinishDate()));
            tvRealStartDate.setText(DateUtil.getDateString("yyyy-MM-dd", data.getRealBeginProjectDate()));
            tvRealCompletionDate.setText(DateUtil.getDateString("yyyy-MM-dd", data.getRealFinishProjectDate()));
            tvConstructionSpecialItem.setText(data.getContractSpecialItem());
            tvConstructionRemark.setText(data.getContractRemark());
            DecimalFormat format = new DecimalFormat();
            // Groups thousands and keeps at most three decimals: 1234567.5 is shown as
            // "1,234,567.5".
            format.applyPattern("##,###.###");
            tvConstructionContractMoney.setText("" + format.format(data.getContractMoney()));
            tvConstructionStatus.setText(data.getConstructionInfo());
            // The link is offered only when files exist and the list is still hidden; if the list
            // is already open, this branch is skipped and the label text is cleared.
            if (data.getConstructionContractFiles() != null && data.getConstructionContractFiles().size() > 0
                    && listView.getVisibility() == View.GONE) {
                tvAttachment.setText("查看附件");
                tvAttachment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Built on each click from the data captured when the reply arrived, so
                        // the list shows the files of that reply.
                        ArrayList<PunchImages.FilesBean> list = new ArrayList<>();
                        for (ConstructionContractFile file : data.getConstructionContractFiles()) {
                            list.add(file.toFilesBean());
                        }
                        mAdapter = new AttachmentListAdapter(getActivity(), list);
                        listView.setAdapter(mAdapter);
                        listView.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                tvAttachment.setText("");
            }
        }
        // With null data, mConstructionInfo is now null, so the empty message is shown even though
        // the earlier fields keep their text.
        showResMsg(getString(R.string.toast_empty_data));
    }

    @Override
    public void handlerLoadFailed(String error) {
        if (getActivity() == null) return;
        showResMsg(error);
        // With content already on screen the message view stays hidden, so the error is shown as a
        // snackbar instead.
        if (mConstructionInfo != null)
            getBaseActivity().showSnackbar(mRootView, error, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showProgress(boolean show) {
        if (getActivity() == null) return;
        // Loading is shown with the refresh spinner, while hiding clears both the spinner and the
        // progress bar.
        if (show) {
            tvResMsg.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(true);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null && mCustomer != null) {
            // 客户状态不为-1时才请求数据
            if (mCustomer.getCustomerState() != CustomerState.STATE_DRAFT) {
                mPresenter.getCustomerConstructionInfo(mCustomer.getIntentCustomerId());
            } else {
                showResMsg(getString(R.string.toast_empty_data));
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onDetach() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Cleared so that any later onRefresh, from a swipe or a posted load, skips the request
        // through its null check.
        mPresenter = null;
        super.onDetach();
    }
}
