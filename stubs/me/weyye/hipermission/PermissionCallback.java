// Stand-in for HiPermission's PermissionCallback (me.weyye.hipermission): how a permission
// check of the HiPermission stand-in ends.
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The missing permissions were asked for before and are still refused. */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    /** permission (at position in the list) is refused. */
    void onDeny(String permission, int position);

    /** permission (at position in the list) is granted. */
    void onGuarantee(String permission, int position);
}
