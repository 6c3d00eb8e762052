/*
 * Shows a drag-reorderable grid filled with 15 sample entries, each mapping an image resource and
 * a label to the keys the grid adapter reads.
 */
package com.aldatra.newhome.view;

import android.app.Activity;
import android.os.Bundle;

import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.adapter.ItemGridAdapter;
import com.aldatra.newhome.view.framework.DragGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity {
    private List<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DragGridView mDragGridView = (DragGridView) findViewById(R.id.dragGridView);
        for(int i=0;i<15;i++){
            HashMap<String, Object> item = new HashMap<String, Object>();
            item.put("item_image", R.drawable.lou);
            // The label text ends with the loop index, so the entries are numbered 0 to 14.
            item.put("item_text", "\ufffd\ufffd\u05e7 "+Integer.toString(i));
            items.add(item);
        }

        // The adapter receives the list itself, built before this call.
        mDragGridView.setAdapter(new ItemGridAdapter(this,items));
    }
}
