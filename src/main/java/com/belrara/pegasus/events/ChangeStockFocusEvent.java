/*
 * Mutable value object that pairs a stock code string with a boolean focus flag, each exposed
 * through a plain getter and setter.
 */
package com.belrara.pegasus.events;

public class ChangeStockFocusEvent {
	private String code;
	private boolean isFocus;

	public ChangeStockFocusEvent(String code, boolean isFocus) {
		this.code = code;
		this.isFocus = isFocus;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isFocus() {
		return isFocus;
	}

	public void setFocus(boolean focus) {
		isFocus = focus;
	}
}
