/*
 * Generic, read-only wrapper for one response: a server timestamp, error number, error text and
 * error view, a success flag, and a payload of type T. Its fields have no setters or constructor,
 * so they are filled by whatever writes the private fields directly. Callers then read them only
 * through the getters.
 */
package com.mivatix.lib.base.data.remote.response.entity;

public class ThirdEntity<T> {

    private long current_timestamp;
    private String error_info;
    private String error_no;
    private String error_view;
    private boolean success;
    private T data;

    public long getCurrent_timestamp() {
        return current_timestamp;
    }

    public String getError_info() {
        return error_info;
    }

    public String getError_no() {
        return error_no;
    }

    public String getError_view() {
        return error_view;
    }

    /**
     * Success is the stored flag as received, not derived from error_no.
     */
    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // The log text is labelled BaseEntity, not ThirdEntity, so search logs for that label.
        return "BaseEntity{" +
                "current_timestamp=" + current_timestamp +
                ", error_info='" + error_info + '\'' +
                ", error_no='" + error_no + '\'' +
                ", error_view='" + error_view + '\'' +
                ", success=" + success +
                ", data=" + data +
                '}';
    }
}
