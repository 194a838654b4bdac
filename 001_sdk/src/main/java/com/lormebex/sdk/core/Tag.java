package com.lormebex.sdk.core;

/**
 * A label that LogUtil writes as the "desc" of a log line.
 */
public class Tag {

	private final String desc;

	public Tag(String desc) {
		this.desc = desc;
	}

	@Override
	public String toString() {
		return desc;
	}
}
