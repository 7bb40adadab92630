// Stand-in for HiPermission (me.weyye.hipermission): checks a list of runtime permissions.
// All granted -> onFinish. Otherwise the missing ones are requested from the system (the screen
// pauses for the prompt and, on resuming, checks again); if that screen asked before and some are
// still refused, they are reported through onDeny and the check ends with onClose.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class HiPermission {
    private static final int REQUEST_CODE = 0x4850;
    /** Screens that have already shown the system prompt. */
    private static final Map<Context, Boolean> asked = new WeakHashMap<>();

    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> permissionItems) {
        items = permissionItems;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        List<Integer> missingAt = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String p = items.get(i).permission;
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(p, i);
            } else {
                missing.add(p);
                missingAt.add(i);
            }
        }
        if (missing.isEmpty()) {
            asked.remove(context);
            callback.onFinish();
        } else if (context instanceof Activity && !asked.containsKey(context)) {
            asked.put(context, Boolean.TRUE);
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        } else {
            for (int i = 0; i < missing.size(); i++) callback.onDeny(missing.get(i), missingAt.get(i));
            callback.onClose();
        }
    }
}
