/*
 * Shows a grid of pictures for one bill and, in the not-uploaded mode, lets the user upload the
 * selected ones. Arguments stored by instantiate are read in onCreate. On the first onResume the
 * fragment creates the list presenter, works out a bill id from the parcelable's concrete type and
 * requests either the uploaded or the not-uploaded list. That list comes back through the handler
 * callbacks and fills the adapter. The upload button passes the selection, the user's org code and
 * the customer number to the upload presenter, which reports each picture to handlerUploadResult
 * and then calls handlerUploadCompleted. Picture counts are passed to a listener so it can label
 * its tabs.
 */
package com.valtefen.zztx.ui.picture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.UploadPictureAdapter;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MaterialOrderMaster;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.presenter.i.IPictureListPresenter;
import com.valtefen.zztx.presenter.i.IUploadPicturePresenter;
import com.valtefen.zztx.presenter.impl.PictureListPresenter;
import com.valtefen.zztx.presenter.impl.UploadPicturePresenter;
import com.valtefen.zztx.ui.view.IPictureListView;
import com.valtefen.zztx.ui.view.IUploadPictureListView;
import com.valtefen.zztx.ui.view.UploadPictureListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;

import java.sql.SQLException;
import java.util.ArrayList;

public class UploadPictureListFragment extends BaseFragment implements IUploadPictureListView, IPictureListView, View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "UploadPiFragment";

    /**
     * Bundle keys that instantiate writes and onCreate reads back.
     */
    public static final String KEY_PARCELABLE = "parcelable";
    public static final String KEY_UPLOAD_STATE = "upload_state";
    public static final String KEY_PICTURE_TYPE = "pictureType";
    public static final String KEY_CUSTOMER = "customer";

    private View mContentView;
    private GridView mGridView;
    private Button btnUpload;
    private TextView tvResponseMessage;
    private ProgressBar mProgressBar;

    private Parcelable mParcelable;
    /**
     * True means this instance shows already-uploaded pictures, so the upload button is hidden and
     * the uploaded list is loaded.
     */
    private boolean mUploadState;
    /**
     * Passed unchanged to both presenters, both to pick which list to load and to tag uploads.
     */
    private int mPictureType;

    /**
     * Looked up from UserDao by login name on the first upload click, then reused for later
     * clicks.
     */
    private User mUser;
    private Customer mCustomer;
    private UploadPictureAdapter mAdapter;
    private IUploadPicturePresenter mUploadPicturePresenter;
    private IPictureListPresenter mPictureListPresenter;
    private ProgressDialog mUploadAlertDialog;
    private UploadPictureListener mUploadPictureListener;
    /**
     * Number of successful uploads in the current batch. It is reset on each click, increased in
     * handlerUploadResult, and checked in handlerUploadCompleted to decide whether to toast.
     */
    private int mUploadCount = 0;

    /**
     * The values go into the arguments Bundle so they survive the fragment being re-created;
     * onCreate reads them back.
     */
    public static UploadPictureListFragment instantiate(Parcelable parcelable, int pictureType, boolean uploadState) {

        UploadPictureListFragment fragment = new UploadPictureListFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable(KEY_PARCELABLE, parcelable);
        bundle.putBoolean(KEY_UPLOAD_STATE, uploadState);
        bundle.putInt(KEY_PICTURE_TYPE, pictureType);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The customer comes from app preferences rather than the arguments. Without one the host
        // activity is finished, because uploads need the customer number.
        mCustomer = AppPreference.getAppPreference().getCustomer();
        mParcelable = bundle.getParcelable(KEY_PARCELABLE);
        mUploadState = bundle.getBoolean(KEY_UPLOAD_STATE);
        mPictureType = bundle.getInt(KEY_PICTURE_TYPE);
        // Only the upload presenter is created here; the list presenter is created on the first
        // onResume.
        mUploadPicturePresenter = new UploadPicturePresenter(this);
        if (mCustomer == null) {
            getActivity().finish();
        }
        Log.d(TAG, "mPictureType " + mPictureType);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When nested, the parent fragment must implement UploadPictureListener; otherwise the
        // host activity must. A host that does not implement it fails the cast with
        // ClassCastException.
        if (getParentFragment() != null) {
            mUploadPictureListener = (UploadPictureListener) getParentFragment();
        } else {
            mUploadPictureListener = (UploadPictureListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept and returned again on later calls, so initViews runs only
        // once. onDestroy detaches this view from its parent.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_upload_picture, container, false);
            initViews();
        }
        return mContentView;
    }

    private void initViews() {
        mGridView = (GridView) mContentView.findViewById(R.id.grid);
        btnUpload = (Button) mContentView.findViewById(R.id.btn_upload);
        tvResponseMessage = (TextView) mContentView.findViewById(R.id.tv_response_message);

        mProgressBar = (ProgressBar) mContentView.findViewById(R.id.progress_view);
        // The spinner is visible from the start, and showProgress(false) hides it once loading
        // ends.
        mProgressBar.setVisibility(View.VISIBLE);

        btnUpload.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);

    }

    /**
     * The first call builds the adapter with the upload-state flag and binds it to the grid. Later
     * calls replace the adapter's contents in place instead of creating a new adapter.
     */
    private void setAdapter(ArrayList<? extends BasePicture> list) {
        if (mAdapter == null) {
            mAdapter = new UploadPictureAdapter(this, list, mUploadState);
            mGridView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends one picture and returns the new count. It returns 0 and shows nothing if the
     * fragment is detached or no list has loaded yet.
     */
    public int add(BasePicture picture) {
        if (getActivity() == null || mAdapter == null) {
            return 0;
        }
        tvResponseMessage.setVisibility(View.GONE);
        mAdapter.add(picture);
        mAdapter.notifyDataSetChanged();
        return mAdapter.getCount();
    }

    @Override
    public void onClick(View v) {
        if (mAdapter == null) {
            return;
        }
        // Reset before each batch, so the completion toast reflects only this click.
        mUploadCount=0;
        try {
            // If the user query throws SQLException, the exception is caught and printed, and no
            // upload starts.
            if (mUser == null) {
                mUser = UserDao.getDao().queryForId(AppPreference.getAppPreference().getLoginName());
            }
            mUploadPicturePresenter.upload(mParcelable, mAdapter.getSelectedList(),
                    mUser.getOrgCode(), mCustomer.getCustomerNo(), mPictureType);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCustomer = null;
        mUploadPicturePresenter.onDestroy();
        showUploadProgress(false);
        if (mContentView != null) {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The preview opens with all of the adapter's pictures, starting at the tapped position.
        PicturePreviewActivity.startActivity(getActivity(), mAdapter.getData(), position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 初始化 PictureListPresenter 并加载图片列表数据
        if (mPictureListPresenter == null) {
            // The null check makes the list load only on the first resume, not on every return to
            // this fragment.
            mPictureListPresenter = new PictureListPresenter(this);
            // billID stays 0 when the parcelable is none of the three handled types.
            long billID = 0;
            if (mParcelable instanceof PatrolDetail) {
                billID = ((PatrolDetail) mParcelable).getRecordMainId();
            } else if (mParcelable instanceof ConstructionPlanDetail) {
                billID = ((ConstructionPlanDetail) mParcelable).getConstructionPlanId();
            } else if (mParcelable instanceof MaterialOrderMaster) {
                billID = ((MaterialOrderMaster) mParcelable).getBillMasterID();
            }
            if (mUploadState) {
                btnUpload.setVisibility(View.GONE);
                mPictureListPresenter.getUploadedList(billID, mPictureType);
            } else {
                btnUpload.setVisibility(View.VISIBLE);
                mPictureListPresenter.getNotUploadList(billID, mPictureType);
            }
        }
    }

    /**
     * The null check allows calls before onCreateView has found the button.
     */
    public void setBtnUploadEnable(boolean enabled) {
        if (btnUpload != null) {
            btnUpload.setEnabled(enabled);
        }
    }

    /**
     * The message shows only when the list is empty, and the upload button is then disabled. For
     * example, after the last of three pictures is uploaded the count is 0, so the message appears
     * and the button is disabled. Otherwise the message is hidden and the button enabled.
     */
    private void showResMsg(String msg) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResponseMessage.setText(msg);
            tvResponseMessage.setVisibility(View.VISIBLE);
            setBtnUploadEnable(false);
        } else {
            tvResponseMessage.setText(null);
            tvResponseMessage.setVisibility(View.GONE);
            setBtnUploadEnable(true);
        }
    }

    @Override
    public void handlerLoadNotUploadError(String message) {
        // Errors loading the not-uploaded list are handled the same way as errors loading the
        // uploaded list.
        handlerLoadUploadedError(message);
    }

    @Override
    public void handlerLoadNotUploadList(ArrayList<? extends BasePicture> list) {
        // Presenter callbacks can arrive after the fragment is detached, so every handler returns
        // early when there is no activity.
        if (getActivity() == null) {
            return;
        }
        setAdapter(list);
        showResMsg(getString(R.string.toast_empty_data));
        // 设置未上传 Tab 上的图片数量
        mUploadPictureListener.setNotUploadTab(mAdapter.getCount());
    }

    @Override
    public void handlerUploadResult(boolean result, String message, BasePicture picture) {
        if (getActivity() == null) {
            return;
        }
        // On success the picture leaves both the selection and the list. The listener then gets
        // the new count and the picture, so a count of 5 becomes 4 on this tab.
        if (result) {
            mAdapter.removeSelected(picture);
            mAdapter.remove(picture);
            mAdapter.notifyDataSetChanged();
            mUploadPictureListener.updateTab(mAdapter.getCount(), picture);
            mUploadCount++;
            showResMsg(getString(R.string.toast_empty_data));
        } else {
            // On failure only a toast appears, and the picture stays listed and selected.
            ToastUtil.showToast(getActivity().getApplicationContext(), message);
        }
    }

    @Override
    public void handlerUploadCompleted(String message) {
        if (getActivity() == null) {
            return;
        }
        // After the batch, the button is enabled only if something is still selected, for example
        // pictures that failed to upload.
        btnUpload.setEnabled(!mAdapter.getSelectedList().isEmpty());
        if (mUploadCount > 0) {
            ToastUtil.showToast(getActivity().getApplicationContext(), "上传完成");
        }
    }

    @Override
    public void handlerLoadUploadedError(String message) {
        if (getActivity() == null) {
            return;
        }
        showResMsg(message);
        ToastUtil.showToast(getActivity().getApplicationContext(), message);
    }

    @Override
    public void handlerLoadUploadedList(ArrayList<? extends BasePicture> list) {
        if (getActivity() == null) {
            return;
        }
        setAdapter(list);
        // 设置已上传 Tab 上的图片数量
        mUploadPictureListener.setUploadedTab(mAdapter.getCount());
    }

    @Override
    public void showProgress(boolean show) {
        // false hides the spinner; true hides only the message, since the spinner is already
        // visible from initViews.
        if (!show) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            tvResponseMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUploadProgress(boolean show) {
        Log.d(TAG, "showProgress " + show);
        // The dialog is built once and reused. Touching outside it does nothing, but the back key
        // cancels it, which asks the presenter to cancel the upload.
        if (show) {
            if (mUploadAlertDialog == null) {
                mUploadAlertDialog = new ProgressDialog(getActivity());
                mUploadAlertDialog.setMessage("正在上传...");
                mUploadAlertDialog.setCanceledOnTouchOutside(false);
                mUploadAlertDialog.setCancelable(true);
                mUploadAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mUploadPicturePresenter != null) {
                            mUploadPicturePresenter.cancel();
                        }
                    }
                });
            }
            mUploadAlertDialog.show();
        } else {
            // The null check is needed because onDestroy calls this with false even if no upload
            // ever ran.
            if (mUploadAlertDialog != null) {
                mUploadAlertDialog.dismiss();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The list presenter exists only after the first onResume, so both presenters are
        // null-checked before release.
        if (mPictureListPresenter != null) {
            mPictureListPresenter.onDestroy();
        }
        if (mUploadPicturePresenter != null) {
            mUploadPicturePresenter.onDestroy();
        }
    }
}
