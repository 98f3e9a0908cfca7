/*
 * Backs a classic list of penalties where each row shows who issued it, who received it, the
 * amount rounded to two decimals, and the creation date in a pattern that depends on how recent it
 * is. Rows are reused by storing the binding in the row view's tag. The adapter keeps the caller's
 * list object itself, so clear and addAll change that same list, and the screen must refresh the
 * list view itself after calling them.
 */
package com.valtefen.zztx.ui.penalty.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListMyPenaltyNewItemBinding;
import com.valtefen.zztx.entity.MyPenalty;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyPenaltyNewAdapter extends BaseAdapter {
    private List<MyPenalty> mList;
    private Context context;
    private int mPenaltyState;
    public MyPenaltyNewAdapter(List<MyPenalty> list, Context context,
                               int penaltyState) {
        this.mList = list;
        this.context = context;
        this.mPenaltyState = penaltyState;
    }

    @Override
	public int getCount() {
		// A null list passed to the constructor throws here, so callers pass a list, even an empty
		// one.
		return this.mList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row slot, not the penalty, after
		// clear and addAll.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ListMyPenaltyNewItemBinding binding = null;
        // A new row inflates its binding and stores it as the view's tag; a recycled row reads it
        // back, so that tag must only ever hold this binding type.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_my_penalty_new_item, null, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListMyPenaltyNewItemBinding) convertView.getTag();
        }
        MyPenalty penalty = mList.get(position);
        binding.tvCreatePerson.setText(penalty.getFromUserName());
        binding.tvBePenaltyPerson.setText(penalty.getTagetUserName());

        Currency currency=Currency.getInstance(Locale.CHINA);
        String sysbol=currency.getSymbol();
        // The amount is shown with two decimals after the symbol that Html.fromHtml makes from
        // "&yen".
        binding.tvPenaltyAmount.setText(Html.fromHtml("&yen")+formatAmount(penalty.getPenaltyAmount()));
        // A fresh formatter is built per row from the chosen pattern, using the default locale; a
        // penalty created today shows like 14:05.
        String pattern=getFormatDate(penalty.getCreateDate());
        SimpleDateFormat format=new SimpleDateFormat(pattern);
        binding.tvDate.setText(format.format(penalty.getCreateDate()));
        return convertView;
    }
    public void clear(){
        mList.clear();
    }
    public void addAll(List<MyPenalty> list){
        mList.addAll(list);
    }

    /**
     * With HALF_UP, 12.345 becomes 12.35, 12.344 becomes 12.34, and 5 becomes 5.00. A null amount
     * throws.
     */
    public static String formatAmount(BigDecimal d)
    {
        //四舍五入保留两位小数
        return d.setScale(2,RoundingMode.HALF_UP).toString();
    }

    // Time only for today, month-day within the current year, full date otherwise
    private String getFormatDate(Date date){
        // The current date is read on every call, so a row drawn just before and after midnight
        // can switch patterns.
        Calendar curCal = Calendar.getInstance ();
        int year = curCal.get (Calendar.YEAR);
        int month = curCal.get (Calendar.MONTH);
        int day = curCal.get (Calendar.DATE);

        String pattern = "MM-dd";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int yearTemp = calendar.get(Calendar.YEAR);
        int monthTemp = calendar.get(Calendar.MONTH);
        int dayTemp = calendar.get(Calendar.DATE);
        // A date in the current year but not today keeps the MM-dd default; any other year, past
        // or future, gets yyyy-MM-dd.
        if (yearTemp==year){
            if (monthTemp==month&&dayTemp==day){
                pattern="HH:mm";
            }
        }else{
            pattern="yyyy-MM-dd";
        }
        return pattern;
    }

}
