/*
 * Builds an editable RecyclerView form from extension-field beans, picking each row's widget from
 * the prefix of the bean's key and storing entered values back into the bean's parcelable slot.
 * Keys starting with "ExtC" or "ExtD" show a text view, filled from a stored CustomerInitData name
 * or a Date formatted as yyyy-MM-dd. "ExtN" keys and all other keys show an input box, which is
 * numeric for "ExtN". Each bind detaches the holder's old text watcher before setting any text,
 * then attaches a new one tied to the current bean.
 */
package com.valtefen.zztx.ui.customer.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListExtensionFieldItemBinding;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.ExtensionFieldBean;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExtensionFieldAdapter extends BaseRecyclerViewAdapter<ExtensionFieldBean, ExtensionFieldAdapter.ExtFieldViewHolder> {
    public ExtensionFieldAdapter(Context context, List<? extends ExtensionFieldBean> data) {
        super(context, data);
    }

    @Override
    public ExtFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take its layout params from
        // the RecyclerView.
        ListExtensionFieldItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_extension_field_item, parent, false);
        ExtFieldViewHolder viewHolder = new ExtFieldViewHolder(binding, itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ExtFieldViewHolder holder, int position) {
        ListExtensionFieldItemBinding binding = (ListExtensionFieldItemBinding) holder.binding;
        // The old watcher must come off before the setText calls below. Otherwise it would write
        // this row's new text into the previously bound bean.
        if(holder.watcher!=null){
            binding.etInput.removeTextChangedListener(holder.watcher);
        }
        ExtensionFieldBean bean = getItem(position);
        binding.tvTitle.setText(bean.getValue());
        // The input is hidden by default, and only the ExtN and fallback branches show it again.
        // With an empty key no branch runs, so only the title is set.
        binding.etInput.setVisibility(View.GONE);
        // A recycled row's chosen text is cleared; rows with a stored value set it again below.
        binding.tvContent.setText(null);
        if(bean!=null){
            if(!TextUtils.isEmpty(bean.getKey())){
                if(bean.getKey().startsWith("ExtC")){
                    binding.tvContent.setVisibility(View.VISIBLE);
                    binding.tvContent.setHint("请选择"+(!TextUtils.isEmpty(bean.getValue())?bean.getValue():""));
                    binding.etInput.setVisibility(View.GONE);
                    // A choice row shows the stored CustomerInitData's name. Any other stored type
                    // leaves the text cleared, so only the hint shows.
                    if(bean.getParcelable()!=null&&bean.getParcelable() instanceof CustomerInitData){
                        CustomerInitData initData = (CustomerInitData) bean.getParcelable();
                        binding.tvContent.setText(initData.getName());
                    }
                }else if(bean.getKey().startsWith("ExtD")){
                    binding.tvContent.setVisibility(View.VISIBLE);
                    binding.tvContent.setHint("请选择"+(!TextUtils.isEmpty(bean.getValue())?bean.getValue():""));
                    binding.etInput.setVisibility(View.GONE);
                    if(bean.getParcelable()!=null&&bean.getParcelable() instanceof Date){
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        binding.tvContent.setText(format.format(bean.getParcelable()));
                    }
                }else if(bean.getKey().startsWith("ExtN")){
                    binding.tvContent.setVisibility(View.GONE);
                    binding.etInput.setVisibility(View.VISIBLE);
                    binding.etInput.setHint("请输入"+(!TextUtils.isEmpty(bean.getValue())?bean.getValue():""));
                    // This gives a decimal number keyboard, but the watcher still stores the value
                    // as a String.
                    binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // A stored String is put back into the box, and anything else resets the box
                    // to empty. This clears text a recycled row held for another field.
                    if(bean.getParcelable()!=null&&bean.getParcelable() instanceof String){
                        binding.etInput.setText(bean.getParcelable().toString());
                    }else{
                        binding.etInput.setText("");
                    }
                }else{
                    binding.tvContent.setVisibility(View.GONE);
                    binding.etInput.setVisibility(View.VISIBLE);
                    binding.etInput.setHint("请输入"+(!TextUtils.isEmpty(bean.getValue())?bean.getValue():""));
                    binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    if(bean.getParcelable()!=null&&bean.getParcelable() instanceof String){
                        binding.etInput.setText(bean.getParcelable().toString());
                    }else{
                        binding.etInput.setText("");
                    }
                }
            }
        }
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null){
                    // An empty box stores an empty string for text and number keys.
                    if(TextUtils.isEmpty(s)){
                        //日期和选择类字段的值不由输入框写入
                        if (bean.getKey().contains("ExtD")||bean.getKey().contains("ExtC")){
                            return;
                        }
                        bean.setParcelable("");
                    }else{
                        // Number rows store the parsed Float's text, so typing "12" stores "12.0".
                        // Text that cannot be parsed, such as "." or "-", throws; the exception is
                        // swallowed and the previous value stays.
                        if(bean.getKey().startsWith("ExtN")){
                            try {
                                Float value = Float.valueOf(s.toString());
                                if(value!=null){
                                    bean.setParcelable(value+"");
                                }
                            }catch (Exception e){}
                        }else {
                            //日期和选择类字段的值不由输入框写入
                            if (bean.getKey().contains("ExtD")||bean.getKey().contains("ExtC")){
                                return;
                            }
                            bean.setParcelable(s.toString());
                        }
                    }
                }
            }
        };
        // The watcher is attached after every setText in this bind, so restoring the stored value
        // does not trigger it.
        binding.etInput.addTextChangedListener(holder.watcher);
    }

    /**
     * Holds the row binding and the watcher currently on its input, so the next bind can detach
     * that watcher.
     */
    static class ExtFieldViewHolder extends BaseViewHolder {
        ViewDataBinding binding;
        TextWatcher watcher;
        public ExtFieldViewHolder(ViewDataBinding binding, OnItemClickListener itemClickListener) {
            super(binding.getRoot(), itemClickListener);
            this.binding = binding;
        }
    }
}
