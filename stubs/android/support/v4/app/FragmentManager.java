package android.support.v4.app;

/**
 * Stand-in for the support library's fragment manager: begins transactions on the framework's
 * android.app.FragmentManager.
 */
public class FragmentManager {
    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public D a() {
        return new D(manager.beginTransaction());
    }
}
