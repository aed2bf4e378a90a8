/*
 * Wraps XXPermissions so a caller can ask for several runtime permissions at once. The result
 * comes back through HavePermissionListener only when every one is granted; a denial ends in a
 * toast instead.
 */
package screen.movie.cast.util;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {

    /**
     * Asks for all the permissions and calls havePermission() only once every one is granted.
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        // Each permission() result is kept so the calls chain on one request, however many
        // permissions are passed.
        XXPermissions request = XXPermissions.with(activity);
        for (String permission : permissions) {
            request = request.permission(permission);
        }
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is false when only some were granted; such a partial grant calls nothing
                // here.
                if (all) {
                    listener.havePermission();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never means a permission was refused for good, so the app's permission settings
                // page is opened for the user to grant it by hand.
                if (never) {
                    Toast.makeText(activity, "权限被永久拒绝，请手动授予", Toast.LENGTH_SHORT).show();
                    XXPermissions.startPermissionActivity(activity, permissions.toArray(new String[0]));
                } else {
                    Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public interface HavePermissionListener {
        void havePermission();
    }
}
