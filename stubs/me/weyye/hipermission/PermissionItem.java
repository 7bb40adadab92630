// Stand-in for HiPermission's PermissionItem (me.weyye.hipermission): one runtime permission the
// HiPermission stand-in checks. The stand-in shows no prompt of its own, so the name and icon the
// app gives are not kept.
package me.weyye.hipermission;

public class PermissionItem {
    final String permission;

    public PermissionItem(String permission, String name, int iconRes) {
        this.permission = permission;
    }
}
