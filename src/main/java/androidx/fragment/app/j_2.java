package androidx.fragment.app;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** One step of a data-class hash, and the host activity's view-model factory and extras. */
public final class j_2 {
    private j_2() {
    }

    /** (hash + text.hashCode()) * factor: adds one String field to a running hash. */
    public static int a(String text, int hash, int factor) {
        return (hash + text.hashCode()) * factor;
    }

    /** The activity's default view-model factory; what names the call for the null check. */
    public static ViewModelProvider.Factory b(Fragment fragment, String what) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        if (factory == null) {
            throw new NullPointerException(what);
        }
        return factory;
    }

    /** The activity's default view-model creation extras; what names the call for the null check. */
    public static CreationExtras c(Fragment fragment, String what) {
        CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        if (extras == null) {
            throw new NullPointerException(what);
        }
        return extras;
    }
}
