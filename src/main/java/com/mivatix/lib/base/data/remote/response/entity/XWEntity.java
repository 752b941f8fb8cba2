/*
 * Generic response wrapper whose payload of type T sits in the field named list, alongside a
 * separate list of T items named navigation. Success comes from the numeric status alone, so a
 * populated success field has no effect on isSuccess. Setters let code build or patch an instance
 * after it is created.
 */
package com.mivatix.lib.base.data.remote.response.entity;

import java.util.List;

public class XWEntity<T> {

    /**
     * The status value that isSuccess treats as success. Because an int field defaults to 0, an
     * instance whose status was never set also reads as successful.
     */
    private static final int SUCCESS_STATUS = 0;

    private long current_timestamp;

    private String info;
    private int status;
    private String msg;
    /**
     * Stored but never read by isSuccess; only toString prints it.
     */
    private boolean success;
    /**
     * The payload, of type T, returned by both getData and getList.
     */
    private T list;
    private List<T> navigation;
    private boolean show;

    public List<T> getNavigation() {
        return navigation;
    }

    public void setNavigation(List<T> navigation) {
        this.navigation = navigation;
    }

    public long getCurrent_timestamp() {
        return current_timestamp;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Compares status with SUCCESS_STATUS, e.g. status 0 gives true and status 1 gives false,
     * whatever the success field holds.
     */
    public boolean isSuccess() {
        return status == SUCCESS_STATUS;
    }

    public T getData() {
        return list;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCurrent_timestamp(long current_timestamp) {
        this.current_timestamp = current_timestamp;
    }

    @Override
    public String toString() {
        // Prints the raw success field, which can differ from isSuccess(). The text is labelled
        // BaseEntity.
        return "BaseEntity{" +
                "current_timestamp=" + current_timestamp +
                ", info='" + info + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                ", data=" + list +
                '}';
    }
}
