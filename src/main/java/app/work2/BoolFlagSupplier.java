/*
 * Stateless singleton ValueSupplier. get() casts sb.d.get() to vb and then ub, and returns the
 * Boolean from ub.a.a(), unboxed and boxed again, so a null there throws.
 */
package app.work2;

import com.google.android.gms.internal.measurement.sb;
import com.google.android.gms.internal.measurement.ub;
import com.google.android.gms.internal.measurement.vb;

import java.util.List;

public final class BoolFlagSupplier implements ValueSupplier {

    public static final BoolFlagSupplier INSTANCE = new BoolFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        ((ub) (vb) sb.d.get()).getClass();
        return ((Boolean) ub.a.a()).booleanValue();
    }
}
