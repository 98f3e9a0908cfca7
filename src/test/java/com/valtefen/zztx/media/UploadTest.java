/*
 * Checks that photos kept as pending for a material order line are later uploaded and counted.
 * keepPendingPictures opens the gallery for bill detail id 1. It hands the gallery two generated
 * JPEGs as if the photo picker had returned them, then saves. The test opens the upload screen
 * from the first order row, previews the second photo, uploads both and checks the tab counts. It
 * then recreates the activity to check that the count of new uploads is still returned. Finally it
 * reopens the screen to read the server's view of the photos.
 */
package com.valtefen.zztx.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.material.MaterialOrderListActivity;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.ui.picture.UploadPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class UploadTest extends MediaTest {

    /** The material-confirm gallery of one order line keeps two picked photos as not uploaded. */
    void keepPendingPictures(MaterialOrderListActivity orders) throws Exception {
        MaterialOrderDetail line = new MaterialOrderDetail();
        line.setBillDetailId(1);
        // Arguments 8 and 1 are passed to newIntent as they stand; at first the grid holds a
        // single child, the one with the add button.
        GalleryActivity g = start(GalleryActivity.class, GalleryActivity.newIntent(orders, line, 8, 1));
        RecyclerView grid = g.findViewById(R.id.grid);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.iv_add).performClick();
        // Tapping add shows a popup window; its select-pictures entry starts the picker, whose
        // intent is taken next.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_pics).performClick();
        Intent pick = nextStarted(g);
        ArrayList<Photo> photos = new ArrayList<>();
        for (String name : new String[]{"tiles.jpg", "skirting.jpg"}) {
            Photo photo = new Photo();
            photo.setOriginalPath(WebPicturesTest.jpeg(name).getPath());
            photos.add(photo);
        }
        // The picker is never run: its result goes straight to the gallery as a "photos" list of
        // Photo objects pointing at JPEG files written to the cache directory.
        shadowOf(g).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
        shadowOf(g).getOptionsMenu().performIdentifierAction(R.id.menu_save, 0);
        waitFor(g::isFinishing);
    }

    @Test
    public void pendingPicturesOfAnOrderAreUploadedAndCounted() throws Exception {
        main("admin");
        MaterialOrderListActivity orders = start(MaterialOrderListActivity.class, customer("到场确认", "赵先生"));
        keepPendingPictures(orders);
        ListView rows = orders.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // The first row is built from the adapter and its upload button clicked, which starts the
        // upload screen.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_upload).performClick();
        Intent up = nextStarted(orders);
        ActivityController<UploadPictureActivity> upload = Robolectric.buildActivity(UploadPictureActivity.class, up).setup();
        UploadPictureActivity u = upload.get();
        RadioButton notUploaded = u.findViewById(R.id.tab_not_upload), uploaded = u.findViewById(R.id.tab_uploaded);
        // The not-uploaded tab label shows 2 once both kept photos have been loaded.
        waitFor(() -> notUploaded.getText().toString().contains("2"));
        GridView pending = null;
        for (GridView gv : BudgetTest.all(u.getWindow().getDecorView(), GridView.class, new ArrayList<>()))
            if (gv.getAdapter() != null && gv.getAdapter().getCount() == 2) pending = gv;
        GridView grid = pending;
        grid.performItemClick(null, 1, 0);
        // Position 1 is the second of two photos, so the preview title reads position plus one
        // over the total, "2/2".
        assertEquals("2/2", start(PicturePreviewActivity.class, nextStarted(u)).getTitle().toString());
        ((android.view.View) grid.getParent()).findViewById(R.id.btn_upload).performClick();
        waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(uploaded.getText().toString(), uploaded.getText().toString().contains("2"));
        assertTrue(notUploaded.getText().toString(), notUploaded.getText().toString().contains("0"));
        // the phone is turned before going back: the count of this visit is kept
        UploadPictureActivity turned = upload.recreate().get();
        turned.onBackPressed();
        assertEquals(2, shadowOf(turned).getResultIntent().getIntExtra(UploadPictureActivity.EXTRA_RESULT_NEW_UPLOAD_COUNT, 0));
        // opened again: the server lists both as uploaded, none still pending
        UploadPictureActivity again = start(UploadPictureActivity.class, up);
        // Reopened with the same intent, the screen is ready once two grids have adapters, one for
        // each tab.
        waitFor(() -> BudgetTest.all(again.getWindow().getDecorView(), GridView.class, new ArrayList<>()).stream().filter(g -> g.getAdapter() != null).count() == 2);
        // Both tab labels are compared as one list string, so a failure shows the two labels
        // together.
        assertEquals("[未上传(0), 已上传(2)]", List.of(((RadioButton) again.findViewById(R.id.tab_not_upload)).getText().toString(),
                ((RadioButton) again.findViewById(R.id.tab_uploaded)).getText().toString()).toString());
    }
}
