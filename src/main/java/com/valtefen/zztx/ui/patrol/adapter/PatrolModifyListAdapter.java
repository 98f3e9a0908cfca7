/*
 * Lists the unqualified items of a patrol for correction, one row per DisqualificationBean, each
 * with a switch that turns on a rectification notice for that item. A second list of
 * ResponseibleBean is read and written at the same index as each row, so it must be at least as
 * long as the item list. The switch listener shows or hides the date and responsible-person fields
 * and keeps the bean's check flag and the responsible entry in step with it. The date picker
 * writes the chosen date into that entry, and choosing a person is handed to
 * PatrolModifyListActivity together with the row position. The picture row opens
 * PictureListActivity with the item's question pictures.
 */
package com.valtefen.zztx.ui.patrol.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListPatrolModifyItemBinding;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.QuestionPic;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.patrol.PatrolModifyListActivity;
import com.valtefen.zztx.ui.patrol.bean.DisqualificationBean;
import com.valtefen.zztx.ui.patrol.bean.ResponseibleBean;
import com.valtefen.zztx.util.AppUtil;
import com.android.common.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PatrolModifyListAdapter extends BaseAdapter {
    private List<DisqualificationBean> mList;
    private Activity context;
    private String mItemCountFormat;
    private List<ResponseibleBean> responseibleBeanList;

    public PatrolModifyListAdapter(List<DisqualificationBean> list, Activity context, List<ResponseibleBean> responseibleBeanList) {
        mList = list;
        this.context = context;
        // The format string is read once here, and getView fills it with each item's picture
        // count.
        mItemCountFormat = context.getString(R.string.patrol_record_item_count_format);
        this.responseibleBeanList = responseibleBeanList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A single formatter produces the yyyy-MM-dd text for every row and for every date callback.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListPatrolModifyItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_patrol_modify_item, null, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListPatrolModifyItemBinding) convertView.getTag();
        }
        DisqualificationBean disqualificationBean = mList.get(position);
        // Rows are numbered from 1: the item at position 0 shows "1、 " before its question name.
        binding.tvTitlePmi.setText((position + 1) + "、 " + disqualificationBean.getQuesName());
        // A non-empty remark is shown after a label. A null or empty remark is replaced by a fixed
        // text that says there is no remark.
        String remark = disqualificationBean.getQuesRemark() != null && !disqualificationBean.getQuesRemark().equals("")
                ? "备注:" + disqualificationBean.getQuesRemark() : "备注：无";

        binding.tvContentPmi.setText(disqualificationBean.getOptionsName() + "，" + remark);
        final ListPatrolModifyItemBinding finalBinding = binding;
        // The listener is registered before setChecked below, so that call runs it. It reveals the
        // date and person fields and copies the principal into a responsible entry that has none.
        CompoundButton.OnCheckedChangeListener sendNoticeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bean's flag follows the switch, so the state is restored when the row is
                // recycled and bound again.
                disqualificationBean.setCheck(isChecked);
                if (isChecked) {
                    finalBinding.llDate.setVisibility(View.VISIBLE);
                    finalBinding.llSelectPerson.setVisibility(View.VISIBLE);
                    finalBinding.viewDate.setVisibility(View.VISIBLE);
                    finalBinding.viewSelectPerson.setVisibility(View.VISIBLE);
                    // A null or empty principal shows the select-person prompt instead of a name.
                    boolean isEmpty = (mList.get(position).getWorkerPrincipal() == null) || (mList.get(position).getWorkerPrincipal().equals("")) ? true:false;
                    finalBinding.tvSelectPerson.setText(isEmpty ? context.getString(R.string.select_response_person): mList.get(position).getWorkerPrincipal());
                    // Turning the switch on seeds an entry with no person yet from the bean, with
                    // null names stored as "". Turning it off resets the entry to id 0 and an
                    // empty name.
                    if (responseibleBeanList.get(position).getWorkerPrincipalId() == 0) {
                        responseibleBeanList.get(position).setWorkerPrincipalId(mList.get(position).getWorkerPrincipalId());
                        responseibleBeanList.get(position).setWorkerPrincipal(mList.get(position).getWorkerPrincipal() != null ? mList.get(position).getWorkerPrincipal(): "");
                    }
                } else {
                    finalBinding.llDate.setVisibility(View.GONE);
                    finalBinding.llSelectPerson.setVisibility(View.GONE);
                    finalBinding.viewSelectPerson.setVisibility(View.GONE);
                    finalBinding.viewDate.setVisibility(View.GONE);
                    responseibleBeanList.get(position).setWorkerPrincipalId(0);
                    responseibleBeanList.get(position).setWorkerPrincipal("");
                }
            }
        };
        // The listener is set again on each bind, which replaces the one a recycled view still
        // held for its earlier position.
        binding.switchSendNotice.setOnCheckedChangeListener(sendNoticeListener);
        if (disqualificationBean.isCheck()) {
            if (!binding.switchSendNotice.isChecked()) {
                binding.switchSendNotice.setChecked(true);
            } else {
                // When the switch is already on, setChecked(true) would not fire the listener, so
                // it is called directly to refresh the fields and seed the responsible entry.
                sendNoticeListener.onCheckedChanged(binding.switchSendNotice, true);
            }
            // These lines run after the listener, so the stored date and any person already chosen
            // override what the listener wrote into the fields.
            binding.tvDate.setText(responseibleBeanList.get(position).getRequaireProcessDate() != null
                    ? sdf.format(responseibleBeanList.get(position).getRequaireProcessDate()) : "");
            if (responseibleBeanList.get(position).getWorkerPrincipalId() != 0 && !responseibleBeanList.get(position).getWorkerPrincipal().equals(""))
                binding.tvSelectPerson.setText(responseibleBeanList.get(position).getWorkerPrincipal());
        } else if (binding.switchSendNotice.isChecked()) {
            // Turning the switch off here runs the listener, which hides the fields and clears
            // this position's responsible entry. If both the bean and the switch are off, nothing
            // is changed.
            binding.switchSendNotice.setChecked(false);
        }

        // The label fills the format read in the constructor with the number of question pictures,
        // so every item needs a question picture list, even if it is empty.
        binding.tvPhotoPmi.setText(String.format(mItemCountFormat, mList.get(position).getQuestionPicList().size()));
        binding.tvPhotoPmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each question picture is copied into a BasePicture, with its id narrowed to int
                // and its picture value used as the local path. The list screen is then opened
                // with request code 1000.
                ArrayList<BasePicture> pictures = new ArrayList<>();
                for (QuestionPic questionPic : mList.get(position).getQuestionPicList()) {
                    BasePicture pic = new BasePicture();
                    pic.setId((int) questionPic.getPicId());
                    pic.setLocalPath(questionPic.getPicture());
                    pictures.add(pic);
                }
                PictureListActivity.startActivity(context, pictures, 1000);
            }
        });
        binding.llSelectPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a PatrolModifyListActivity, which receives the position of
                // the row that needs a responsible person.
                PatrolModifyListActivity activity = AppUtil.getActivity(context);
                activity.startSelectionResponsible(position);
            }
        });
        binding.llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on a date already stored for the row.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, like Calendar's, so they pass through
                        // unchanged. Hours, minutes and seconds are set to zero, while
                        // milliseconds keep the value taken from getInstance.
                        calendar.set(year, month, dayOfMonth, 0, 0, 0);
                        finalBinding.tvDate.setText(sdf.format(calendar.getTime()));
                        calendar.getTime();
                        // The chosen date is stored only on the responsible entry at this
                        // position, and later binds read it back from there for the date text.
                        responseibleBeanList.get(position).setRequaireProcessDate(calendar.getTime());
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
        });

        return convertView;
    }
}
