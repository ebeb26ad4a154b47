/*
 * Holds one booking question with its code, its text, a required marker and the answer given to
 * it.
 */
package com.ws.services.activities.bean;

public class ActivitiesQuestionBean {
	private String answer;
	private String questionCode;
	private String questionText;
	/**
	 * The required marker is a string rather than a boolean, so callers must compare its text.
	 */
	private String required;

	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getQuestionCode() {
		return questionCode;
	}
	public void setQuestionCode(String questionCode) {
		this.questionCode = questionCode;
	}
	public String getQuestionText() {
		return questionText;
	}
	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}
	public String getRequired() {
		return required;
	}
	public void setRequired(String required) {
		this.required = required;
	}
}
