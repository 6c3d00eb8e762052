/*
 * Callback that receives the position and bean of a picked item.
 */
package com.aldatra.newhome.activity.fm;

import com.zalvotia.base.BaseBean;

public interface ItemSelectListener {
    void onItemSelected(int position, BaseBean item);
}
