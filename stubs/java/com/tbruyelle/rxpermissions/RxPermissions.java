package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions, the permission library, which no registry serves: asks the system
 * for permissions, through a fragment without a view, and tells the subscriber whether all were
 * granted.
 */
public class RxPermissions {

    public final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Asks for these permissions once subscribed; the subscriber gets true when all are granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    return Observable.just(true);
                }
                RequestFragment fragment = new RequestFragment();
                activity.getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
                fragment.requestPermissions(permissions, 1);
                return fragment.result;
            }
        });
    }

    public static class RequestFragment extends Fragment {
        public final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
            result.onNext(granted);
        }
    }
}
