// Stand-in for a measurement flag set's holder (play-services-measurement internals): d supplies
// the flag set tb, which answers its defaults.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public class rb {
    public static final Supplier<qb> d = Suppliers.ofInstance(new tb());
}
