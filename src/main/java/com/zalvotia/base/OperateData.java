/*
 * Serializable bean shaped like ItemOperate: one int operation type, set in the constructor or by
 * setType.
 */
package com.zalvotia.base;

public class OperateData extends BaseBean {
    int operationType;

    public OperateData(int operationType) {
        this.operationType = operationType;
    }

    public int getType() {
        return operationType;
    }

    public void setType(int value) {
        this.operationType = value;
    }
}
