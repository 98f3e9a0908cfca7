package com.valtefen.zztx.patrol;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.patrol.DailyPatrolActivity;
import com.valtefen.zztx.ui.patrol.PatrolTypeActivity;

import org.junit.Test;

public class PatrolTypeTest extends PatrolBase {

    @Test
    public void customerInspectionListsTypesWithCountsAndOpensDailyRecords() {
        Intent intent = customer("施工巡检", "赵先生");
        assertEquals(PatrolTypeActivity.class.getName(), intent.getComponent().getClassName());
        PatrolTypeActivity types = start(PatrolTypeActivity.class, intent);
        ListView list = types.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("[1次, 水电验收]", texts(row(list, 1)).toString());
        assertEquals("[1次, 日常巡检]", texts(row(list, 0)).toString());
        list.performItemClick(null, 0, 0);
        assertEquals(DailyPatrolActivity.class.getName(), nextStarted(types).getComponent().getClassName());
    }
}
