/*
 * Process-wide holder of the current user. The field is volatile, so a user set on one thread is
 * seen by others, and null means no user is set.
 */
package g.main;

/** Keeps the signed-in user. */
public class SessionHolder {
    public static final SessionHolder INSTANCE = new SessionHolder();
    private volatile UserInfo currentUser;

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserInfo user) {
        currentUser = user;
    }
}
