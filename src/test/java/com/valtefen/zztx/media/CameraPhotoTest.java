/*
 * Takes a patrol photo: gallery() walks from the 施工巡检 main item for 赵先生 through the patrol types,
 * a new record, the questionnaire and the question list, fails the first question and opens the
 * gallery from its camera button. The test grants permissions, resets AppDataFile, and writes a
 * JPEG under the name the camera intent asks for. After saving, it checks the toast, the result
 * count and the PatrolPictureDao row. It also checks the stamped PNG on disk and the file fetched
 * back from the server.
 */
package com.valtefen.zztx.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.common.util.AppDataFile;
import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.PatrolPictureDao;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.patrol.PatrolRecordListActivity;
import com.valtefen.zztx.ui.patrol.PatrolTypeActivity;
import com.valtefen.zztx.ui.patrol.QuestionListActivity;
import com.valtefen.zztx.ui.patrol.QuestionnaireListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

public class CameraPhotoTest extends MediaTest {

    /**
     * Searches depth first for a text view whose text equals text. It returns true once a click
     * runs a listener; a match whose click runs no listener returns false, and the search goes on.
     */
    static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** A new 水电验收 record of 赵先生: its first question failed, then its camera button tapped. */
    GalleryActivity gallery() {
        main("admin");
        PatrolTypeActivity types = start(PatrolTypeActivity.class, customer("施工巡检", "赵先生"));
        ListView kinds = types.findViewById(R.id.list);
        waitFor(() -> kinds.getAdapter() != null);
        // Position 1 of the patrol types is the 水电验收 kind named in the doc comment.
        kinds.performItemClick(null, 1, 0);
        PatrolRecordListActivity records = start(PatrolRecordListActivity.class, nextStarted(types));
        // Selecting the first options item starts a new record by opening the questionnaire
        // choice.
        records.onOptionsItemSelected(shadowOf(records).getOptionsMenu().getItem(0));
        QuestionnaireListActivity naires = start(QuestionnaireListActivity.class, nextStarted(records));
        ListView list = naires.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        QuestionListActivity questions = start(QuestionListActivity.class, nextStarted(naires));
        ListView qs = questions.findViewById(R.id.list);
        // The assertion fails unless the 不合格 click in row 0 ran a listener.
        assertTrue(click(qs.getChildAt(0), "不合格"));
        // A fresh row view is built from the adapter, and its camera button is clicked instead of
        // the button of the row on screen.
        qs.getAdapter().getView(0, null, qs).findViewById(R.id.btn_camera).performClick();
        return start(GalleryActivity.class, nextStarted(questions));
    }

    @Test
    public void photoTakenAfterTheTimeCheckIsWatermarkedStoredAndUploaded() throws Exception {
        // the user allows what the screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // the app's files folder is set once a process; each test has its own external storage
        Field f = AppDataFile.class.getDeclaredField("mAppDataFile");
        f.setAccessible(true);
        // Clearing the static field lets init run again against this test's storage.
        f.set(null, null);
        AppDataFile.init(RuntimeEnvironment.getApplication().getPackageName());
        GalleryActivity g = gallery();
        RecyclerView grid = g.findViewById(R.id.grid);
        // The grid starts with a single cell, the add cell that holds iv_add.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take_photo).performClick();
        // the camera opens once the time servers answered
        Intent camera = nextStarted(g);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Only the last path segment of the output Uri is used; the file is written under
        // getPatrolPictureFile with that name.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 400 by 300 image of one colour, saved as a JPEG at quality 90, is written where the
        // camera would write.
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xff3366cc);
        try (OutputStream o = new FileOutputStream(new File(AppDataFile.getPatrolPictureFile(), out.getLastPathSegment()))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The data intent is null; the screen finds the picture by the name it chose.
        shadowOf(g).receiveResult(camera, Activity.RESULT_OK, null);
        // Two items: the new photo plus the add cell.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // the next shot is offered at once
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted(g).getAction());
        shadowOf(g).getOptionsMenu().performIdentifierAction(R.id.menu_save, 0);
        waitFor(g::isFinishing);
        assertEquals("图片保存成功!", ShadowToast.getTextOfLatestToast());
        // The result's count is the one picture saved.
        assertEquals(1, shadowOf(g).getResultIntent().getIntExtra("count", 0));
        // stored in the user's database with the path the server answered
        List<PatrolPicture> saved = PatrolPictureDao.getDao().queryForAll();
        assertEquals(1, saved.size());
        String path = saved.get(0).getPicture();
        assertTrue(path, path.startsWith("zztx_KH2024_001_ConstructionRecord/"));
        // the camera's JPEG was redrawn with the stamp and saved over it as PNG, at the shot's size
        byte[] local = Files.readAllBytes(new File(saved.get(0).getLocalPath()).toPath());
        // Bytes 1 to 3 of a PNG file read "PNG", so the JPEG was rewritten as a PNG.
        assertEquals("PNG", new String(local, 1, 3));
        assertEquals(400, BitmapFactory.decodeByteArray(local, 0, local.length).getWidth());
        try (InputStream in = new URL(AppPreference.getAppPreference().getServerAddress() + "/StorageService/GetFile/" + path).openStream()) {
            byte[] up = in.readAllBytes();
            // The uploaded picture keeps the shot's height of 300.
            assertEquals(300, BitmapFactory.decodeByteArray(up, 0, up.length).getHeight());
        }
    }
}
