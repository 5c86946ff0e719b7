/*
 * A read-only bean: the no-argument constructor lets a mapper create it, and only getters are
 * public, so no code here sets name or path.
 */
package myapp.dpstatus;

/**
 * One child record of the database node "user": the category name of a picture and its path.
 * Filled by DataSnapshot.getValue(User.class) through its property names.
 */
public class User {
    private String name;
    private String path;

    public User() {
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
