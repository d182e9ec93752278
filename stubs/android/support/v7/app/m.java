package android.support.v7.app;

/**
 * Stand-in for the support library's AppCompat activity (shrunk name m).
 */
public class m extends android.support.v4.app.m {
}
