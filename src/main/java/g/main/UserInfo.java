/*
 * Fixed pair of a user's numeric id and type, set once at construction; the bridge tests read them
 * back as userid_b and user_type.
 */
package g.main;

public class UserInfo {
    private final long userId;
    private final int userType;

    public UserInfo(long userId, int userType) {
        this.userId = userId;
        this.userType = userType;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }
}
