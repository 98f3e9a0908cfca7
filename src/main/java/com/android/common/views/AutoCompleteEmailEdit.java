/*
 * Turns text typed into a dropdown of full email addresses. The constructor builds an adapter over
 * an empty list, and a text watcher rebuilds the candidates after every edit. Each rebuild joins
 * the part before "@" to each fixed domain suffix, keeping only the suffixes that start with
 * whatever was typed from "@" on.
 */
package com.android.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以自动联想email后缀的编辑框
 */
public class AutoCompleteEmailEdit extends AppCompatAutoCompleteTextView {
    //定义个一些email后缀
    private static final String[] emailSuffix = {"@qq.com", "@163.com", "@126.com", "@gmail.com",
            "@sina.com", "@hotmail.com", "@yahoo.cn", "@sohu.com", "@foxmail.com",
            "@139.com", "@yeah.net", "@vip.qq.com", "@vip.sina.com"};

    private Context mContext;

    //数组适配器
    private ArrayAdapter<String> mAdapter;
    /**
     * Backing list of mAdapter; it is filled and cleared only through the adapter.
     */
    private List<String> listEmailSuffix;


    public AutoCompleteEmailEdit(Context context) {
        this(context, null);
    }

    public AutoCompleteEmailEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        listEmailSuffix = new ArrayList<>();
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_dropdown_item_1line, listEmailSuffix);
        setAdapter(mAdapter);
        //设置当前有多少个字母时才弹出提示框，这里设1，即只要有输入就出现
        setThreshold(1);
        //添加输入框监听
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs after a dropdown entry is picked, so the candidates are rebuilt
                // from the chosen address.
                createCandidateEmail(s.toString());
            }
        });
    }

    private void createCandidateEmail(String str) {
        int index = str.indexOf("@");
        // With auto-notify off, the clear and all the adds form one batch, which is announced once
        // by notifyDataSetChanged at the end.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        if (index <= 0) {
            int i = 0;
            while (i < emailSuffix.length) {
                mAdapter.add(str + emailSuffix[i]);
                i++;
            }
        } else {
            // Matching starts at the first "@". A second "@" in the text matches no suffix and
            // leaves the list empty.
            String suffix = str.substring(index);
            for (String email : emailSuffix) {
                if (email.startsWith(suffix)) {
                    mAdapter.add(str.substring(0, index) + email);
                }
            }

        }
        mAdapter.notifyDataSetChanged();

    }

}
