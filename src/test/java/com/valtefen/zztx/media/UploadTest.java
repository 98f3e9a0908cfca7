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
import com.valtefen.zztx.ui.picture.UploadPictureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class UploadTest extends MediaTest {

    /** The material-confirm gallery of one order line keeps a picked photo as not uploaded. */
    void keepPendingPicture(MaterialOrderListActivity orders) throws Exception {
        MaterialOrderDetail line = new MaterialOrderDetail();
        line.setBillDetailId(1);
        GalleryActivity g = start(GalleryActivity.class, GalleryActivity.newIntent(orders, line, 8, 1));
        RecyclerView grid = g.findViewById(R.id.grid);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_pics).performClick();
        Intent pick = nextStarted(g);
        Photo photo = new Photo();
        photo.setOriginalPath(WebPicturesTest.jpeg("tiles.jpg").getPath());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        shadowOf(g).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
        shadowOf(g).getOptionsMenu().performIdentifierAction(R.id.menu_save, 0);
        waitFor(g::isFinishing);
    }

    @Test
    public void pendingPictureOfAnOrderIsUploadedAndCounted() throws Exception {
        main("admin");
        MaterialOrderListActivity orders = start(MaterialOrderListActivity.class, customer("到场确认", "赵先生"));
        keepPendingPicture(orders);
        ListView rows = orders.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_upload).performClick();
        Intent up = nextStarted(orders);
        UploadPictureActivity u = start(UploadPictureActivity.class, up);
        RadioButton notUploaded = u.findViewById(R.id.tab_not_upload), uploaded = u.findViewById(R.id.tab_uploaded);
        waitFor(() -> notUploaded.getText().toString().contains("1"));
        GridView pending = null;
        for (GridView gv : BudgetTest.all(u.getWindow().getDecorView(), GridView.class, new ArrayList<>()))
            if (gv.getAdapter() != null && gv.getAdapter().getCount() == 1) pending = gv;
        GridView grid = pending;
        ((android.view.View) grid.getParent()).findViewById(R.id.btn_upload).performClick();
        waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(uploaded.getText().toString(), uploaded.getText().toString().contains("1"));
        assertTrue(notUploaded.getText().toString(), notUploaded.getText().toString().contains("0"));
        u.onBackPressed();
        assertEquals(1, shadowOf(u).getResultIntent().getIntExtra(UploadPictureActivity.EXTRA_RESULT_NEW_UPLOAD_COUNT, 0));
    }
}
