/*
 * Callback with one method, which receives a BaseBean when an operation completes.
 */
package com.zalvotia.callback;

import com.zalvotia.base.BaseBean;

/**
 * 回调接口
 *
 */
public interface Callback {
    void onComplete(BaseBean bean);
}
