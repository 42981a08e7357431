package com.belrara.pegasus.events;

/**
 * Event asking the main screen to show tab index. subIndex picks the sub tab of the deal tab
 * (0 holdings, 1 entrusts) and is 0 when not given.
 */
public class MainIndexEvent {
	private int index;
	private int subIndex;

	public MainIndexEvent(int index) {
		this(index, 0);
	}

	public MainIndexEvent(int index, int subIndex) {
		this.index = index;
		this.subIndex = subIndex;
	}

	public int getIndex() {
		return index;
	}

	public int getSubIndex() {
		return subIndex;
	}
}
