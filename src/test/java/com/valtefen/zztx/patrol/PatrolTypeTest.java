/*
 * Checks a customer's patrol type list. Its rows show a count and a type name, and row 0 opens the
 * daily records screen. When the screen is recreated while a type is open, it still takes that
 * type's result and sets its own.
 */
package com.valtefen.zztx.patrol;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.PatrolType;
import com.valtefen.zztx.ui.patrol.DailyPatrolActivity;
import com.valtefen.zztx.ui.patrol.PatrolRecordListActivity;
import com.valtefen.zztx.ui.patrol.PatrolTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

public class PatrolTypeTest extends PatrolBase {

    @Test
    public void customerInspectionListsTypesWithCountsAndOpensDailyRecords() {
        Intent intent = customer("施工巡检", "赵先生");
        // The intent from customer() must name PatrolTypeActivity, the screen this class expects
        // 施工巡检 to open.
        assertEquals(PatrolTypeActivity.class.getName(), intent.getComponent().getClassName());
        PatrolTypeActivity types = start(PatrolTypeActivity.class, intent);
        ListView list = types.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // Each row lists the count before the name. Row 1 is 水电验收 and row 0 is the daily type.
        assertEquals("[1次, 水电验收]", texts(row(list, 1)).toString());
        assertEquals("[1次, 日常巡检]", texts(row(list, 0)).toString());
        list.performItemClick(null, 0, 0);
        assertEquals(DailyPatrolActivity.class.getName(), nextStarted(types).getComponent().getClassName());
    }

    @Test
    public void screenRecreatedWhileATypeIsOpenTakesItsResult() {
        ActivityController<PatrolTypeActivity> c = Robolectric.buildActivity(PatrolTypeActivity.class, customer("施工巡检", "赵先生")).setup();
        ListView list = c.get().findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(null, 1, 0);
        Intent opened = nextStarted(c.get());
        // The tapped type travels to the record list as a Parcelable extra under
        // EXTRA_PATROL_TYPE.
        PatrolType type = opened.getParcelableExtra(PatrolRecordListActivity.EXTRA_PATROL_TYPE);
        // The record count is raised to 2 on the returned type, as a record list that gained a
        // record would report.
        type.setRecordCount(2);
        // Recreating before the result arrives means the result reaches a new instance, not the
        // one that started the child.
        c.recreate();
        // The changed type is returned under the "result" key.
        shadowOf(c.get()).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("result", type));
        // Taking the result makes the type screen set RESULT_OK itself, for the screen that opened
        // it.
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
    }
}
