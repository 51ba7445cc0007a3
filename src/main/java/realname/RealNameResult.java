package realname;

/**
 * Answer of user/realname/apply. The screen reads only whether the call failed, so no field is
 * kept.
 */
public class RealNameResult {
}
