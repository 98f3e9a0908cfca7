/*
 * Sends push messages to the app's push receiver as broadcasts, then checks the posted
 * notification, the stored unread count, the badge on the main grid, and where a tap on the
 * notification leads. Other tests open the message list and the reminder screen and tap entries.
 * GET requests to the test server then confirm that its unread records changed. The static
 * receiver listener list is emptied before each test, and each test logs in through main or login
 * before it touches a screen.
 */
package com.valtefen.zztx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.broadcast.BaiduPushMessageReceiver;
import com.valtefen.zztx.dao.PushMessageDao;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.app.SplashActivity;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.ui.msg.MessageNewActivity;
import com.valtefen.zztx.ui.my.MyMessageListActivity;
import com.valtefen.zztx.ui.plan.ConstructionPlanListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push messages and their notification, my message list, the reminders. */
public class MessagesTest extends JobTest {
    /**
     * The one application instance the screens under test also use; it sends broadcasts and gives
     * the shadows that record notifications and started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noScreenListens() {
        // The listener list is static, so it keeps its entries from one test to the next; emptying
        // it first means each test starts with no registered listener.
        BaiduPushMessageReceiver.listeners.clear();
    }

    /**
     * Builds the JSON payload the receiver parses, so push(1, 3) sends
     * {"UserId":1,...,"UnRead":3}; setPackage keeps the broadcast within this app's own receivers.
     */
    private void push(int userId, int unread) {
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, "{\"UserId\":" + userId + ",\"Message\":\"您有新的提醒\",\"UnRead\":" + unread + "}"));
    }

    private Notification notification() {
        // Reads every notification the shadow manager has recorded and gives the first one, or
        // null when none has been posted, so callers can poll it with waitFor.
        List<Notification> l = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return l.isEmpty() ? null : l.get(0);
    }

    @Test
    public void pushShowsNotificationAndBadgeAndItsTapOpensTheReminders() throws Exception {
        MainActivity main = main("admin");
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, "不是JSON")); // a malformed push reaches no screen
        push(1, 3);
        // Polls until a notification exists before reading its content text.
        waitFor(() -> notification() != null);
        assertEquals("您有新的提醒", shadowOf(notification()).getContentText());
        // The payload's unread count, 3, is stored in the local database under its user id, 1.
        assertEquals(3, PushMessageDao.getDao().queryForId(1).getUnRead());
        RecyclerView grid = grid(main);
        // The badge sits on whichever grid cell holds the message count, not at a fixed position,
        // so every laid-out child is scanned for a count text of "3".
        waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView count = grid.getChildAt(i).findViewById(R.id.tv_message_count);
                if (count != null && "3".contentEquals(count.getText())) return true;
            }
            return false;
        });
        // Fires the notification's PendingIntent as a user's tap would; the activity it starts is
        // then read from the application shadow's queue.
        notification().contentIntent.send();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MessageNewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapWhenTheAppIsNotRunningStartsFromSplashAndAnOpenListTakesThePushItself() throws Exception {
        // Logs in without opening any screen, so no activity is running when the notification
        // click arrives.
        login("admin", "123456");
        // Emptied again right before the click, so no listener is registered when it arrives.
        BaiduPushMessageReceiver.listeners.clear();
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICK).setPackage(app.getPackageName()));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Runs the splash screen with the intent it was started with; the two nextStarted calls
        // check that it starts the message list first and the main screen second.
        SplashActivity s = start(SplashActivity.class, splash);
        assertEquals(MyMessageListActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        // the open message list reloads and no notification is posted
        start(MyMessageListActivity.class, null);
        push(1, 1);
        // The expected result is that no notification appears, which cannot be waited for, so a
        // fixed sleep and a trivially true wait give the push time to be handled first.
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(notification());
    }

    @Test
    public void messageCellOpensMyMessagesAndClearsUnread() throws Exception {
        MainActivity main = main("admin");
        // The tap goes through the grid's item-click handler, and open starts the activity named
        // by the intent it produced.
        tapGrid(main, "我的消息");
        MyMessageListActivity list = open(nextStarted(main));
        RecyclerView rv = list.findViewById(R.id.list);
        // The list is filled from the server, so the test waits until it holds three rows before
        // reading their texts.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        assertTrue(rows(rv, R.id.tv_content).contains("赵先生的施工计划今天开始执行"));
        // the tap clears the unread on the server with a request whose answer nothing waits for
        waitFor(() -> {
            try {
                // Polls the type-0 query until it reports "Records":0; the checked exception from
                // http is wrapped because the lambda cannot throw it.
                return http("/api/appremind/GetMessages?type=0&pageNo=1&pageSize=20").contains("\"Records\":0");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    private static RecyclerView tab(MessageNewActivity a, int i) {
        // Each tab of the reminder screen is a fragment, with index 0 as the unread list and 1 as
        // the read list in these tests; the fragment's view must already exist.
        return a.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.list);
    }

    @Test
    public void reminderOpensItsTaskAndIsMarkedRead() throws Exception {
        MainActivity main = main("admin");
        MessageNewActivity msgs = open(tapItem(main, "消息提醒"));
        RecyclerView unread = tab(msgs, 0);
        waitFor(() -> unread.getAdapter() != null && unread.getAdapter().getItemCount() == 2);
        assertEquals("赵先生的施工计划今天开始执行", rows(unread, R.id.tv_content).get(1).trim());
        // Clicks the second unread row, the construction-plan message, so the app opens the plan
        // list and stores that customer's id, 1, in preferences.
        unread.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ConstructionPlanListActivity.class.getName(), nextStarted(msgs).getComponent().getClassName());
        assertEquals(1, AppPreference.getAppPreference().getCustomer().getIntentCustomerId());
        waitFor(() -> {
            try {
                // Two unread reminders minus the one just opened leaves one, which is the count
                // the server must report.
                return http("/api/appremind/GetMessages?type=0&pageNo=1&pageSize=20").contains("\"Records\":1");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The read-all button empties the unread tab, which the test waits for instead of checking
        // at once.
        msgs.findViewById(R.id.btnRead).performClick();
        waitFor(() -> unread.getAdapter().getItemCount() == 0);
    }

    @Test
    public void approvalReminderAsksTheServerWhetherDoneThenOpensTheWebPage() throws Exception {
        MainActivity main = main("admin");
        MessageNewActivity msgs = open(tapItem(main, "消息提醒"));
        RecyclerView read = tab(msgs, 1);
        ((androidx.viewpager.widget.ViewPager) msgs.findViewById(android.R.id.tabcontent)).setCurrentItem(1);
        waitFor(() -> read.getAdapter() != null && read.getAdapter().getItemCount() == 1);
        read.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = nextStarted(msgs);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page's parameter carries IsComplete=False, the server's answer on whether the
        // approval is done; the parameter itself is the failure message.
        assertTrue(web.getStringExtra("main_param"), web.getStringExtra("main_param").contains("IsComplete=False"));
    }
}
