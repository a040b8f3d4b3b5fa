/*
 * Builds the envelope for JSON responses: a string status code, a message, an optional version and
 * an arbitrary result payload. The static factories pair a code constant with a message and create
 * a new instance on every call. The constructors fill only the fields they take, so version and
 * result stay null unless passed in or set later.
 */
package com.dj.zfwx.f2f.vo.base;

import java.io.Serializable;

public class BaseJsonVo implements Serializable {
	
	private static final long serialVersionUID = 6823682298613040035L;
	/**
	 * Codes are Strings, so callers must compare them with equals rather than ==.
	 */
	public static final String SUCCESS_CODE = "100";
	public static final String SUCCESS_MESSAGE = "操作成功";
	public static final String ERROR_CODE = "101";
	public static final String ERROR_MESSAGE = "未知错误";
	
	/**
	 * No message constant is paired with this code; businessError takes its text from the caller.
	 */
	public static final String BUSINESS_ERROR_CODE = "510";
	
	public static final String PARAM_CODE = "102";
	public static final String PARAM_MESSAGE = "参数错误";
	public static final String UPDATE_CODE = "103";
	public static final String UPDATE_MESSAGE = "有新版本，请更新！";
	public static final String EXPIRED_CODE = "104";
	public static final String EXPIRED_MESSAGE = "无登陆或登录过期";
	
	public static final String NO_LOGIN_CODE = "105";
	public static final String NO_LOGIN_MESSAGE = "客户端未登录！";
	public static final String NULL_CODE = "110";
	public static final String NULL_MESSAGE = "无数据";
	public static final String NOT_MODIFIED_CODE = "304";
	public static final String NOT_MODIFIED_MESSAGE = "使用缓存";
    public static final String PURCHASE_FAILURE_CODE = "610";
    public static final String PURCHASE_FAILURE_MESSAGE = "抢购操作失败";

    private String code;
	
	private String message;

	private String version;
	
	private Object result;

	/**
	 * Sets code "610" with the caller's message rather than PURCHASE_FAILURE_MESSAGE, so
	 * failure("sold out", null) yields code "610", message "sold out" and a null result.
	 */
	public static BaseJsonVo failure(String message, final Object result) {
		return new BaseJsonVo(PURCHASE_FAILURE_CODE, message, result);
	}
	
	
	public static BaseJsonVo success(final Object result) {
		return new BaseJsonVo(SUCCESS_CODE, SUCCESS_MESSAGE, result);
	}

	/**
	 * Despite its name, str can be any Object; it becomes the result payload.
	 */
	public static BaseJsonVo success(String message, final Object str) {
		return new BaseJsonVo(SUCCESS_CODE, message, str);
	}
	
	/**
	 * The only factory that sets version; every other factory leaves it null.
	 */
	public static BaseJsonVo success(String message, String version, final Object str) {
		return new BaseJsonVo(SUCCESS_CODE, message, version, str);
	}

	/**
	 * This and the factories below set only code and message, so result and version stay null.
	 */
	public static BaseJsonVo businessError(String errorMessage) {
		return new BaseJsonVo(BUSINESS_ERROR_CODE, errorMessage);
	}
	
	public static BaseJsonVo error() {
		return new BaseJsonVo(ERROR_CODE, ERROR_MESSAGE);
	}

	public static BaseJsonVo empty() {
		return new BaseJsonVo(NULL_CODE, NULL_MESSAGE);
	}

	public static BaseJsonVo empty(String message) {
		return new BaseJsonVo(NULL_CODE, message);
	}

	public static BaseJsonVo notModified() {
		return new BaseJsonVo(NOT_MODIFIED_CODE, NOT_MODIFIED_MESSAGE);
	}

	public static BaseJsonVo paramError(String message) {
		return new BaseJsonVo(PARAM_CODE, message);
	}

	public static BaseJsonVo expireError() {
		return new BaseJsonVo(EXPIRED_CODE, EXPIRED_MESSAGE);
	}
	
	/**
	 * All four fields start null here and must be filled through the setters.
	 */
	public BaseJsonVo() {
		super();
	}

	public BaseJsonVo(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public BaseJsonVo(String code, String message, Object result) {
		this.code = code;
		this.message = message;
		this.result = result;
	}
	
	public BaseJsonVo(String code, String message, String version, Object result) {
		this.code = code;
		this.message = message;
		this.version = version;
		this.result = result;
	}
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// The result is appended through its own toString, and a null field prints as "null".
		return "BaseJsonVo [code=" + code + ", message=" + message
				+ ", version=" + version + ", result=" + result + "]";
	}
	
	
}
