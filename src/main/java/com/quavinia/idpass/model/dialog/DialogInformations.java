/*
 * Builder-style holder for the texts of a dialog. Each setter stores one field and returns the
 * same instance so calls can be chained, and the getters read the fields back. Nothing is
 * required, and unset fields stay null.
 */
package com.quavinia.idpass.model.dialog;

import android.text.Spanned;

public class DialogInformations {

	private String title;
	private String message;
	/**
	 * Kept separate from message so a caller can pass styled text; this class does not choose
	 * between the two.
	 */
	private Spanned spannedMessage;
	private String positive;
	private String negative;
	private String neutral;

	public DialogInformations() {
	}

	public DialogInformations title (String title) {
		this.title = title;
		return this;
	}
	
	public DialogInformations message(String message) {
		this.message = message;
		return this;
	}

	public DialogInformations spannedMessage(Spanned message) {
		this.spannedMessage = message;
		return this;
	}

	public DialogInformations positive(String positive) {
		this.positive = positive;
		return this;
	}

	public DialogInformations negative(String negative) {
		this.negative = negative;
		return this;
	}

	public DialogInformations neutral(String neutral) {
		this.neutral = neutral;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public Spanned getSpannedMessage() {
		return spannedMessage;
	}

	public String getPositive() {
		return positive;
	}
	
	public String getNegative() {
		return negative;
	}

	public String getNeutral() {
		return neutral;
	}
}
