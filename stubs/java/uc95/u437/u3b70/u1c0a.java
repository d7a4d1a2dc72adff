package uc95.u437.u3b70;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for an outside permission library that no registry serves under this name (its names
 * are kept as the app calls them): asks the system for permissions, through a fragment without a
 * view, and tells the callback whether all were granted.
 */
public class u1c0a {

    public final FragmentActivity activity;
    public String[] permissions;

    public u1c0a(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The permissions to ask for. */
    public u1c0a ᢡ(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks for them; the callback gets true when all are granted. */
    public void ᵰ(final u3c9d.u3805.u1c0a<Boolean> callback) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.call(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
        fragment.requestPermissions(permissions, 1);
    }

    public static class RequestFragment extends Fragment {
        public u3c9d.u3805.u1c0a<Boolean> callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
            callback.call(granted);
        }
    }
}
