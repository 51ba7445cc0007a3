package realname;

/**
 * Answer of user/realname/status. The screen only checks that it is still open when this arrives,
 * so no field is kept.
 */
public class RealNameStatus {
}
