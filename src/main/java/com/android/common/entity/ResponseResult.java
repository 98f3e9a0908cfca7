/*
 * Gson fills the fields by their exact names, so these match the JSON keys; Result takes the type
 * given to the parser.
 */
package com.android.common.entity;

/**
 * Server envelope {"Status":0,"Msg":"","Result":T}; Status 0 means success.
 */
public class ResponseResult<T> {
	private int Status;
	private String Msg;
	private T Result;

	public int getStatus() {
		return Status;
	}

	public String getMsg() {
		return Msg;
	}

	public T getResult() {
		return Result;
	}
}
