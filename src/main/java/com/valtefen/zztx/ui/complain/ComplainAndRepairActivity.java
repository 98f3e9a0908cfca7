/*
 * Acts as a menu screen with two rows. Tapping the complaints row starts MyComplainActivity
 * directly. Tapping the repairs row builds a MainFeatures.GroupItem that describes a relative page
 * and its parameters, then opens it in WebViewActivity. The repair row sends the same parameters
 * twice: once inside the item and once as a string extra.
 */
package com.valtefen.zztx.ui.complain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.android.common.activity.AppBaseActivity;

import java.util.HashMap;

public class ComplainAndRepairActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        // The layout must be set before the findViewById calls below, or they find no views and
        // setting the listeners fails.
        setContentView(R.layout.activity_complain_and_repair);
        findViewById(R.id.ll_my_complain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ComplainAndRepairActivity.this,MyComplainActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.ll_my_repair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainFeatures.GroupItem item = new MainFeatures.GroupItem();
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 2);
                params.put("h", 0);
                // HashMap.toString gives text like {type=2, h=0}, not JSON, and the map decides
                // the entry order.
                String extraJson = params.toString();
                item.setName("我的报修");
                item.setUrl("msm/repair_list.html");
                item.setIntentClass(WebViewActivity.class);
                // The target activity is read back from the item, so the intent follows whatever
                // class setIntentClass stored.
                Class cls = item.getIntentClass();
                Intent intent = new Intent(ComplainAndRepairActivity.this, cls);
                item.params = params;
                intent.putExtra("main_item", item);
                intent.putExtra("main_param", extraJson);
                startActivity(intent);
            }
        });

    }
}
