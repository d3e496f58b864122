package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which no registry serves here: the platform's
 * fragment does the work, so hosts use the platform's getFragmentManager().
 */
public class Fragment extends android.app.Fragment {
}
