// Stand-in for HiPermission's PermissionItem (me.weyye.hipermission): one runtime permission the
// HiPermission stand-in checks, with the name and icon the app gives it.
package me.weyye.hipermission;

public class PermissionItem {
    public final String permission;
    public final String name;
    public final int iconRes;

    public PermissionItem(String permission, String name, int iconRes) {
        this.permission = permission;
        this.name = name;
        this.iconRes = iconRes;
    }
}
