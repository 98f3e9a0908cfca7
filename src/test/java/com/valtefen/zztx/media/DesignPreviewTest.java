/*
 * Checks the drawing screens of 赵先生: design() opens the drawing list through 图纸查看 and waits for
 * its two type groups, and tap() clicks a picture in a group's grid. One test opens a picture in
 * the preview, sees saving fail on a long press, and reads the drawing counts on the customer list
 * row. The other opens a drawing file, grants storage, and checks the DownloadsDao row and the
 * DownloadManager request.
 */
package com.valtefen.zztx.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.activity.FragmentViewActivity;
import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.DownloadsDao;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Downloads;
import com.valtefen.zztx.ui.customer.CustomerListActivity;
import com.valtefen.zztx.ui.design.DesignPictureListActivity;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class DesignPreviewTest extends MediaTest {

    DesignPictureListActivity design() {
        main("admin");
        DesignPictureListActivity d = start(DesignPictureListActivity.class, customer("图纸查看", "赵先生"));
        ExpandableListView list = d.findViewById(R.id.list);
        // Two type groups must be loaded before a test taps into them.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        return d;
    }

    /** Taps the picture at position in the grid of a drawing type group. */
    static void tap(DesignPictureListActivity d, int group, int position) {
        ExpandableListView list = d.findViewById(R.id.list);
        // Builds child 0 of the group with a null convertView; that child holds the group's grid,
        // and its position is clicked.
        View child = list.getExpandableListAdapter().getChildView(group, 0, true, null, list);
        GridView grid = child.findViewById(R.id.gridView);
        grid.performItemClick(null, position, 0);
    }

    @Test
    public void drawingsAreGroupedByTypeAndAPictureOpensInThePreviewWithoutTheFiles() {
        DesignPictureListActivity d = design();
        ExpandableListView list = d.findViewById(R.id.list);
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int g = 0; g < 2; g++) groups.add(((TextView) a.getGroupView(g, true, null, list).findViewById(R.id.tv_group_name)).getText().toString());
        // Groups come in this order: 效果图, then 施工图.
        assertEquals(List.of("效果图", "施工图"), groups);
        tap(d, 0, 2);
        Intent preview = nextStarted(d);
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        PicturePreviewActivity p = start(PicturePreviewActivity.class, preview);
        // The preview's title reads "2/2" for the picture tapped at grid position 2.
        assertEquals("2/2", p.getTitle().toString());
        // the picture is not on the server: saving it fails
        View image = find(p.getWindow().getDecorView(), com.facebook.drawee.view.DraweeView.class);
        image.performLongClick();
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // the customer list counts the drawings
        ListView rows = start(CustomerListActivity.class, item("图纸查看")).findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        int zhao = 0;
        while (!(rows.getAdapter().getItem(zhao) instanceof Customer && "赵先生".equals(((Customer) rows.getAdapter().getItem(zhao)).getCustomerName()))) zhao++;
        View row = rows.getAdapter().getView(zhao, null, rows);
        // The double space after 数 is part of the expected label.
        assertEquals("图纸可查看数  4", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("图纸总数 4", ((TextView) row.findViewById(R.id.tv_state2)).getText().toString());
    }

    @Test
    public void drawingFileOpensWithADownloadRecordedForTheNextVisit() throws Exception {
        DesignPictureListActivity d = design();
        // Position 0 in group 1 is the file drawing 施工总图, which opens in FragmentViewActivity.
        tap(d, 1, 0);
        FragmentViewActivity f = start(FragmentViewActivity.class, nextStarted(d));
        assertEquals("施工总图", ((TextView) f.findViewById(R.id.tv_name)).getText().toString());
        f.findViewById(R.id.btn_download).performClick();
        // the user allows storage in the system's dialog
        f.getSupportFragmentManager().getFragments().get(0).onRequestPermissionsResult(1,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager dm = (DownloadManager) f.getSystemService(Context.DOWNLOAD_SERVICE);
        String url = AppPreference.getAppPreference().getServerAddress() + "/StorageService/GetFile/Design/sg01.dwg";
        // The download row is found by URL and name; its local file is named 施工总图.dwg.
        Downloads row = DownloadsDao.getDao().getByUrl(url, "施工总图");
        assertTrue(android.net.Uri.parse(row.getLocalUri()).getPath().endsWith("施工总图.dwg"));
        // The DownloadManager request stored under the row's download id points at the same URL.
        assertEquals(url, ((ShadowDownloadManager.ShadowRequest) Shadow.extract(shadowOf(dm).getRequest(row.getDownloadId()))).getUri().toString());
    }
}
