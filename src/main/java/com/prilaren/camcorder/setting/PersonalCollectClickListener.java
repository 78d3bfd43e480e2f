/*
 * Adapts a LifecycleHook callback into a View click listener, so that each click hands the clicked
 * View to the hook's invoke. Every action code takes the same path, so the stored action only
 * tells instances apart.
 */
package com.prilaren.camcorder.setting;

import android.view.View;

import com.google.common.primitives.h_2;
import app.lifecycle.LifecycleHook;

public final class PersonalCollectClickListener implements View.OnClickListener {
	public final int action;
	public final LifecycleHook handler;

	/**
	 * The PersonalCollectClickListener2 argument is stored in a LifecycleHook field, so that type
	 * has to be a LifecycleHook.
	 */
	public PersonalCollectClickListener(PersonalCollectClickListener2 personalCollectClickListener2, int i) {
		this.action = i;
		this.handler = personalCollectClickListener2;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int action = this.action;
		LifecycleHook lifecycleHook = this.handler;
		switch (action) {
			case 0:
				int i = PersonalCollectFragment.DEFAULT_FLAG;
				h_2.g(lifecycleHook, "$tmp0");
				lifecycleHook.invoke(view);
				return;
			case 1:
				int i2 = PersonalCollectFragment.DEFAULT_FLAG;
				h_2.g(lifecycleHook, "$tmp0");
				lifecycleHook.invoke(view);
				return;
			case 2:
				int i3 = PersonalCollectFragment.DEFAULT_FLAG;
				h_2.g(lifecycleHook, "$tmp0");
				lifecycleHook.invoke(view);
				return;
			default:
				int i4 = PersonalCollectFragment.DEFAULT_FLAG;
				h_2.g(lifecycleHook, "$tmp0");
				lifecycleHook.invoke(view);
				return;
		}
	}
}
