package android.support.v4.app;

/**
 * Stand-in for a support-library type under its short name; the app uses it as a type only.
 */
public class l {
}
