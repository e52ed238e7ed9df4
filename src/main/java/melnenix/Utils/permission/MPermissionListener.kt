package melnenix.Utils.permission

/**
 * Answer to MPermission.askPermissions: all granted, or the permissions refused (neverAskAgain
 * when at least one of them may no longer be asked for).
 */
interface MPermissionListener {
    fun granted()
    fun denied(permissions: List<String>)
    fun neverAskAgain(permissions: List<String>)
}
