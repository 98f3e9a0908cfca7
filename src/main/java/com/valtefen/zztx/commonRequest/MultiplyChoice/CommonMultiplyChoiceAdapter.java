/*
 * Binds a list of Parcelable items to checkbox rows. Each row shows a ChoiceUser as three parts
 * joined by dashes and shows its checked state. The checked flag is read from the data item, and
 * the activity flips it on tap and rebinds the row. Items of other types are left unbound.
 */
package com.valtefen.zztx.commonRequest.MultiplyChoice;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ChoiceUser;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class CommonMultiplyChoiceAdapter extends BaseRecyclerViewAdapter<Parcelable, CommonMultiplyChoiceAdapter.CommonMultiplyVH> {


    public CommonMultiplyChoiceAdapter(Context context, List<? extends Parcelable> data) {
        super(context, data);
    }

    @Override
    public CommonMultiplyVH onCreateViewHolder(ViewGroup parent, int layoutId) {
        // Every row uses the same layout.
        return new CommonMultiplyVH(inflate(R.layout.list_remind_people_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonMultiplyVH vh, int position) {
        Parcelable data = getItem(position);
        // Items that are not ChoiceUser are not bound and keep whatever a recycled row last
        // showed.
        if (data instanceof ChoiceUser) {
            ChoiceUser choiceUser = (ChoiceUser) data;
            // The label reads as name-department-pinyin, and the model fills the pinyin field from
            // the post name; for example, parts A, B and C give "A-B-C".
            vh.checkBox.setText(choiceUser.getUserName() + "-" + choiceUser.getDeptName() + "-" + choiceUser.getPinYin());
            // Both branches set the check state and the colour because rows are recycled; without
            // the else branch a reused row would keep the previous user's tick and green text.
            if (choiceUser.isChecked()) {
                vh.checkBox.setChecked(true);
                vh.checkBox.setTextColor(Color.parseColor("#24b37e"));
            } else {
                vh.checkBox.setTextColor(Color.parseColor("#2b2c31"));
                vh.checkBox.setChecked(false);
            }
        }
    }

    /**
     * Holds the row's checkbox, which serves as both the label and the tick.
     */
    static class CommonMultiplyVH extends BaseRecyclerViewAdapter.BaseViewHolder {

        CheckBox checkBox;

        public CommonMultiplyVH(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.rbtn_user_name);
        }
    }
}
