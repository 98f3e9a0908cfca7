/*
 * Generic response wrapper holding an int status, a message and a payload of type T, with plain
 * accessors. Unlike its neighbours, it does not implement Parcelable.
 */
package com.valtefen.zztx.entity;

public class MessageResult<T>{
    private T Data;
    private String Msg;
    private int Status;

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
