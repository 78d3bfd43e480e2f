/*
 * Stateless singleton ValueSupplier. get() casts t8_2.d.get() to v8_2 and then u8_2, and narrows
 * the Long from u8_2.J.a() to int, keeping only the low 32 bits, so 4294967301 becomes 5.
 */
package app.work2;

import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v8_2;

import java.util.List;

public final class IntFlagSupplier implements ValueSupplier {

    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        ((u8_2) (v8_2) t8_2.d.get()).getClass();
        return (int) ((Long) u8_2.J.a()).longValue();
    }
}
