package app.gms;

/**
 * The sign-in API's client builders, told apart by kind (2 and 3).
 */
public final class ApiVariant {
    public final int kind;

    public ApiVariant(int kind) {
        this.kind = kind;
    }
}
