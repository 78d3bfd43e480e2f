// Stand-in for a measurement flag set's holder (play-services-measurement internals): d supplies
// the flag set u8_2, which answers its defaults.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class t8_2 {
    public static final Supplier<v8_2> d = Suppliers.ofInstance(new u8_2());
}
