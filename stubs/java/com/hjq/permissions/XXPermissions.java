// Stand-in replacement for XXPermissions (com.hjq.permissions): asks Android for the chained
// permissions through a headless fragment and answers the callback. MANAGE_EXTERNAL_STORAGE is
// checked with Environment.isExternalStorageManager on the primary external storage and asked for
// on Settings' all-files-access page; the others are runtime permissions.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Answers at once when everything is already granted; otherwise adds a RequestFragment that
     * opens the all-files-access page (if needed) and then asks for the runtime permissions.
     */
    public void request(OnPermissionCallback callback) {
        if (denied(activity, permissions, null).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions")
                .commitAllowingStateLoss();
    }

    /**
     * The permissions argument is ignored in this stub, which always opens the app's details
     * settings page. XXPermissions instead chooses the settings page that matches the permissions
     * passed, such as the all-files-access page.
     */
    public static void startPermissionActivity(Activity activity, String[] permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The permissions not granted; answers holds Android's answers to a runtime request, if any.
     * All-files access is checked on the primary external storage.
     */
    static List<String> denied(Context context, List<String> permissions, @Nullable Map<String, Boolean> answers) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                    : answers != null && answers.containsKey(permission) ? answers.get(permission)
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;

        private final ActivityResultLauncher<Intent> allFilesLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> requestRuntime());
        private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::finish);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // 重建后没有回调可答，直接移除
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (denied(requireContext(), permissions, null).contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
                allFilesLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", requireContext().getPackageName(), null)));
            } else {
                requestRuntime();
            }
        }

        private void requestRuntime() {
            List<String> runtime = denied(requireContext(), permissions, null);
            runtime.remove(Permission.MANAGE_EXTERNAL_STORAGE);
            if (runtime.isEmpty()) {
                finish(null);
            } else {
                runtimeLauncher.launch(runtime.toArray(new String[0]));
            }
        }

        private void finish(@Nullable Map<String, Boolean> answers) {
            List<String> denied = denied(requireContext(), permissions, answers);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            boolean never = false;
            for (String permission : denied) {
                never |= !Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                        && !shouldShowRequestPermissionRationale(permission);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
            } else if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            } else {
                callback.onDenied(denied, never);
            }
        }
    }
}
