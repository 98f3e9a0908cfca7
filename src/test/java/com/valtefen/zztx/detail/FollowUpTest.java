/*
 * Tests for a customer's follow-up records: writing one with a type and a reminder, replying to
 * it, opening the records from a reminder message, and the message shown when the records fail to
 * load. The follow tab screen hosts its lists through a LocalActivityManager, so the
 * EmbeddedActivities shadow builds each hosted activity, keeps it in a static list and returns its
 * window; the tests then reach the record fragments inside those activities. Pickers are started
 * from the intents their openers start, and their results are handed back by hand with
 * receiveResult. Server state is checked with http in the logged-in session.
 */
package com.valtefen.zztx.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.commonRequest.MultiplyChoice.CommonMultiplyChoiceActivity;
import com.valtefen.zztx.ui.chat.CustomerChatListActivity;
import com.valtefen.zztx.ui.chat.CustomerChatListFragment;
import com.valtefen.zztx.ui.chat.CustomerFollowTabActivity;
import com.valtefen.zztx.ui.chat.FollowTypeActivitty;
import com.valtefen.zztx.ui.chat.NewChatActivity;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.ui.customer.CustomerTrackActivity;
import com.valtefen.zztx.ui.msg.MessageNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A customer's follow-up records, written, replied to, and the colleagues reminded. */
@Config(shadows = FollowUpTest.EmbeddedActivities.class)
public class FollowUpTest extends DetailBase {

    /** The host's framework cannot launch activities inside a LocalActivityManager; this launches them as it would. */
    @Implements(LocalActivityManager.class)
    public static class EmbeddedActivities {
        /**
         * Every activity the shadow builds, in launch order; the list is static and outlives a
         * test, so a test that reads it by index clears it first.
         */
        static final List<Activity> started = new ArrayList<>();

