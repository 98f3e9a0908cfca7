/*
 * Checks a customer's budget screens: the two pages of the budget, change records reached from its
 * adjust button, the change bill list with its detail, and the load error for a customer with no
 * budget. Each test logs in as admin, enters through a main item and a customer name, and starts
 * by hand the screen that the customer list fired. The helpers walk the view tree, flatten an
 * expandable list's children into names, and read a text view.
 */
package com.valtefen.zztx.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.budget.BudgetActivity;
import com.valtefen.zztx.ui.budget.BudgetChangeActivity;
import com.valtefen.zztx.ui.budget.BudgetChangeDetailActivity;
import com.valtefen.zztx.ui.budget.BudgetChangeDetailNewActivity;
import com.valtefen.zztx.ui.budget.BudgetChangeNewActivity;
import com.valtefen.zztx.ui.budget.BudgetDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class BudgetTest extends MediaTest {

    /**
     * Collects depth first every view of cls under v, including v, in child order. It adds to out
     * and returns it, so callers pass a new list each time or the results pile up.
     */
    static <T extends View> List<T> all(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), cls, out);
        return out;
    }

    /**
     * Builds each child row with a null convertView and parent and reads its tv_name, giving the
     * names of all groups in group order.
     */
    static List<String> children(ExpandableListAdapter a) {
        List<String> l = new ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                l.add(((TextView) a.getChildView(g, c, false, null, null).findViewById(R.id.tv_name)).getText().toString());
        return l;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void budgetOfPickedCustomerShowsAllAndChangedItemsAndOpensOne() {
        main("admin");
        BudgetActivity b = start(BudgetActivity.class, customer("预算查看", "赵先生"));
        // Two expandable lists mean both pages have loaded; their order is not assumed, so the
        // check below uses contains on each page.
        waitFor(() -> all(b.getWindow().getDecorView(), ExpandableListView.class, new ArrayList<>()).size() == 2);
        assertEquals("¥ 30,000.00", text(b, R.id.tv_budget_total_money));
        List<List<String>> pages = new ArrayList<>();
        for (ExpandableListView l : all(b.getWindow().getDecorView(), ExpandableListView.class, new ArrayList<>()))
            pages.add(children(l.getExpandableListAdapter()));
        // The message shows every page's names if the check fails.
        assertTrue(pages.toString(), pages.contains(List.of("强电布线", "开关插座")) && pages.contains(List.of("强电布线")));
        ExpandableListView all = all(b.getWindow().getDecorView(), ExpandableListView.class, new ArrayList<>()).get(0);
        // performItemClick takes a flat position, so the packed position of group 0, child 0 is
        // converted first.
        all.performItemClick(null, all.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        BudgetDetailActivity d = start(BudgetDetailActivity.class, nextStarted(b));
        assertTrue(text(d, R.id.tv_material_name).contains("强电布线"));
    }

    @Test
    public void changeRecordsOpenFromTheBudgetMenuWithTheirLines() {
        main("admin");
        BudgetActivity b = start(BudgetActivity.class, customer("预算查看", "赵先生"));
        b.findViewById(R.id.btn_adjust_record).performClick();
        BudgetChangeActivity c = start(BudgetChangeActivity.class, nextStarted(b));
        ExpandableListView list = c.findViewById(R.id.list);
        // Waits for one change group, and that group holds one record.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        Intent next = nextStarted(c);
        assertEquals(BudgetChangeDetailActivity.class.getName(), next.getComponent().getClassName());
        BudgetChangeDetailActivity d = start(BudgetChangeDetailActivity.class, next);
        assertTrue(text(d, R.id.tv_material_name).contains("强电布线"));
        assertEquals("¥ 10,000.00", text(d, R.id.tv_material_budget));
    }

    @Test
    public void changeBillsListAndSplitTheirDetailsByType() {
        main("admin");
        BudgetChangeNewActivity a = start(BudgetChangeNewActivity.class, customer("预算变更", "赵先生"));
        RecyclerView rows = a.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("BG2024/001", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_id)).getText().toString());
        assertEquals("已提交", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        // Calls the screen's onItemClick directly for row 0 rather than tapping.
        a.onItemClick(rows, rows.getChildAt(0), 0);
        BudgetChangeDetailNewActivity d = start(BudgetChangeDetailNewActivity.class, nextStarted(a));
        assertEquals("BG2024/001", d.getTitle().toString());
        // The detail splits its lines by type into two lists; both must have adapters before the
        // counts are read, and each holds one line.
        waitFor(() -> all(d.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()).stream().filter(r -> r.getAdapter() != null).count() == 2);
        List<Integer> counts = new ArrayList<>();
        for (RecyclerView r : all(d.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) counts.add(r.getAdapter().getItemCount());
        assertEquals(List.of(1, 1), counts);
    }

    @Test
    public void customerWithoutBudgetShowsTheLoadError() {
        main("admin");
        // 钱女士 has no budget, so loading fails; the assertion prints the toast's full text if it
        // does not start as expected.
        start(BudgetActivity.class, customer("预算查看", "钱女士"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("数据加载失败"));
    }
}
