/*
 * Stateless singleton ValueSupplier. get() casts rb.d.get() to qb and then tb, and returns the
 * Boolean from tb.b.a(), unboxed and boxed again, so a null there throws.
 */
package app.work2;

import com.google.android.gms.internal.measurement.qb;
import com.google.android.gms.internal.measurement.rb;
import com.google.android.gms.internal.measurement.tb;

import java.util.List;

public final class BoolFlagSupplierC implements ValueSupplier {

    public static final BoolFlagSupplierC INSTANCE = new BoolFlagSupplierC();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        ((tb) (qb) rb.d.get()).getClass();
        return ((Boolean) tb.b.a()).booleanValue();
    }
}
