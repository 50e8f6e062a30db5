// Stand-in for EasyPermission 2.x (com.github.githubZYQ:easypermission, served by no reachable registry).
package com.zyq.easypermission.bean;

/** Why the permissions are needed: shown before asking again after a refusal. */
public class PermissionAlertInfo {
    private final String title;
    private final String message;

    public PermissionAlertInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
