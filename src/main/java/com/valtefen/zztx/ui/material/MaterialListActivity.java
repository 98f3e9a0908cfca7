/*
 * Tabbed screen that lists materials by category and shows only the categories the user has
 * permission for. onCreate runs initDatas first, which builds the tab titles and a matching list
 * of tab backgrounds from the stored permissions. initViews then binds a ViewPager and fragment
 * adapter to the TabLayout and gives each tab a custom view. The titles list is the shared state:
 * it sets the tab count, the fragment type and the page titles, and tabBgResIds must hold one
 * entry per title. A subtitle shows the stored customer's name and address when there is one.
 */
package com.valtefen.zztx.ui.material;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.ui.material.fragment.MaterialListFragmentNew;
import com.android.common.activity.AppBaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialListActivity extends AppBaseActivity {
    private static final String TAG = "MaterialListActivity";
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabAdapter mAdapter;

    /**
     * Titles are added in the fixed order of the permission checks, so positions shift when a
     * category is missing.
     */
    private List<String> titles = new ArrayList<>();
    private List<Integer> tabBgResIds = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_material_list);
        initDatas();
        initViews();
        Customer customer = AppPreference.getAppPreference().getCustomer();
        if (customer != null) setSubTitle(customer.getCustomerName() + "  " + customer.getDecorationFullAddress());
    }

    /**
     * Backgrounds are chosen by tab count: one tab gets the centre shape, two get left and right,
     * three get left, centre and right. With no permissions both lists stay empty and no tabs are
     * built.
     */
    private void initDatas() {
        //根据权限来显示
        //1、主材 WeiXinApp_MainMaterielApply
        //2、辅材 WeiXinApp_SubMaterielApply
        //3、自选材料 WeiXinApp_SelfMaterielApply
        if(hasAppPermission("WeiXinApp_MainMaterielApply")){
            titles.add("主材");
        }
        if(hasAppPermission("WeiXinApp_SubMaterielApply")){
            titles.add("辅材");
        }
        if(hasAppPermission("WeiXinApp_SelfMaterielApply")){
            titles.add("自选材料");
        }

        if (titles.size() == 1){
            tabBgResIds.add(R.drawable.tb_material_apply_center);
        }else if(titles.size() == 2){
            tabBgResIds.add(R.drawable.tb_material_apply_left);
            tabBgResIds.add(R.drawable.tb_material_apply_right);
        }else if(titles.size() == 3){
            tabBgResIds.add(R.drawable.tb_material_apply_left);
            tabBgResIds.add(R.drawable.tb_material_apply_center);
            tabBgResIds.add(R.drawable.tb_material_apply_right);
        }

    }

    /**
     * True when the stored user permission data contains the given key.
     */
    boolean hasAppPermission(String permissionKey){
        return AppPreference.getAppPreference().getUserPermission().contains(permissionKey);
    }

    /**
     * Inflated against mTabLayout only for layout parameters and not attached, so mTabLayout must
     * already be set.
     */
    private View createTab(String title, int tabBgResId) {
        View tabInidcator = getLayoutInflater().inflate(R.layout.material_apply_tab_indicator, mTabLayout, false);
        tabInidcator.setBackgroundResource(tabBgResId);
        TextView tvTitle = (TextView) tabInidcator.findViewById(android.R.id.title);
        tvTitle.setText(title);
        return tabInidcator;
    }

    private void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTabLayout = (TabLayout) findViewById(android.R.id.tabs);
        mAdapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Removes the listener setupWithViewPager added; a subclass of it is added back at the end
        // of initViews.
        mViewPager.clearOnPageChangeListeners();
        // Keeps every tab's page alive off screen.
        mViewPager.setOffscreenPageLimit(titles.size());
        // The TabLayout's first child is its tab strip; a lone tab gets the green background on
        // the strip itself.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        if (titles.size() == 1){
            linearLayout.setBackgroundResource(R.drawable.btn_green_selector);
        }
        for (int i = 0; i < titles.size(); i++) {
            // Padding is cleared so the custom view and its background fill the whole tab.
            linearLayout.getChildAt(i).setPadding(0, 0, 0, 0);
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(createTab(titles.get(i), tabBgResIds.get(i)));
            }
        }

        // The screen always ends on the first tab. With at least two tabs, the second is selected
        // first so the first is then selected through an actual change of selection.
        if (titles.size() > 1) mTabLayout.getTabAt(1).select();
        if (titles.size() > 0) mTabLayout.getTabAt(0).select();
        // The subclass keeps the tab sync and also hides the soft keyboard on each page change.
        mViewPager.addOnPageChangeListener(new PageChangeListener(mTabLayout));
        setDivider();
    }

    /**
     * Shows a blue divider between tabs; any exception here is swallowed.
     */
    private void setDivider() {
        try {
            LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
            linearLayout.setDividerPadding(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.bg_line_blue));
        } catch (Exception exception) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class TabAdapter extends FragmentPagerAdapter {
        private SparseArray<MaterialListFragmentNew> data = new SparseArray<>(3);

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Picks the fragment type from the title: "主材" gives 0, "辅材" gives 1 and anything else,
         * here "自选材料", gives -1. FragmentPagerAdapter asks for a fragment only when it has none
         * for that position.
         */
        @Override
        public MaterialListFragmentNew getItem(int position) {
            MaterialListFragmentNew mlf = data.get(position);
            String title = titles.get(position);
            if (mlf == null) {
                if (title.equals("主材")) {
                    mlf = MaterialListFragmentNew.newInstance(0);
                } else if (title.equals("辅材")) {
                    mlf = MaterialListFragmentNew.newInstance(1);
                } else {
                    mlf = MaterialListFragmentNew.newInstance(-1);
                }
            }
            return mlf;
        }

        @Override
        public int getCount() {
            // One page per permitted title.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private class PageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        public PageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Hides the keyboard so it doesn't stay open over the newly selected page.
            hideSoftInput();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

}
