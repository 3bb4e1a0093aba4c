package app.listeners;

/**
 * A screen that asks for a runtime permission through PermissionHelper. It is called instead of
 * the system request when the user should first be told why the permission is needed.
 */
public interface ActivityResultHost {

    void showPermissionRationale();
}
