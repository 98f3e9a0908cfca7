/*
 * Shows a grid of radio buttons for choosing a follow-up type and returns the choice to the
 * caller. A GridLayout does not make its radio buttons exclusive, so the activity listens to each
 * button and unchecks the previously chosen one itself. Checking a button puts its id and label
 * into the result and finishes the screen.
 */
package com.valtefen.zztx.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.gridlayout.widget.GridLayout;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;

public class FollowTypeActivitty extends AppBaseActivity implements  CompoundButton.OnCheckedChangeListener {
    /**
     * -1 means no button has been chosen yet.
     */
    private int mCheckedId=-1;
    private GridLayout radioGorup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_follow_type);
        initView();

        setTitle("跟踪类别");
    }

    /**
     * 检查所有的控件，为RadioButton，则添加OnCheckedChangeListener监听器
     */
    private void initView() {
        radioGorup= (GridLayout) findViewById(R.id.radio_group);
        int childCount=radioGorup.getChildCount();
        // Only direct children of the grid are scanned; buttons nested deeper get no listener.
        for (int i = 0; i < childCount; i++) {
            if (radioGorup.getChildAt(i) instanceof RadioButton){
                RadioButton radioButton= (RadioButton) radioGorup.getChildAt(i);
                radioButton.setOnCheckedChangeListener(this);
            }
        }
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the previous button calls this method again for that button; its id equals
        // mCheckedId and isChecked is false, so that call does nothing.
        int id = buttonView.getId();
        //如果有已经选择的，且不是当前button，即将上一次选择的button设为false
        if (mCheckedId != -1 && mCheckedId != id) {
            ((RadioButton) findViewById(mCheckedId)).setChecked(false);
        }

        if (isChecked) {
            String name=buttonView.getText().toString();
            mCheckedId = id;
            Intent intent=new Intent();
            // The caller reads the choice from the "checkId" and "typeName" extras.
            intent.putExtra("checkId",mCheckedId);
            intent.putExtra("typeName",name);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
