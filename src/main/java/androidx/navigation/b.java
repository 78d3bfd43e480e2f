package androidx.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Click listeners of several screens, told apart by kind. 6 (camera detail), 11 (personal data
 * settings) and 12 (privacy page) are back buttons: they go up from the owning fragment.
 */
public final class b implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public b(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
            case 11:
            case 12:
                NavHostFragment.findNavController((Fragment) owner).navigateUp();
                return;
            default:
                throw new IllegalStateException("no click case for kind " + kind);
        }
    }
}
