/*
 * Robolectric tests of project dispatch. Each test opens the dispatch list from the main screen's
 * item and clicks a customer's row on the undispatched tab. It starts the user chooser with the
 * intent the list launched, picks a user and confirms in the AlertDialog. The chooser's result is
 * then handed back to the list with receiveResult, and the test checks that the tabs reload. tab,
 * rowText and pick are shared by all three tests. chooser returns the chooser and puts the list
 * activity into the caller's one-element array.
 */
package com.valtefen.zztx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ChoiceUser;
import com.valtefen.zztx.ui.dispatch.ChoiceUserActivity;
import com.valtefen.zztx.ui.dispatch.DispatchListActivity;
import com.valtefen.zztx.ui.dispatch.ProjectDispatchListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DispatchTest extends Jobs {

    /**
     * Returns the list of the fragment whose dispatch-state argument equals state; the tests use 0
     * for the undispatched tab and 1 for the dispatched one. Every fragment in the manager must
     * have arguments, or this throws a NullPointerException before it can reach the
     * AssertionError.
     */
    static ListView tab(DispatchListActivity d, int state) {
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt(ProjectDispatchListFragment.ARGS_DISPATCH_STATE) == state) return f.getView().findViewById(R.id.list);
        throw new AssertionError("no tab " + state);
    }

    static String rowText(ListView list, int i, int id) {
        // Builds a fresh row with getView and no convertView, so the text comes from the adapter's
        // data and not from a row on screen; i is an adapter position.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    /** Picks the user of that name in the chooser: clicks the child, which opens the confirm dialog. */
    static void pick(ChoiceUserActivity choose, String name) {
        ExpandableListView users = choose.findViewById(R.id.list);
        // The chooser fills its adapter asynchronously, so searching before any group exists would
        // end at the AssertionError.
        waitFor(() -> users.getExpandableListAdapter() != null && users.getExpandableListAdapter().getGroupCount() > 0);
        for (int g = 0; g < users.getExpandableListAdapter().getGroupCount(); g++)
            for (int c = 0; c < users.getExpandableListAdapter().getChildrenCount(g); c++)
                if (name.equals(((ChoiceUser) users.getExpandableListAdapter().getChild(g, c)).getUserName())) {
                    // The group is expanded first: getFlatListPosition gives no usable position
                    // for a child of a collapsed group.
                    users.expandGroup(g);
                    // A null view and id 0 are enough because the click is dispatched by flat
                    // position; the first child whose user name matches wins.
                    users.performItemClick(null, users.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return;
                }
        throw new AssertionError("no user " + name);
    }

    /**
     * d is an out-parameter, so a test can get both the chooser and the list that must receive its
     * result.
     */
    static ChoiceUserActivity chooser(DispatchListActivity[] d) {
        d[0] = start(DispatchListActivity.class, mainItem("工程派单"));
        clickRow(tab(d[0], 0), "钱女士");
        return start(ChoiceUserActivity.class, nextStarted(d[0]));
    }

    @Test
    public void dispatchAWorkOrderMovesItToTheDispatchedTab() {
        DispatchListActivity[] d = new DispatchListActivity[1];
        ChoiceUserActivity choose = chooser(d);
        // The dispatched tab is read before the pick; it starts with one row, and the test later
        // expects two.
        ListView done = tab(d[0], 1);
        waitFor(() -> rows(done) == 1);
        pick(choose, "张三");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(choose::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("张三", result.getStringExtra("userName"));
        // The chooser's own starting intent is passed back so the shadow can match this result to
        // the request the list made.
        shadowOf(d[0]).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), result);
        ListView undone = tab(d[0], 0);
        // Both counts move together: the dispatched row leaves the undispatched tab (one to zero)
        // and joins the dispatched one (one to two).
        waitFor(() -> rows(undone) == 0 && rows(done) == 2);
        assertEquals("监理  张三  2024-03-06", rowText(done, 0, R.id.tv_state));
    }

    @Test
    public void afterTheScreenIsTurnedADispatchStillReloadsTheDispatchedTab() {
        ActivityController<DispatchListActivity> c = Robolectric.buildActivity(DispatchListActivity.class, mainItem("工程派单")).setup();
        // recreate destroys and rebuilds the activity, so c.get() after it gives the new instance,
        // and the fragments and lists are looked up on that instance.
        c.recreate();
        DispatchListActivity d = c.get();
        ListView done = tab(d, 1);
        waitFor(() -> rows(done) == 1);
        clickRow(tab(d, 0), "钱女士");
        ChoiceUserActivity choose = start(ChoiceUserActivity.class, nextStarted(d));
        pick(choose, "张三");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(choose::isFinishing);
        shadowOf(d).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // Passes only if the result delivered to the recreated activity still reaches the
        // dispatched tab's list and reloads it.
        waitFor(() -> rows(done) == 2);
    }

    @Test
    public void aUserAtHisMaximumOfProjectsIsRefusedAndASecondTapUnpicks() {
        ChoiceUserActivity choose = chooser(new DispatchListActivity[1]);
        pick(choose, "王五");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's refusal arrives as a toast and not as a finished chooser, so the test waits
        // on the toast text.
        waitFor(() -> "派工失败,超过最大工程数！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(choose.isFinishing());
        pick(choose, "王五");
        // A second click on the same child unpicks it instead of asking again, so no confirm
        // dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
