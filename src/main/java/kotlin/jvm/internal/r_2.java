package kotlin.jvm.internal;

/** A reference to a mutable property of one receiver, named by its owner, name and JVM signature. */
public class r_2 extends MutablePropertyReference1Impl {
    public r_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
