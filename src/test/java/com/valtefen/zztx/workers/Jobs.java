package com.valtefen.zztx.workers;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;

import com.valtefen.zztx.AppTest;

/** The jobs' entry points as the program reaches them: the main screen's item, a list row. */
abstract class Jobs extends AppTest {

    /** Logs in as admin, clicks the main screen's item of that name and returns the intent it starts. */
    static Intent mainItem(String name) {
        return mainItem("admin", name);
    }

    /** The rows of a list, without its header and footer views. */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Waits for a list's rows and clicks the row showing that text; returns the row's position. */
    static int clickRow(ListView list, String text) {
        waitFor(() -> rows(list) > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null && String.valueOf(com.android.common.util.JsonUtil.bean2Json(item)).contains(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
