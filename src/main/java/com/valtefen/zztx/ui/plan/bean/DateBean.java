package com.valtefen.zztx.ui.plan.bean;

/**
 * 跳过节假日计算中的日期，内容由服务器给出，客户端只原样传递
 */
public class DateBean {
}
