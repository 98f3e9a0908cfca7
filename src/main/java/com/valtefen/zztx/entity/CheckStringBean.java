package com.valtefen.zztx.entity;

/**
 * Pairs a string with a mutable checked flag; the one-argument constructor starts unchecked, so
 * new CheckStringBean("A") reports isCheck() as false until setCheck(true) is called.
 */
public class CheckStringBean {
    private String source;
    private boolean isCheck;

    public CheckStringBean(String source, boolean isCheck) {
        this.source = source;
        this.isCheck = isCheck;
    }

    public CheckStringBean(String source) {
        this.source = source;
        this.isCheck = false;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
