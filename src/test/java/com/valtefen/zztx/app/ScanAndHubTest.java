/*
 * Drives the main grid's 扫一扫 cell: scan taps it, checks the scanner intent and hands a result back
 * to the main screen as the scanner would. The main screen then acts on the code's type and bid. A
 * site code opens the customer hub, whose menu items open a screen or refuse without permission.
 * Other codes open a web page or a material list, show an error toast, or show the raw text in a
 * dialog.
 */
package com.valtefen.zztx.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.ui.customerMenu.CustomerMenuActivity;
import com.valtefen.zztx.ui.material.MaterialOrderDetailListActivity;
import com.valtefen.zztx.ui.punch.PunchActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;

/** Scanning a code from the main grid, and the customer hub it opens. */
public class ScanAndHubTest extends JobTest {

    /** Taps 扫一扫 and hands the scanner's text back as the scanner does. */
    private static Intent scan(MainActivity main, String text) {
        // The scanner intent must carry the tapped cell as a parcelable main_item, and the result
        // goes back under result_data with RESULT_OK.
        tapGrid(main, "扫一扫");
        Intent scanner = nextStarted(main);
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals("扫一扫", ((MainFeatures.GroupItem) scanner.getParcelableExtra("main_item")).getName());
        // Delivers the result to the main screen's result handler, which then starts the next
        // screen or shows a message.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result_data", text));
        return scanner;
    }

    @Test
    public void scanningASiteCodeOpensTheCustomerHubAndItsPunch() throws Exception {
        MainActivity main = main("zhangsan");
        scan(main, "http://site.example/q?type=ConstructionManage&bid=1");
        CustomerMenuActivity hub = open(nextStarted(main));
        waitFor(() -> "赵先生".contentEquals(((TextView) hub.findViewById(R.id.tv_name)).getText()));
        assertEquals("3号楼2单元501", ((TextView) hub.findViewById(R.id.tv_address)).getText().toString());
        ExpandableListView menu = hub.findViewById(R.id.expandable_listview);
        // Child positions are packed as group and child, then turned into flat list positions for
        // the click; child 0 of group 0 opens the punch screen.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        assertEquals(PunchActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        // a function without its permission code
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1)), 0);
        // Child 1 of group 1 gives this toast instead of a screen.
        assertEquals("您没有相关权限", toast());
    }

    @Test
    public void eachScanTypeGoesToItsScreenOrSaysWhy() {
        MainActivity main = main("zhangsan");
        scan(main, "http://site.example/q?type=ConstructionManage&bid=2");
        // bid 2 is a site this user may not open, and bid x is not a number; 7 goes on to the web
        // page as mid, and 9 opens the material list.
        assertEquals("抱歉，您没有相关的权限", toast());
        scan(main, "http://site.example/q?type=ConstructionManage&bid=x");
        assertEquals("参数错误", toast());
        scan(main, "http://site.example/q?type=StorageQuery&bid=7");
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("{mid=7}", web.getStringExtra("main_param"));
        scan(main, "http://site.example/q?type=MaterialConfirm&bid=9");
        assertEquals(MaterialOrderDetailListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Text that is not such a link is shown back in a dialog, which dialog waits for by its
        // message.
        scan(main, "hello");
        dialog("hello");
    }
}
