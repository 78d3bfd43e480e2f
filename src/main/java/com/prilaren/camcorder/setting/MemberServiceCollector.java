/*
 * Collects String values from a coroutine flow for a MemberServiceFragment. Each emitted value
 * refreshes the member text, and a non-empty value also hides the loading indicator. Both action
 * codes run the same steps, so the action chosen at construction does not change what happens.
 */
package com.prilaren.camcorder.setting;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.UnitValue;

public final class MemberServiceCollector implements FlowCollector {
	public final int action;
	public final MemberServiceFragment fragment;

	public MemberServiceCollector(MemberServiceFragment memberServiceFragment, int i) {
		this.action = i;
		this.fragment = memberServiceFragment;
	}

	/**
	 * Always calls setUpMemberText first. hideLoading is called only when the string has at least
	 * one character, so an empty emission just refreshes the text, and a null value throws
	 * NullPointerException at length(). The method returns the Unit marker without suspending.
	 */
	public final Object handleValue(String str, Continuation continuation) {
		int i = this.action;
		MemberServiceFragment memberServiceFragment = this.fragment;
		switch (i) {
			case 0:
				int i2 = MemberServiceFragment.STYLE_FLAG;
				memberServiceFragment.setUpMemberText();
				if (str.length() > 0) {
					MemberServiceFragment.hideLoading(memberServiceFragment);
					break;
				}
				break;
			default:
				int i3 = MemberServiceFragment.STYLE_FLAG;
				memberServiceFragment.setUpMemberText();
				if (str.length() > 0) {
					MemberServiceFragment.hideLoading(memberServiceFragment);
					break;
				}
				break;
		}
		return UnitValue.INSTANCE;
	}

	@Override // kotlinx.coroutines.flow.FlowCollector
	public final Object emit(Object obj, Continuation continuation) {
		switch (this.action) {
			case 0:
				// The cast requires the flow to emit Strings; any other type throws
				// ClassCastException before handleValue runs.
				String str = (String) obj;
				handleValue(str, continuation);
				return UnitValue.INSTANCE;
			default:
				String str2 = (String) obj;
				handleValue(str2, continuation);
				return UnitValue.INSTANCE;
		}
	}
}
