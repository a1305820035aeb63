/*
 * Maps the numeric subject codes 1 to 9 to subject constants and their display names.
 */
package com.garlanix.tg.teacher.dynamic.enums;

public enum SubjectType {

	CHINESE(1, "语文"),
	MATHS(2, "数学"),
	ENGLISH(3, "英语"),
	POLITICS(4, "政治"),
	HISTORY(5,"历史"),
	GEOGRAPHY(6,"地理"),
	PHYSICS(7,"物理"),
	CHEMISTRY(8,"化学"),
	BIOLOGY(9,"生物");

	private int mCode;
	private String mName;

	SubjectType(int code, String name) {
		mCode = code;
		mName = name;
	}

	public static SubjectType getSubjectType(int subjectId){
		for (SubjectType type : values()) {
			if (type.getCode() == subjectId) {
				return type;
			}
		}
		// Any code with no match, such as 0 or 10, falls back to CHINESE, so neither lookup ever
		// returns null.
		return CHINESE;
	}

	public static String getSubjectTypeName(int subjectId){
		SubjectType type = getSubjectType(subjectId);
		return type.getName();
	}

	public int getCode(){
		return mCode;
	}

	public String getName(){
		return mName;
	}
}
