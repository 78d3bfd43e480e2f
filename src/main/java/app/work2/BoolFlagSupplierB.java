/*
 * Stateless singleton ValueSupplier. get() casts ha.d.get() to ga and then ja, and returns the
 * Boolean from ja.a.a(), unboxed and boxed again, so a null there throws.
 */
package app.work2;

import com.google.android.gms.internal.measurement.ga;
import com.google.android.gms.internal.measurement.ha;
import com.google.android.gms.internal.measurement.ja;

import java.util.List;

public final class BoolFlagSupplierB implements ValueSupplier {

    public static final BoolFlagSupplierB INSTANCE = new BoolFlagSupplierB();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        ((ja) (ga) ha.d.get()).getClass();
        return ((Boolean) ja.a.a()).booleanValue();
    }
}