        /**
         * Replaces LocalActivityManager.startActivity: it ignores the id, builds the activity
         * class named by the intent's component, drives it through create, start, postCreate and
         * resume, and returns its window for the host to show.
         */
        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // Class.forName fails for an unknown class, and asSubclass throws a ClassCastException
            // when the class is not an Activity.
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .create().start().postCreate(null).resume().get();
            started.add(a);
            return a.getWindow();
        }
    }

    /** The record list of the first tab (all classes) of a chat list screen. */
    static CustomerChatListFragment all(Activity chats) {
        // Fragment 0 is the first tab; the cast works only on a CustomerChatListActivity host.
        return (CustomerChatListFragment) ((CustomerChatListActivity) chats).getSupportFragmentManager().getFragments().get(0);
    }

    static String badge(Activity chats) {
        // The badge is compared as text, such as "2".
        return text(chats, R.id.tv_badge);
    }

    @Test
    public void recordIsWrittenWithAReminderAndRepliedTo() throws Exception {
        EmbeddedActivities.started.clear();
        CustomerTrackActivity a = track();
        CustomerDetailActivity d = detail(a, tab(a, 3), "赵先生");
        d.findViewById(R.id.tv_customer_name).performClick();
        CustomerFollowTabActivity f = start(CustomerFollowTabActivity.class, nextStarted(d));
        // The first hosted list shows system records and the second leaves them out, which is why
        // the system record appears only in rows of the first.
        Activity withSystem = EmbeddedActivities.started.get(0), without = EmbeddedActivities.started.get(1);
        RecyclerView rv = all(withSystem).getView().findViewById(R.id.list);
        waitFor(() -> row(rv, 0).contains("客户状态转为施工|其他|系统记录|"));
        assertTrue(row(rv, 2).contains("王五|客户确认水电方案|电话沟通|电话沟通|"));
        assertTrue(row(rv, 3).contains("11:00|张三|已安排|"));
        // Before the new record the badges read 2 and 1; the second one becomes 2 once the record
        // is added.
        waitFor(() -> badge(withSystem).equals("2") && badge(without).equals("1"));

        f.findViewById(R.id.ivtn_add).performClick();
        Intent ni = nextStarted(f);
        NewChatActivity n = start(NewChatActivity.class, ni);
        // Submitting without a type only shows a toast; a type and then content are both needed
        // before the record is sent.
        shadowOf(n).clickMenuItem(R.id.menu_ok);
        assertEquals("请选择跟踪类别", ShadowToast.getTextOfLatestToast());
        n.findViewById(R.id.tv_type).performClick();
        Intent ti = nextStarted(n);
        FollowTypeActivitty t = start(FollowTypeActivitty.class, ti);
        ((RadioButton) t.findViewById(R.id.rbtn_follow_type_2)).setChecked(true);
        // The type picker's result is read right after the radio button is checked and delivered
        // to the new-record screen together with the intent that opened the picker.
        shadowOf(n).receiveResult(ti, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        shadowOf(n).clickMenuItem(R.id.menu_ok);
        assertEquals("请填写跟踪内容", ShadowToast.getTextOfLatestToast());
        n.findViewById(R.id.tv_remind_people).performClick();
        Intent ri = nextStarted(n);
        // the customer's own people, picked in the common multiple choice and handed back on leaving
        CommonMultiplyChoiceActivity people = start(CommonMultiplyChoiceActivity.class, ri);
        RecyclerView users = people.findViewById(R.id.recycler_view);
        waitFor(() -> users.getAdapter() != null);
        assertEquals("李四-设计部-设计师|", row(users, 1));
        View zhang = users.findViewHolderForAdapterPosition(0).itemView;
        // Selects the first user with a down and an up touch 5 pixels inside that row's top-left
        // corner, both stamped with the same time; the row's place comes from getX and getY within
        // the list.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            users.dispatchTouchEvent(MotionEvent.obtain(now, now, action, zhang.getX() + 5, zhang.getY() + 5, 0));
        // Leaving the picker with back sets its result to the picked users, which is then handed
        // to the new-record screen.
        people.onBackPressed();
        shadowOf(n).receiveResult(ri, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("到店洽谈", text(n, R.id.tv_type));
        assertEquals("张三", text(n, R.id.tv_remind_people));
        // opened again, the picker shows the earlier choice checked
        n.findViewById(R.id.tv_remind_people).performClick();
        CommonMultiplyChoiceActivity again = start(CommonMultiplyChoiceActivity.class, nextStarted(n));
        RecyclerView checked = again.findViewById(R.id.recycler_view);
        // Waits until row 1 is bound, so both rows' checkboxes can be read.
        waitFor(() -> checked.getAdapter() != null && checked.findViewHolderForAdapterPosition(1) != null);
        assertTrue(((CheckBox) checked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rbtn_user_name)).isChecked());
        assertFalse(((CheckBox) checked.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rbtn_user_name)).isChecked());
        ((EditText) n.findViewById(R.id.et_content)).setText("约周六到店看样板");
        shadowOf(n).clickMenuItem(R.id.menu_ok);
        // The new-record screen finishes after the submit, and a success toast follows.
        waitFor(n::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // the colleague has a reminder
        assertTrue(http("/api/appremind/GetMessages?userId=2&type=0&pageNo=1&pageSize=20").contains("管理员提醒您查看跟进记录：约周六到店看样板"));

        // pulled down, the list shows the new record first, with its reminder
        all(withSystem).onRefresh();
        waitFor(() -> row(rv, 0).contains("管理员|约周六到店看样板|到店洽谈| 提醒人  张三"));
        assertTrue(row(rv, 0).contains("发送成功|到店洽谈|"));
        // Row 1 holds the new record's reply box and, after a reply is sent, the reply itself.
        View send = rv.findViewHolderForAdapterPosition(1).itemView;
        send.findViewById(R.id.btn_send).performClick();
        // An empty reply is refused with a toast.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_reply)).setText("好的，周六见");
        send.findViewById(R.id.btn_send).performClick();
        waitFor(() -> row(rv, 1).contains("管理员|好的，周六见|"));
        // stored: read again from the server, the reply is under the new record and system logs stay out
        RecyclerView plain = all(without).getView().findViewById(R.id.list);
        all(without).onRefresh();
        waitFor(() -> row(plain, 1).contains("管理员|好的，周六见|"));
        assertTrue(row(plain, 0).contains("约周六到店看样板"));
        assertTrue(row(plain, 3).contains("客户确认水电方案"));
        // The second list's badge rises from 1 to 2 with the new record.
        waitFor(() -> badge(without).equals("2"));
    }

    @Test
    public void followUpReminderOpensTheCustomersRecords() {
        MessageNewActivity msgs = start(MessageNewActivity.class, mainItem("admin", "消息提醒"));
        RecyclerView unread = msgs.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        // The unread tab is fragment 0 of the messages screen and must hold exactly two reminders.
        waitFor(() -> unread.getAdapter() != null && unread.getAdapter().getItemCount() == 2);
        shows(unread.findViewHolderForAdapterPosition(0).itemView, "王五提醒您查看赵先生的跟进记录");
        // Tapping a follow-up reminder starts the chat list for that customer, whose first tab
        // includes the system record.
        unread.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent ci = nextStarted(msgs);
        CustomerChatListActivity chats = start(CustomerChatListActivity.class, ci);
        RecyclerView rv = all(chats).getView().findViewById(R.id.list);
        waitFor(() -> row(rv, 0).contains("客户状态转为施工"));
        assertTrue(row(rv, 2).contains("客户确认水电方案"));
        assertEquals("2", badge(chats));
    }

    @Test
    public void aFailedFirstLoadOfTheRecordsSaysSo() {
        // Before any screen starts, the records path answers every request with status 500 and no
        // body; a length of -1 means no body is sent.
        server.createContext("/Api/ChatLog/GetWebCustomerChatLogList", x -> {
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        MessageNewActivity msgs = start(MessageNewActivity.class, mainItem("admin", "消息提醒"));
        RecyclerView unread = msgs.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        waitFor(() -> unread.getAdapter() != null && unread.getAdapter().getItemCount() == 2);
        unread.findViewHolderForAdapterPosition(0).itemView.performClick();
        CustomerChatListActivity chats = start(CustomerChatListActivity.class, nextStarted(msgs));
        View page = all(chats).getView();
        TextView message = page.findViewById(R.id.tv_response_message);
        // The message view becomes visible when the first load fails, its text starts with the
        // load-failure prefix, and the progress view is hidden.
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertTrue(message.getText().toString().startsWith("数据加载失败"));
        assertEquals(View.GONE, page.findViewById(R.id.progress_view).getVisibility());
    }
}
