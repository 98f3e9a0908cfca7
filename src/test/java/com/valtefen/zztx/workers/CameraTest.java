/*
 * Robolectric tests for a customer's cameras: the camera grid, the live view with quality,
 * snapshot, recording, talk and full screen, and playback from a chosen time. A before-step gives
 * each test a mounted storage card with free blocks, which one test then removes. The live and
 * playback screens are started from the intents the previous screen fired. The playback checks
 * compare the shown clock text over wall-clock time, so they depend on real elapsed seconds.
 */
package com.valtefen.zztx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.customer.CustomerListActivity;
import com.valtefen.zztx.ui.video.CameraListActivity;
import com.valtefen.zztx.ui.video.playback.PlayBackActivity;
import com.valtefen.zztx.ui.video.realplay.RealPlayActivity;
import com.videogo.widget.TimeBarHorizontalScrollView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.Calendar;

public class CameraTest extends Jobs {

    @Before
    public void sdCardWithRoom() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Reports 50000 free and available blocks out of 100000 for the storage directory, so
        // storage-space checks find room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
    }

    /** 视频监控 -> 赵先生 -> his camera grid, waiting for its cells. */
    static CameraListActivity cameras() {
        CustomerListActivity customers = start(CustomerListActivity.class, mainItem("视频监控"));
        clickRow(customers.findViewById(R.id.list), "赵先生");
        CameraListActivity cams = start(CameraListActivity.class, nextStarted(customers));
        GridView grid = cams.findViewById(R.id.grid);
        // The grid has to hold both cameras before any test reads a cell.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        return cams;
    }

    @Test
    public void watchACameraLiveSnapshotRecordTalkAndFullScreen() {
        CameraListActivity cams = cameras();
        GridView grid = cams.findViewById(R.id.grid);
        View kitchen = grid.getAdapter().getView(1, null, grid);
        assertEquals("厨房", ((TextView) kitchen.findViewById(R.id.tv_name)).getText().toString());
        // The second cell is the kitchen camera, and it carries the offline mark.
        assertEquals(View.VISIBLE, kitchen.findViewById(R.id.iv_offline).getVisibility());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        RealPlayActivity play = start(RealPlayActivity.class, nextStarted(cams));
        assertEquals("客厅", play.getTitle().toString());
        waitFor(() -> play.findViewById(R.id.lv_progress).getVisibility() == View.GONE);
        TextView quality = play.findViewById(R.id.btn_quality);
        assertEquals("均衡", quality.getText().toString());
        quality.performClick();
        // The quality choices open in a popup window, which is fetched from the application's
        // shadow rather than from the activity.
        PopupWindow levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        levels.getContentView().findViewById(R.id.rbtn_hd).performClick();
        // Changing the quality reloads the stream, so the wait also needs the progress view hidden
        // again, and the popup has to close.
        waitFor(() -> quality.getText().toString().equals("高清") && play.findViewById(R.id.lv_progress).getVisibility() == View.GONE);
        assertFalse(levels.isShowing());
        play.findViewById(R.id.btn_snapshot).performClick();
        waitFor(() -> play.findViewById(R.id.iv_snapshot).getVisibility() == View.VISIBLE);
        ((CheckBox) play.findViewById(R.id.btn_record)).setChecked(true);
        TextView recordTime = play.findViewById(R.id.tv_record_second);
        waitFor(() -> recordTime.getVisibility() == View.VISIBLE);
        assertEquals("00:00", recordTime.getText().toString());
        ((CheckBox) play.findViewById(R.id.btn_record)).setChecked(false);
        assertEquals(View.GONE, recordTime.getVisibility());
        play.findViewById(R.id.btn_talk).performClick();
        // The talk box is a new popup, so the wait compares it with the previous one to avoid
        // picking up the quality popup again.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != levels);
        PopupWindow talk = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(talk.isShowing());
        talk.getContentView().findViewById(R.id.btn_close).performClick();
        // Closing the talk box also has to uncheck the talk toggle.
        assertFalse(talk.isShowing() || ((CheckBox) play.findViewById(R.id.btn_talk)).isChecked());
        play.findViewById(R.id.btn_full_screen).performClick();
        // Full screen is judged by the requested orientation, not by the layout.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
    }

    @Test
    public void theBackKeyClosingTheTalkBoxEndsTheTalk() {
        CameraListActivity cams = cameras();
        GridView grid = cams.findViewById(R.id.grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        RealPlayActivity play = start(RealPlayActivity.class, nextStarted(cams));
        waitFor(() -> play.findViewById(R.id.lv_progress).getVisibility() == View.GONE);
        play.findViewById(R.id.btn_talk).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow talk = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View window = talk.getContentView().getRootView();
        // Sends a full back press, down then up, to the talk popup's root view; that has to both
        // dismiss the box and uncheck the talk toggle.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(talk.isShowing());
        assertFalse(((CheckBox) play.findViewById(R.id.btn_talk)).isChecked());
    }

    @Test
    public void withoutAStorageCardNoSnapshotIsTaken() {
        CameraListActivity cams = cameras();
        GridView grid = cams.findViewById(R.id.grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        RealPlayActivity play = start(RealPlayActivity.class, nextStarted(cams));
        waitFor(() -> play.findViewById(R.id.lv_progress).getVisibility() == View.GONE);
        // The card is removed only after the stream is up, so the snapshot button itself is what
        // must refuse.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        play.findViewById(R.id.btn_snapshot).performClick();
        assertEquals("存储卡不可用", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals(View.GONE, play.findViewById(R.id.iv_snapshot).getVisibility());
    }

    @Test
    public void playbackFromTheLiveViewPlaysTheDaysRecordingsFromTheChosenTime() {
        CameraListActivity cams = cameras();
        GridView grid = cams.findViewById(R.id.grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        RealPlayActivity play = start(RealPlayActivity.class, nextStarted(cams));
        play.findViewById(R.id.btn_playback).performClick();
        Intent intent = nextStarted(play);
        PlayBackActivity back = start(PlayBackActivity.class, intent);
        assertEquals("客厅", back.getTitle().toString());
        // today's recordings play from midnight on
        TextView time = back.findViewById(R.id.tv_playback_time);
        // Playback starts at the beginning of today's recordings, so after a few seconds of play
        // the clock reads between one and nine seconds past midnight.
        waitFor(() -> time.getText().toString().matches("00:00:0[1-9]"));
        assertEquals(View.VISIBLE, back.findViewById(R.id.btn_video_pause).getVisibility());
        // the time bar dragged to half the day so far plays from there
        TimeBarHorizontalScrollView bar = back.findViewById(R.id.v_time_bar_scroll);
        Calendar now = Calendar.getInstance();
        // Each bar width spans two days of minutes, 2880, so minutes-since-midnight over 2880
        // lands halfway to now; at noon, 720 minutes on a 2880-px-wide child gives x = 720, which
        // is 06:00.
        int x = bar.getChildAt(0).getWidth() * (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) / 2880;
        // Pressing before the scroll makes it count as a drag, so the clock shows the chosen time
        // while the press is held.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        bar.scrollTo(x, 0);
        LocalTime chosen = LocalTime.parse(time.getText());
        // Releasing seeks, and play has to resume after the chosen time and within five seconds of
        // it.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> LocalTime.parse(time.getText()).isAfter(chosen));
        assertTrue(time.getText().toString(), LocalTime.parse(time.getText()).isBefore(chosen.plusSeconds(5)));
        // paused, the time holds; played again, it runs on from there and the button shows playing
        back.findViewById(R.id.btn_video_pause).performClick();
        long paused = System.currentTimeMillis();
        // The first reading is taken 1.5 seconds after the pause so that a late tick cannot count;
        // at 3 seconds it must still be the same.
        waitFor(() -> System.currentTimeMillis() > paused + 1500);
        LocalTime held = LocalTime.parse(time.getText());
        waitFor(() -> System.currentTimeMillis() > paused + 3000);
        assertEquals(held, LocalTime.parse(time.getText()));
        back.findViewById(R.id.btn_video_play).performClick();
        // Pressing play resumes within five seconds of the held time, and the pause button shows
        // again.
        waitFor(() -> LocalTime.parse(time.getText()).isAfter(held));
        assertTrue(time.getText().toString(), LocalTime.parse(time.getText()).isBefore(held.plusSeconds(5)));
        assertEquals(View.VISIBLE, back.findViewById(R.id.btn_video_pause).getVisibility());
    }
}
