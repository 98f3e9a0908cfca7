package com.valtefen.zztx.material;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.material.MaterialListActivity;

import org.junit.Test;

public class MaterialApplyTest extends MaterialFlows {
    @Test
    public void explore() {
        Intent i = forCustomer("材料申请", 0);
        assertEquals(MaterialListActivity.class.getName(), i.getComponent().getClassName());
        MaterialListActivity a = start(MaterialListActivity.class, i);
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("DUMP\n" + texts(a.getWindow().getDecorView()));
    }
}
