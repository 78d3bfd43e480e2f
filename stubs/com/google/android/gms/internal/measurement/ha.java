// Stand-in for a measurement flag set's holder (play-services-measurement internals): d supplies
// the flag set ja, which answers its defaults.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class ha {
    public static final Supplier<ga> d = Suppliers.ofInstance(new ja());
}
